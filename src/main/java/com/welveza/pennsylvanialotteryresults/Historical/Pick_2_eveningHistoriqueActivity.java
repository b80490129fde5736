/*
 * Pick 2 Evening history screen; each card shows three numbers from
 * getAllPennsylvania_pick_2_evening.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Pick_2_eveningHistoriqueActivity extends HistoriqueActivity {
    public Pick_2_eveningHistoriqueActivity() {
        super("Pick 2 Evening - Past Results", "getAllPennsylvania_pick_2_evening", 3);
    }
}
