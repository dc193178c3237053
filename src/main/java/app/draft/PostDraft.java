/*
 * Holds a post being composed: body text, a post type string, a repost target, a category, a link
 * and a list of attachments. The constructor sets each field once and getters read them back. No
 * argument is checked, so any getter may return null.
 */
package app.draft;

import app.attachment.Attachment;
import app.post.Category;
import app.post.LinkItem;
import app.post.Post;

import java.io.Serializable;
import java.util.List;

public class PostDraft implements Serializable {

    private final String body;
    private final String postType;

    private final Category category;
    private final LinkItem link;
    private final Post repostItem;
    private final List<Attachment> attachments;


    public PostDraft(String body, String postType, Post repostItem,
                     Category category, LinkItem link, List<Attachment> attachments) {
        this.body = body;
        this.postType = postType;
        this.repostItem = repostItem;
        this.category = category;
        this.link = link;
        // Only the list reference is stored, so later changes the caller makes to that list also
        // show through getAttachments.
        this.attachments = attachments;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getBody() {
        return body;
    }

    public Category getCategory() {
        return category;
    }

    public LinkItem getLink() {
        return link;
    }

    public String getPostType() {
        return postType;
    }

    public Post getRepostItem() {
        return repostItem;
    }
}
