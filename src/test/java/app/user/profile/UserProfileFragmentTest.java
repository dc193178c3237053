/*
 * Runs UserProfileFragment end to end against a StubServer, with native graphics so bitmaps hold
 * real pixels. Each test starts the server, gives account 42 a screen name containing "$", and
 * starts the main activity. A profile is opened either as the user tab through the tab bar, in
 * ownProfile(), or pushed with a UserId argument, in profileOf(). Both wait until the fragment's
 * user has loaded. Assertions read the fragment's views, the server's recorded requests through
 * last(), and the server's social data, and stop() signs out because sign-in is global.
 */
package app.user.profile;

import static app.config.Configs.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.codes.ui.CODESMainActivity;
import com.codes.ui.SectionFragmentTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.electric.now.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.config.NavSection;
import app.core.net.ApiClient;
import app.subscription.UserSubscription;
import app.ui.DeviceInfo;
import app.ui.tabs.BaseTabFragment;
import server.Serving;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserProfileFragmentTest {
    StubServer server;
    /**
     * Kept so a test can drive the activity lifecycle, such as a pause followed by a resume.
     */
    ActivityController<CODESMainActivity> controller;
    CODESMainActivity activity;

    @Before
    public void start() throws Exception {
        server = Serving.start();
        // The start's config answer signs in account 1 (sam); jane's (42) screen name has a "$".
        server.item("42").addProperty("screen_name", "Jane $5 D");
        controller = Serving.startMain();
        activity = controller.get();
    }

    @After
    public void stop() {
        server.stop();
        signIn(null);
    }

    Fragment shown() {
        // Idling first lets pending fragment transactions commit before the content fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The "user" tab, as a tap on it shows it. */
    UserProfileFragment ownProfile() throws Exception {
        // Reaches the user section through the tab bar listener, the same path a tab tap takes.
        activity.tabBar.onTabItemChanged(DeviceInfo.getSections().stream().filter(s -> s.getSection().equals("user")).findFirst().get());
        UserProfileFragment f = (UserProfileFragment) shown();
        // Returns only once the fragment's user field is set, meaning the profile has been
        // fetched.
        Serving.await(() -> f.user);
        return f;
    }

    UserProfileFragment profileOf(String id) throws Exception {
        UserProfileFragment f = new UserProfileFragment();
        Bundle args = new Bundle();
        // The UserId argument decides whose profile the pushed screen loads.
        args.putString("UserId", id);
        f.setArguments(args);
        activity.openFragment(f, null);
        shown();
        Serving.await(() -> f.user);
        return f;
    }

    List<String> chips(UserProfileFragment f) {
        List<String> names = new ArrayList<>();
        // The chips are TextViews inside categoriesLayout, read in order.
        for (int i = 0; i < f.categoriesLayout.getChildCount(); i++) {
            names.add(((TextView) f.categoriesLayout.getChildAt(i)).getText().toString());
        }
        return names;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    StubServer.Request last(String endpoint) {
        StubServer.Request found = null;
        // Loops over a copy, so requests arriving meanwhile don't disturb the loop. The latest
        // matching request wins, and the result is null if none matched.
        for (StubServer.Request r : new ArrayList<>(server.received)) {
            if (r.endpoint.equals(endpoint)) found = r;
        }
        return found;
    }

    @Test
    public void userSectionShowsTheSignedInUsersOwnProfileFromTheServer() throws Exception {
        UserProfileFragment f = ownProfile();
        // The own profile is fetched through get_section, with the signed-in account's id and the
        // section id "user".
        assertEquals("1", last("get_section").params.get("id"));
        assertEquals("user", last("get_section").params.get("section_id"));
        assertEquals("sam", activity.getTitle().toString());
        // Counts from the server: 2 posts, nobody follows 1, 1 follows 43.
        assertEquals("2 0 1 75", text(f.postsCountView) + " " + text(f.followersCountView) + " " + text(f.followingCountView) + " " + text(f.pointsView));
        assertEquals("[Film]", chips(f).toString());
        assertEquals(View.GONE, f.progressView.getVisibility());
        // On the own profile the follow button is hidden, and both edit buttons are shown.
        assertEquals(View.GONE, f.followButton.getVisibility());
        assertEquals(View.VISIBLE, f.editAvatarButton.getVisibility());
        assertEquals(View.VISIBLE, f.editProfileButton.getVisibility());
        // A return to the screen binds again without adding the chips twice.
        controller.pause().resume();
        assertEquals("[Film]", chips(f).toString());

        // Given its section, the screen shows the section's user, with the own profile's controls.
        UserProfileFragment given = new UserProfileFragment();
        Bundle args = new Bundle();
        // The section's header carries account 1's item JSON, so the user comes from the argument
        // rather than from a UserId.
        args.putSerializable("key_section", ApiClient.gson.fromJson("{\"section\":\"user\",\"header\":[" + server.item("1") + "]}", NavSection.class));
        given.setArguments(args);
        activity.openFragment(given, null);
        // Checked by identity, to make sure the pushed fragment itself is the one shown.
        assertTrue(shown() == given);
        assertEquals(View.VISIBLE, given.editProfileButton.getVisibility());
        assertEquals("2", text(given.postsCountView));
    }

    @Test
    public void anotherUsersProfileHasTheFollowButtonAndNoEditing() throws Exception {
        UserProfileFragment f = profileOf("42");
        // Counts in the order posts, followers, following, points.
        assertEquals("3 1 0 120", text(f.postsCountView) + " " + text(f.followersCountView) + " " + text(f.followingCountView) + " " + text(f.pointsView));
        assertEquals("[Music, Sport]", chips(f).toString());
        assertEquals(View.VISIBLE, f.followButton.getVisibility());
        assertEquals(activity.getString(R.string.follow), text(f.followButton));
        assertEquals(View.GONE, f.editAvatarButton.getVisibility());
        assertEquals(View.GONE, f.editBannerButton.getVisibility());
        // Neither the avatar nor the banner of someone else opens the cropper.
        f.avatarView.performClick();
        f.headerBackgroundView.performClick();
        // Neither click started any activity, so no cropper was opened.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Signed out, the user tab asks the server for nobody and shows no one.
        signIn(null);
        // A snapshot of the request count, used to prove that the steps below make no request.
        int requests = server.received.size();
        activity.tabBar.onTabItemChanged(DeviceInfo.getSections().stream().filter(s -> s.getSection().equals("user")).findFirst().get());
        UserProfileFragment own = (UserProfileFragment) shown();
        // With nobody signed in, no user loads and the counters stay empty.
        assertNull(own.user);
        assertEquals("", text(own.postsCountView));
        // Nobody's followers: an empty list, asked of nobody.
        own.followersCountView.performClick();
        // The followers screen is a ListView with no rows, and the request count has not changed.
        assertEquals(0, ((ListView) shown().getView()).getCount());
        assertEquals(requests, server.received.size());
    }

    @Test
    public void followThenUnfollowChangesButtonCountAndServer() throws Exception {
        UserProfileFragment f = profileOf("42");
        // The follow click answers asynchronously, so the test waits until the followers count
        // goes from 1 to 2.
        f.followButton.performClick();
        assertEquals("2", Serving.await(() -> text(f.followersCountView).equals("2") ? "2" : null));
        assertEquals(activity.getString(R.string.unfollow), text(f.followButton));
        // The server's follows map is keyed by follower, so account 1's set now holds 42. The
        // signed-in subscription's following count also goes from 1 to 2.
        assertTrue(server.social.follows.get("1").contains("42"));
        assertEquals("2", UserSubscription.INSTANCE.getValue().getSocial().c().getNumFollowing());

        // A second click unfollows, and every value returns to where it started.
        f.followButton.performClick();
        assertEquals("1", Serving.await(() -> text(f.followersCountView).equals("1") ? "1" : null));
        assertEquals(activity.getString(R.string.follow), text(f.followButton));
        assertFalse(server.social.follows.get("1").contains("42"));
        assertEquals("1", UserSubscription.INSTANCE.getValue().getSocial().c().getNumFollowing());
    }

    @Test
    public void backToTheOwnProfileAfterAFollowShowsTheNewCount() throws Exception {
        // The own profile is opened first, so popping the pushed profile returns to it.
        UserProfileFragment own = ownProfile();
        UserProfileFragment jane = profileOf("42");
        jane.followButton.performClick();
        Serving.await(() -> text(jane.followersCountView).equals("2") ? true : null);
        // Popping the pushed profile brings back the own profile, which must show the following
        // count raised by the follow.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(shown() == own);
        assertEquals("2", text(own.followingCountView));
    }

    @Test
    public void reselectedOwnProfileShowsTheServersNewCounts() throws Exception {
        ownProfile();
        // The server data changes between the two openings of the user tab.
        server.item("1").getAsJsonObject("social").addProperty("num_posts", "9");
        server.item("1").getAsJsonObject("gamification").addProperty("points", "80");
        server.item("1").addProperty("screen_name", "Samuel Lee");
        // Account 42 now follows account 1, so the followers count becomes 1.
        server.social.follows.put("42", new HashSet<>(List.of("1")));
        // Selecting the tab again fetches again, and detailsView shows the new screen name.
        UserProfileFragment again = ownProfile();
        assertEquals("9 1 80 Samuel Lee", text(again.postsCountView) + " " + text(again.followersCountView) + " " + text(again.pointsView) + " " + text(again.detailsView));
    }

    @Test
    public void followNeedsSignInAndARefusedFollowChangesNothing() throws Exception {
        // Signed in with a token the server no longer knows: it refuses the follow.
        signIn("{id:'1',username:'sam',auth_token:'expired'}");
        UserProfileFragment f = profileOf("42");
        f.followButton.performClick();
        // Waits until the follow request has reached the server, then idles so the refusal is
        // handled.
        Serving.await(() -> last("follow"));
        shown();
        // The count, the button text and the user's following flag are all unchanged.
        assertEquals("1", text(f.followersCountView));
        assertEquals(activity.getString(R.string.follow), text(f.followButton));
        assertFalse(f.user.getSocial().c().isFollowing());

        signIn(null);
        int requests = server.received.size();
        // Signed out, the click shows the login toast and sends no request.
        f.followButton.performClick();
        assertEquals(activity.getString(R.string.follow_login), ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.received.size());
    }

    @Test
    public void newAvatarIsCroppedUploadedAndShown() throws Exception {
        UserProfileFragment f = ownProfile();
        // A click on the own avatar starts the cropper for a result.
        f.avatarView.performClick();
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageOptions options = crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        // The cropper is asked for an oval shape and an output width of 1280.
        assertEquals(CropImageView.CropShape.OVAL, options.cropShape);
        assertEquals(1280, options.outputRequestWidth);

        // The cropper asks for a picture; the user picks a 300 x 200 one.
        File picked = new File(activity.getCacheDir(), "picked.png");
        // Writes a real 300 × 200 PNG for the cropper to load.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cropper runs with the intent the profile sent, starts a picker for a result, and
        // receives the file's URI from it.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(cropper.isFinishing());
        // The cropper's result code and intent are handed back to the main activity, as if the
        // cropper had returned.
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Waits until the signed-in subscription holds an avatar URL.
        String url = Serving.await(() -> UserSubscription.INSTANCE.getValue().getAvatar());
        StubServer.Request upload = last("upload_profile_avatar");
        String name = upload.fileNames.get("file");
        // The uploaded file name has the form avatar_1_ followed by digits and .jpg, and the same
        // name is sent as the name parameter.
        assertTrue(name, name.matches("avatar_1_\\d+\\.jpg"));
        assertEquals(name, upload.params.get("name"));
        // The avatar URL is the server's /files/ path for the uploaded name, and the fragment's
        // user carries it too.
        assertEquals(server.baseUrl() + "/files/" + name, url);
        assertEquals(url, f.user.getAvatar());
        // The crop target is cleared once the upload has finished.
        assertNull(f.pendingCropTarget);
        // The avatar shows the uploaded picture: the 200 x 200 centre of the one picked.
        Bitmap shown = Serving.await(() -> f.avatarView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) f.avatarView.getDrawable()).getBitmap() : null);
        assertNotNull(shown);
        assertEquals(200, shown.getWidth());
        assertEquals(200, shown.getHeight());
    }

    @Test
    public void eachTapOpensItsTarget() throws Exception {
        UserProfileFragment f = profileOf("42");
        // Followers: 42's list (tom, and an item of a type the app doesn't know, left out), whose row opens tom's profile.
        StubServer.Handler followers = server.handlers.get("followers");
        server.handlers.put("followers", r -> {
            // Decodes the stock reply body as UTF-8 JSON before appending to its objects array.
            JsonObject page = JsonParser.parseString(new String(followers.handle(r).body, "UTF-8")).getAsJsonObject();
            page.getAsJsonArray("objects").add(JsonParser.parseString("{type:'badge',id:'b1'}"));
            return StubServer.Reply.json(200, page);
        });
        f.followersCountView.performClick();
        UserListFragment list = (UserListFragment) shown();
        ListView rows = (ListView) list.getView();
        Serving.await(() -> rows.getCount() > 0 ? rows : null);
        // One row from two objects, because the unknown type is left out.
        assertEquals(1, rows.getCount());
        assertEquals("tom", rows.getItemAtPosition(0));
        assertEquals("42", last("followers").params.get("id"));
        // Clicking row 0 opens that user's profile, account 43.
        rows.performItemClick(rows, 0, 0);
        UserProfileFragment tom = (UserProfileFragment) shown();
        assertEquals("43", tom.userId);
        activity.getSupportFragmentManager().popBackStackImmediate();
        // Two pops, one for the profile of 43 and one for the followers list, lead back to 42's
        // profile.
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(shown() == f);
        // Back on 42's profile, the follow button is there again.
        assertEquals(View.VISIBLE, f.followButton.getVisibility());
        assertEquals(activity.getString(R.string.follow), text(f.followButton));

        // Biography: the shown user's, in a dialog, under the screen name ("$" and all).
        f.moreDetailsView.performClick();
        Dialog bio = ShadowDialog.getLatestDialog();
        // The message is the screen name, a space, a newline and then the biography.
        assertEquals("Jane $5 D \nHi", text(bio.findViewById(android.R.id.message)));
        bio.dismiss();

        // Posts collapse the header; a category tap then only expands it, the next opens the category.
        f.postsCountView.performClick();
        // The posts tap collapses the app bar.
        assertFalse(f.isAppBarExpanded());
        // Only the banner and avatar leave; the counters and chips stay on screen.
        assertTrue(f.followingCountView.getGlobalVisibleRect(new Rect()) && f.categoriesLayout.getGlobalVisibleRect(new Rect()));
        // While the header is collapsed, the chips are drawn at half opacity.
        assertEquals(0.5f, f.categoriesLayout.getAlpha(), 0);
        // On a collapsed header, the first chip tap only expands it and keeps the same screen; the
        // second tap opens the category section.
        f.categoriesLayout.getChildAt(0).performClick();
        assertTrue(f.isAppBarExpanded());
        assertTrue(shown() == f);
        f.categoriesLayout.getChildAt(0).performClick();
        assertEquals("category", ((BaseTabFragment) shown()).tabId);
        // Music (c1): the server's items of that category.
        assertEquals("[Evening Jazz]", rows(shown()).toString());
        assertEquals("c1", last("get_section").params.get("id"));

        // Points open the leaderboard, users by points; on the own profile, edit opens the profile form of the signed-in user.
        profileOf("42").pointsView.performClick();
        assertEquals("leaderboard", ((BaseTabFragment) shown()).tabId);
        assertEquals("[Jane D, Sam Lee]", rows(shown()).toString());
        // ownProfile reselects the user tab, and its edit button opens the profile_edit section.
        ownProfile().editProfileButton.performClick();
        assertEquals("profile_edit", ((BaseTabFragment) shown()).tabId);
        assertEquals("[Sam Lee]", rows(shown()).toString());
    }

    @Test
    public void sectionScreenAfterAProfileHasItsTitleAndAUserRowOpensThatProfile() throws Exception {
        // The points of account 43 open the leaderboard section.
        profileOf("43").pointsView.performClick();
        Fragment board = shown();
        rows(board);
        assertEquals("Leaderboard", activity.getTitle().toString());
        ((RecyclerView) board.getView().findViewById(R.id.sectionList)).getChildAt(0).performClick();
        UserProfileFragment jane = (UserProfileFragment) shown();
        // The row's user is there at once; the title comes with the fetched section.
        Serving.await(() -> jane.section);
        assertEquals("jane", activity.getTitle().toString());
        // Back restores the leaderboard's own title.
        activity.onBackPressed();
        assertTrue(shown() == board);
        assertEquals("Leaderboard", activity.getTitle().toString());
    }

    // Posts collapse the header; the layout pass after the Follow tap's text change leaves it collapsed.
    @Test
    public void collapsedHeaderHoldsThroughALayoutPass() throws Exception {
        UserProfileFragment f = profileOf("42");
        f.postsCountView.performClick();
        // The follow tap changes the button text, which triggers another layout pass; the header
        // must stay collapsed, with the avatar off screen.
        f.followButton.performClick();
        Serving.await(() -> text(f.followersCountView).equals("2") ? true : null);
        assertFalse(f.isAppBarExpanded());
        assertFalse(f.avatarView.getGlobalVisibleRect(new Rect()));
        assertEquals(0.5f, f.categoriesLayout.getAlpha(), 0);
    }

    // Tom has no category chips to tap: a drag down on the collapsed header expands it again.
    @Test
    public void dragDownExpandsAProfileWithoutChips() throws Exception {
        UserProfileFragment f = profileOf("43");
        f.postsCountView.performClick();
        assertFalse(f.isAppBarExpanded());
        // The window position of detailsView, which sits inside the collapsed header.
        int[] at = new int[2];
        f.detailsView.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The down lands 5 px inside detailsView, and the move and the up land 100 px lower.
            // They go to the decor view, so the window's normal touch routing carries the drag to
            // the header.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + 5, at[1] + (action == MotionEvent.ACTION_DOWN ? 5 : 105), 0));
        }
        assertTrue(f.isAppBarExpanded());
        assertTrue(f.avatarView.getGlobalVisibleRect(new Rect()));
    }

    /** The titles of a section screen's rows, once the server has answered. */
    static List<String> rows(Fragment section) throws Exception {
        RecyclerView list = section.getView().findViewById(R.id.sectionList);
        // Waits until the adapter has items, then lays the list out and reads the titles through
        // the SectionFragmentTest helpers.
        Serving.await(() -> list.getAdapter().getItemCount() > 0 ? list : null);
        return SectionFragmentTest.titles(SectionFragmentTest.layOut(list));
    }
}
