/*
 * Contract for starting a definition search by term, reading the latest results, and resetting
 * state.
 */
package com.zenlevio.dictionary.model;

import com.zenlevio.dictionary.domain.model.Definition;

import java.util.List;

public interface ContentManager
{
    void reset();

	void initiateSearchForDefinitions(String term);
	List<Definition> getDefinitions();
}
