// Stand-in for the ad SDK's ad view internals: the remote ad it reads metadata from (the ad service can't be had here).
package app.ads.platform.internal.client;

import android.os.Bundle;
import android.os.RemoteException;

public class AdViewCore {
    public RemoteAd remoteAd;

    public interface RemoteAd {
        Bundle getAdMetadata() throws RemoteException;
    }
}
