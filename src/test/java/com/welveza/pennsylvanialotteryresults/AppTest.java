/*
 * Base class for the Robolectric tests. startApi launches stubs/api/LotteryApi.java with the JDK
 * that runs the tests, reads the port from its first output line and routes HTTP through it as a
 * proxy; stopApi kills it after each test. waitFor drives the main looper so Volley's answers get
 * delivered, and the other helpers read the data file and what screens and dialogs show.
 */
package com.welveza.pennsylvanialotteryresults;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests and the start share: the results API stand-in run as a child process, waiting for
 * the main looper, and reading what a screen or dialog shows.
 */
public abstract class AppTest {
    static final Path DRAWS = Path.of("stubs/api/draws.txt");
    private Process api;

    /** Starts stubs/api on a free port with that data file and sends the app's HTTP requests to it. */
    protected void startApi(Path draws) throws IOException {
        // Errors are merged into stdout, so a failed start appears in the first line read below
        // and in the exception.
        api = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/api/LotteryApi.java", "0", draws.toString()).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(api.getInputStream())).readLine();
        if (line == null || !line.startsWith("LotteryApi listening on port ")) {
            throw new IOException("results API stand-in did not start: " + line);
        }
        // The port is the text after the last space: "LotteryApi listening on port 41234" gives
        // 41234.
        proxyTo(Integer.parseInt(line.substring(line.lastIndexOf(' ') + 1)));
    }

    protected static void proxyTo(int port) {
        // HttpURLConnection, which Volley's default stack uses, honours these properties, so
        // requests to the app's API host are answered by the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @After
    public void stopApi() {
        if (api != null) {
            // Stops the server so the next test can start its own, possibly with other data.
            api.destroy();
        }
    }

    /** Runs the main looper until the condition holds (Volley answers arrive there), for up to 10 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Gives the server and Volley's threads time to answer before the next idle.
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** The fields of a game's newest draw in the data file: game;date;next draw;jackpot;numbers. */
    protected static String[] latest(String game) throws IOException {
        // The trailing ";" stops a key matching a longer key that starts with it; split with -1
        // keeps empty trailing fields; max compares dates as strings; get throws if the game has
        // no line.
        return Files.readAllLines(DRAWS).stream().filter(line -> line.startsWith(game + ";"))
                .map(line -> line.split(";", -1)).max(Comparator.comparing(fields -> fields[1])).get();
    }

    /** The texts shown under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and their children are left out, so GONE number views on a card are not
        // listed.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped; buttons are TextViews too, so a dialog's OK appears in its
        // list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected static String text(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, if it is still showing. */
    protected static Dialog openDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }
}
