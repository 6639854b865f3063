/*
 * Copies a word and its two descriptions to the system clipboard as three newline-separated lines,
 * picking the clipboard API by platform level.
 */
package com.zenlevio.dictionary.utils;

import android.content.Context;
import android.os.Build;

public final class Clipboard {

    @SuppressWarnings("deprecation")
    public static void copyTextToClipboard(Context context, String word, String desc1, String desc2) {

        String text = word + "\n" + desc1 + "\n" + desc2;

        // ClipData exists only from Honeycomb on, so older devices use the text-only manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clipboard
                    = (android.content.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // The word serves as the clip's label, and the joined text is its content.
            android.content.ClipData clip
                    = android.content.ClipData.newPlainText(word, text);
            clipboard.setPrimaryClip(clip);
        }
        else {
            android.text.ClipboardManager clipboard
                    = (android.text.ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
    }
}
