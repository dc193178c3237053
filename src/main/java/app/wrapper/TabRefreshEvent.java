package app.wrapper;

/**
 * Posted when the notifications tab is left, so its content refreshes.
 */
public class TabRefreshEvent {
}
