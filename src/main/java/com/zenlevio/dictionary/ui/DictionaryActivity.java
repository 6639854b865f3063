/*
 * Dictionary screen that swaps a search fragment and a card fragment inside drawer_content by
 * hiding one and showing the other. Fragments post search, share and copy requests on the Otto
 * bus, which reaches this activity only between doResume and doPause. A search goes to
 * DictionaryViewModel, and its definitions or error come back through LiveData observers that are
 * gated by the progress dialog. After each resume, a main-thread Process shows search with the
 * keyboard, and back from the cards returns there. The activity also loads a banner and schedules
 * at most one interstitial load per start.
 */
package com.zenlevio.dictionary.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zenlevio.dictionary.AnalyticsTrace;
import com.zenlevio.dictionary.R;
import com.zenlevio.dictionary.app.ui.fragments.CardFragment;
import com.zenlevio.dictionary.app.ui.fragments.DictionaryViewModel;
import com.zenlevio.dictionary.app.ui.fragments.SearchFragment;
import com.zenlevio.dictionary.domain.model.Definition;
import com.zenlevio.dictionary.events.CopyTextToClipboardEvent;
import com.zenlevio.dictionary.events.SearchRequestEvent;
import com.zenlevio.dictionary.events.ShareEvent;
import com.zenlevio.dictionary.model.ContentManager;
import com.zenlevio.dictionary.services.processes.interfaces.Process;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessTrack;
import com.zenlevio.dictionary.utils.Clipboard;
import com.zenlevio.dictionary.utils.MedPreferences;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DictionaryActivity extends BaseActivity {

    private static final int DIRECTION_NEXT = 1;
    private static final int DIRECTION_PREVIOUS = -2;

    private static final int DIRECTION_CARD = -1;
    private static final int DIRECTION_SEARCH = 2;

    /**
     * The fragment now shown in drawer_content. switchMainContentTo throws if the outgoing
     * fragment is anything other than null, mCardFragment or mSearchFragment.
     */
    private Fragment mCurrentFragment;
    private CardFragment mCardFragment;
    private SearchFragment mSearchFragment;

    private ProgressDialog progressDialog;

    /**
     * Request for the interstitial. It also serves as the token for its delayed load on mHandler,
     * so removeCallbacksAndMessages(adRequestI) cancels only that load.
     */
    private AdRequest adRequestI;
    private InterstitialAd interstitial;
    private AdView mAdView;
    private FrameLayout mDrawerContent;

    @Inject
    ProcessExecutor mProcessExecutor;

    @Inject
    Bus mBus;

    @Inject
    ContentManager mContentManager;

    @Inject
    DictionaryViewModel dictionaryViewModel;

    @Inject
    AnalyticsTrace mAnalyticsTrace;

    @Inject
    MedPreferences mMedPreferences;

    private Handler mHandler;
    private ScreenFragmentProcess mScreenFragmentProcess = new ScreenFragmentProcess();
    
    /**
     * Reset on each start and stop, and set once an interstitial load is scheduled, so each start
     * schedules at most one.
     */
    private boolean adShown = false;
    
    @Override
    protected void doStart() {
    	super.doStart();
    	EasyTracker.getInstance(this).activityStart(this);
        interstitial.setAdListener(mAdListener);
    	adShown = false;
    }
    
    @Override
    protected void doStop() {
    	super.doStop();
    	EasyTracker.getInstance(this).activityStop(this);
    	adShown = false;
        // Without a listener, a load that finishes after stop has nothing to show it.
        interstitial.setAdListener(null);
    }

    @Override
    protected void doDestroy() {
	super.doDestroy();
	// A pending interstitial load must not run on, or keep, a destroyed activity.
	mHandler.removeCallbacksAndMessages(adRequestI);
    }

    AdListener mAdListener = null;
    
    @Override
    public void doCreate(Bundle savedState) {
	super.doCreate(savedState);
	// Runs after BaseActivity's Dagger 1 injection, so mBus ends as the bus the fragments post on.
	getApp().getUserComponent().inject(this);
	
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
	setContentView(R.layout.dictionary_activity);
	GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

	mDrawerContent = findViewById(R.id.drawer_content);

	// Created in doCreate on the main thread, so it uses that looper, and every delayed step below
	// runs on the main thread.
	mHandler = new Handler();

	progressDialog = new ProgressDialog(this);
	progressDialog.setTitle("Please wait    ");
	progressDialog.setMessage("Searching ...");

	mAdView = findViewById(R.id.adView);
	AdRequest adRequest = new AdRequest.Builder().build();
	
	adRequestI = new AdRequest.Builder().build();
	
	mAdView.loadAd(adRequest);
	
	interstitial = new InterstitialAd(this);
	interstitial.setAdUnitId(getString(R.string.ad_unit_id));

	 // Shows the interstitial as soon as it loads. A failed load only reaches the base listener,
	 // so nothing retries it.
	 mAdListener = new AdListener() {
	    	
	    @Override
	    public void onAdLoaded() {
	        super.onAdLoaded();
	        interstitial.show();
	    }
	    
	    @Override
	    public void onAdFailedToLoad(int errorCode) {
	        super.onAdFailedToLoad(errorCode);
	      }
	};

	// An empty list or message means nothing has come yet. A result counts only while this
	// activity's search is pending (its progress dialog showing): LiveData hands a new observer the
	// last value, which the bus events it replaces never did.
	dictionaryViewModel.getDefinitions().observe(this, new Observer<List<Definition>>() {
	    @Override
	    public void onChanged(List<Definition> definitions) {
		if (!definitions.isEmpty() && progressDialog.isShowing())
		    onDefinitions(definitions);
	    }
	});
	dictionaryViewModel.getErrorMessage().observe(this, new Observer<String>() {
	    @Override
	    public void onChanged(String errorMessage) {
		if (!errorMessage.isEmpty() && progressDialog.isShowing())
		    onErrorMessage(errorMessage);
	    }
	});
    }

    @Override
    public void doResume() {
	super.doResume();

	// Paired with unregister in doPause, so bus events reach this activity only while it is
	// resumed.
	mBus.register(this);

	// Runs 100 ms after this resume returns. perform then posts the MainThread process once more
	// to the executor's Handler, so the screen setup runs later still.
	mHandler.postDelayed(new Runnable() {

	    @Override
	    public void run() {
	    
		mProcessExecutor.perform(mScreenFragmentProcess, null);
	    }
	}, 100);
    }

    @Override
    protected void doPause() {
	super.doPause();
	// Dismissing the dialog here also makes the observers ignore a result that arrives while
	// paused, because they check isShowing.
	if (progressDialog.isShowing())
	    progressDialog.dismiss();
	mBus.unregister(this);	
    }

    /**
     * With the MainThread tag, the executor calls execute on its Handler, which is where the
     * fragment transactions and the keyboard call happen.
     */
    @ProcessTrack(ProcessTrack.Tag.MainThread)
    private class ScreenFragmentProcess implements Process<Void, Void> {

	@Override
	public Void execute(Void input) throws Throwable {

	    // Applies only until a result has been shown. The first resume creates and shows search,
	    // and later resumes leave the card screen as it is.
	    if (mCardFragment == null) {
		prepareSearchFragment(true);
		switchMainContentTo(mSearchFragment, DIRECTION_SEARCH);
	    }

	    if (mSearchFragment != null && mCurrentFragment == mSearchFragment) {
		mSearchFragment.requestEditFocus();
		showKeyboard();
	    }

	    return null;
	}
    }

    /**
     * Creates the card fragment on the first result and reuses it for every later one.
     */
    private void prepareCardFragment(boolean block) {
	if (mCardFragment == null) {
	    mCardFragment = new CardFragment();
	    prepare(mCardFragment, block);
	}
    }

    /**
     * Created once; its searches reach onEvent(SearchRequestEvent) through the bus.
     */
    private void prepareSearchFragment(boolean block) {
	if (mSearchFragment == null) {
	    mSearchFragment = new SearchFragment();
	    prepare(mSearchFragment, block);
	}
    }

    /**
     * Runs the search with the progress dialog shown; its result arrives through the view model's
     * definitions or error message.
     */
    @Subscribe
    public void onEvent(final SearchRequestEvent searchRequestEvent) {
	final String term = searchRequestEvent.getSearchTerm();
	// Shown before search, so a result delivered during the search call still passes the
	// observers' isShowing check.
	progressDialog.show();
	dictionaryViewModel.search(term, searchRequestEvent.isExactMatch());

	EasyTracker.getInstance(DictionaryActivity.this).send(
		new HashMap<String, String>() {
		    {
			put("term", term);
		    }
		});
    }

    /**
     * Adds the fragment hidden to drawer_content. With block, executePendingTransactions applies
     * the add now, so the caller can use the fragment at once; switchMainContentTo later finds it
     * added and hidden and takes the show branch.
     */
    private void prepare(Fragment fragment, boolean block) {
	FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	ft.add(mDrawerContent.getId(), fragment).hide(fragment);
	ft.commit();
	if (block) {
	    getSupportFragmentManager().executePendingTransactions();
	}
    }

    /**
     * Does nothing when content is already current. Otherwise it hides the outgoing fragment and
     * adds, shows or attaches the incoming one in one transaction, then applies that transaction
     * before returning.
     */
    private void switchMainContentTo(Fragment content, int direction) {
	if (mCurrentFragment != content) {
	    Log.d("TAG", "switching to: " + (content != null ? content.getClass().getSimpleName() : "<null>"));
	    Log.d("TAG", "        from: " + (mCurrentFragment != null ? mCurrentFragment.getClass().getSimpleName() : "<null>"));
	    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	    if (mCurrentFragment != null) {
		if (mCurrentFragment == mSearchFragment) {
		    ft.hide(mCurrentFragment);
		    // Leaving search for the first time after each start schedules an interstitial load 40
		    // seconds later (1000 * 40 ms), in place of one still pending from an earlier start.
		    if ( !adShown ) {
			mHandler.removeCallbacksAndMessages(adRequestI);
			mHandler.postAtTime(new Runnable() {
			    
			    @Override
			    public void run() {
				interstitial.loadAd(adRequestI);
			    }
			}, adRequestI, SystemClock.uptimeMillis() + 1000 * 40);
			// Stays true until the next doStart or doStop, so later exits from search schedule
			// nothing.
			adShown = true;
		    }
		}
		else if (mCurrentFragment == mCardFragment) {
		    ft.hide(mCurrentFragment);
		} else {
		    throw new RuntimeException("oops");
		}
	    }

	    if (content != null) {
		// Example: a fragment passed through prepare is added and hidden, so it is shown; one
		// never prepared is added here instead.
		if (!content.isAdded()) {
		    ft.add(mDrawerContent.getId(), content, null);
		} else if (content.isHidden()) {
		    ft.show(content);
		} else if (content.isDetached()) {
		    ft.attach(content);
		} else {
		    throw new RuntimeException("oops!!!");
		}
		ft.attach(content);

	    }
	    ft.commit();

	    mCurrentFragment = content;
	    // Applies the commit now, so callers can focus views of the fragment just shown.
	    getSupportFragmentManager().executePendingTransactions();

	}
    }

    private void showKeyboard() {
	InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	// Shows the keyboard for the search edit, which every caller has just focused.
	imm.showSoftInput(findViewById(R.id.search_edit), InputMethodManager.SHOW_IMPLICIT);
    }


    @Override
    public void onBackPressed() {

	if (mCurrentFragment == mCardFragment) {
	    
	    // From the cards, back returns to search 100 ms later with focus and keyboard, instead of
	    // leaving the activity. prepareSearchFragment does nothing once search exists.
	    mHandler.postDelayed(new Runnable() {
		
		@Override
		public void run() {
		    prepareSearchFragment(true);
		    switchMainContentTo(mSearchFragment, DIRECTION_SEARCH);
		    mSearchFragment.requestEditFocus();
		    showKeyboard();
		}
	    }, 100);
	    
	} else {
	    // On the search screen, or before any screen is set, the default back behavior applies.
	    super.onBackPressed();
	}

    }

    /**
     * Shares a card's term and raw definition through a chooser, as the older card list did.
     */
    @Subscribe
    public void onEvent(ShareEvent shareEvent) {
	Intent shareIntent = new Intent(Intent.ACTION_SEND);
	shareIntent.setType("text/plain");
	shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareEvent.getTerm());
	shareIntent.putExtra(Intent.EXTRA_TEXT, shareEvent.getDefinitionText());
	startActivity(Intent.createChooser(shareIntent, "Share & Save"));
    }

    @Subscribe
    public void onEvent(CopyTextToClipboardEvent copyTextToClipboardEvent) {
	// Passes the event's title, inner title and text unchanged to Clipboard.
	Clipboard.copyTextToClipboard(this, copyTextToClipboardEvent.getTitle(),
		copyTextToClipboardEvent.getInnerTitle(), copyTextToClipboardEvent.getText());
    }

    private void onDefinitions(final List<Definition> definitions) {
	// Runs 100 ms later on mHandler. The dialog stays up until the card screen is in place, and
	// the isShowing check covers a doPause that dismissed it in the meantime.
	mHandler.postDelayed(new Runnable() {

	    @Override
	    public void run() {
		prepareCardFragment(true);
		// Cards are filled before the switch, so the card screen first appears with the new
		// definitions.
		mCardFragment.displayCards(definitions);
		switchMainContentTo(mCardFragment, DIRECTION_CARD);
		if (progressDialog.isShowing())
		    progressDialog.dismiss();
	    }
	}, 100);
    }

    private void onErrorMessage(String errorMessage) {
	// Keeps search as the current screen: the error is toasted and the search edit refocused with
	// the keyboard, so mSearchFragment must already exist.
	if (progressDialog.isShowing())
	    progressDialog.dismiss();
	Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
	mSearchFragment.requestEditFocus();
	showKeyboard();
    }
}
