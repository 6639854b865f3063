/*
 * Loads tab-separated term rows once, skipping blank and # lines, then serves them from a loopback
 * HTTP server whose /search handler decodes the query string, lowercases q and filters the rows: a
 * blank q gives status 400 with an errors array, and otherwise each kept row becomes a JSON-LD
 * item with its label, definition, obsolete flag and ontology link.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the ontology search service (GET /search), which these machines can't reach. It
 * serves on localhost and searches a data file of terms (stubs/ontology-terms.tsv: acronym, label,
 * obsolete, definition) for real, answering in the service's JSON-LD shape. Any apikey is accepted.
 *
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=standin.OntologySearchService
 *      -Dexec.classpathScope=test [-Dexec.arguments=PORT[,DATA_FILE]]   (port 8080 by default)
 */
public final class OntologySearchService {

    static final String ONTOLOGIES = "http://data.bioontology.org/ontologies/";
    static final String SKOS = "http://www.w3.org/2004/02/skos/core#";

    private final List<String[]> mTerms = new ArrayList<>();

    private OntologySearchService(Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                mTerms.add(line.split("\t", -1));
            }
        }
    }

    /** Starts the service on localhost; port 0 takes a free one. */
    public static HttpServer start(int port, Path data) throws IOException {
        OntologySearchService service = new OntologySearchService(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/search", service::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/ontology-terms.tsv"));
        System.out.println("ontology search stand-in on http://localhost:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String q = params.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        JsonObject body = new JsonObject();
        int status = 200;
        if (q.isEmpty()) {
            status = 400;
            JsonArray errors = new JsonArray();
            errors.add("You must provide a search term in the 'q' parameter");
            body.add("errors", errors);
        } else {
            JsonArray collection = search(q, "true".equals(params.get("require_exact_match")),
                    "true".equals(params.get("require_definition")), "true".equals(params.get("obsolete")));
            // Every match comes back on one page, with page and pageCount fixed at 1 and paging
            // parameters ignored, unlike the real service, which splits results into pages.
            body.addProperty("page", 1);
            body.addProperty("pageCount", 1);
            body.addProperty("totalCount", collection.size());
            body.add("collection", collection);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonArray search(String q, boolean exactMatch, boolean requireDefinition, boolean obsolete) {
        JsonArray collection = new JsonArray();
        for (String[] term : mTerms) {
            String acronym = term[0], label = term[1], definition = term[3];
            boolean isObsolete = Boolean.parseBoolean(term[2]);
            String lowerLabel = label.toLowerCase(Locale.ROOT);
            boolean matches = exactMatch ? lowerLabel.equals(q) : containsAllWords(lowerLabel, q);
            if (!matches || (requireDefinition && definition.isEmpty()) || (isObsolete && !obsolete)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("prefLabel", label);
            if (!definition.isEmpty()) {
                JsonArray definitions = new JsonArray();
                definitions.add(definition);
                item.add("definition", definitions);
            }
            item.addProperty("obsolete", isObsolete);
            JsonObject links = new JsonObject();
            links.addProperty("ontology", ONTOLOGIES + acronym);
            JsonObject linksContext = new JsonObject();
            linksContext.addProperty("ontology", "http://data.bioontology.org/metadata/Ontology");
            links.add("@context", linksContext);
            item.add("links", links);
            JsonObject context = new JsonObject();
            context.addProperty("prefLabel", SKOS + "prefLabel");
            context.addProperty("definition", SKOS + "definition");
            context.addProperty("obsolete", "http://www.w3.org/2002/07/owl#deprecated");
            item.add("@context", context);
            collection.add(item);
        }
        return collection;
    }

    private static boolean containsAllWords(String label, String q) {
        for (String word : q.split("\\s+")) {
            if (!label.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
