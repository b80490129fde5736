/*
 * Pick 4 Evening history screen; each card shows five numbers from
 * getAllPennsylvania_pick_4_evening.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Pick_4_eveningHistoriqueActivity extends HistoriqueActivity {
    public Pick_4_eveningHistoriqueActivity() {
        super("Pick 4 Evening - Past Results", "getAllPennsylvania_pick_4_evening", 5);
    }
}
