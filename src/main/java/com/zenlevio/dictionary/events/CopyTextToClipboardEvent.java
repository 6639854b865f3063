package com.zenlevio.dictionary.events;

/**
 * Immutable event asking to copy a card's title, inner title and text to the clipboard.
 */
public final class CopyTextToClipboardEvent {

    private final String title;
    private final String innerTitle;
    private final String text;

    /**
     * Values are stored as given, with no null check, so each getter may return null.
     */
    public CopyTextToClipboardEvent(final String _title, final String _innerTitle, final String _text) {
        title = _title;
        innerTitle = _innerTitle;
        text = _text;
    }

    public String getTitle() {
        return title;
    }

    public String getInnerTitle() {
        return innerTitle;
    }

    public String getText() {
        return text;
    }
}
