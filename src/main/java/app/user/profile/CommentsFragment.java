/*
 * Shows one item's comments and posts new ones. The item comes from the arguments that newInstance
 * writes. onCreateView wires the text field, the send button and the list, then fetches the
 * comments. Each fetch result replaces the whole comments list, which the inline adapter reads.
 * While started, the fragment listens on the default EventBus and fetches again when a comment
 * event names its item. Both requests go through send, which adds the item id and, for a post, the
 * typed text.
 */
package app.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;
import com.electric.now.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.core.event.ItemCommentedEvent;
import app.core.net.ApiClient;
import app.core.net.request.ApiRequest;
import app.core.net.request.TypedCallbackAdapter;
import app.core.support.config.UiUtils;
import app.model.Content;
import app.net.ApiResult;
import app.net.PagedResult;
import app.net.ResultCallback;
import app.net.model.PagedResponse;
import app.ui.row.CommentRowHolder;
import app.ui.row.ItemRowHolder;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Comments on an item ("key_item"): lists them (request "comments") as comment rows, and sends the
 * text typed with the "comment" request, whose reply goes to CommentPostCallback.
 */
public class CommentsFragment extends Fragment implements ResultCallback<PagedResponse> {
    public Content item;
    public EditText commentEditText;
    public View progressView;
    /**
     * Backing list for the adapter; only onResult changes it, always clearing before filling.
     */
    final List<Content> comments = new ArrayList<>();
    private final RecyclerView.Adapter<CommentRowHolder> adapter = new RecyclerView.Adapter<CommentRowHolder>() {
        @NonNull
        @Override
        public CommentRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row gets a fresh config pointing at the list as parent and at the image row
            // layout.
            ItemRowHolder.RowConfig config = new ItemRowHolder.RowConfig();
            config.parent = parent;
            config.layoutRes = R.layout.item_row_image;
            return new CommentRowHolder(config);
        }

        @Override
        public void onBindViewHolder(@NonNull CommentRowHolder holder, int position) {
            // Position indexes comments directly, so the list must not change without
            // notifyDataSetChanged.
            holder.bind(position, comments.get(position));
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }
    };

    public static CommentsFragment newInstance(Content item) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_item", item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws if the fragment was built without newInstance, since the arguments would be null.
        item = (Content) getArguments().getSerializable("key_item");
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        commentEditText = view.findViewById(R.id.commentEditText);
        progressView = view.findViewById(R.id.progressView);
        commentEditText.setOnEditorActionListener(new CommentEditorActionListener(this));
        view.findViewById(R.id.sendView).setOnClickListener(new SendClickListener(this));
        RecyclerView list = view.findViewById(R.id.commentsView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Runs before the view is returned, so a fast reply can arrive before the list is shown.
        loadComments();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between start and stop, so events sent while stopped are missed and no
        // refetch happens then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A comment added to this item: the list is fetched again, with it. */
    @Subscribe
    public void onItemCommented(ItemCommentedEvent event) {
        // Compares with equals on the event's id; a null event id throws.
        if (event.itemId.equals(item.getId())) {
            loadComments();
        }
    }

    private void loadComments() {
        // No body, so send adds only the item id.
        send("comments", null, new TypedCallbackAdapter<>(PagedResponse.class, this));
    }

    @Override
    public void onResult(ApiResult<PagedResponse> result) {
        try {
            List<?> page = result.get().getObjects();
            // Clearing before filling makes each fetch a full replacement rather than an append.
            comments.clear();
            for (Object comment : page) {
                // Every object in the page is cast to Content; any other type throws
                // ClassCastException here.
                comments.add((Content) comment);
            }
            // A full refresh, because the whole list may have changed.
            adapter.notifyDataSetChanged();
        } catch (DataRequestException e) {
            Timber.e(e);
            UiUtils.showToast(getContext(), R.string.list_failed);
        }
    }

    public void sendComment() {
        String text = commentEditText.getText().toString().trim();
        // Text that is blank after trimming sends nothing and shows no progress.
        if (text.isEmpty()) {
            return;
        }
        // Progress stays visible until hideProgress is called.
        progressView.setVisibility(View.VISIBLE);
        CommentPostCallback callback = new CommentPostCallback(this);
        // The raw reply is rewrapped as a PagedResult so CommentPostCallback gets the ApiResult
        // type it expects.
        send("comment", text, new TypedCallbackAdapter<>(PagedResponse.class,
                result -> callback.onResult(new PagedResult(result.data, result.error))));
    }

    private void send(String endpoint, String body, TypedCallbackAdapter<PagedResponse> listener) {
        // The cast assumes the app's api service is an ApiClient; any other type throws.
        ApiClient client = (ApiClient) App.instance.services.api;
        ApiRequest request = client.executor.createRequest(client.endpoints.find(endpoint));
        // Every request carries the item id; item must already be read from the arguments.
        request.params.put("id", item.getId());
        if (body != null) {
            request.params.put("body", body);
        }
        // Preparation must come before execute, so the request goes out with the client's settings
        // for that endpoint.
        client.prepareRequest(endpoint, request);
        client.executor.execute(request, listener);
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }
}
