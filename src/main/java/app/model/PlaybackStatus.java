/*
 * Mutable, serializable playback state string; isCompleted matches exactly "completed",
 * case-sensitively, and is false for null.
 */
package app.model;

import java.io.Serializable;

public class PlaybackStatus implements Serializable {
    private String state;

    public String getState() {
        return state;
    }

    public boolean isCompleted() {
        return "completed".equals(state);
    }

    public void setState(String state) {
        this.state = state;
    }
}
