package com.codes.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;
import com.electric.now.R;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.config.Configs;
import app.ConfigManager;
import server.Serving;
import server.StubServer;

/** The first section of the bundled config ("home") as the main screen opens it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SectionFragmentTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test gets its own server and request log.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Serving.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Resets the sign-in after every test, so a session from one test is not carried into the
        // next.
        Configs.signIn(null);
    }

    /** The rows once the server has answered, all laid out. */
    static RecyclerView open() throws Exception {
        CODESMainActivity main = Serving.startMain().get();
        RecyclerView list = main.findViewById(R.id.sectionList);
        // The result is discarded; if the server never answers, await gives up after about 5 s and
        // the empty list is still laid out, so the assertions fail instead of hanging.
        Serving.await(() -> list.getAdapter().getItemCount() > 0 ? list : null);
        return layOut(list);
    }

    public static RecyclerView layOut(RecyclerView list) {
        // The list is sized by hand at 480 × 9000 px; the large height makes every row get a child
        // view, since only attached children are read by titles().
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 9000);
        return list;
    }

    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must hold an R.id.titleOverlay TextView, or the cast and getText throw.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.titleOverlay)).getText().toString());
        }
        return titles;
    }

    @Test
    public void sectionShowsARowPerItemWithTitleAndImageBetweenItsAdsAndARowClickShowsTheItem() throws Exception {
        RecyclerView list = open();
        // The server's item of a kind the app doesn't know gets no row.
        assertEquals(List.of("Ad: Gold Pass", "Morning News", "Harbour Lights", "Weekend Picks", "Evening Jazz", "Ad: Harbour Cafe"), titles(list));
        // Only the last recorded request is checked, which is the section fetch for "home".
        assertEquals("home", server.received.get(server.received.size() - 1).params.get("section_id"));
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.image);
            // Images arrive after the rows, so each one is awaited; a drawable still missing after
            // 5 s fails the assertion.
            assertNotNull(Serving.await(image::getDrawable));
        }

        // The list is laid out again before clicking, so the children match the current adapter;
        // child 1 is "Morning News", whose description fills the dialog.
        layOut(list).getChildAt(1).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Today's headlines", ((TextView) details.findViewById(android.R.id.message)).getText().toString());
        // A row without a description shows its details too.
        list.getChildAt(2).performClick();
        // Child 2, "Harbour Lights", has no description, yet a new dialog still opens, so it must
        // not be the same one as before.
        assertNotSame(details, ShadowDialog.getLatestDialog());

        // Back from a screen opened over it, the section shows the same rows again.
        CODESMainActivity main = (CODESMainActivity) App.instance.components.getCurrentTab().getActivity();
        main.openFragment(new Fragment(), null);
        // The pending transaction must run first, or popBackStackImmediate would find nothing to
        // pop.
        main.getSupportFragmentManager().executePendingTransactions();
        main.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView again = main.findViewById(R.id.sectionList);
        boolean[] answered = {false};
        // The observer is attached to the restored list's adapter, and the test waits for its
        // onChanged; reading the count before that could see stale data.
        again.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        Serving.await(() -> answered[0] ? true : null);
        assertEquals(6, again.getAdapter().getItemCount());
    }

    @Test
    public void gridSectionHasTheThemesColumnsForTheConfigsDefaultFormatAndCellsWithoutThemeHeights() throws Exception {
        ConfigManager.load(JsonParser.parseString("{sections:[{section:'home',items_style:'grid'}],requests:{get_section:{}},api_base_url:'"
                + server.baseUrl() + "',options:{default_thumbnail_format:'poster'},theme:{collection_items_per_row_poster:3}}").getAsJsonObject());
        RecyclerView list = open();
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The theme gives no cell height, yet cells must still get a positive height.
        assertTrue(list.getChildAt(0).getHeight() > 0);
    }

    @Test
    public void adsOfAnOwnedProductAreLeftOut() throws Exception {
        // The purchase is added before open(), so the "Ad: Gold Pass" row is dropped and five rows
        // remain.
        App.instance.services.getPurchases().add("gold_pass");
        assertEquals(List.of("Morning News", "Harbour Lights", "Weekend Picks", "Evening Jazz", "Ad: Harbour Cafe"), titles(open()));
    }
}
