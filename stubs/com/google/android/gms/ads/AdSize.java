// Stand-in for the Google Mobile Ads SDK, since ads are not rebuilt here: no network, no ads.
package com.google.android.gms.ads;

public final class AdSize {

    /** The banner size that MainActivity asks for. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
