/*
 * Base content type for items that carry a body text and a date held as a string of seconds.
 */
package app.post;

import android.text.TextUtils;

import app.model.Content;

import java.util.concurrent.TimeUnit;

@SuppressWarnings(value = { "unused", "WeakerAccess" })
public abstract class BodyContent extends Content {
    private String body;
    private String date;


    public String getBody() {
        return body;
    }

    public long getDateMillis() {
        long millis = 0L;
        // Null, empty or non-digit text (a leading minus included) gives 0. For example, "90"
        // gives 90000 ms, and a digit string too long for a long makes parseLong throw.
        if (!TextUtils.isEmpty(date) && TextUtils.isDigitsOnly(date)) {
            millis = TimeUnit.SECONDS.toMillis(Long.parseLong(date));
        }
        return millis;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
