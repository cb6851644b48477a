// Stand-in for the ad SDK's logging and thread-check helpers (the ad service can't be had here).
package app.ads.platform.common.util;

import android.os.Looper;
import android.util.Log;

public final class SdkUtil {
    private static final String TAG = "Ads";

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    /**
     * Logs message when called off the main thread.
     */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.e(TAG, message);
        }
    }
}
