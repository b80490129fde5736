/*
 * Match 6 prize screen: the shared text screen showing the prize_match6 string.
 */
package com.welveza.pennsylvanialotteryresults.Prize;

import com.welveza.pennsylvanialotteryresults.R;
import com.welveza.pennsylvanialotteryresults.TextActivity;

public class Match6PrizeActivity extends TextActivity {
    public Match6PrizeActivity() {
        super("Match 6 - Prizes", R.string.prize_match6);
    }
}
