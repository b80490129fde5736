/*
 * Wraps one Context and reads connectivity from it on every isInternetAvailable call, so the
 * answer is never cached.
 */
package com.welveza.pennsylvanialotteryresults.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network before a screen that needs the API opens.
 */
public class InternetCheking {
    private final Context context;

    public InternetCheking(Context context) {
        this.context = context;
    }

    public boolean isInternetAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and so false; a network that exists but is not connected is
        // false too.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
