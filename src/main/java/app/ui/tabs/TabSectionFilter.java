/*
 * Package-private holder of one shared predicate; a null section throws.
 */
package app.ui.tabs;

import app.config.NavSection;

import java.util.function.Predicate;

/**
 * Which sections get a tab: layout-only sections get none, but stay reachable through showSection.
 */
final class TabSectionFilter {
    static final Predicate<NavSection> INSTANCE = section -> !section.isLayoutOnly();
}
