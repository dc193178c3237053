/*
 * Keeps one string and, on each accept, writes it to the given Section through setTag;
 * SettingsHolder.setValue builds one per call.
 */
package app.subscription;

import app.config.Section;

import j.a.j0.d;

public final class ApplyStringConsumer implements d<Section> {

    public final String value;

    public ApplyStringConsumer(String value) {
        this.value = value;
    }

    @Override
    public final void accept(Section section) {
        section.setTag(value);
    }
}
