/*
 * One static helper that puts the launcher icon in an activity's action bar.
 */
package com.welveza.pennsylvanialotteryresults.Utils;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.welveza.pennsylvanialotteryresults.R;

/**
 * Action bar set-up shared by the screens.
 */
public class ToAppCompatActivity {
    /** Shows the app's icon in the activity's action bar. */
    public static void Open(AppCompatActivity activity) {
        // Requires a theme with an action bar; otherwise getSupportActionBar returns null and the
        // next line throws.
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.ic_launcher);
    }
}
