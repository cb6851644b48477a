// Stand-in for the ad SDK's banner mediation adapter: holds its listener and ad view (the ad service can't be had here).
package com.google.ads.mediation;

import com.google.android.gms.ads.AdView;

import app.ads.platform.core.events.AdEventListener;

public abstract class AbstractAdViewAdapter {
    public AdEventListener listener;
    public AdView adView;

    // The adapter's listener
    public static AdEventListener zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    // The adapter's ad view
    public static AdView zzb(AbstractAdViewAdapter adapter) {
        return adapter.adView;
    }
}
