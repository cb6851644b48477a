// Stand-in for the Facebook SDK's login manager: turns the name screen's answer into the current token (sign-in service not available here).
package d.c.m0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookActivity;

import d.c.a;
import d.c.h_2;
import d.c.j_2;
import d.c.n;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class v {
    private static final v instance = new v();

    public final o a_5 = o.NAME_SCREEN;
    public final c_2 b_4 = c_2.FRIENDS;
    // No particular auth type is asked for.
    public final String d_5 = null;

    public static v a() {
        return instance;
    }

    public static boolean a(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
    }

    public void a(Context context, p.e_2.b_2 code, Map<String, String> extras, Exception error,
            boolean loginScreenShown, p.d_2 request) {
        r logger = b.a.b.a.a.a(context);
        Bundle bundle = r.a(request.f);
        bundle.putString("result", code.name());
        if (error != null) {
            bundle.putString("error", error.getMessage());
        }
        if (extras != null) {
            bundle.putString("extras", new JSONObject(extras).toString());
        }
        bundle.putBoolean("login_screen_shown", loginScreenShown);
        if (n.e()) {
            logger.a.a.a("fb_mobile_login_complete", null, bundle);
        }
    }

    /**
     * Handles FacebookActivity's result: a typed name becomes the current token, the same name
     * always giving the same user id. The callback may be null.
     */
    public boolean onResult(int resultCode, Intent data, h_2 callback) {
        if (resultCode != Activity.RESULT_OK) {
            if (callback != null) {
                callback.a();
            }
            return true;
        }
        String name = data != null ? data.getStringExtra(FacebookActivity.EXTRA_NAME) : null;
        name = name != null ? name.trim() : "";
        if (name.isEmpty()) {
            if (callback != null) {
                callback.a(new j_2("Log in failed: no name was entered."));
            }
            return true;
        }
        String userId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
        a token = new a(UUID.randomUUID().toString(), userId, name);
        a.setCurrent(token);
        if (callback != null) {
            callback.a(new x(token));
        }
        return true;
    }
}
