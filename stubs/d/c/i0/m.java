// Stand-in for the Facebook SDK's app events logger (sign-in service not available here).
package d.c.i0;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import d.c.n;

public class m {
    public static void a(Context context) {
        n.setApplicationContext(context.getApplicationContext());
    }

    public void a(String eventName, Double value, Bundle params) {
        Log.d("AppEvents", eventName + " value=" + value + " params=" + params);
    }
}
