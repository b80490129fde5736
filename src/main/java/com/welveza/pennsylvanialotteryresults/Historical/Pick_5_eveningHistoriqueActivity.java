/*
 * Pick 5 Evening history screen; each card shows six numbers from
 * getAllPennsylvania_pick_5_evening.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Pick_5_eveningHistoriqueActivity extends HistoriqueActivity {
    public Pick_5_eveningHistoriqueActivity() {
        super("Pick 5 Evening - Past Results", "getAllPennsylvania_pick_5_evening", 6);
    }
}
