/*
 * Mutable holder with a single public, untyped parserOptions field that stays null until it is
 * assigned.
 */
package app.layout.section;

/**
 * A section's feed layout settings; parserOptions go to the feed entry parser as they are.
 */
public final class SectionConfig {
    public Object parserOptions;
}
