/*
 * Runs searches against the server, which starts before and stops after each test. It checks the
 * screens, dialog, toasts and cards that follow, and also a rotation, a relaunch and the view
 * model facing a failing search. shows, which CardActionsTest also uses, tells whether a visible
 * fragment of the given class is present.
 */
package com.zenlevio.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zenlevio.dictionary.app.ui.fragments.CardFragment;
import com.zenlevio.dictionary.app.ui.fragments.DictionaryViewModel;
import com.zenlevio.dictionary.app.ui.fragments.SearchFragment;
import com.zenlevio.dictionary.ui.DictionaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private HttpServer server;

    @Before
    public void serve() throws Exception {
        server = StartApp.serveStandIn();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    static boolean shows(DictionaryActivity activity, Class<?> fragmentClass) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> fragmentClass.isInstance(f) && f.isVisible());
    }

    @Test
    public void searchShowsTheDefinitionsAsCardsAndExactMatchNarrowsThem() throws Exception {
        // Gathers every message sent to the root java.util.logging logger during the launch and
        // the search, so the test can check that none contains apikey.
        StringBuilder log = new StringBuilder();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { log.append(record.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        Logger.getLogger("").addHandler(handler);
        DictionaryActivity activity = StartApp.launch();
        StartApp.search(activity, "fever", false);
        // The handler comes off right after the search, so later logging does not reach this
        // builder.
        Logger.getLogger("").removeHandler(handler);
        assertFalse(log.toString().contains("apikey"));
        assertTrue(shows(activity, CardFragment.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView cards = activity.findViewById(R.id.rvDefinitions);
        // A search for fever without exact match gives 8 cards. The second card shows its text
        // with the <b> tags rendered away.
        assertEquals(8, cards.getAdapter().getItemCount());
        TextView title = cards.getChildAt(1).findViewById(R.id.header_text);
        TextView source = cards.getChildAt(1).findViewById(R.id.inner_title);
        TextView text = cards.getChildAt(1).findViewById(R.id.main_text);
        assertEquals("Fever", title.getText().toString());
        assertEquals("NCIT", source.getText().toString());
        assertEquals("A body temperature above the normal range, usually 38 degrees Celsius or higher.",
                text.getText().toString());

        // After back returns to the search screen, the same term with exact match gives 3 cards,
        // read through the RecyclerView found before.
        activity.onBackPressed();
        StartApp.idle(200);
        StartApp.search(activity, "fever", true);
        assertEquals(3, cards.getAdapter().getItemCount());
    }

    @Test
    public void turningTheDeviceKeepsOneScreenWithTheSearchsCards() throws Exception {
        ActivityController<DictionaryActivity> controller = StartApp.launchController();
        StartApp.search(controller.get(), "fever", false);
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        StartApp.idle(200);
        List<Fragment> visible = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).collect(Collectors.toList());
        // After the orientation change exactly one fragment may be visible, and it must still hold
        // the 8 cards found before.
        assertEquals(1, visible.size());
        assertTrue(visible.get(0) instanceof CardFragment);
        RecyclerView cards = visible.get(0).requireView().findViewById(R.id.rvDefinitions);
        assertEquals(8, cards.getAdapter().getItemCount());
    }

    @Test
    public void aSearchWithNoResultToastsAndStaysOnTheSearchScreen() throws Exception {
        DictionaryActivity activity = StartApp.launch();
        StartApp.search(activity, "no such term", false);
        // This is the same message that OntologySearchRulesTest expects the repository to give for
        // this term.
        assertEquals("Search returned no result!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(activity, SearchFragment.class));
        assertFalse(shows(activity, CardFragment.class));
        assertTrue(activity.findViewById(R.id.search_edit).hasFocus());
    }

    @Test
    public void aNewScreenDoesNotReplayTheLastSearchResult() throws Exception {
        StartApp.search(StartApp.launch(), "no such term", false);
        // The toast from the first activity is cleared here, so a null after the second launch
        // means that launch showed no toast.
        ShadowToast.reset();
        DictionaryActivity again = StartApp.launch();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertTrue(shows(again, SearchFragment.class));
    }

    @Test
    public void theViewModelReportsAThrownExceptionAsAFailedNetworkRequest() throws Exception {
        // The search function throws on every call, so the view model must turn an unexpected
        // exception into its network error and an empty list.
        DictionaryViewModel viewModel = new DictionaryViewModel((term, exactMatch) -> {
            throw new IllegalStateException("unexpected");
        });
        viewModel.search("fever", false);
        // Waits up to 250 rounds of 20 ms, about 5 seconds, while the error message is still
        // empty. The sleep covers work on other threads, and idle runs what they posted.
        for (int i = 0; i < 250 && viewModel.getErrorMessage().getValue().isEmpty(); i++) {
            Thread.sleep(20);
            StartApp.idle(20);
        }
        assertEquals("Network request failed", viewModel.getErrorMessage().getValue());
        assertTrue(viewModel.getDefinitions().getValue().isEmpty());
    }
}
