// Stand-in for the ad SDK's ad event listener type (the ad service can't be had here).
package app.ads.platform.core.events;

public interface AdEventListener {
}
