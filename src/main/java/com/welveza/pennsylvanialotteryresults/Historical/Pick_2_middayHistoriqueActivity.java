/*
 * Pick 2 Midday history screen; each card shows three numbers from getAllPennsylvania_pick_2_day.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Pick_2_middayHistoriqueActivity extends HistoriqueActivity {
    public Pick_2_middayHistoriqueActivity() {
        super("Pick 2 Midday - Past Results", "getAllPennsylvania_pick_2_day", 3);
    }
}
