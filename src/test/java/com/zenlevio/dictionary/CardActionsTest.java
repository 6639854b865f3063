/*
 * Checks what the definition cards shown for a search on fever can do: share, copy on long press,
 * back navigation, ads, analytics, and a card list whose fragment is removed while it loads.
 * Before each test the server starts, the app launches and the search runs, so every test begins
 * on the card screen. After each test the server stops. The expected texts depend on what the
 * server returns for fever.
 */
package com.zenlevio.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;
import com.zenlevio.dictionary.app.ui.fragments.SearchFragment;
import com.zenlevio.dictionary.model.ContentManagerImpl;
import com.zenlevio.dictionary.services.processes.impl.ProcessExecutorImpl;
import com.zenlevio.dictionary.ui.DictionaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CardActionsTest {

    private HttpServer server;
    private DictionaryActivity activity;
    private RecyclerView cards;

    @Before
    public void showFeverCards() throws Exception {
        server = StartApp.serveStandIn();
        activity = StartApp.launch();
        StartApp.search(activity, "fever", false);
        cards = activity.findViewById(R.id.rvDefinitions);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void shareOpensAChooserWithTheTermAndTheRawDefinition() {
        // getChildAt(1) is the second visible card. Its shared text keeps the HTML tags that
        // SearchTest sees rendered away on screen.
        cards.getChildAt(1).findViewById(R.id.card_header_button_other).performClick();
        // Sharing goes through a chooser, and the chooser's EXTRA_INTENT holds the actual send
        // intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Fever", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("A body temperature <b>above the normal range</b>, usually 38 degrees Celsius or higher.",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aLongPressCopiesTheCardToTheClipboard() {
        // The copied text joins the title, the inner title and the main text with newlines.
        cards.getChildAt(0).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Fever\nMESH\nAn abnormal elevation of body temperature, usually as a result of a pathologic process.",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private void pressBack() {
        // Sends both the key-down and the key-up of one back press, then idles so the fragment
        // change it causes can run.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        StartApp.idle(200);
    }

    @Test
    public void backGoesFromTheCardsToTheSearchScreenAndThenLeaves() {
        pressBack();
        assertTrue(SearchTest.shows(activity, SearchFragment.class));
        assertTrue(activity.findViewById(R.id.search_edit).hasFocus());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    private static long interstitialsShown() {
        // Counts the InterstitialAd log lines that begin with shown, which is what the ad's show
        // method writes.
        return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(log -> log.msg.startsWith("shown")).count();
    }

    @Test
    public void theBannerLoadsAndTheInterstitialShowsOnce40SecondsAfterFirstLeavingSearch() throws Exception {
        // The banner's text becomes Ad only once loadAd has run, so this proves the banner was
        // loaded.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertEquals(0, interstitialsShown());
        // The count goes from 0 to 1 after 40 seconds of looper time. A second trip through search
        // plus another 40 seconds must leave it at 1.
        StartApp.idle(40_000);
        assertEquals(1, interstitialsShown());
        pressBack();
        StartApp.search(activity, "asthma", false);
        StartApp.idle(40_000);
        assertEquals(1, interstitialsShown());
    }

    private static List<String> screens() {
        // Collects the screen value of each entry in loggedEvents, in the order they were logged.
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.stream()
                .map(bundle -> bundle.getString("screen")).collect(Collectors.toList());
    }

    @Test
    public void theScreensAndTheSearchedTermReachTheAnalytics() {
        List<String> screens = screens();
        // Only the last two screens are checked, because the launch may log earlier ones. The
        // session timeout is expected to be 5 × 60 × 1000 = 300000 ms.
        assertEquals(List.of("SearchFragment", "CardFragment"), screens.subList(screens.size() - 2, screens.size()));
        List<Map<String, String>> hits = EasyTracker.getInstance(activity).sentHits;
        assertEquals("fever", hits.get(hits.size() - 1).get("term"));
        assertEquals(5 * 60 * 1000L, FirebaseAnalytics.getInstance(activity).sessionTimeoutMillis);
    }

    @Test
    public void logScreenDropsAnEmptyNameAndARepeatedScreen() {
        AnalyticsTrace trace = new AnalyticsTrace(activity);
        int before = screens().size();
        // These five calls must give three events: the empty name is dropped, the second A repeats
        // the screen just logged, and A after B counts as a change.
        trace.logScreen("");
        trace.logScreen("A");
        trace.logScreen("A");
        trace.logScreen("B");
        trace.logScreen("A");
        List<String> screens = screens();
        assertEquals(List.of("A", "B", "A"), screens.subList(before, screens.size()));
    }

    @Test
    public void theOlderCardListGetsItsAdapterWhenItsFragmentLeavesDuringTheLoad() {
        List<Runnable> background = new ArrayList<>();
        // Background AsyncTask work goes into this list instead of running, so the fragment can be
        // removed before its load ends.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // This CardFragment comes from the ui.fragments package, not app.ui.fragments, so its name
        // is written out in full.
        com.zenlevio.dictionary.ui.fragments.CardFragment older = new com.zenlevio.dictionary.ui.fragments.CardFragment(
                new ProcessExecutorImpl(new Handler(Looper.getMainLooper())), new ContentManagerImpl());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        ListView list = older.requireView().findViewById(R.id.cardListView);
        older.displayCards();
        StartApp.idle(0);
        // The fragment is removed first, and only then does the queued load run and post its
        // result. The list taken earlier must still get its adapter.
        activity.getSupportFragmentManager().beginTransaction().remove(older).commitNow();
        background.forEach(Runnable::run);
        StartApp.idle(0);
        assertNotNull(list.getAdapter());
    }
}
