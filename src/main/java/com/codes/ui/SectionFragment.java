/*
 * Shows one navigation section as a list of rows. onViewCreated picks a layout manager and
 * installs the Rows adapter over the shared list item. If the endpoint table defines a get_ads
 * request, it loads the ads before fetching get_section; otherwise it fetches the section straight
 * away. onResult fills the list from the page, wraps it with the ads when there are any, refreshes
 * the adapter and scrolls to the saved index. Both asynchronous steps check getView(), so a
 * callback that arrives after the view is gone does nothing. Taps on rows come back through
 * onItemClick.
 */
package com.codes.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;
import com.electric.now.R;

import app.base.data.config.ConfigSection;
import app.base.ui.list.listener.ItemClickListener;
import app.config.NavSection;
import app.core.net.ApiClient;
import app.core.net.request.ApiRequest;
import app.core.net.request.TypedCallbackAdapter;
import app.core.support.navigation.Navigator;
import app.core.support.navigation.dialog.TextDialogData;
import app.model.Content;
import app.model.UserProfile;
import app.net.ListCallback;
import app.net.PagedResult;
import app.net.model.AdResponse;
import app.ui.AdItemsConsumer;
import app.ui.ItemManager;
import app.ui.ItemsConsumer;
import app.post.Post;
import app.ui.row.CommentRowHolder;
import app.ui.row.ItemRowHolder;
import app.ui.row.SimpleItemRowHolder;
import app.ui.tabs.BaseTabFragment;
import app.user.profile.UserProfileFragment;

import timber.log.Timber;

/**
 * The screen of one section: its items ("get_section", cache first) as rows, between the pre- and
 * post-roll ads of the section ("get_ads", when the config names that request). An EPG section
 * lays its programmes side by side, a "grid" section in columns. A user's row opens the user's
 * profile (as a row of a followers list does); another row shows the item's details unless the
 * item disables them.
 */
public class SectionFragment extends BaseTabFragment implements ListCallback<Content>, ItemClickListener {
    /**
     * Read back from the arguments in onCreate; onViewCreated, request and the adapter all
     * dereference it, so they rely on it being set by then.
     */
    public NavSection section;
    /**
     * Row to scroll to after loading; onResult clamps it into the range of the loaded rows.
     */
    public int index;
    /**
     * manager and list are handed to the consumers in onResult, which fill list.contents; the
     * adapter reads list.contents directly, so each change to it is followed by
     * notifyDataSetChanged.
     */
    public final ItemManager manager = new ItemManager();
    public final ItemManager.Item list = new ItemManager.Item();
    /**
     * Stays null when the config has no get_ads request or the ad request threw; onResult then
     * shows the items without ad rows.
     */
    public AdResponse ads;
    public RecyclerView recycler;

    /**
     * tabId is put both into the arguments and onto the instance, so the new fragment carries it
     * at once and a restored one still finds it in its arguments.
     */
    public static SectionFragment newInstance(NavSection section, int index) {
        SectionFragment fragment = new SectionFragment();
        Bundle args = new Bundle();
        args.putSerializable("section", section);
        args.putInt("index", index);
        args.putString("tabId", section.getSection());
        fragment.setArguments(args);
        fragment.tabId = section.getSection();
        return fragment;
    }

