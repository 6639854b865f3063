/*
 * Gathers a search term and an exact-match flag from its layout and posts them as a
 * SearchRequestEvent on the injected Otto bus. A post happens on a button click or on the
 * keyboard's search action. onCreateView injects the bus and analytics trace before wiring views,
 * so the fields are set before any listener can run. Every text edit re-checks the field and
 * enables or disables the button. Bus registration is limited to the span between onResume and
 * onPause.
 */
package com.zenlevio.dictionary.app.ui.fragments

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlevio.dictionary.AnalyticsTrace
import com.zenlevio.dictionary.DictionaryApp
import com.zenlevio.dictionary.R
import com.zenlevio.dictionary.events.SearchRequestEvent
import com.squareup.otto.Bus
import javax.inject.Inject
import android.os.Bundle

/**
 * A fragment responsible for handling the search functionality in the Medical Dictionary app.
 *
 * This fragment provides a user interface for searching medical terms.
 * It allows users to enter search terms, toggle exact match search, and submit search requests.
 */
class SearchFragment : Fragment() {
    @JvmField
    @Inject
    var mBus: Bus? = null
    @JvmField
    @Inject
    var mAnalyticsTrace: AnalyticsTrace? = null

    private var mSearchButton: TextView? = null
    private var mSearchEdit: EditText? = null
    private var mButtonExactMatch: CheckBox? = null

    /**
     * Does nothing if called before onCreateView has set mSearchEdit.
     */
    fun requestEditFocus() {
        if (mSearchEdit != null) {
            mSearchEdit!!.requestFocus()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        (requireActivity().application as DictionaryApp).userComponent.inject(this)
        val rootView = inflater.inflate(R.layout.search_fragment, container, false)

        mSearchButton = rootView.findViewById<TextView>(R.id.button)
        // The keyboard is hidden before posting; the click and the editor action build the same
        // event from searchTerm and isExactMatch.
        mSearchButton!!.setOnClickListener {
            hideKeyboard()
            mBus!!.post(SearchRequestEvent(searchTerm, isExactMatch))
        }

        mSearchEdit = rootView.findViewById<EditText>(R.id.search_edit)
        // Returning true only for IME_ACTION_SEARCH consumes that action; any other action returns
        // false and keeps its default handling.
        mSearchEdit!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                mBus!!.post(SearchRequestEvent(searchTerm, isExactMatch))
                true
            } else {
                false
            }
        }
        // Only afterTextChanged acts, so the button state follows the field after each edit.
        mSearchEdit!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                validateSearchEdit()
            }
        })
        mButtonExactMatch = rootView.findViewById<CheckBox>(R.id.exact_match_checkbox)
        return rootView
    }

    /**
     * Reads false if the checkbox has not been found yet.
     */
    private val isExactMatch: Boolean
        get() {
            return mButtonExactMatch != null && mButtonExactMatch!!.isChecked
        }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the edit field's window token, so it relies on onCreateView having run.
        imm.hideSoftInputFromWindow(mSearchEdit!!.windowToken, 0)
    }

    /**
     * Trims leading and trailing characters with codes up to space, e.g. "  flu \n" becomes "flu".
     */
    private val searchTerm: String
        get() {
            return mSearchEdit!!.text.toString().trim { it <= ' ' }
        }

    fun validateSearchEdit() {
        mSearchButton!!.isEnabled = isSearchValid
    }

    /**
     * Checks the raw, untrimmed text, so any character, a space included, counts as valid.
     */
    val isSearchValid: Boolean
        get() {
            return mSearchEdit!!.text.toString().length > 0
        }

    override fun onResume() {
        super.onResume()
        // Registration here pairs with the unregister in onPause, so bus events reach this
        // fragment only while it is resumed.
        mBus!!.register(this)
        mAnalyticsTrace!!.logScreen("SearchFragment")
    }

    override fun onPause() {
        super.onPause()
        mBus!!.unregister(this)
    }
}
