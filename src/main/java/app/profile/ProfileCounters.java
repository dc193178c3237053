/*
 * Profile counters (followers, following, posts) and a follow flag, all kept as strings. Each
 * increment or decrement parses the current text, writes the new value back as a string and
 * returns that stored string, so callers can show it directly. Follower and following counts parse
 * with AppUtils.parseIntOrDefault and a fallback of 0, while post counts use the digits-only
 * parsing in getPostCount.
 */
package app.profile;

import android.text.TextUtils;

import app.util.AppUtils;

import java.io.Serializable;

public final class ProfileCounters implements Serializable {

    private String biography;
    private String isFollowing;
    private String numFollowers;
    private String numFollowing;
    private String numPosts;


    public String decrementFollowers() {
        // When the parsed count is 0 or less, the field is left unchanged and its current text,
        // which may be null, is returned.
        int count = AppUtils.parseIntOrDefault(numFollowers, 0);
        if (count > 0) {
            numFollowers = String.valueOf(--count);
        }
        return numFollowers;
    }

    public String decrementFollowing() {
        // Uses the same rule as decrementFollowers: a count of 0 or less leaves the field as it
        // was.
        int count = AppUtils.parseIntOrDefault(numFollowing, 0);
        if (count > 0) {
            numFollowing = String.valueOf(--count);
        }
        return numFollowing;
    }

    public String decrementPosts() {
        // For example, "3" becomes "2", while "0", null or non-numeric text is left as it is.
        int count = getPostCount();
        if (count > 0) {
            numPosts = String.valueOf(--count);
        }
        return numPosts;
    }

    public String getBiography() {
        return biography;
    }

    public String getNumFollowers() {
        return numFollowers;
    }

    public String getNumFollowing() {
        return numFollowing;
    }

    public String getNumPosts() {
        return numPosts;
    }

    public int getPostCount() {
        int postCount = 0;
        // Null, empty or signed text gives 0. A digit string beyond int range makes
        // Integer.parseInt throw.
        if (!TextUtils.isEmpty(numPosts) && TextUtils.isDigitsOnly(numPosts)) {
            postCount = Integer.parseInt(numPosts);
        }
        return postCount;
    }

    public String incrementFollowers() {
        // For example, "7" becomes "8".
        numFollowers = String.valueOf(AppUtils.parseIntOrDefault(numFollowers, 0) + 1);
        return numFollowers;
    }

    public String incrementFollowing() {
        numFollowing = String.valueOf(AppUtils.parseIntOrDefault(numFollowing, 0) + 1);
        return numFollowing;
    }

    public String incrementPosts() {
        // Null or non-numeric text is treated as 0 by getPostCount, so it becomes "1".
        numPosts = String.valueOf(getPostCount() + 1);
        return numPosts;
    }

    public boolean isFollowing() {
        // A case-insensitive match on "true"; null or any other text means not following.
        return "true".equalsIgnoreCase(isFollowing);
    }

    public void setFollowing(boolean shouldFollow) {
        // Writes lowercase "true" or "false", which isFollowing reads back.
        isFollowing = shouldFollow ? "true" : "false";
    }
}
