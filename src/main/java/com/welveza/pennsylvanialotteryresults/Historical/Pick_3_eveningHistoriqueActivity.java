/*
 * Pick 3 Evening history screen; each card shows four numbers from
 * getAllPennsylvania_pick_3_evening.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Pick_3_eveningHistoriqueActivity extends HistoriqueActivity {
    public Pick_3_eveningHistoriqueActivity() {
        super("Pick 3 Evening - Past Results", "getAllPennsylvania_pick_3_evening", 4);
    }
}
