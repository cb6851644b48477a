/*
 * Forwards ad-metadata changes to the mediation listener. When notified, it looks up the adapter's
 * ad view and listener through the adapter's static accessors. It reads the metadata bundle from
 * the view core's remote ad and passes it to the listener's remote side. Remote failures at either
 * step are logged instead of propagated.
 */
package app.ads.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.ads.platform.common.util.SdkUtil;
import app.ads.platform.core.events.MetadataCallback;
import app.ads.platform.internal.client.AdViewCore;
import app.ads.platform.internal.client.MediationListenerBridge;

final public class MetadataForwarder extends MetadataCallback {
    public final AbstractAdViewAdapter adapter;

    public MetadataForwarder(AbstractAdViewAdapter abstractAdViewAdapter) {
        adapter = abstractAdViewAdapter;
    }

    @Override
    public final void onAdMetadataChanged() {
        // Both the view and the listener must be present; if either is null, the notification is
        // dropped without logging.
        if (AbstractAdViewAdapter.zzb(adapter) != null
            && AbstractAdViewAdapter.zza(adapter) != null) {
            AdViewCore core = AbstractAdViewAdapter.zzb(adapter).core;
            Bundle metadata;
            try {
                // With no remote ad, or when the remote read fails, an empty Bundle is sent, so
                // the listener is still notified.
                if (core.remoteAd != null) {
                    metadata = core.remoteAd.getAdMetadata();
                } else {
                    metadata = new Bundle();
                }
            } catch (RemoteException e) {
                SdkUtil.logError("#008 Must be called on the main UI thread.", e);
                metadata = new Bundle();
            }
            MediationListenerBridge listener = (MediationListenerBridge) AbstractAdViewAdapter.zza(adapter);
            SdkUtil.checkMainThread("#008 Must be called on the main UI thread.");
            SdkUtil.logInfo("Adapter called onAdMetadataChanged.");
            // A failed remote delivery is only logged, so the callback does not throw
            // RemoteException to its caller.
            try {
                listener.remoteListener.sendAdMetadata(metadata);
            } catch (RemoteException e) {
                SdkUtil.logError("#007 Could not call remote method.", e);
            }
        }
    }
}
