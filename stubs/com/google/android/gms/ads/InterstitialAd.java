package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's full-screen ad, which the registry does not serve: nothing is loaded.
 */
public class InterstitialAd {

    public void loadAd(AdRequest adRequest) {
    }
}
