package com.welveza.pennsylvanialotteryresults.Utils;

/**
 * State shared by the screens for as long as the process lives.
 */
public class GlobalVariable {
    /** Screen openings since the last interstitial; the history screens show one when it reaches 6. */
    public static int count = 0;
}
