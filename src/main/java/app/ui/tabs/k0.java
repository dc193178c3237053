package app.ui.tabs;

import app.config.NavSection;

import j.a.j0.n_2;

/**
 * Which sections get a tab: layout-only sections get none, but stay reachable through showSection.
 */
final class k0 {
    static final n_2<NavSection> a = section -> !section.isLayoutOnly();
}
