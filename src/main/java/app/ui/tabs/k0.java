package app.ui.tabs;

import app.config.Section2;

import java.util.function.Predicate;

/**
 * Which sections get a tab: layout-only sections get none, but stay reachable through showSection.
 */
final class k0 {
    static final Predicate<Section2> a = section -> !section.isLayoutOnly();
}
