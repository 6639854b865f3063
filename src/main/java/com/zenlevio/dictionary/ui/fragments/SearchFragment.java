/*
 * Collects a search term and passes it to a Listener. Tapping the button or pressing the
 * keyboard's search action sends the edit text's current contents to searchClicked and hides the
 * keyboard. Each text change enables or disables the button according to whether the text is
 * empty. setTermError shows or hides an error label, which the user can tap to dismiss. The views
 * are looked up in onCreateView, so the public methods that touch them need the view to exist, and
 * setListener must be called before the user can search. The injected Bus is registered only
 * between onResume and onPause.
 */
package com.zenlevio.dictionary.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.zenlevio.dictionary.DictionaryApp;
import com.zenlevio.dictionary.R;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class SearchFragment extends Fragment {

    public void requestEditFocus() {
        // Guarded so that it can be called before onCreateView has assigned the field.
        if (mSearchEdit != null) {
            mSearchEdit.requestFocus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Fills the @Inject field mBus; this must happen before onResume registers it.
        DictionaryApp.getObjectGraph().inject(this);
        View view = inflater.inflate(R.layout.search_fragment, container, false);


        mSearchButton = view.findViewById(R.id.button);
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.searchClicked(getSearchTerm());
                hideKeyboard();
            }
        });
        mSearchEdit = view.findViewById(R.id.search_edit);

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed; returning false for any other action leaves
                // it to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mListener.searchClicked(getSearchTerm());
                    hideKeyboard();
                    handled = true;
                }
                return handled;
            }
        });

        mSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start,
                                          int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validation runs after every edit, so the button follows the text. Before the
                // first edit, the button keeps whatever enabled state the layout gives it.
                validateSearchEdit();
            }
        });
        mTermError = view.findViewById(R.id.term_error);
        mTermError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTermError(null);
            }
        });


        // Starts with the error label hidden, whatever the layout sets.
        setTermError(null);

        return view;
    }

    private String getSearchTerm() {
        return mSearchEdit.getText().toString();
    }

    private EditText mSearchEdit;
    private TextView mTermError;
    private TextView mSearchButton;

    private Listener mListener;

    /**
     * Setters
     */
    public void setTermError(final String error) {
        // Passing null hides the label but keeps its previous text, and GONE also removes the
        // space the label took.
        if (error != null) {
            mTermError.setText(error);
            mTermError.setVisibility(View.VISIBLE);
        } else {
            mTermError.setVisibility(View.GONE);
        }
    }

    /*
   * Validate
   */
    public void validateSearchEdit() {
        mSearchButton.setEnabled(isSearchValid());
    }

    public boolean isSearchValid() {
        // Only an empty string fails; a term of one space, " ", has length 1 and passes.
        return !mSearchEdit.getText().toString().isEmpty();
    }


    /*
     * Listener specific
     */
    public interface Listener {
        void searchClicked(String search);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /*Analytics*/

    private Tracker tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = EasyTracker.getInstance(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the fragment is subscribed only while it is
        // resumed.
        mBus.register(this);
        tracker.set(Fields.SCREEN_NAME, this.getClass().getSimpleName());
        tracker.send(MapBuilder.createAppView().build());
    }

    @Override
    public void onPause() {
        super.onPause();
        mBus.unregister(this);
    }

    /*BUS*/

    @Inject
    Bus mBus;

    /*Other*/
    private void hideKeyboard() {
        // Uses getActivity; the only callers are the click and editor handlers, which run while
        // the view is shown.
        InputMethodManager imm = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard, whether or not it is showing.
        imm.hideSoftInputFromWindow(mSearchEdit.getWindowToken(), 0);
    }

}
