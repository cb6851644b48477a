// Stand-in for the ad SDK's ad metadata callback (the ad service can't be had here).
package app.ads.platform.core.events;

public abstract class MetadataCallback {

    public abstract void onAdMetadataChanged();
}
