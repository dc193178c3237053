/*
 * Checks that the shared Gson in ApiClient maps social JSON onto the model classes. A
 * PagedResponse chooses each object's class from its type field, and ProfileCounters reads counts
 * given as strings along with the following flag.
 */
package app.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.net.ApiClient;
import app.net.model.PagedResponse;
import app.post.Category;
import app.post.Comment;
import app.post.Hashtag;
import app.post.ImageItem;
import app.post.LinkItem;
import app.post.Notification;
import app.post.Post;
import app.profile.ProfileCounters;

@RunWith(RobolectricTestRunner.class)
public class SocialModelsTest {

    static <T> T parse(String json, Class<T> type) {
        return ApiClient.gson.fromJson(json, type);
    }

    @Test
    public void pageOfSocialItemsReadsIntoItsModels() {
        // Unquoted keys and single quotes are lenient JSON, and the objects must come back in the
        // order they are listed.
        List<?> objects = parse("{objects:["
                + "{type:'post',id:'p1'},{type:'comment',id:'c1'},{type:'hashtag',id:'h1'},{type:'notification',id:'n1'},"
                + "{type:'image',id:'i1'},{type:'link',id:'l1'},{type:'category',id:'k1'}]}", PagedResponse.class).getObjects();
        List<Class<?>> kinds = new ArrayList<>();
        // The runtime class of each element is collected, so one comparison checks both the type
        // mapping and the order.
        objects.forEach(o -> kinds.add(o.getClass()));
        assertEquals(List.of(Post.class, Comment.class, Hashtag.class, Notification.class, ImageItem.class, LinkItem.class, Category.class), kinds);
    }

    @Test
    public void countersMoveByOneAndNeverBelowZero() {
        // The counts arrive as strings, and an upper-case 'TRUE' still reads as following.
        ProfileCounters counters = parse("{num_followers:'10',num_following:'0',is_following:'TRUE'}", ProfileCounters.class);
        assertTrue(counters.isFollowing());
        assertEquals("11", counters.incrementFollowers());
        // Following is "0", so decrementing it stays at "0" and does not go negative.
        assertEquals("0", counters.decrementFollowing());

        ProfileCounters none = new ProfileCounters();
        // A fresh ProfileCounters has no followers count: decrementing gives null, and
        // incrementing starts from "1".
        assertNull(none.decrementFollowers());
        assertEquals("1", none.incrementFollowers());
        assertFalse(none.isFollowing());
    }
}
