/*
 * Drives the app once from start to finish so a person can look at the result; nothing is
 * asserted. MainActivity is built and brought up to the resumed state, and each screen passes
 * through settle before it is read, so the printout never shows only the loading spinner. A tap
 * can start another activity, but Robolectric only records that intent. For an explicit intent,
 * start builds the named class itself; for an implicit one, it prints the intent and stops. The
 * final screen's views are then walked by print, and its decor view is drawn into a bitmap.
 */
package com.welveza.pennsylvanialotteryresults;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host, as Android would, against the results API stand-in
 * already running on 127.0.0.1 (-Dapi.port, 8080 by default). Prints what the screen shows, in
 * layout order, and any open dialog, and saves target/screen.png. -Dtap=<id name> first taps that
 * button or menu item and shows the screen it opens. Not part of the test run: see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        proxyTo(Integer.getInteger("api.port", 8080));
        Activity screen = settle(Robolectric.buildActivity(MainActivity.class).setup().get());
        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            // getIdentifier returns 0 for an unknown name, and findViewById(0) then gives null, so
            // the name is tried as a menu item id instead.
            int id = screen.getResources().getIdentifier(tap, "id", screen.getPackageName());
            View button = screen.findViewById(id);
            System.out.println("Tapping " + tap);
            if (button != null) {
                button.performClick();
            } else {
                shadowOf(screen).clickMenuItem(id);
            }
            Intent intent = shadowOf(screen).getNextStartedActivity();
            // No component means an implicit intent, such as a chooser. Its action, data and
            // wrapped EXTRA_TEXT are printed, and the run ends without printing or saving the
            // screen.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Started " + intent.getAction() + " " + intent.getData());
                Intent chosen = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (chosen != null) {
                    System.out.println("  " + chosen.getAction() + ": " + chosen.getStringExtra(Intent.EXTRA_TEXT));
                }
                return;
            } else if (intent != null) {
                // The same intent is passed to the new activity so that its extras reach it, and
                // this screen's loading dialog is waited out as well.
                screen = settle(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get());
            }
        }
        System.out.println("Screen " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        print(screen.findViewById(android.R.id.content));
        if (openDialog() != null) {
            System.out.println("Dialog:");
            texts(openDialog()).forEach(text -> System.out.println("  " + text));
        }
        View root = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup having already
        // laid out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the file fails if target does
        // not exist.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    /** Prints the texts under a view in layout order, a horizontal row on one line. */
    private static void print(View view) {
        // A horizontal row's texts are joined with spaces on one line; a row with no text prints
        // nothing.
        if (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL) {
            List<String> row = texts(view);
            if (!row.isEmpty()) {
                System.out.println("  " + String.join(" ", row));
            }
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else {
            texts(view).forEach(text -> System.out.println("  " + text));
        }
    }

    /** Waits until the screen's loading dialog has closed. */
    private static Activity settle(Activity screen) throws InterruptedException {
        waitFor(() -> {
            Dialog dialog = openDialog();
            // Only a ProgressDialog keeps the wait going. Any other dialog ends it and is printed
            // later as the open dialog.
            return dialog == null || !(dialog instanceof android.app.ProgressDialog);
        });
        return screen;
    }
}
