/*
 * Social data for a post: interaction toggles, comment and share counts as strings, and a list of
 * reactions. Absent values come back as Optional.empty or an empty list, and the comment count can
 * be stepped up or down.
 */
package app.post;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

@SuppressWarnings(value = { "unused", "WeakerAccess" })
public class Social implements Serializable {
    private Interactions interactions;
    private String numComments;
    private String numShares;
    private List<Reaction> reactions;

    public Optional<Interactions> getInteractions() {
        return Optional.ofNullable(interactions);
    }

    public String getNumComments() {
        return numComments;
    }

    public String getNumShares() {
        return numShares;
    }

    public List<Reaction> getReactions() {
        // Returns the immutable Collections.emptyList() when none are stored, so callers cannot
        // add to it.
        return reactions == null ? Collections.emptyList() : reactions;
    }

    public void adjustCommentCount(boolean increment) {
        // Only a plain digit string is changed. For example, "4" becomes "5" or "3", and "0"
        // decremented becomes "-1". Null, empty or signed text is left as it is, so a "-1" is not
        // changed again.
        if (!TextUtils.isEmpty(numComments) && TextUtils.isDigitsOnly(numComments)) {
            int commentCount = Integer.parseInt(numComments);
            numComments = String.valueOf(increment ? commentCount + 1 : commentCount - 1);
        }
    }
}
