/*
 * Immutable event carrying a search term and a flag saying whether the search must match it
 * exactly. The constructor stores both unchecked, so the term may be null.
 */
package com.zenlevio.dictionary.events;

public final class SearchRequestEvent {

    private final String searchTerm;
    private final boolean exactMatch;

    public SearchRequestEvent(final String _searchTerm, final boolean _exactMatch) {
        searchTerm = _searchTerm;
        exactMatch = _exactMatch;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public boolean isExactMatch() {
        return exactMatch;
    }
}