    /** The section and index ride in the arguments, so a fragment the system restores has them. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        section = (NavSection) getArguments().getSerializable("section");
        index = getArguments().getInt("index");
    }

    @Override
    public int getLayoutId() {
        return R.layout.section_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler = view.findViewById(R.id.sectionList);
        // An EPG section always scrolls horizontally, even if its style is grid; the column count
        // only matters in the grid case.
        boolean epg = section.isEpgVisible();
        int columns = new ConfigSection(section).getThumbnailFormat().getColumnCount();
        recycler.setLayoutManager(epg ? new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
                : "grid".equals(section.getItemsStyle()) ? new GridLayoutManager(getContext(), columns) : new LinearLayoutManager(getContext()));
        // A view made again (back from a screen over it) loads the rows anew.
        list.contents.clear();
        recycler.setAdapter(new Rows(epg));
        // Whether ads are requested is decided for each new view by looking up get_ads in the
        // endpoint table; a missing request means the items load immediately.
        ApiClient client = (ApiClient) App.instance.services.api;
        if (client.endpoints.find("get_ads").request == null) {
            loadItems(client);
            return;
        }
        // Ads first, so the items' rows are built once with their ads around them.
        client.executor.execute(request(client, "get_ads"), new TypedCallbackAdapter<>(AdResponse.class, result -> {
            try {
                ads = result.get();
            } catch (DataRequestException e) {
                Timber.e(e);
            }
            // Runs whether the ad call succeeded or threw, so an ad failure only leaves ads null
            // and never keeps the section from loading.
            loadItems(client);
        }));
    }

    /**
     * Builds a request from the named endpoint and adds section_id, plus the id argument when the
     * arguments carry one; prepareRequest runs last, after these parameters are in place.
     */
    private ApiRequest request(ApiClient client, String name) {
        ApiRequest request = client.executor.createRequest(client.endpoints.find(name));
        request.params.put("section_id", section.getSection());
        if (getArguments().getString("id") != null) {
            request.params.put("id", getArguments().getString("id"));
        }
        client.prepareRequest(name, request);
        return request;
    }

    private void loadItems(ApiClient client) {
        // The ad callback may arrive after the view was destroyed; with no view there is no
        // recycler to fill, so the fetch is skipped.
        if (getView() != null) {
            client.executor.fetch(request(client, "get_section"), this);
        }
    }

    @Override
    public void onResult(PagedResult<Content> result) {
        // Same guard for the item page, because recycler belongs to the current view only.
        if (getView() == null) {
            return;
        }
        try {
            // A failed page is logged and returns early, leaving the rows as they were and adding
            // no ad rows either.
            new ItemsConsumer(manager, result.get().getObjects()).accept(list);
        } catch (DataRequestException e) {
            Timber.e(e);
            return;
        }
        // The ad consumer runs twice, first with true and then with false, and each pass inserts
        // its own ad rows into the same list.
        if (ads != null) {
            new AdItemsConsumer(manager, ads, true).accept(list);
            new AdItemsConsumer(manager, ads, false).accept(list);
        }
        recycler.getAdapter().notifyDataSetChanged();
        // Clamps the saved index to the last row: index 5 with 3 rows scrolls to 2, and an empty
        // list gives min(5, max(0, -1)) = 0.
        recycler.scrollToPosition(Math.min(index, Math.max(0, list.contents.size() - 1)));
    }

    /** A section screen shows its section's title, as a profile shows its user's. */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(section.getTitle());
    }

    @Override
    public void onItemClick(View view, Content item) {
        // The cast to CODESMainActivity requires the fragment to be hosted by the main activity;
        // there the profile is opened as a new fragment.
        if (item instanceof UserProfile) {
            ((CODESMainActivity) getActivity()).openFragment(UserProfileFragment.newInstance((UserProfile) item), null);
        } else if (!item.isDetailDisabled()) {
            Navigator.showDialog(new TextDialogData(item.getName(), item.getLongDescriptionOrBrief()));
        }
    }

    /**
     * Adapter over list.contents, built with the section's EPG flag so every row it creates shares
     * one inline mode.
     */
    final class Rows extends RecyclerView.Adapter<ItemRowHolder> {
        final boolean epg;

        Rows(boolean epg) {
            this.epg = epg;
        }

        /** A post's row is a comment row, whose reply button opens the post's comments. */
        @Override
        public int getItemViewType(int position) {
            return list.contents.get(position) instanceof Post ? 1 : 0;
        }

        @Override
        public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemRowHolder.RowConfig config = new ItemRowHolder.RowConfig();
            config.parent = parent;
            config.layoutRes = R.layout.item_row_image;
            config.section = new ConfigSection(section);
            config.inlineMode = epg;
            // View type 1 (a Post) gets a comment row and anything else a simple item row; every
            // row reports its taps back to this fragment's onItemClick.
            ItemRowHolder holder = viewType == 1 ? new CommentRowHolder(config) : new SimpleItemRowHolder(config);
            holder.clickListener = SectionFragment.this;
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemRowHolder holder, int position) {
            holder.bind(position, list.contents.get(position));
        }

        @Override
        public int getItemCount() {
            return list.contents.size();
        }
    }
}
