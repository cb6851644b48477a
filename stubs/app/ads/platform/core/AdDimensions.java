// Stand-in for the ad SDK's ad size: width, height and a "WxH" label (the ad service can't be had here).
package app.ads.platform.core;

public final class AdDimensions {
    public final String label;
    private final int width;
    private final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
        this.label = width + "x" + height;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AdDimensions)) {
            return false;
        }
        AdDimensions other = (AdDimensions) obj;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
