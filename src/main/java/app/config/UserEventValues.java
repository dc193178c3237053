package app.config;

/**
 * The social block's user_event_values. Nothing reads its contents yet.
 */
public final class UserEventValues extends JsonModel {
}
