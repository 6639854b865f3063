/*
 * Drives the app as a user would and reports what ends up on screen, and the test classes reuse
 * its static helpers. start can run the server, then launches through launchController and runs
 * search, picks the visible fragment, prints its view tree through the recursive print and renders
 * the window to a PNG. idle only advances the main looper's clock, so search pairs it with
 * Thread.sleep when it waits on other threads. serveStandIn sets the ontology.url property, so it
 * is called before launch.
 */
package com.zenlevio.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;
import com.zenlevio.dictionary.ui.DictionaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;

import standin.OntologySearchService;

/**
 * Starts the app in Robolectric, its host here, and shows what the screen shows: printed, and as
 * target/screen.png. Given -Dterm (and -DexactMatch=true), it runs the ontology service stand-in,
 * types the term, ticks the checkbox if asked and presses Search, as a user would.
 * Run: mvn -q test -Dtest=StartApp [-Dterm=fever [-DexactMatch=true]]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // An empty or missing term skips both the server and the search, so only the start screen
        // is reported.
        String term = System.getProperty("term", "");
        HttpServer server = term.isEmpty() ? null : serveStandIn();
        DictionaryActivity activity = launch();
        if (server != null) {
            // Boolean.getBoolean is true only when the exactMatch system property is the text true
            // in any case; a missing property or any other value gives false.
            search(activity, term, Boolean.getBoolean("exactMatch"));
            server.stop(0);
        }
        // If more than one fragment is visible, the last one in the manager's list is the one
        // reported.
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        print(shown.requireView(), "  ");
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the w360dp-h640dp
        // qualifiers on the class.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    /** Runs the ontology service stand-in on a free localhost port and points the app at it. */
    public static HttpServer serveStandIn() throws IOException {
        HttpServer server = OntologySearchService.start(0, Paths.get("stubs/ontology-terms.tsv"));
        // Port 0 lets the system choose a free port, so the real port is read back from the
        // server's address.
        System.setProperty("ontology.url", "http://localhost:" + server.getAddress().getPort());
        return server;
    }

    static DictionaryActivity launch() {
        return launchController().get();
    }

    /** Builds AppStartup, follows the intent it starts and runs the looper until the screen is set. */
    static ActivityController<DictionaryActivity> launchController() {
        // setup takes AppStartup through its creation and resume. The intent it then started, read
        // from its shadow, launches DictionaryActivity as a real start would.
        AppStartup startup = Robolectric.buildActivity(AppStartup.class).setup().get();
        ActivityController<DictionaryActivity> controller = Robolectric.buildActivity(DictionaryActivity.class,
                shadowOf(startup).getNextStartedActivity()).setup();
        // Runs 200 ms of posted main-thread work, such as fragment transactions, before anyone
        // inspects the screen.
        idle(200);
        return controller;
    }

    /** Types the term, ticks the checkbox if asked, presses Search and waits for the result. */
    static void search(DictionaryActivity activity, String term, boolean exactMatch) throws InterruptedException {
        ((TextView) activity.findViewById(R.id.search_edit)).setText(term);
        // The checkbox is clicked only when its state differs from the one asked for, because each
        // click toggles it.
        if (exactMatch != ((Checkable) activity.findViewById(R.id.exact_match_checkbox)).isChecked()) {
            activity.findViewById(R.id.exact_match_checkbox).performClick();
        }
        activity.findViewById(R.id.button).performClick();
        // Polls up to 500 rounds of 20 ms, about 10 seconds, while the latest dialog is showing.
        // The sleep gives other threads time to work, and idle then runs whatever they posted to
        // the main looper.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        // A final 500 ms lets the fragment change and the toast that follow the closed dialog run.
        idle(500);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void print(View view, String indent) {
        // A view that is hidden, itself or through a hidden ancestor, is skipped together with its
        // children.
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        StringBuilder line = new StringBuilder(indent + view.getClass().getSimpleName() + id);
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field that has a hint prints the hint in parentheses, which tells it apart
            // from typed text.
            line.append(" \"").append(text.length() == 0 && hint != null ? "(" + hint + ")" : text).append('"');
        }
        if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        if (!view.isEnabled()) {
            line.append(" disabled");
        }
        if (view.isFocused()) {
            line.append(" focused");
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
