/*
 * Runs definition searches off the main thread and announces each outcome on the event bus.
 * initiateSearchForDefinitions records the term, swaps in an empty result list and hands the term
 * to the injected executor, which runs SearchDefinitionsProcess. That worker fetches the remote
 * search response and extracts the definition, term and source. If its term is still the latest,
 * it publishes the list and posts a success or failure event, and readers then call
 * getDefinitions.
 */
package com.zenlevio.dictionary.model;

import com.google.common.base.Charsets;
import com.google.common.base.Optional;
import com.google.common.io.CharStreams;
import com.jayway.jsonpath.JsonPath;
import com.zenlevio.dictionary.domain.model.Definition;
import com.zenlevio.dictionary.services.BaseManager;
import com.zenlevio.dictionary.services.SharedPrefs;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessTrack;
import com.zenlevio.dictionary.utils.ServiceEvent;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.minidev.json.JSONArray;

public class ContentManagerImpl extends BaseManager implements ContentManager
{
	/**
	 * These fields are already set when the constructor body runs, because the BaseManager
	 * constructor injects this whole object through the object graph first.
	 */
	@Inject Bus mBus;
	@Inject SharedPrefs mPreferences;
	@Inject ProcessExecutor mProcessExecutor;		

    private SearchDefinitionsProcess mSearchDefinitionsProcess = new SearchDefinitionsProcess();
    /**
     * Each search replaces it and nothing changes it in place: a worker fills a list of its own and
     * publishes it when done, if its term is still the latest (mSearchTerm), so readers never see a
     * list being filled or two terms' results mixed.
     */
    private volatile List<Definition> mDefinitions = new ArrayList<Definition>();
    /**
     * Volatile so the worker thread sees the latest term written by the calling thread when it
     * compares.
     */
    private volatile String mSearchTerm;
    private SearchRequestSuccess searchRequestSuccess = new SearchRequestSuccess();
    private SearchRequestFailed searchRequestFailed= new SearchRequestFailed();

    /**
     * Constructor - event bus event registration for bus handler methods
     */
    public ContentManagerImpl()
    {
        // Registering here relies on mBus having been injected by the superclass constructor just
        // before.
        mBus.register(this);
    }

    @Override
    public void reset()
    {
        mPreferences.setAlreadyRegistered(false);
        // Clears the registration flag in preferences, then posts the success event through
        // BaseManager.post.
        post(searchRequestSuccess);
    }

    @Override
    public void initiateSearchForDefinitions(String term)
    {
        // A new empty list keeps results from an earlier term out of the new search.
        mSearchTerm = term;
        mDefinitions = new ArrayList<Definition>();
        // The term becomes the process's input. execute returns null, so results reach readers
        // only through mDefinitions and bus events.
        mProcessExecutor.perform(mSearchDefinitionsProcess, term);
    }

    @Override
    public List<Definition> getDefinitions()
    {
        return mDefinitions;
    }

    /*
     * Internal processes
     * 
     */

    @ProcessTrack(ProcessTrack.Tag.OffMainThread)
    private class SearchDefinitionsProcess
            implements com.zenlevio.dictionary.services.processes.interfaces.Process<String, List<Definition>> {

        @Override
        public List<Definition> execute(String searchTerm) throws Throwable {

            try {

                List<Definition> definitions = new ArrayList<Definition>();
                OkHttpClient client = new OkHttpClient();
                // The term is URL-encoded as UTF-8, so spaces and symbols cannot break the query.
                // Any encoding or network failure falls to the outer catch.
                URL bioOntologyUrl = new URL("https://data.bioontology.org/search?q=" + URLEncoder.encode(searchTerm, "utf-8") + "&apikey=YOUR_API_KEY&require_definition=true&obsolete=false");
                HttpURLConnection connection = client.open(bioOntologyUrl);
                InputStream in = null;
                JSONArray jsonArrayDefinition;
                JSONArray jsonArrayTerm;
                JSONArray jsonArraySource;
                
                try {
                    in = connection.getInputStream();
                    String outputString = CharStreams.toString(new InputStreamReader(in, Charsets.UTF_8));
                    // Each deep-scan path gathers every matching field under collection into one
                    // array, and the loop below reads the three arrays by the same index.
                    jsonArrayDefinition = JsonPath.read(outputString, "$.collection..definition");
                    jsonArrayTerm = JsonPath.read(outputString, "$.collection..prefLabel");
                    jsonArraySource = JsonPath.read(outputString, "$.collection..ontology");
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }

                for (int i = 0; i < jsonArrayDefinition.size(); i += 2)
                {
                    Definition definitionObject = new Definition();
                    definitionObject.setDefinitionText((String) ((JSONArray) jsonArrayDefinition.get(i)).get(0));
                    String ontology = (String) (jsonArraySource.get(i));
                    // Keeps only the text after the last slash, so "a/b/ABC" gives "ABC". A value
                    // with no slash is kept whole, since lastIndexOf returns -1 and substring(0)
                    // follows.
                    definitionObject.setSource(ontology.substring(ontology.lastIndexOf('/') + 1));
                    definitionObject.setTerm((String) jsonArrayTerm.get(i));
                    definitions.add(definitionObject);
                }

                // A newer search has started; its own worker publishes and posts.
                if (!searchTerm.equals(mSearchTerm))
                    return null;
                mDefinitions = definitions;
                // An empty list counts as failure, so subscribers get the failed event when
                // nothing matched.
                if(definitions.size() > 0)
                    mBus.post(searchRequestSuccess);
                else
                    mBus.post(searchRequestFailed);
            }

            catch (Exception e)
            {
                e.printStackTrace();
                // Any exception, including a cast failure on unexpected JSON, posts the failure
                // event and leaves mDefinitions unchanged.
                mBus.post(searchRequestFailed);
            }

            return null;
        }
    }

    /*
     * Posted bus events
     * 
     */
    public static class SearchRequestSuccess extends ServiceEvent<String, Optional<String>>{}
    public static class SearchRequestFailed extends ServiceEvent<String, Optional<String>>{}
}
