/*
 * Powerball prize screen: the shared text screen showing the prize_power_ball string.
 */
package com.welveza.pennsylvanialotteryresults.Prize;

import com.welveza.pennsylvanialotteryresults.R;
import com.welveza.pennsylvanialotteryresults.TextActivity;

public class Power_ballPrizeActivity extends TextActivity {
    public Power_ballPrizeActivity() {
        super("Powerball - Prizes", R.string.prize_power_ball);
    }
}
