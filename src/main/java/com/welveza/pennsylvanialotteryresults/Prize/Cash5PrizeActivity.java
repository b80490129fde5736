/*
 * Cash 5 prize screen: the shared text screen showing the prize_cash5 string.
 */
package com.welveza.pennsylvanialotteryresults.Prize;

import com.welveza.pennsylvanialotteryresults.R;
import com.welveza.pennsylvanialotteryresults.TextActivity;

public class Cash5PrizeActivity extends TextActivity {
    public Cash5PrizeActivity() {
        super("Cash 5 - Prizes", R.string.prize_cash5);
    }
}
