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
import app.gamification.PlayerStanding;
import app.model.UserProfile;
import app.net.model.PagedResponse;
import app.post.Category;
import app.post.Comment;
import app.post.Hashtag;
import app.post.ImageItem;
import app.post.LinkItem;
import app.post.Notification;
import app.post.Post;
import app.post.Reaction;
import app.post.Social;
import app.profile.ProfileCounters;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SocialModelsTest {

    static <T> T parse(String json, Class<T> type) {
        return type.cast(ApiClient.gson.e(json, type));
    }

    @Test
    public void pageOfSocialItemsReadsIntoItsModels() {
        List<?> objects = parse("{objects:["
                + "{type:'post',id:'p1',body:'Hi',date:'1500',user:{type:'user',id:'42',username:'jane'},permissions:['SPC'],"
                + " social:{num_comments:'3',interactions:{comment:{display:true},share:{}},reactions:[{id:'like',enabled:'1',count:'7'}]}},"
                + "{type:'comment',id:'c1',is_enabled:false},{type:'hashtag',id:'h1',child_count:'12'},"
                + "{type:'notification',id:'n1',subject:[{type:'user',id:'43'},{type:'post',id:'p1'}]},"
                + "{type:'image',id:'i1'},{type:'link',id:'l1'},{type:'category',id:'k1'}]}", PagedResponse.class).getObjects();
        List<Class<?>> kinds = new ArrayList<>();
        objects.forEach(o -> kinds.add(o.getClass()));
        assertEquals(List.of(Post.class, Comment.class, Hashtag.class, Notification.class, ImageItem.class, LinkItem.class, Category.class), kinds);

        Post post = (Post) objects.get(0);
        assertEquals("jane", post.getUserInfo().getUsername());
        assertEquals(1500000L, post.getDateMillis());
        assertTrue(post.getPermissions().contains("SPC") && post.isEnabled());
        Social social = post.getSocial();
        assertTrue(social.getInteractions().c().hasComment());
        assertFalse(social.getInteractions().c().hasShare());
        Reaction like = social.getReactions().get(0);
        assertTrue(like.isReactionEnabled());
        assertEquals(7, like.getReactionsCount());
        social.adjustCommentCount(true);
        assertEquals("4", social.getNumComments());

        assertFalse(((Comment) objects.get(1)).isEnabled());
        assertEquals("12", ((Hashtag) objects.get(2)).getChildren());
        assertEquals(UserProfile.class, ((Notification) objects.get(3)).getSubjects().get(0).getClass());
    }

    @Test
    public void countersMoveByOneAndNeverBelowZero() {
        ProfileCounters counters = parse("{num_followers:'10',num_following:'0',num_posts:'x',is_following:'TRUE'}", ProfileCounters.class);
        assertTrue(counters.isFollowing());
        assertEquals("11", counters.incrementFollowers());
        assertEquals("0", counters.decrementFollowing());
        assertEquals(0, counters.getPostCount());
        assertEquals("1", counters.incrementPosts());
        counters.setFollowing(false);
        assertFalse(counters.isFollowing());

        ProfileCounters none = new ProfileCounters();
        assertNull(none.decrementFollowers());
        assertEquals("1", none.incrementFollowers());
        assertFalse(none.isFollowing());
    }

    @Test
    public void tierProgressIsThePointsShareOfTheTier() {
        String tier = "level:{name:'Gold',points_bottom:'100',points_top:'200',color:'#FFD700'}";
        PlayerStanding gold = parse("{points:'120',state:'active'," + tier + "}", PlayerStanding.class);
        assertEquals(20, AppUtils.resolveIntOption(j.a.t_2.h(gold)));
        assertEquals(0xFFFFD700, gold.getLevel().getColorInt());
        assertFalse(gold.isFinished());
        assertEquals(100, AppUtils.resolveIntOption(j.a.t_2.h(parse("{points:'250'," + tier + "}", PlayerStanding.class))));
        assertEquals(0, AppUtils.resolveIntOption(j.a.t_2.h(parse("{points:'50'," + tier + "}", PlayerStanding.class))));
        assertEquals(0, AppUtils.resolveIntOption(j.a.t_2.h(parse("{points:'50',level:{points_bottom:'9',points_top:'9'}}", PlayerStanding.class))));
        assertEquals(0, AppUtils.resolveIntOption(j.a.t_2.h(null)));
        assertTrue(parse("{state:'completed'}", PlayerStanding.class).isFinished());
        assertFalse(parse("{state:'Completed'}", PlayerStanding.class).isFinished());
    }
}
