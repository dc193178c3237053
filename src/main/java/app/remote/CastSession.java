package app.remote;

/** A session on a cast device. */
public interface CastSession {
}
