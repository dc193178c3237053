/*
 * Writes a string as the tag of the Section from d(), through ApplyStringConsumer; setValue does
 * nothing when holder.a is null.
 */
package app.subscription;

import app.config.Section;

public class SettingsHolder extends f.r.t_2<Section> {

    public static final SettingsHolder INSTANCE = new SettingsHolder();

    public void setValue(String paymentToken) {
        j.a.t_2<Section> holder = j.a.t_2.h(d());
        ApplyStringConsumer consumer = new ApplyStringConsumer(paymentToken);
        Section section = holder.a;
        if (section != null) {
            consumer.accept(section);
        }
    }
}
