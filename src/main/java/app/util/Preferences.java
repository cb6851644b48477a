/*
 * Wraps the app-private SharedPreferences file named ballpop and reads booleans from it;
 * getInstance builds a new wrapper on every call, and writes go straight through the public prefs
 * field.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game's stored settings.
 */
public final class Preferences {
    public final SharedPreferences prefs;

    public Preferences(Context context) {
        prefs = context.getSharedPreferences("ballpop", Context.MODE_PRIVATE);
    }

    public static Preferences getInstance(Context context) {
        return new Preferences(context);
    }

    /** False where nothing is stored. */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
}
