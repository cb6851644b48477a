/*
 * Provides a base activity that signs in through FacebookActivity. onCreate registers an s
 * wrapping a LoginResultCallback in the callback manager's map under the Login request code.
 * startLogin builds a read-only request for email and public_profile, logs a login-start event and
 * launches FacebookActivity for a result. onActivityResult sends that result to the callback
 * registered for its request code, so the login outcome reaches LoginResultCallback.
 * pendingRequest and pollInterval carry over what to do when no cached token was usable, for that
 * callback to act on.
 */
package app.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.FacebookActivity;

import d.c.a;
import d.c.f_2;
import d.c.i0.w;
import d.c.j_2;
import d.c.l0.b0;
import d.c.l0.d_2;
import d.c.m0.c_2;
import d.c.m0.o;
import d.c.m0.p;
import d.c.m0.r;
import d.c.m0.s;
import d.c.m0.u;
import d.c.m0.v;
import d.c.n;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SignInBaseActivity extends BaseActivity  {

    /**
     * -1 means no pending action; otherwise it holds ACTION_LOGIN_REFRESH_REQUEST (103) or
     * ACTION_LOGIN_RETRY_AUTHENTICATION (102).
     */
    public int pendingRequest = -1;

    public void setPendingRequest(int pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    public a accessToken;

    public abstract void onAccessToken(a token);

    public long pollInterval;

    public void scheduleRefresh(long pollInterval) {
        // The interval is saved so that LoginResultCallback can repeat this call after a login.
        // When no usable cached token exists, the refresh is marked pending and is not run.
        this.pollInterval = pollInterval;
        if (!this.loadCachedToken())
            setPendingRequest(ACTION_LOGIN_REFRESH_REQUEST);
    }

    public final boolean loadCachedToken() {
        a token = a.c();
        // The cached token is taken only when a.c() returns one and its a() returns false;
        // otherwise the caller has to mark a pending request.
        if (token != null && !token.a()) {
            this.setAccessToken(token);
            return true;
        }
        return false;
    }

    public void retryAuthentication() {
        if (!this.loadCachedToken()) {
            setPendingRequest(ACTION_LOGIN_RETRY_AUTHENTICATION);
        }
    }

    public final void setAccessToken(a token) {

        this.accessToken = token;
        // Only the fact that a token with a non-null f was set is logged, never the token's
        // contents.
        if (token != null && token.f != null) {
            Log.d("accessToken", "access token set");
        }

    }

    public final void startLogin() {
        v loginManager = v.a();
        String[] permissions = new String[2];
        boolean started = false;
        permissions[0] = "email";
        permissions[1] = "public_profile";
        Collection collection = CollectionsKt.listOf(permissions);
        if (loginManager == null) {
            throw null;
        }
        // read-only login: publish or manage permissions are rejected
        if (collection != null) {
            // Any permission that v.a flags throws j_2 before the request is built or anything is
            // launched.
            for (String permission : (Collection<String>) collection) {
                if (v.a(permission)) {
                    String message = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission);
                    throw new j_2(message);
                }
            }
        }
        o loginBehavior = loginManager.a_5;
        // Copying into a HashSet drops duplicate permissions, and the set is then made read-only
        // for the request.
        Set set = Collections.unmodifiableSet(collection != null ? new HashSet<>(collection) : new HashSet<>());
        c_2 defaultAudience = loginManager.b_4;
        String authType = loginManager.d_5;
        String applicationId = n.c();
        // Each attempt gets a new random id.
        String authId = UUID.randomUUID().toString();
        p.d_2 request = new p.d_2(loginBehavior, set, defaultAudience, authType, applicationId, authId);
        // This value is logged below as isReauthorize.
        request.g = a.d();
        b0.a(this, "activity");
        r logger = b.a.b.a.a.a(this);
        // With no logger, no event is logged. A JSONException only drops the 6_extras entry, and
        // the bundle is still logged.
        if (logger != null) {
            Bundle bundle = r.a(request.f);
            try {
                JSONObject object = new JSONObject();
                object.put("login_behavior", request.b.toString());
                object.put("request_code", p.g());
                object.put("permissions", TextUtils.join(",", request.c));
                object.put("default_audience", request.d_5.toString());
                object.put("isReauthorize", request.g);
                if (logger.c != null) {
                    object.put("facebookVersion", logger.c);
                }
                bundle.putString("6_extras", object.toString());
            } catch (JSONException ignored) {}
            w eventsLogger = logger.a;
            if (eventsLogger == null) {
                throw null;
            }
            // The login-start event is sent only when n.e() returns true.
            if (n.e()) {
                eventsLogger.a.a("fb_mobile_login_start", null, bundle);
            }
        }
        // A u for this loginManager is registered under the Login request code before the launch,
        // so the result can be routed back.
        d_2.a(d_2.b_2.Login.h(), new u(loginManager));
        Intent intent = new Intent();
        intent.setClass(n.b(), FacebookActivity.class);
        intent.setAction(request.b.toString());
        Bundle bundle = new Bundle();
        bundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", bundle);
        // resolveActivity returns null when nothing handles the intent, for example when
        // FacebookActivity is not declared. In that case, or when the launch throws
        // ActivityNotFoundException, started stays false.
        if (n.b().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                startActivityForResult(intent, p.g());
                started = true;
            } catch (ActivityNotFoundException ignored) {}
        }
        if (!started) {
            j_2 error = new j_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            // The failure is reported to loginManager with the request and then thrown, so callers
            // of startLogin receive a j_2.
            loginManager.a(this, p.e_2.b_2.ERROR, null, error, false, request);
            throw error;
        }
    }

    public f_2 callbackManager;

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager has to exist before registration here and before onActivityResult reads it.
        d_2 createdManager = new d_2();
        Intrinsics.checkExpressionValueIsNotNull(createdManager, "CallbackManager.Factory.create()");
        callbackManager = createdManager;
        v loginManager = v.a();
        f_2 manager = this.callbackManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("facebookCallbackManager");
            throw null;
        }
        LoginResultCallback loginResultCallback = new LoginResultCallback(this);
        if (loginManager == null) {
            throw null;
        }
        // callbackManager was just set to a d_2, so this check passes here; it guards the cast
        // below.
        if (!(manager instanceof d_2)) {
            throw new j_2("Unexpected CallbackManager, please use the provided Factory.");
        }
        d_2 managerImpl = (d_2) manager;
        int requestCode = d_2.b_2.Login.h();
        s loginCallback = new s(loginManager, loginResultCallback);
        b0.a(loginCallback, "callback");
        // The map is keyed by the Login request code, which startLogin also passes to
        // startActivityForResult.
        managerImpl.a.put(requestCode, loginCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        f_2 manager = this.callbackManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("facebookCallbackManager");
            throw null;
        }
        // A callback registered on this instance takes precedence. Only when none exists for the
        // code is the static registry looked up, and codes found in neither are ignored.
        d_2.a callback = ((d_2) manager).a.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            d_2.a staticCallback = d_2.a(Integer.valueOf(requestCode));
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
        // super is called after dispatch for every result, whether handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Works like the cache in AdBannerActivity: missing views are stored as null and looked up
        // again on the next call.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Request codes stored in pendingRequest and matched by LoginResultCallback.
     */
    final static int ACTION_LOGIN_REFRESH_REQUEST = 103;

    final static int ACTION_LOGIN_RETRY_AUTHENTICATION = 102;


}
