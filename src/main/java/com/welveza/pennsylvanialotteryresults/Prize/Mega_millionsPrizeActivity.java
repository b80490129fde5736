/*
 * Mega Millions prize screen: the shared text screen showing the prize_mega_millions string.
 */
package com.welveza.pennsylvanialotteryresults.Prize;

import com.welveza.pennsylvanialotteryresults.R;
import com.welveza.pennsylvanialotteryresults.TextActivity;

public class Mega_millionsPrizeActivity extends TextActivity {
    public Mega_millionsPrizeActivity() {
        super("Mega Millions - Prizes", R.string.prize_mega_millions);
    }
}
