// Stand-in for Audience Network's InterstitialAd (an ad service, not rebuilt here): loadAd reports
// onAdLoaded to the listener at once, and show reports onInterstitialDisplayed. No network is used.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * Both arguments are ignored here, unlike in Audience Network.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void show() {
        listener.onInterstitialDisplayed(this);
    }
}
