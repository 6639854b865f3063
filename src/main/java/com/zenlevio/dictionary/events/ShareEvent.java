package com.zenlevio.dictionary.events;

/**
 * Immutable event asking to share a definition: its term and its raw definition text.
 */
public final class ShareEvent {

    private final String term;
    private final String definitionText;

    /**
     * Both values are kept as given, with no null check or change.
     */
    public ShareEvent(final String _term, final String _definitionText) {
        term = _term;
        definitionText = _definitionText;
    }

    public String getTerm() {
        return term;
    }

    public String getDefinitionText() {
        return definitionText;
    }
}
