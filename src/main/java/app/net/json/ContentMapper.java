/*
 * Static helper that unwraps an optional objects array and parses the result with the shared
 * ApiClient gson as a ContentItem, keeping it only if it comes out as a Video.
 */
package app.net.json;

import app.core.net.ApiClient;
import app.model.ContentItem;
import app.model.Video;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * Turns a page's raw next/previous element into a Video.
 */
public final class ContentMapper {
    private ContentMapper() {
    }

    /**
     * Takes an item, or the first of an {"objects":[...]} wrapper. Null when absent, empty, or when
     * its type is not a video.
     */
    public static Video toVideo(JsonElement element) {
        if (element != null && element.isJsonObject() && element.getAsJsonObject().get("objects") instanceof JsonArray) {
            JsonArray objects = element.getAsJsonObject().getAsJsonArray("objects");
            // Only the first element is used and any later ones are ignored; an empty array gives
            // null.
            element = objects.size() > 0 ? objects.get(0) : null;
        }
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        // The element is serialised back to text and parsed again.
        Object item = ApiClient.gson.fromJson(element.toString(), ContentItem.class);
        return item instanceof Video ? (Video) item : null;
    }
}
