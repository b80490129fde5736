// Stand-in for the mobile ads SDK (stubs/ads): the ad callbacks the app overrides.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here, whereas the SDK class also has callbacks such as onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
