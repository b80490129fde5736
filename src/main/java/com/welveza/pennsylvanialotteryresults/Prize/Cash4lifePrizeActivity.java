/*
 * Cash4Life prize screen: the shared text screen showing the prize_cash4life string.
 */
package com.welveza.pennsylvanialotteryresults.Prize;

import com.welveza.pennsylvanialotteryresults.R;
import com.welveza.pennsylvanialotteryresults.TextActivity;

public class Cash4lifePrizeActivity extends TextActivity {
    public Cash4lifePrizeActivity() {
        super("Cash4Life - Prizes", R.string.prize_cash4life);
    }
}
