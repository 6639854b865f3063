/*
 * Shows the stored definitions as a list of cards. displayCards hands a DisplayCardsProcess to the
 * ProcessExecutor, and its execute starts an AsyncTask that reads every definition from the
 * ContentManager off the main thread, then sets a new MyCardListAdapter on the list view. The list
 * view is looked up in onCreateView, so displayCards must run after the view exists. The executor
 * and the content manager are set only by the two-argument constructor. onResume reports a screen
 * view to the analytics tracker obtained in onCreate.
 */
package com.zenlevio.dictionary.ui.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ShareActionProvider;

import androidx.fragment.app.Fragment;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.zenlevio.dictionary.DictionaryApp;
import com.zenlevio.dictionary.R;
import com.zenlevio.dictionary.domain.model.Definition;
import com.zenlevio.dictionary.model.ContentManager;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessTrack;
import com.zenlevio.dictionary.ui.cards.MyCardListAdapter;

import java.util.List;

public class CardFragment extends Fragment {

    /*DI*/
    private ContentManager mContentManager;
    private ProcessExecutor mProcessExecutor;


    /*Attributes*/
    private Listener mListener = null;
    private ListView mListView;
    /**
     * One instance is reused for every displayCards call, but each call starts its own AsyncTask,
     * and whichever task posts last sets the adapter that stays.
     */
    private DisplayCardsProcess mDisplayCardsProcess = new DisplayCardsProcess();


    /*Analytics*/
    private Tracker tracker;

    public CardFragment() {

    }

    /**
     * Supplies the collaborators directly; the no-argument constructor leaves both null, and
     * displayCards needs both.
     */
    public CardFragment(ProcessExecutor processExecutor, ContentManager contentManager) {
        mProcessExecutor = processExecutor;
        mContentManager = contentManager;
    }

    private ShareActionProvider mShareActionProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = EasyTracker.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        DictionaryApp.getObjectGraph().inject(this);

        View view = inflater.inflate(R.layout.card_fragment, container, false);
        mListView = view.findViewById(R.id.cardListView);
        return view;
    }

    /**
     * Tracker.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported under the class's simple name, CardFragment, each time the
        // fragment resumes, not only on first display.
        tracker.set(Fields.SCREEN_NAME, this.getClass().getSimpleName());
        tracker.send(MapBuilder.createAppView().build());
    }

    public void displayCards() {
        // The input is null because the process takes Void.
        mProcessExecutor.perform(mDisplayCardsProcess, null);
    }

    /*
     * Listener specific
     */
    public interface Listener {
        void cardClicked(String search);
    }

    @ProcessTrack(ProcessTrack.Tag.MainThread)
    private class DisplayCardsProcess
            implements com.zenlevio.dictionary.services.processes.interfaces.Process<Void, Void> {

        @Override
        public Void execute(Void input) throws Throwable {
            new AsyncTask<Void, Void, Void>() {
                // Taken on the main thread as the load starts (this throws if the fragment is
                // already detached), so the worker keeps it if the fragment detaches meanwhile.
                final Context context = requireActivity();
                MyCardListAdapter mCustomAdapter = null;

                @Override
                protected Void doInBackground(Void... params) {
                    // Runs on a worker thread. The adapter is also built here, and only setAdapter
                    // in onPostExecute touches the ListView, on the main thread.
                    List<Definition> definitionsList = mContentManager.getDefinitions();
                    mCustomAdapter =
                            new MyCardListAdapter(context, R.layout.list_item,
                                    definitionsList);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    mListView.setAdapter(mCustomAdapter);
                }

            }.execute();
            return null;
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

}
