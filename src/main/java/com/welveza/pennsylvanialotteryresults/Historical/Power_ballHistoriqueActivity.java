/*
 * Powerball history screen, using all seven number views of a card, from getAllPower_ball.
 */
package com.welveza.pennsylvanialotteryresults.Historical;

public class Power_ballHistoriqueActivity extends HistoriqueActivity {
    public Power_ballHistoriqueActivity() {
        super("Powerball - Past Results", "getAllPower_ball", 7);
    }
}
