/*
 * Pick 3 Midday history screen; each card shows four numbers from getAllPennsylvania_pick_3_day.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class pick_3_middayHistoriqueActivity extends HistoriqueActivity {
    public pick_3_middayHistoriqueActivity() {
        super("Pick 3 Midday - Past Results", "getAllPennsylvania_pick_3_day", 4);
    }
}
