/*
 * Carries a single final flag, fixed when the event is built.
 */
package app.wrapper;

/** Event-bus payload: whether the app is casting now. */
public class CastStateEvent {
    public final boolean casting;

    public CastStateEvent(boolean casting) {
        this.casting = casting;
    }
}
