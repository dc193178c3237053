/*
 * Shows one user's followers or followed users as a plain list of usernames. onCreateView builds
 * the list and adapter, then sends the request for that kind with the user's id; onResult appends
 * each returned profile as it arrives. The users list and the adapter's rows stay index-aligned,
 * so a tapped row opens the profile at the same position.
 */
package app.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;
import com.codes.ui.CODESMainActivity;
import com.electric.now.R;

import app.core.net.ApiClient;
import app.core.net.request.ApiRequest;
import app.core.net.request.TypedCallbackAdapter;
import app.core.support.config.UiUtils;
import app.model.UserProfile;
import app.net.ApiResult;
import app.net.ResultCallback;
import app.net.model.PagedResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The followers or the following of a user ("key_display_type", "key_user_info"), by user name,
 * from the request named "followers" or "following"; a tap on one opens that user's profile.
 */
public class UserListFragment extends Fragment implements ResultCallback<PagedResponse> {
    /**
     * Its lower-cased name picks both the endpoint and the prepared request.
     */
    public enum DisplayType {
        FOLLOWING, FOLLOWERS
    }

    private ArrayAdapter<String> adapter;
    /**
     * Kept in step with the adapter: entry i is the profile shown at row i.
     */
    private final List<UserProfile> users = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        // Emptied when the view is rebuilt, because the new adapter starts with no rows and
        // positions must keep matching.
        users.clear();
        list.setAdapter(adapter);
        // A user tapped shows that user's profile.
        list.setOnItemClickListener((parent, row, position, id) ->
                ((CODESMainActivity) getActivity()).openFragment(UserProfileFragment.newInstance(users.get(position)), null));
        UserProfile user = (UserProfile) getArguments().getSerializable("key_user_info");
        // Signed out, there is nobody whose list to ask for.
        if (user == null) {
            return list;
        }
        // Example: FOLLOWING becomes "following"; the root locale keeps the device language from
        // changing the letters.
        String name = ((DisplayType) getArguments().getSerializable("key_display_type")).name().toLowerCase(Locale.ROOT);
        ApiClient client = (ApiClient) App.instance.services.api;
        ApiRequest request = client.executor.createRequest(client.endpoints.find(name));
        request.params.put("id", user.getId());
        client.prepareRequest(name, request);
        client.executor.execute(request, new TypedCallbackAdapter<>(PagedResponse.class, this));
        return list;
    }

    @Override
    public void onResult(ApiResult<PagedResponse> result) {
        try {
            // Each profile goes into both lists together, which keeps a row's position equal to
            // its profile's index; a failed result adds nothing.
            for (Object user : result.get().getObjects()) {
                users.add((UserProfile) user);
                adapter.add(((UserProfile) user).getUsername());
            }
        } catch (DataRequestException e) {
            Timber.e(e);
            UiUtils.showToast(getContext(), R.string.list_failed);
        }
    }
}
