/*
 * Notification content whose subjects are read from the JSON key "subject" as a list of Content
 * items.
 */
package app.post;

import app.model.Content;
import app.model.ContentType;
import app.util.ContentVisitor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Notification extends BodyContent {
    @SerializedName("subject")
    private List<Content> subjects;


    public List<Content> getSubjects() {
        // When no subjects are stored this returns a new empty ArrayList, so items added to that
        // list are not kept on the notification.
        return subjects == null ? new ArrayList<>() : subjects;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.NOTIFICATION;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        Objects.requireNonNull(visitor);
    }
}
