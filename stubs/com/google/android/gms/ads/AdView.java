// Stand-in for the ad SDK's banner view: a blank view that keeps the last ad request (the ad service can't be had here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ads.platform.internal.client.AdViewCore;
import d.e.b.c.a.d_2;

public class AdView extends View {
    public AdViewCore core = new AdViewCore();
    // The last request handed to loadAd
    public d_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * loadAd: keeps the request; no ad is shown.
     */
    public void a(d_2 request) {
        this.request = request;
    }
}
