// Stand-in for the app's API server, its social part: the signed-in account of the config answer, follows, follower lists, profile image uploads and comments, kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The requester is the account of the request's "Authorization: Bearer &lt;token&gt;" (social.json
 * "accounts"). Follower counts and the following flag of every user served are computed from the
 * follows (seeded from social.json "follows"); comments are kept by the id they answer.
 */
public final class SocialHandlers {
    private final StubServer server;
    /** Follower id to the ids followed. */
    public final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** Item id to its comments (with "user_id"), oldest first. */
    public final Map<String, List<JsonObject>> comments = new ConcurrentHashMap<>();

    SocialHandlers(StubServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.data("social").getAsJsonObject();
        seed.getAsJsonObject("follows").entrySet().forEach(entry -> entry.getValue().getAsJsonArray().forEach(id -> followed(entry.getKey()).add(id.getAsString())));
        seed.getAsJsonObject("comments").entrySet().forEach(entry -> entry.getValue().getAsJsonArray().forEach(comment -> thread(entry.getKey()).add(comment.getAsJsonObject())));
        StubServer.Handler section = server.handlers.get("get_section");
        server.handlers.put("get_section", request -> withSocial(section.handle(request), viewer(request)));
        server.handlers.put("get_config", this::config);
        server.handlers.put("follow", this::follow);
        server.handlers.put("unfollow", this::follow);
        server.handlers.put("followers", request -> page(request, true));
        server.handlers.put("following", request -> page(request, false));
        server.handlers.put("upload_profile_avatar", request -> upload(request, "avatar"));
        server.handlers.put("upload_profile_background", request -> upload(request, "background"));
        server.handlers.put("comments", this::comments);
        server.handlers.put("comment", this::comment);
    }

