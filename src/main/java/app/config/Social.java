package app.config;

import app.config.ConfigKey;

import j.a.t_2;

import java.util.ArrayList;
import java.util.List;

public final class Social extends JsonModel {
    @ConfigKey(listOf = Reaction.class, value = "reactions")
    private List<Reaction> reactions;
    @ConfigKey("user_event_values")
    private UserEventValues userEventValues;

    /**
     * When the list is absent, a new ArrayList is stored on the instance. Later calls return that
     * same list, never null.
     */
    public List<Reaction> getReactions() {
        if (this.reactions == null) {
            this.reactions = new ArrayList<>();
        }
        return this.reactions;
    }

    public t_2<UserEventValues> getUserEventValues() {
        return t_2.h(this.userEventValues);
    }
}
