/*
 * Stores the mediation adapter it was created for so that event callbacks can reach it; it
 * declares no members beyond that field.
 */
package app.ads.bridge;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads.platform.core.events.AdEventListener;

public final class AdViewListener implements AdEventListener {
    public final AbstractAdViewAdapter adapter;

    public AdViewListener(AbstractAdViewAdapter abstractAdViewAdapter) {
        adapter = abstractAdViewAdapter;
    }
}
