/*
 * One reaction type on a post: an id, an enabled flag and a count. The flag and count are stored
 * as strings and read and written through typed accessors.
 */
package app.post;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings(value = { "unused", "WeakerAccess" })
public class Reaction implements Serializable {
    private String id;
    // Gson reads the key "enabled"; the value is held as "1" or "0".
    @SerializedName("enabled")
    private String reactionEnabled;
    @SerializedName("count")
    private String reactionsCount;


    public int getReactionsCount() {
        int reactions = 0;
        // Null, empty or non-digit text gives 0. A digit string beyond int range makes
        // Integer.parseInt throw.
        if (!TextUtils.isEmpty(reactionsCount) && TextUtils.isDigitsOnly(reactionsCount)) {
            reactions = Integer.parseInt(reactionsCount);
        }
        return reactions;
    }

    public boolean isReactionEnabled() {
        // Enabled only when the stored text is exactly "1"; setReactionEnabled writes "1" or "0"
        // to match.
        return "1".equals(reactionEnabled);
    }

    public void setReactionEnabled(boolean enabled) {
        this.reactionEnabled = enabled ? "1" : "0";
    }

    public void setReactionsCount(int count) {
        this.reactionsCount = String.valueOf(count);
    }

    public String getId() {
        return id;
    }
}
