/*
 * Marker interface whose nested Listener is passed to CastManager.createSession.
 */
package app.remote;

/** A request to a cast device. */
public interface CastRequest {
    interface Listener {
    }
}
