// Stand-in for the mobile ads SDK (stubs/ads): the banner is a plain grey placeholder box.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
    }

    /**
     * This only sets fixed text, whereas the SDK fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        setText("Ad banner");
    }
}
