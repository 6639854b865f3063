/*
 * Checks that an ontology search response is parsed into definitions and that the repository maps
 * each kind of failure to its own message. item builds one collection item with a prefLabel, a
 * definition array and an ontology link, and the tests expect the link's acronym back as the
 * source.
 */
package com.zenlevio.dictionary.model;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zenlevio.dictionary.StartApp;
import com.zenlevio.dictionary.domain.model.Definition;
import com.zenlevio.dictionary.domain.repository.Result;
import com.zenlevio.dictionary.model.parser.OntologyResponseParser;
import com.zenlevio.dictionary.model.repository.DefinitionRepositoryImpl;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.List;

import okhttp3.OkHttpClient;

public class OntologySearchRulesTest {

    private static final String CONTEXT =
            "\"@context\":{\"prefLabel\":\"skos:prefLabel\",\"definition\":\"skos:definition\"}";

    private static String item(String label, String definition, String acronym) {
        // With a null label the item has no prefLabel at all, and its @context lists only the
        // definition.
        return "{" + (label == null ? "" : "\"prefLabel\":\"" + label + "\",")
                + "\"definition\":[\"" + definition + "\"],"
                + "\"links\":{\"ontology\":\"http://data.bioontology.org/ontologies/" + acronym + "\","
                + "\"@context\":{\"ontology\":\"meta:Ontology\"}},"
                + (label == null ? "\"@context\":{\"definition\":\"skos:definition\"}" : CONTEXT) + "}";
    }

    @Test
    public void theParserPairsEachItemsValuesAndDropsAnItemWithoutALabel() {
        List<Definition> definitions = new OntologyResponseParser().parse("{\"collection\":["
                + item("Fever", "Raised temperature.", "MESH") + ","
                + item("Asthma", "Narrowed <b>airways</b>.", "NCIT") + "]}");
        assertEquals(2, definitions.size());
        assertEquals("Asthma", definitions.get(1).getTerm());
        assertEquals("NCIT", definitions.get(1).getSource());
        // The definition text keeps its HTML tags exactly as they were sent.
        assertEquals("Narrowed <b>airways</b>.", definitions.get(1).getDefinitionText());

        definitions = new OntologyResponseParser().parse("{\"collection\":["
                + item("Fever", "Raised temperature.", "MESH") + ","
                + item(null, "No label.", "HP") + "]}");
        assertEquals(1, definitions.size());
        assertEquals("MESH", definitions.get(0).getSource());
    }

    private static String errorOf(String term) {
        Result<List<Definition>> result = new DefinitionRepositoryImpl(new OkHttpClient()).search(term, false);
        // The cast assumes the search failed; a successful result would throw ClassCastException
        // here.
        return ((Result.Error) result).getException().getMessage();
    }

    @Test
    public void theRepositoryTellsNoResultAnHttpErrorAndNoConnectionApart() throws Exception {
        HttpServer server = StartApp.serveStandIn();
        try {
            assertEquals("Search returned no result!", errorOf("no such term"));
            // An empty term fails at the server rather than finding nothing, so it gets a
            // different message from the line above.
            assertEquals("Something went wrong. Please try again later", errorOf(""));
        } finally {
            server.stop(0);
        }
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a local port that nothing listens
        // on, so the request cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("ontology.url", "http://localhost:" + closedPort);
        assertEquals("Oops! Something went wrong. Please try again later!", errorOf("fever"));
    }
}