    private Set<String> followed(String id) {
        return follows.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet());
    }

    private List<JsonObject> thread(String id) {
        return comments.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
    }

    String viewer(StubServer.Request request) throws IOException {
        String auth = request.headers.get("authorization");
        JsonElement id = auth == null || !auth.startsWith("Bearer ") ? null
                : server.data("social").getAsJsonObject().getAsJsonObject("accounts").get(auth.substring(7));
        return id == null ? null : id.getAsString();
    }

    /** A copy of the user with its counts and, for the viewer, whether the viewer follows it. */
    private JsonObject user(JsonObject user, String viewer) {
        JsonObject copy = user.deepCopy();
        String id = copy.get("id").getAsString();
        JsonObject social = copy.has("social") ? copy.getAsJsonObject("social") : new JsonObject();
        social.addProperty("num_followers", String.valueOf(follows.values().stream().filter(ids -> ids.contains(id)).count()));
        social.addProperty("num_following", String.valueOf(followed(id).size()));
        social.addProperty("is_following", String.valueOf(viewer != null && followed(viewer).contains(id)));
        copy.add("social", social);
        return copy;
    }

    private StubServer.Reply withSocial(StubServer.Reply reply, String viewer) {
        JsonObject page = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray header = page.getAsJsonArray("header");
        if (reply.status != 200 || header == null) {
            return reply;
        }
        JsonObject head = header.get(0).getAsJsonObject();
        if ("user".equals(head.get("type").getAsString())) {
            header.set(0, user(head, viewer));
        }
        return StubServer.Reply.json(200, page);
    }

    private static StubServer.Reply page(List<JsonObject> objects) {
        JsonObject page = new JsonObject();
        JsonArray array = new JsonArray();
        objects.forEach(array::add);
        page.add("objects", array);
        page.addProperty("num_results", objects.size());
        page.addProperty("total_results", objects.size());
        return StubServer.Reply.json(200, page);
    }

    private JsonObject knownUser(String id) throws IOException {
        JsonObject user = id == null ? null : server.item(id);
        return user != null && "user".equals(user.get("type").getAsString()) ? user : null;
    }

    /**
     * The server config (data/config.json) with the signed-in account as "objects": the account
     * whose token the request carries, else the one session.json names as signed in on this device.
     * This stands in for the outside sign-in service, which the app has no code for; the system
     * property stub.account names another account id, or none when it is empty.
     */
    StubServer.Reply config(StubServer.Request request) throws IOException {
        JsonObject config = server.data("config").getAsJsonObject().deepCopy();
        String viewer = viewer(request);
        String id = viewer != null ? viewer : System.getProperty("stub.account", server.data("session").getAsJsonObject().get("account").getAsString());
        JsonObject known = knownUser(id);
        JsonArray objects = new JsonArray();
        for (Map.Entry<String, JsonElement> account : server.data("social").getAsJsonObject().getAsJsonObject("accounts").entrySet()) {
            if (account.getValue().getAsString().equals(id) && known != null) {
                JsonObject user = user(known, id);
                user.addProperty("auth_token", account.getKey());
                objects.add(user);
            }
        }
        config.add("objects", objects);
        return StubServer.Reply.json(200, config);
    }

    /** follow / unfollow the user "id"; answers that user as the requester now sees it. */
    StubServer.Reply follow(StubServer.Request request) throws IOException {
        String viewer = viewer(request);
        JsonObject user = knownUser(request.params.get("id"));
        if (viewer == null) {
            return StubServer.Reply.error(401, "sign in to follow");
        } else if (user == null || viewer.equals(request.params.get("id"))) {
            return StubServer.Reply.error(404, "no user to follow: " + request.params.get("id"));
        }
        if (request.endpoint.equals("follow")) {
            followed(viewer).add(request.params.get("id"));
        } else {
            followed(viewer).remove(request.params.get("id"));
        }
        return StubServer.Reply.json(200, user(user, viewer));
    }

    /** The followers (or those followed) of the user "id". */
    StubServer.Reply page(StubServer.Request request, boolean followers) throws IOException {
        String id = request.params.get("id");
        if (knownUser(id) == null) {
            return StubServer.Reply.error(404, "no user " + id);
        }
        List<JsonObject> users = new ArrayList<>();
        for (Map.Entry<String, Set<String>> entry : follows.entrySet()) {
            if (followers ? entry.getValue().contains(id) : entry.getKey().equals(id)) {
                for (String each : followers ? Set.of(entry.getKey()) : entry.getValue()) {
                    users.add(user(knownUser(each), viewer(request)));
                }
            }
        }
        return page(users);
    }

    /** Stores the file part and makes it the requester's avatar or background; answers the user. */
    StubServer.Reply upload(StubServer.Request request, String field) throws IOException {
        String viewer = viewer(request);
        byte[] bytes = request.files.get("file");
        if (viewer == null || knownUser(viewer) == null) {
            return StubServer.Reply.error(401, "sign in to upload");
        } else if (bytes == null || bytes.length == 0) {
            return StubServer.Reply.error(400, "no file");
        }
        String name = request.fileNames.get("file").replaceAll("[^A-Za-z0-9._-]", "_");
        server.files.put(name, bytes);
        JsonObject user = knownUser(viewer);
        user.addProperty(field, "{base}/files/" + name);
        return page(List.of(user(user, viewer)));
    }

    private JsonObject withUser(JsonObject comment) throws IOException {
        JsonObject copy = comment.deepCopy();
        JsonObject user = knownUser(copy.has("user_id") ? copy.remove("user_id").getAsString() : null);
        if (user != null) {
            copy.add("user", user);
        }
        return copy;
    }

    private boolean exists(String id) throws IOException {
        return id != null && (server.item(id) != null || comments.values().stream().flatMap(List::stream).anyMatch(comment -> comment.get("id").getAsString().equals(id)));
    }

    /** The comments on the item "id", oldest first. */
    StubServer.Reply comments(StubServer.Request request) throws IOException {
        if (!exists(request.params.get("id"))) {
            return StubServer.Reply.error(404, "no item " + request.params.get("id"));
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : thread(request.params.get("id"))) {
            list.add(withUser(comment));
        }
        return page(list);
    }

    /** Stores the requester's comment "body" on the item "id"; answers it. */
    StubServer.Reply comment(StubServer.Request request) throws IOException {
        String viewer = viewer(request);
        String body = request.params.get("body");
        if (viewer == null) {
            return StubServer.Reply.error(401, "sign in to comment");
        } else if (!exists(request.params.get("id"))) {
            return StubServer.Reply.error(404, "no item " + request.params.get("id"));
        } else if (body == null || body.trim().isEmpty()) {
            return StubServer.Reply.error(400, "empty comment");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("type", "comment");
        comment.addProperty("id", "c" + (comments.values().stream().mapToInt(List::size).sum() + 1));
        comment.addProperty("body", body.trim());
        comment.addProperty("date", String.valueOf(System.currentTimeMillis() / 1000));
        comment.addProperty("user_id", viewer);
        thread(request.params.get("id")).add(comment);
        return page(List.of(withUser(comment)));
    }
}
