/*
 * Holds the analytics Action constants, of which COMMENT is the only one.
 */
package app.core.support;

public final class Engagement {
    /**
     * User actions reported to analytics.
     */
    public enum Action {
        COMMENT
    }
}
