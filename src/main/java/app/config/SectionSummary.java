/*
 * Immutable snapshot of one section's display settings, built once through the constructor; unlike
 * the config models it extends no JSON base, so its toString is Object's default.
 */
package app.config;

import java.io.Serializable;

public class SectionSummary implements Serializable {
    private final String name;
    private final String itemsStyle;
    private final int startIndexPosition;
    private final Boolean epg;
    private final Boolean isEPGChannelNumbersEnabled;
    private final Boolean isEPGScheduleHeaderEnabled;

    /**
     * The epgEnabled argument is stored in the field epg, and any of the three Boolean flags may
     * be passed as null.
     */
    public SectionSummary(String name,
                          String itemsStyle,
                          int startIndexPosition,
                          Boolean epgEnabled,
                          Boolean isEPGChannelNumbersEnabled,
                          Boolean isEPGScheduleHeaderEnabled) {
        this.name = name;
        this.itemsStyle = itemsStyle;
        this.startIndexPosition = startIndexPosition;
        this.epg = epgEnabled;
        this.isEPGChannelNumbersEnabled = isEPGChannelNumbersEnabled;
        this.isEPGScheduleHeaderEnabled = isEPGScheduleHeaderEnabled;
    }

    public String getItemsStyle() {
        return itemsStyle;
    }

    public String getName() {
        return name;
    }

    public int getStartIndexPosition() {
        return startIndexPosition;
    }

    /**
     * Returns the boxed flag as given, possibly null, so unboxing it directly can throw
     * NullPointerException.
     */
    public Boolean getEpgChannelNumbersEnabled() {
        return isEPGChannelNumbersEnabled;
    }
}
