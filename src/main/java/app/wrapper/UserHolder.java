/*
 * Groups a user's name and id with an optional profile in public final fields, set once by the
 * constructor.
 */
package app.wrapper;

import app.model.UserProfile;

public class UserHolder {
    public final String name;
    public final String id;
    public final UserProfile userInfo;

    public UserHolder(String name, String id, UserProfile userInfo) {
        this.name = name;
        this.id = id;
        this.userInfo = userInfo;
    }
}
