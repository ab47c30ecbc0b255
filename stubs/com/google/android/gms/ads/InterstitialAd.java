// Stand-in for the Google Mobile Ads SDK, since ads are not rebuilt here: no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** Loaded once loadAd is called; show() shows and closes it at once. */
public class InterstitialAd {

    AdListener listener;
    boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
