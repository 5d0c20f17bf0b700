/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here:
 * only the members that the app calls. No network and no real ads.
 */
package com.google.android.gms.ads;

/** Ad callbacks; each does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
