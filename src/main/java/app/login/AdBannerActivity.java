/*
 * Sets up an activity screen that carries an ad banner: after the base setup it takes the
 * adsBanner view from the layout named by getLayoutId, treats it as an AdView and hands it a newly
 * built d_2 through its a method. It then finds the indeterminate progress bar through the view
 * cache and passes it to setProgressBar. The view cache fills lazily by id and is shared by every
 * lookup made through _$_findCachedViewById.
 */
package app.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;
import com.lorrentz.ballpop.R;

import app.ViewIds;
import d.e.b.c.a.d_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public abstract class AdBannerActivity extends SceneActivity {
    public AdView adView;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View actView = findViewById(R.id.adsBanner);
        // Fails at once with a descriptive exception if the layout has no adsBanner view, before
        // the cast below can run.
        Intrinsics.checkExpressionValueIsNotNull(actView, "findViewById(R.id.adsBanner)");
        adView = (AdView) actView;
        d_2 request = new d_2(new d_2.a(), null);
        adView.a(request);
        // setup progressBar
        ProgressBar indeterminateBar = (ProgressBar) this._$_findCachedViewById(ViewIds.indeterminateBar);
        Intrinsics.checkExpressionValueIsNotNull(indeterminateBar, "indeterminateBar");
        setProgressBar(indeterminateBar);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_main_with_admob;
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result from findViewById is stored too, but get then returns null again, so a
        // missing view is looked up afresh on every call.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing keeps the map itself, so later lookups simply refill it.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
