/*
 * A comment with body text and a date, plus an enabled flag, a set of permission strings and the
 * author's profile. Missing values get defaults on read, so isEnabled and getPermissions never
 * need a null check.
 */
package app.post;

import app.model.ContentType;
import app.model.Programme;
import app.model.UserProfile;
import app.util.ContentVisitor;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public class Comment extends BodyContent implements Programme {
    private Boolean isEnabled;
    private Set<String> permissions;

    /**
     * Gson reads the JSON key "user" into this field.
     */
    @SerializedName("user")
    private UserProfile userInfo;


    public Set<String> getPermissions() {
        // When nothing was set this returns Collections.emptySet(), which is immutable, so callers
        // can iterate without a null check but must not add to that result.
        return permissions == null ? Collections.emptySet() : permissions;
    }

    public UserProfile getUserInfo() {
        return userInfo;
    }

    public boolean isEnabled() {
        // A missing flag (null) counts as enabled; only an explicit false disables the comment.
        return isEnabled == null || isEnabled;
    }

    public void setEnabled(Boolean enabled) {
        this.isEnabled = enabled;
    }

    public void setPermissions(Set<String> permissions) {
        this.permissions = permissions;
    }

    public void setUserInfo(UserProfile user) {
        this.userInfo = user;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.COMMENT;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        Objects.requireNonNull(visitor);
    }
}
