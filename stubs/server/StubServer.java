// Stand-in for the app's API server (not to be had): answers the config's named requests on 127.0.0.1, computed from the JSON files in stubs/server/data and the request, keeping what clients send in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A request goes to /&lt;endpoint name&gt; (the config's "requests" names); its query, form or multipart
 * fields become params. Files (data/files, then uploads) are served at /files/&lt;name&gt;. The text
 * {base} in data is replaced by this server's base URL. Add an endpoint by putting a Handler into
 * handlers.
 */
public class StubServer {
    /** The data folder; the system property stub.data may name another. */
    public static final File DATA = new File(System.getProperty("stub.data", "stubs/server/data"));

    public interface Handler {
        Reply handle(Request request) throws IOException;
    }

    public static final class Request {
        public final String endpoint;
        public final String address;
        /** Header names in lower case. */
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        /** Uploaded files by field name; fileNames holds the name each was sent under. */
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        Request(String endpoint, String address) {
            this.endpoint = endpoint;
            this.address = address;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public static final class Reply {
        public final int status;
        public final String type;
        public final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        /** An error page: {"error":{"message","status"}}. */
        public static Reply error(int status, String message) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            error.addProperty("status", status);
            JsonObject page = new JsonObject();
            page.add("error", error);
            return json(status, page);
        }
    }

    public final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Follows, uploads and comments. */
    public final SocialHandlers social;
    /** Every request received, in order. */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    /** Files sent by clients, served at /files/&lt;name&gt;. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> data = new HashMap<>();
    private HttpServer http;

    public StubServer() throws IOException {
        handlers.put("get_section", this::getSection);
        handlers.put("get_session", this::getSession);
        handlers.put("get_ads", this::getAds);
        // The purchase check of this stand-in never passes.
        handlers.put("verify_purchase", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("purchase_success", false);
            reply.addProperty("message", "purchase not verified: " + r.params.get("sku"));
            return Reply.json(200, reply);
        });
        social = new SocialHandlers(this);
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The data file name.json as loaded once; changes made to it stay for later requests. */
    public synchronized JsonElement data(String name) throws IOException {
        if (!data.containsKey(name)) {
            try (Reader reader = new FileReader(new File(DATA, name + ".json"))) {
                data.put(name, JsonParser.parseReader(reader));
            }
        }
        return data.get(name);
    }

    /** The object with this "id" in content.json, or null. */
    public JsonObject item(String id) throws IOException {
        for (JsonElement item : data("content").getAsJsonArray()) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The section named by section_id with a page of its items as "objects" (from start_index, at
     * most limit); with an id, the item of that id heads it ("header"). A section with "items_by"
     * computes its items: "points", the users by their points, most first; "category", the items
     * (not users) of the category id in meta.categories; "viewer", the requester's own account.
     */
    Reply getSection(Request request) throws IOException {
        JsonElement found = data("sections").getAsJsonObject().get(String.valueOf(request.params.get("section_id")));
        if (found == null) {
            return Reply.error(404, "no section " + request.params.get("section_id"));
        }
        JsonObject reply = found.getAsJsonObject().deepCopy();
        JsonElement ids = reply.remove("item_ids");
        JsonElement by = reply.remove("items_by");
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            all.add(item(id.getAsString()));
        }
        for (JsonElement each : by == null ? new JsonArray() : data("content").getAsJsonArray()) {
            JsonObject item = each.getAsJsonObject();
            boolean user = item.get("type").getAsString().equals("user");
            String key = by.getAsString();
            if (key.equals("points") ? user && item.has("gamification")
                    : key.equals("viewer") ? item.get("id").getAsString().equals(social.viewer(request))
                    : !user && categories(item).contains(request.params.get("id"))) {
                all.add(item);
            }
        }
        if (by != null && by.getAsString().equals("points")) {
            all.sort(Comparator.comparingInt(item -> -item.getAsJsonObject().getAsJsonObject("gamification").get("points").getAsInt()));
        }
        int start = Math.max(0, Math.min(request.intParam("start_index", 0), all.size()));
        int end = Math.min(all.size(), start + Math.max(0, request.intParam("limit", all.size())));
        JsonArray page = new JsonArray();
        all.subList(start, end).forEach(page::add);
        reply.add("objects", page);
        reply.addProperty("num_results", page.size());
        reply.addProperty("total_results", all.size());
        reply.addProperty("start_index", start);
        if (request.params.get("id") != null && by == null) {
            JsonObject head = item(request.params.get("id"));
            if (head == null) {
                return Reply.error(404, "no item " + request.params.get("id"));
            }
            JsonArray header = new JsonArray();
            header.add(head);
            reply.add("header", header);
        }
        return Reply.json(200, reply);
    }

