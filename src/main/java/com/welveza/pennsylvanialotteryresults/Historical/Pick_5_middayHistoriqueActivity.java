/*
 * Pick 5 Midday history screen; each card shows six numbers from getAllPennsylvania_pick_5_day.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Pick_5_middayHistoriqueActivity extends HistoriqueActivity {
    public Pick_5_middayHistoriqueActivity() {
        super("Pick 5 Midday - Past Results", "getAllPennsylvania_pick_5_day", 6);
    }
}
