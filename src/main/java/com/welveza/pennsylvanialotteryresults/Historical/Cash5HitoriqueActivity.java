/*
 * Cash 5 history screen: loads getAllPennsylvania_cash_5 and shows five numbers per draw.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Cash5HitoriqueActivity extends HistoriqueActivity {
    public Cash5HitoriqueActivity() {
        super("Cash 5 - Past Results", "getAllPennsylvania_cash_5", 5);
    }
}
