/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here:
 * only the members that the app calls. No network and no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. A load finishes on a later turn of the main thread; show() opens the ad and
 * closes it at once, as if the user closed it, after which it is no longer loaded.
 */
public class InterstitialAd {
    private AdListener mListener = new AdListener() {
    };
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                mListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
        mListener.onAdOpened();
        mListener.onAdClosed();
    }
}
