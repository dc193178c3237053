package app.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.codes.app.App;
import com.electric.now.R;

import app.core.net.ApiClient;
import app.core.net.request.ApiRequest;
import app.core.net.request.TypedCallbackAdapter;
import app.model.Content;
import app.net.PagedResult;
import app.net.model.PagedResponse;

/**
 * Comments on an item ("key_item"): the text typed is sent with the "comment" request, and the
 * reply goes to CommentPostCallback.
 */
public class CommentsFragment extends Fragment {
    public Content item;
    public EditText commentEditText;
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        item = (Content) getArguments().getSerializable("key_item");
        View view = inflater.inflate(R.layout.fragment_comments, container, false);
        commentEditText = view.findViewById(R.id.commentEditText);
        progressView = view.findViewById(R.id.progressView);
        commentEditText.setOnEditorActionListener(new CommentEditorActionListener(this));
        view.findViewById(R.id.sendView).setOnClickListener(new SendClickListener(this));
        return view;
    }

    public void sendComment() {
        String text = commentEditText.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        CommentPostCallback callback = new CommentPostCallback(this);
        ApiClient client = (ApiClient) App.instance.services.api;
        ApiRequest request = client.executor.createRequest(client.endpoints.find("comment"));
        request.params.put("id", item.getId());
        request.params.put("body", text);
        client.prepareRequest("comment", request);
        client.executor.execute(request, new TypedCallbackAdapter<>(PagedResponse.class,
                result -> callback.onResult(new PagedResult(result.data, result.error))));
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }
}
