/*
 * Pick 4 Midday history screen; each card shows five numbers from getAllPennsylvania_pick_4_day.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Pick_4_middayHistoriqueActivity extends HistoriqueActivity {
    public Pick_4_middayHistoriqueActivity() {
        super("Pick 4 Midday - Past Results", "getAllPennsylvania_pick_4_day", 5);
    }
}
