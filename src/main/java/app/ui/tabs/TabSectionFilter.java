package app.ui.tabs;

import app.config.Section2;

import j.a.j0.n_2;

/**
 * Which sections get a tab: layout-only sections get none, but stay reachable through showSection.
 */
final class TabSectionFilter {
    static final n_2<Section2> INSTANCE = section -> !section.isLayoutOnly();
}
