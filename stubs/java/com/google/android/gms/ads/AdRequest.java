/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here:
 * only the members that the app calls. No network and no real ads.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
