/*
 * Cash4Life history screen, reading getAllCash_4_life and showing six numbers per draw.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Cash_4_lifeHitoriqueActivity extends HistoriqueActivity {
    public Cash_4_lifeHitoriqueActivity() {
        super("Cash4Life - Past Results", "getAllCash_4_life", 6);
    }
}
