/*
 * Groups the reaction list and the user event values used for social features.
 */
package app.config;

import app.config.ConfigKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class Social extends JsonModel {
    @ConfigKey(listOf = Reaction.class, value = "reactions")
    private List<Reaction> reactions;
    @ConfigKey("user_event_values")
    private UserEventValues userEventValues;

    /**
     * Replaces a null list with a new stored ArrayList, so later calls return that same mutable
     * list, and toString afterwards prints an empty reactions array instead of omitting it.
     */
    public List<Reaction> getReactions() {
        if (this.reactions == null) {
            this.reactions = new ArrayList<>();
        }
        return this.reactions;
    }

    public Optional<UserEventValues> getUserEventValues() {
        return Optional.ofNullable(this.userEventValues);
    }
}
