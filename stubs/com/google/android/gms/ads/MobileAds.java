package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's entry point, which the registry does not serve: it starts nothing.
 */
public final class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
