/*
 * Binds each Definition to a card row from list_item: the header shows the term, the inner title
 * the source, and the body the definition text rendered from HTML. The card's button opens a share
 * chooser for that item. Rows are recycled through convertView, so each bind overwrites what an
 * earlier item left behind.
 */
package com.zenlevio.dictionary.ui.cards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlevio.dictionary.R;
import com.zenlevio.dictionary.domain.model.Definition;

import java.util.List;

public class MyCardListAdapter extends ArrayAdapter<Definition> {

    /**
     * Set only by the three-argument constructor, which casts its context to Activity; the share
     * click starts the chooser through this field.
     */
    Activity mActivity = null;

    public MyCardListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public MyCardListAdapter(Context context, int resource, List<Definition> items) {
        super(context, resource, items);
        mActivity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.list_item, null);
        }

        // When the item is null the row is returned unchanged, so a recycled row would keep its
        // old text and listener.
        final Definition d = getItem(position);

        if (d != null) {
            TextView headerText = v.findViewById(R.id.header_text);
            TextView innerTitle = v.findViewById(R.id.inner_title);
            TextView mainText = v.findViewById(R.id.main_text);
            // Each view is checked for null so that a layout lacking one of these ids still binds
            // the rest.
            if (headerText != null) {
                headerText.setText(d.getTerm());
            }
            if (innerTitle != null) {
                innerTitle.setText(d.getSource());
            }
            if (mainText != null) {
                mainText.setText(Html.fromHtml(d.getDefinitionText()));
            }

            final ImageButton imageButton =
                    v.findViewById(R.id.card_header_button_other);
            // The listener captures this bind's Definition d, so a recycled row gets a fresh
            // listener and shares the item it now shows.
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, d.getTerm());
                    // The shared text is the raw definition string, not the HTML-rendered form
                    // shown in the card.
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, d.getDefinitionText());
                    mActivity.startActivity(Intent.createChooser(shareIntent, "Share & Save"));
                }
            });
        }
        return v;
    }
}
