/*
 * Wraps an AdDimensions value, offering six predefined sizes and two constructors for custom ones.
 * Equality, hashing and the text form all defer to the wrapped dimensions, so two AdSize objects
 * with equal dimensions act as the same key in hash-based collections.
 */
package app.ads.banner;

import app.ads.platform.core.AdDimensions;

@Deprecated
public final class AdSize {
    public static final AdSize BANNER_320x50 = new AdSize(320, 50);
    public static final AdSize BANNER_WRAP = new AdSize(-1, -2);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /**
     * The first constructor stores the given object by reference, while the second builds a new
     * AdDimensions from the two ints.
     */
    public final AdDimensions delegate;

    public AdSize(AdDimensions dimensions) {
        super();
        delegate = dimensions;
    }

    public AdSize(int fullWidth, int autoHeight) {
        super();
        delegate = new AdDimensions(fullWidth, autoHeight);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AdSize)) {
            return false;
        }
        AdSize other = (AdSize) obj;
        return delegate.equals(other.delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.label;
    }
}
