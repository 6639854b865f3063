/*
 * Holds the views of one definition card and makes a long press on the card post a
 * CopyTextToClipboardEvent. The event carries the title, source and body text shown at that
 * moment.
 */
package com.zenlevio.dictionary.adapters.holders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlevio.dictionary.R;
import com.zenlevio.dictionary.events.CopyTextToClipboardEvent;
import com.squareup.otto.Bus;

public class DefinitionsViewHolder extends RecyclerView.ViewHolder {

    public final TextView mTitleText;
    public final TextView mInnerTitleText;
    public final TextView mMainText;
    public final ImageButton mShareButton;
    /**
     * May be null, and then long presses post nothing.
     */
    private Bus mBus;

    public DefinitionsViewHolder(final Bus bus, View view) {

        super(view);
        this.mBus = bus;
        mTitleText = view.findViewById(R.id.header_text);
        mInnerTitleText = view.findViewById(R.id.inner_title);
        mMainText = view.findViewById(R.id.main_text);
        mShareButton = view.findViewById(R.id.card_header_button_other);
        // The text is read when the press happens, so the event holds whatever item was bound to
        // this holder last.
        view.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // A view missing from the layout gives an empty string, not a crash.
                final String title = mTitleText != null ? mTitleText.getText().toString() : "";
                final String innerTitle = mInnerTitleText != null ? mInnerTitleText.getText().toString() : "";
                final String text = mMainText != null ? mMainText.getText().toString() : "";
                if (mBus != null) {
                    mBus.post(new CopyTextToClipboardEvent(title, innerTitle, text));
                }
                // Returning false leaves the long press unconsumed, so other long-press handling
                // on the view can still run.
                return false;
            }
        });
    }
}
