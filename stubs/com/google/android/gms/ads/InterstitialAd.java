// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here). With no ad
// server, a load succeeds at once; a shown ad is closed later on the main thread, as by the user.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private AdListener listener;
    private boolean loaded;

    /**
     * The context is ignored, and loadAd works with no ad unit id, where the real one throws.
     */
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Posts a close even with no ad loaded; the real show() then shows nothing and sends no close.
     */
    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdClosed());
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
