/*
 * User account data layered on body content: identity fields, avatar and background images,
 * permissions, timestamps, an auth token with its expiry, social counters, payment status and chat
 * messages. Most getters return the raw field. getPermissions adds a default, while getSocial,
 * getCategories and getStanding wrap or delegate to inherited members. Avatar, background and
 * social counters are the only fields with setters, so they are the only parts callers can replace
 * after loading.
 */
package app.model;

import app.model.chat.ChatMessage;
import app.gamification.PlayerStanding;
import app.post.BodyContent;
import app.profile.ProfileCounters;
import app.net.model.MessagesHolder;
import app.util.ContentVisitor;

import j.a.t_2;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

public class UserProfile extends BodyContent implements Shareable, MessagesHolder {
    private String uid;
    private String background;
    private String avatar;
    private String username;
    private String screenName;
    private Set<String> permissions;
    private long created;
    private long changed;
    private String authToken;
    private int expires;
    private String avatarId;
    private String profileId;
    private String email;
    private String contentId;
    private ProfileCounters social;
    private boolean hasActivePaymentProfile;
    private List<ChatMessage> messages;

    public String getAuthToken() {
        return authToken;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the same avatar field as getAvatar.
     */
    public String getAvatarUrl() { return avatar; }

    /**
     * Returns the same background field as getBackground.
     */
    public String getBackgroundUrl() { return background; }

    /**
     * Categories come from the inherited meta list getter, not from a field of this class.
     */
    public List<Reference> getCategories() { return getMetaList(); }

    /**
     * Standing comes from the inherited gamification getter.
     */
    public Optional<PlayerStanding> getStanding() { return getGamification(); }

    public String getAvatarId() {
        return avatarId;
    }

    public String getBackground() {
        return background;
    }

    public String getEmail() {
        return email;
    }

    public int getExpires() {
        return expires;
    }

    public Set<String> getPermissions() {
        // A null set becomes an immutable empty set, so callers can iterate without a null check
        // but cannot add to the result in that case.
        return permissions == null ? Collections.emptySet() : permissions;
    }

    public String getScreenName() {
        return screenName;
    }

    public t_2<ProfileCounters> getSocial() {
        return t_2.h(social);
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public boolean hasActivePaymentProfile() {
        return hasActivePaymentProfile;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the list field itself, which may be null.
     */
    @Override public List<ChatMessage> getMessages() {
        return messages;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setSocial(ProfileCounters social) {
        this.social = social;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.USER;
    }

    @Override
    public void accept(ContentVisitor visitor) {
        // Visitors are never called for profiles; the method only rejects null.
        Objects.requireNonNull(visitor);
    }
}
