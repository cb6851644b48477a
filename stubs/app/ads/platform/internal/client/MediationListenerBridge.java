// Stand-in for the ad SDK's mediation listener: the remote listener ad metadata is sent to (the ad service can't be had here).
package app.ads.platform.internal.client;

import android.os.Bundle;
import android.os.RemoteException;

import app.ads.platform.core.events.AdEventListener;

public class MediationListenerBridge implements AdEventListener {
    public RemoteListener remoteListener;

    public interface RemoteListener {
        void sendAdMetadata(Bundle metadata) throws RemoteException;
    }
}
