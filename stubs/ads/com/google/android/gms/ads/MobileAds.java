// Stand-in for the mobile ads SDK (stubs/ads): no ad service is reached; only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    /**
     * applicationCode is ignored, whereas the SDK uses it as the app's ID.
     */
    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "ads stand-in initialised");
    }
}
