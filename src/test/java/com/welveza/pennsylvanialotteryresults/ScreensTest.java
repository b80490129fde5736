/*
 * Opens every history and prize screen through the main screen's buttons and checks their titles
 * and contents against the local server's data. It also checks the warning shown without a
 * network, the interstitial counter, that reopening screens adds no Volley threads, and that Up
 * closes each screen. Each test starts the server and a fresh main screen with the counter at
 * zero.
 */
package com.welveza.pennsylvanialotteryresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.welveza.pennsylvanialotteryresults.Utils.GlobalVariable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The history and prize screens, opened from the main screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {
    /** Each history button: its handler (also its id), the screen it opens, the game's data key, its title. */
    private static final String[][] HISTORY = {
            {"historiqueMegaMillions", "Mega_millionsHistoriqueActivity", "mega_millions", "Mega Millions"},
            {"historiquePowerball", "Power_ballHistoriqueActivity", "power_ball", "Powerball"},
            {"historiqueCash4life", "Cash_4_lifeHitoriqueActivity", "cash_4_life", "Cash4Life"},
            {"historiqueMatch6", "Match6HitoriqueActivity", "match_6", "Match 6"},
            {"historiqueCash5", "Cash5HitoriqueActivity", "cash_5", "Cash 5"},
            {"historiqueTreasure_hunt", "Treasure_huntHitoriqueActivity", "treasure_hunt", "Treasure Hunt"},
            {"historiquepick_5_midday", "Pick_5_middayHistoriqueActivity", "pick_5_day", "Pick 5 Midday"},
            {"historiquePick_5_Evening", "Pick_5_eveningHistoriqueActivity", "pick_5_evening", "Pick 5 Evening"},
            {"historiquepick_4_midday", "Pick_4_middayHistoriqueActivity", "pick_4_day", "Pick 4 Midday"},
            {"historiquePick_4_evening", "Pick_4_eveningHistoriqueActivity", "pick_4_evening", "Pick 4 Evening"},
            {"historiquePick_3_midday", "pick_3_middayHistoriqueActivity", "pick_3_day", "Pick 3 Midday"},
            {"historiquePick_3_evening", "Pick_3_eveningHistoriqueActivity", "pick_3_evening", "Pick 3 Evening"},
            {"historiquePick_2_midday", "Pick_2_middayHistoriqueActivity", "pick_2_day", "Pick 2 Midday"},
            {"historiquePick_2_evening", "Pick_2_eveningHistoriqueActivity", "pick_2_evening", "Pick 2 Evening"},
    };
    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        startApi(DRAWS);
        // count is static, so it is reset here, before the main screen opens and counts itself;
        // otherwise earlier tests would shift when the interstitial fires.
        GlobalVariable.count = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the button whose id is that name, and opens the screen it starts, if any. */
    private Activity tap(String button) {
        // getIdentifier turns the id name into the button's id, and performClick runs the main
        // screen's handler.
        main.findViewById(main.getResources().getIdentifier(button, "id", main.getPackageName())).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Nothing was started, as when the network check fails.
        if (intent == null) {
            return null;
        }
        try {
            // Builds and resumes the started screen from its class name and the same intent, as
            // the system would.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachHistoryButtonListsItsGamesDraws() throws Exception {
        for (String[] game : HISTORY) {
            Activity screen = tap(game[0]);
            assertEquals(game[1], screen.getClass().getSimpleName());
            assertEquals(game[3] + " - Past Results", screen.getTitle().toString());
            RecyclerView list = screen.findViewById(R.id.rv);
            // Waits until the response is bound and at least one card is laid out.
            waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);

            // Every game must list exactly three draws from the data file.
            assertEquals(3, list.getAdapter().getItemCount());
            String[] newest = latest(game[2]);
            // A card reads as the date followed by the numbers; the first card must be the newest
            // draw, which holds only if the server sends the newest first.
            List<String> card = new ArrayList<>(Arrays.asList(newest[1]));
            card.addAll(Arrays.asList(newest[4].split(" ")));
            // texts skips hidden number views, so a three-number game gives the date plus three
            // numbers.
            assertEquals(game[0], card, texts(list.getChildAt(0)));
        }
    }

    @Test
    public void eachPrizeButtonShowsItsTable() {
        // Button id, title prefix and a line expected in that game's prize text.
        String[][] prizes = {
                {"prizeMegaMillions", "Mega Millions", "4 + Mega Ball: $10,000"},
                {"prizePowerball", "Powerball", "4 + Powerball: $50,000"},
                {"prizeCash4life", "Cash4Life", "5: $1,000 a week for life"},
                {"prizeMatch6", "Match 6", "10 or more: $2,500"},
                {"prizeCash5", "Cash 5", "4 of 5: pari-mutuel"},
                {"prizeTreasure_hunt", "Treasure Hunt", "4 of 5: $100"},
        };
        for (String[] prize : prizes) {
            Activity screen = tap(prize[0]);
            assertEquals(prize[1] + " - Prizes", screen.getTitle().toString());
            assertTrue(prize[0], String.join("\n", texts(screen.findViewById(R.id.txt_text))).contains(prize[2]));
        }
    }

    @Test
    public void withoutNetworkTheButtonsWarnAndOpenNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes InternetCheking report false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (String button : new String[] {"historiquePowerball", "prizeCash5"}) {
            assertNull(tap(button));
            // Title, message and the OK button text, in layout order.
            assertEquals(Arrays.asList("Warning", main.getString(R.string.internet_checking), "OK"), texts(openDialog()));
            // Dismissed so that the next button's warning is the one read.
            openDialog().dismiss();
        }
    }

    @Test
    public void sixthOpeningShowsTheInterstitialAndRestartsTheCount() throws Exception {
        String[] buttons = {"historiqueMatch6", "historiquePowerball", "historiqueMegaMillions", "historiqueCash5"};
        for (String button : buttons) {
            tap(button);
            // Waits for each screen's loading dialog to close before the next tap.
            waitFor(() -> openDialog() == null);
        }
        // Four history openings plus the main screen's own opening make 5.
        assertEquals(5, GlobalVariable.count);
        tap("historiquePick_2_midday");
        // The fifth history screen brings the count to 6, which shows the interstitial and resets
        // the count.
        waitFor(() -> openDialog() != null && texts(openDialog()).contains("Interstitial ad"));
        assertEquals(0, GlobalVariable.count);
        // Exactly one interstitial across all six openings.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().stream()
                .filter(dialog -> texts(dialog).contains("Interstitial ad")).count());
    }

    @Test
    public void reopeningScreensStartsNoMoreRequestThreads() {
        // Taken after the main screen opened, so the shared queue's threads are already counted.
        long threads = volleyThreads();
        for (String button : new String[] {"historiqueMatch6", "historiqueMegaMillions", "historiqueCash5", "historiqueMatch6"}) {
            tap(button);
        }
        // A second main screen must reuse the same queue too.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(threads, volleyThreads());
    }

    private static long volleyThreads() {
        // Volley's dispatcher threads are those whose class is in the com.android.volley package.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.isAlive() && thread.getClass().getName().startsWith("com.android.volley.")).count();
    }

    @Test
    public void upClosesTheScreens() {
        for (String button : new String[] {"historiqueMatch6", "historiqueCash5", "prizeMatch6"}) {
            Activity screen = tap(button);
            // The screen is not finishing before Up, so the check after it shows that Up finished
            // it.
            assertFalse(screen.isFinishing());
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(button, screen.isFinishing());
        }
    }
}
