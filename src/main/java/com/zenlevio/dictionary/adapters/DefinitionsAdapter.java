/*
 * Binds a fixed list of dictionary definitions to card rows in a RecyclerView. Each row shows the
 * term, source and HTML-rendered text. Tapping a row's share button posts a ShareEvent on the Otto
 * bus, and the bus is also handed to every view holder for its own copy events.
 */
package com.zenlevio.dictionary.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlevio.dictionary.R;
import com.zenlevio.dictionary.adapters.holders.DefinitionsViewHolder;
import com.zenlevio.dictionary.domain.model.Definition;
import com.zenlevio.dictionary.events.ShareEvent;
import com.squareup.otto.Bus;

import java.util.Collections;
import java.util.List;

public class DefinitionsAdapter extends RecyclerView.Adapter<DefinitionsViewHolder> {

    private final List<Definition> mDefinitionList;
    private Bus mBus;

    public DefinitionsAdapter(final Bus bus, List<Definition> itemDefinition) {

        // The adapter only gets a read-only view, so it cannot change the list, but it still sees
        // changes the caller makes to its list.
        this.mDefinitionList = Collections.unmodifiableList(itemDefinition);
        this.mBus = bus;
    }

    @Override
    public DefinitionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new DefinitionsViewHolder(mBus, view);
    }

    @Override
    public void onBindViewHolder(final DefinitionsViewHolder holder, int position) {

        final Definition definition = mDefinitionList.get(position);
        holder.mTitleText.setText(definition.getTerm());
        holder.mInnerTitleText.setText(definition.getSource());
        // The text is rendered as HTML for display, while the share event below gets the raw
        // markup string.
        holder.mMainText.setText(Html.fromHtml(definition.getDefinitionText()));
        // The listener is replaced on every bind, so a recycled holder shares the definition now
        // shown in it and not an earlier one.
        holder.mShareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A null bus turns sharing into a no-op, not a crash.
                if (mBus == null) return;
                mBus.post(new ShareEvent(definition.getTerm(), definition.getDefinitionText()));
            }
        });
    }

    @Override
    public int getItemCount() {

        return mDefinitionList.size();
    }
}
