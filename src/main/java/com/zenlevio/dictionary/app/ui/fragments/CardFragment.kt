package com.zenlevio.dictionary.app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlevio.dictionary.AnalyticsTrace
import com.zenlevio.dictionary.DictionaryApp
import com.zenlevio.dictionary.R
import com.zenlevio.dictionary.adapters.DefinitionsAdapter
import com.zenlevio.dictionary.domain.model.Definition
import com.squareup.otto.Bus
import javax.inject.Inject

/**
 * A fragment responsible for displaying the list of definitions in the Medical Dictionary app.
 *
 * This fragment retrieves the current user component from the application,
 * inflates the fragment layout, sets up the RecyclerView to display definitions,
 * and handles interactions such as logging fragment views and displaying a list of definitions.
 */
class CardFragment : Fragment() {
    /**
     * Filled by the user component's inject call in onCreateView; stays null until then.
     */
    @JvmField
    @Inject
    var mBus: Bus? = null
    @JvmField
    @Inject
    var mAnalyticsTrace: AnalyticsTrace? = null
    private var mDefinitionsRecyclerView: RecyclerView? = null

    /**
     * Injection runs before inflation so the bus and trace fields are set before any listener can
     * use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        (requireActivity().application as DictionaryApp).userComponent.inject(this)
        val rootView = inflater.inflate(R.layout.card_fragment, container, false)
        mDefinitionsRecyclerView = rootView.findViewById<RecyclerView>(R.id.rvDefinitions)
        // Decorations accumulate, so this is added once per created view rather than on each
        // displayCards call.
        mDefinitionsRecyclerView!!.addItemDecoration(DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        ))
        return rootView
    }
    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts as another view.
        mAnalyticsTrace!!.logScreen("CardFragment")
    }


    fun displayCards(definitionList: List<Definition>) {
        // A new adapter is built on every call, so each result list replaces the previous one
        // rather than being merged into it.
        mDefinitionsRecyclerView!!.adapter = DefinitionsAdapter(mBus, definitionList)
        mDefinitionsRecyclerView!!.layoutManager = LinearLayoutManager(context)
    }
}
