package app.config;

/**
 * Free-to-play settings: whether it is on, and its start value, which FreeToPlayManager counts
 * as seconds of free play from the session start.
 */
public class Subscription extends JsonModel {
    @ConfigKey("active")
    private Boolean active;

    @ConfigKey("start_timestamp")
    private Integer startTimestamp;

    public boolean isActive() {
        // A missing active key reads as off.
        return active != null && active;
    }

    public long getStartTimestamp() {
        // A missing start_timestamp gives 0; the int widens to long.
        return startTimestamp != null ? startTimestamp : 0;
    }
}