    /** The ids of the item's meta.categories. */
    private static List<String> categories(JsonObject item) {
        List<String> ids = new ArrayList<>();
        if (item.has("meta") && item.getAsJsonObject("meta").has("categories")) {
            item.getAsJsonObject("meta").getAsJsonArray("categories").forEach(category -> ids.add(category.getAsJsonObject().get("id").getAsString()));
        }
        return ids;
    }

    /** The ad breaks of the section named by section_id in ads.json; none for a section without ads. */
    Reply getAds(Request request) throws IOException {
        JsonArray breaks = new JsonArray();
        JsonElement found = data("ads").getAsJsonObject().get(String.valueOf(request.params.get("section_id")));
        if (found != null) {
            breaks.add(found);
        }
        JsonObject reply = new JsonObject();
        reply.add("objects", breaks);
        return Reply.json(200, reply);
    }

    /**
     * The session: the viewer's country looked up from the caller's address in session.json "geo"
     * (first matching address prefix).
     */
    Reply getSession(Request request) throws IOException {
        JsonObject session = data("session").getAsJsonObject();
        String country = null;
        for (Map.Entry<String, JsonElement> range : session.getAsJsonObject("geo").entrySet()) {
            if (country == null && request.address.startsWith(range.getKey())) {
                country = range.getValue().getAsString();
            }
        }
        JsonObject headers = new JsonObject();
        headers.addProperty("cloudfront-viewer-country", country);
        JsonObject reply = new JsonObject();
        reply.add("headers", headers);
        return Reply.json(200, reply);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                reply = file(path.substring(6));
            } else {
                Request request = parse(exchange, path);
                received.add(request);
                Handler handler = handlers.get(path);
                reply = handler == null ? Reply.error(404, "unknown request " + path) : handler.handle(request);
            }
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] body = reply.body;
        if (reply.type.equals("application/json")) {
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply file(String name) throws IOException {
        byte[] bytes = files.get(name);
        File file = new File(DATA, "files/" + name);
        if (bytes == null && file.isFile() && file.getParentFile().equals(new File(DATA, "files"))) {
            bytes = Files.readAllBytes(file.toPath());
        }
        if (bytes == null) {
            return Reply.error(404, "no file " + name);
        }
        String type = URLConnection.guessContentTypeFromName(name);
        return new Reply(200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static Request parse(HttpExchange exchange, String endpoint) throws IOException {
        Request request = new Request(endpoint, exchange.getRemoteAddress().getAddress().getHostAddress());
        exchange.getRequestHeaders().forEach((name, values) -> request.headers.put(name.toLowerCase(), values.get(0)));
        fields(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(request.headers.get("content-type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            fields(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        }
        return request;
    }

    private static void fields(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Parts are split at "--boundary"; each has headers, a blank line, then its bytes. */
    private static void multipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                request.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                request.fileNames.put(name, fileName);
            } else if (name != null) {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        return at < 0 ? null : head.substring(at + name.length() + 3, head.indexOf('"', at + name.length() + 3));
    }
}
