/*
 * Exercises CommentsFragment against a StubServer started for each test, with the main activity
 * started through Serving. The test subscribes on the EventBus to ItemFlag and ItemCommentedEvent
 * and records them in the order they arrive. postRow() opens the notifications section and returns
 * its row 1. Tapping that row's action view puts a CommentsFragment in the content area, and row()
 * lays a list out by hand until the requested holder exists. stop() undoes the bus registration,
 * the server and the sign-in, so no test inherits another's state.
 */
package app.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.codes.ui.CODESMainActivity;
import com.google.gson.JsonParser;
import com.electric.now.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.config.Configs;
import app.core.event.ItemCommentedEvent;
import app.post.Comment;
import app.ui.DeviceInfo;
import app.ui.row.CommentRowHolder;
import app.wrapper.ItemFlag;
import server.Serving;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommentsFragmentTest {
    StubServer server;
    CODESMainActivity activity;
    /**
     * Both subscribers append here, so the list keeps the order in which ItemFlag and
     * ItemCommentedEvent were delivered.
     */
    final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(ItemFlag flag) {
        events.add(flag);
    }

    @Subscribe
    public void on(ItemCommentedEvent event) {
        events.add(event);
    }

    @Before
    public void start() throws Exception {
        server = Serving.start();
        activity = Serving.startMain().get();
        // Registered only after the activity has started, so events posted during startup are not
        // recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        server.stop();
        // Signs out, since sign-in is global and would otherwise carry into the next test.
        Configs.signIn(null);
    }

    static void signIn() {
        Configs.signIn("{id:'1',username:'sam',auth_token:'token-1'}");
    }

    /** The alerts tab lists jane's post p1 as a comment row. */
    CommentRowHolder postRow() throws Exception {
        // Switches to the notifications section through the tab bar listener, as a tab tap would,
        // then idles so the fragment transaction commits before the list is read.
        activity.tabBar.onTabItemChanged(DeviceInfo.getSections().stream().filter(s -> s.getSection().equals("notifications")).findFirst().get());
        shadowOf(Looper.getMainLooper()).idle();
        return row(activity.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.sectionList), 1);
    }

    CommentsFragment tap(CommentRowHolder row, String expectedToast) {
        // The toast record is cleared first, so the assertion sees only a toast from this tap; an
        // expected null means no toast was shown.
        ShadowToast.reset();
        row.actionView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
        // Whatever now fills the content area: a newly opened thread, or the same fragment when
        // the tap was refused.
        return (CommentsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    CommentRowHolder row(CommentsFragment f, int position) throws Exception {
        return row(f.getView().findViewById(R.id.commentsView), position);
    }

    static CommentRowHolder row(RecyclerView list, int position) throws Exception {
        // The list has no real window, so each attempt measures and lays it out at a fixed 1080 ×
        // 1920 size. Serving.await keeps retrying until a holder is bound at that adapter
        // position.
        return Serving.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return (CommentRowHolder) list.findViewHolderForAdapterPosition(position);
        });
    }

    @Test
    public void commentIsPostedFromTheSendButtonAndTheKeyboardAndListed() throws Exception {
        CommentRowHolder post = postRow();
        assertEquals("Open day on Saturday", post.detailsView.getText().toString());
        // The tap shows no toast and opens the thread of post p1.
        CommentsFragment f = tap(post, null);
        assertEquals("p1", f.item.getId());
        // Rows follow the server's comment list for p1, which starts with two comments, so row 1
        // is the second of them.
        assertEquals("Replies closed here", row(f, 1).detailsView.getText().toString());

        f.commentEditText.setText("Count me in");
        // Sending appends the new comment as row 2, headed with the signed-in account's name, and
        // stores it as the third comment on the server.
        f.getView().findViewById(R.id.sendView).performClick();
        assertEquals("sam", row(f, 2).headingView.getText().toString());
        assertEquals("Count me in", row(f, 2).detailsView.getText().toString());
        // After a success, the input box is cleared and the progress view is hidden.
        assertEquals("", f.commentEditText.getText().toString());
        assertEquals("Count me in", server.social.comments.get("p1").get(2).get("body").getAsString());
        assertEquals(View.GONE, f.progressView.getVisibility());
        // The first event is a selected ItemFlag that carries the new Comment, and the second is
        // an ItemCommentedEvent for p1.
        assertTrue(((ItemFlag) events.get(0)).selected);
        assertEquals("Count me in", ((Comment) ((ItemFlag) events.get(0)).item).getBody());
        assertEquals("p1", ((ItemCommentedEvent) events.get(1)).itemId);

        f.commentEditText.setText("And my brother");
        // The keyboard's send action takes the same path as the button: one more row, and two more
        // events for a total of four.
        f.commentEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("And my brother", row(f, 3).detailsView.getText().toString());
        assertEquals(4, events.size());
    }

    @Test
    public void refusedCommentShowsFailureAndKeepsTheText() throws Exception {
        CommentsFragment f = tap(postRow(), null);
        row(f, 1);
        // Signed out meanwhile: the server refuses the comment.
        Configs.signIn(null);
        f.commentEditText.setText("Anyone?");
        f.getView().findViewById(R.id.sendView).performClick();
        // Right after the click the request is still in flight, so progress is visible.
        assertEquals(View.VISIBLE, f.progressView.getVisibility());
        // Waits until any toast has appeared, because the refusal arrives asynchronously.
        Serving.await(() -> ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.comment_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.progressView.getVisibility());
        assertEquals("Anyone?", f.commentEditText.getText().toString());
        // The server still has only its two comments, and nothing was posted on the bus.
        assertEquals(2, server.social.comments.get("p1").size());
        assertTrue(events.isEmpty());
    }

    @Test
    public void replyOpensOnlyForASignedInUserOnACommentWithThePermission() throws Exception {
        // The thread starts with an item of a type the app doesn't know: it is left out.
        server.social.comments.get("p1").add(0, JsonParser.parseString("{type:'badge',id:'b1'}").getAsJsonObject());
        // The badge item is skipped, so rows 0 and 1 are the same two comments as in the other
        // tests.
        CommentsFragment thread = tap(postRow(), null);
        CommentRowHolder allowed = row(thread, 0);
        CommentRowHolder closed = row(thread, 1);

        Configs.signIn(null);
        // Signed out, a tap on a comment that allows replies shows the login message and keeps the
        // same thread.
        assertSame(thread, tap(allowed, activity.getString(R.string.comment_login)));
        // Signed in, the comment with replies closed shows the no-permission message, while the
        // allowed one opens a new thread for its item p2.
        signIn();
        assertSame(thread, tap(closed, activity.getString(R.string.comment_no_permission)));
        CommentsFragment replies = tap(allowed, null);
        assertNotSame(thread, replies);
        assertEquals("p2", replies.item.getId());
    }
}
