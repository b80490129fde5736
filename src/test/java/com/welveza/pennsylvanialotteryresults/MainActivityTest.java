/*
 * Checks the main screen against the data file. With the local server, each game's newest draw
 * fills its views; with no server, the internet error shows. With one game removed, an error names
 * that game while the others still load. The menu starts the information screen, a share chooser
 * and the store page.
 */
package com.welveza.pennsylvanialotteryresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    /**
     * The store page address that both the share text and the rate intent must contain.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.welveza.pennsylvanialotteryresults";

    @Test
    public void showsTheLatestDrawOfEachGame() throws Exception {
        startApi(DRAWS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Match 6 next-draw text being filled is taken as the sign that the answers have been
        // bound.
        waitFor(() -> !text(main, "txt_match6_nextdraw").isEmpty());

        // No dialog is left: the loading dialog has closed and no error was shown.
        assertEquals(null, openDialog());
        assertGame(main, "megamillions", "mega_millions", true);
        assertGame(main, "cash4life", "cash_4_life", false);
        assertGame(main, "match6", "match_6", true);
        assertGame(main, "pick_3_midday", "pick_3_day", false);
        assertGame(main, "pick_2_evening", "pick_2_evening", false);
    }

    /**
     * View ids are built from view, so view "match6" and k 0 give txt_match6_n1; the numbers are
     * the space-separated fifth field.
     */
    private static void assertGame(MainActivity main, String view, String game, boolean jackpot) throws Exception {
        String[] draw = latest(game);
        String[] numbers = draw[4].split(" ");
        for (int k = 0; k < numbers.length; k++) {
            assertEquals(numbers[k], text(main, "txt_" + view + "_n" + (k + 1)));
        }
        assertEquals(draw[1], text(main, "txt_" + view + "_tirage_du"));
        assertEquals(draw[2], text(main, "txt_" + view + "_nextdraw"));
        // Only some games have a jackpot view to compare.
        if (jackpot) {
            assertEquals(draw[3], text(main, "txt_" + view + "_jackpot"));
        }
    }

    @Test
    public void unreachableApiShowsTheInternetError() throws Exception {
        // Binds a free port and closes it at once, so the proxy points at a port where nothing
        // listens and every request fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            proxyTo(closed.getLocalPort());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> openDialog() != null && texts(openDialog()).contains(main.getString(R.string.internet_error)));
        // The failed request leaves the first number empty.
        assertEquals("", text(main, "txt_megamillions_n1"));
    }

    @Test
    public void missingGameShowsItsKey() throws Exception {
        Path draws = Files.createTempFile("draws", ".txt");
        // A copy of the data without the match_6 lines.
        Files.write(draws, Files.readAllLines(DRAWS).stream()
                .filter(line -> !line.startsWith("match_6;")).collect(Collectors.toList()));
        startApi(draws);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> openDialog() != null && texts(openDialog()).contains("Error"));

        // The error must name the missing key, and cash_5, still in the file, must still show its
        // date.
        assertTrue(texts(openDialog()).toString(), String.join(" ", texts(openDialog())).contains("match_6"));
        assertEquals(latest("cash_5")[1], text(main, "txt_cash5_tirage_du"));
    }

    @Test
    public void menuOpensInformationSharesAndRates() throws Exception {
        // No server is started; the menu actions need none.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(main).clickMenuItem(R.id.information);
        Intent information = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), information.getComponent().getClassName());
        // Builds the started screen from the intent to check its title and text.
        InformationActivity screen = Robolectric.buildActivity(InformationActivity.class, information).setup().get();
        assertEquals("Information", screen.getTitle().toString());
        assertTrue(texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.information_text)));

        shadowOf(main).clickMenuItem(R.id.partage);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));

        shadowOf(main).clickMenuItem(R.id.note);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE_LINK), rate.getData());
    }
}
