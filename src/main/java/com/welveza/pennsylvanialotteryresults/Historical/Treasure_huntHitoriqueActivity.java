/*
 * Treasure Hunt history screen; each card shows five numbers from
 * getAllPennsylvania_treasure_hunt.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Treasure_huntHitoriqueActivity extends HistoriqueActivity {
    public Treasure_huntHitoriqueActivity() {
        super("Treasure Hunt - Past Results", "getAllPennsylvania_treasure_hunt", 5);
    }
}
