/*
 * Static fields shared by every screen: the interstitial counter and a request queue that is
 * created on first use.
 */
package com.welveza.pennsylvanialotteryresults.Utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * State shared by the screens for as long as the process lives.
 */
public class GlobalVariable {
    /** Screen openings since the last interstitial; the history screens show one when it reaches 6. */
    public static int count = 0;

    private static RequestQueue requestQueue;

    /** The one request queue of the process, so its dispatcher threads start only once. */
    public static RequestQueue getRequestQueue(Context context) {
        // Built from the application context, so the queue does not keep the first activity that
        // asked for it.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }
}
