/*
 * Treasure Hunt prize screen: the shared text screen showing the prize_treasure_hunt string.
 */
package com.welveza.pennsylvanialotteryresults.Prize;

import com.welveza.pennsylvanialotteryresults.R;
import com.welveza.pennsylvanialotteryresults.TextActivity;

public class Treasure_huntPrizeActivity extends TextActivity {
    public Treasure_huntPrizeActivity() {
        super("Treasure Hunt - Prizes", R.string.prize_treasure_hunt);
    }
}
