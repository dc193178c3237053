/*
 * Binds a profile either from the navigation section's first header or, without a section, from a
 * "get_section" request whose reply goes to UserSectionCallback. bindUser fills the counts,
 * category chips, points and images, and runs again on every resume refresh. updateProfileHeader
 * chooses between edit controls for the own profile and a follow button for anyone else. Every
 * click reaches onClick, which opens the cropper and stores the target in pendingCropTarget;
 * onActivityResult reads that target to pick the upload endpoint and then clears it. The app bar's
 * expanded state both dims the category chips and decides whether a chip tap navigates.
 */
package app.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.codes.app.App;
import com.codes.ui.CODESMainActivity;
import com.codes.ui.view.custom.RoundRectLayout;
import com.electric.now.R;
import com.google.android.material.appbar.AppBarLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.core.analytics.AnalyticsTracker;
import app.model.Content;
import app.model.ContentType;
import app.model.Reference;
import app.model.UserProfile;
import app.gamification.PlayerStanding;
import app.profile.ProfileCounters;
import app.core.net.ApiClient;
import app.core.net.model.SectionResponse;
import app.core.net.request.ApiRequest;
import app.core.net.request.TypedCallbackAdapter;
import app.core.net.request.UploadCallbackAdapter;
import app.core.net.request.UploadRequest;
import app.subscription.UserSubscription;
import app.core.support.config.EndpointConfig;
import app.config.NavSection;
import app.config.ThemeConfig;
import app.core.support.config.UiUtils;
import app.core.support.navigation.Navigator;
import app.core.support.navigation.dialog.TextDialogData;
import app.util.AppUtils;
import app.core.util.TitleListener;
import app.util.ViewHelper;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import timber.log.Timber;

/**
 * Shows a user's profile header, counters and categories; on the own profile the avatar and banner can be changed.
 */
public class UserProfileFragment extends BaseProfileFragment implements AppBarLayout.OnOffsetChangedListener, TitleListener
{
    public static final int DEFAULT_FLAG = 0;
    /**
     * Both tags are matched case-insensitively in onActivityResult and start the upload file name,
     * e.g. "avatar_…".
     */
    private static final String CROP_TARGET_AVATAR = "avatar";
    private static final String CROP_TARGET_BACKGROUND = "background";
    /**
     * One request code serves both crops, so only pendingCropTarget tells onActivityResult which
     * upload to start.
     */
    private static final int CROP_IMAGE = 203;

    /**
     * Sent as "id" in the get_section request and to follow/unfollow. It comes from the argument
     * user or, when that is missing, from the "UserId" string argument.
     */
    public String userId;
    /**
     * Profile that the header and onClick act on. onViewCreated replaces it with the section's
     * user when one exists.
     */
    public UserProfile user;
    public AppBarLayout appBar;
    public TextView detailsView;
    public TextView postsCountView;
    public TextView followersCountView;
    public TextView followingCountView;
    public ViewGroup categoriesLayout;
    public TextView followButton;
    public ImageView editProfileButton;
    public ImageView editBannerButton;
    public ImageView editAvatarButton;
    public TextView moreDetailsView;
    /**
     * Theme header color, or 0 when there is no theme config. It becomes the avatar frame's second
     * color.
     */
    public int headerBackgroundColor;
    /**
     * Holds CROP_TARGET_AVATAR or CROP_TARGET_BACKGROUND while a crop is open, and null otherwise. It also
     * becomes the prefix of the uploaded file name.
     */
    public String pendingCropTarget = null;

    public boolean isAppBarExpanded()
    {
        // The bar counts as expanded only when its bottom equals its height. For a 600 px bar,
        // bottom 600 gives 0, so true; scrolled up by 200 px, bottom 400 gives 200, so false. A
        // null bar is never expanded.
        return (appBar != null) && ((appBar.getHeight() - appBar.getBottom()) == 0);
    }

    public final void updateProfileHeader()
    {
        // The own profile gets the edit controls only when it is also shown with the "profile"
        // display. Otherwise the follow button appears even for the signed-in user.
        if (UserSubscription.isSameUser(user.getIdentifier()) && user.supportsDisplay("profile"))
        {
            followButton.setVisibility(View.GONE);
            editProfileButton.setVisibility(View.VISIBLE);
            editBannerButton.setVisibility(View.VISIBLE);
            editAvatarButton.setVisibility(View.VISIBLE);
            // Gives the banner a click effect; a banner tap reaches onClick and opens the 16:9
            // crop.
            ViewHelper.addClickEffect(headerBackgroundView);
            float buttonSize = getResources().getDimension(R.dimen.edit_image_size);
            float avatarSize = getResources().getDimension(R.dimen.user_profile_image_size);
            float radius = avatarSize / 2.f;
            // place the edit button on the avatar circle, at the upper left
            double angle = Math.toRadians((45f + 180f));
            // At 225° both cos and sin are about −0.707. With a 100 px avatar and a 30 px button:
            // 50 − 35.4 − 15 ≈ −0.4 on both axes, so the button's center sits on the circle's
            // upper-left edge.
            PointF position = new PointF((float)(radius + Math.cos(angle) * radius) - (buttonSize / 2), (float)(radius + Math.sin(angle) * radius) - (buttonSize / 2));
            editAvatarButton.setX(position.x);
            editAvatarButton.setY(position.y);
        } else
        {
            editProfileButton.setVisibility(View.GONE);
            editBannerButton.setVisibility(View.GONE);
            editAvatarButton.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);
            // For another user the follow button is bound through FollowStateBinder, and only when
            // this value is non-null.
            j.a.t_2 social = user.getSocial();
            FollowStateBinder followStateBinder = new FollowStateBinder(this);
            Object socialValue = social.a;
            if (socialValue != null)
            {
                followStateBinder.accept(socialValue);
            }
        }
    }

    public final void loadSectionUserTitle()
    {
        // With no section user the title is left as it was.
        UserProfile current = getSectionUser().orElse(null);
        if (current != null)
        {
            title = current.getUsername();
            updateTitle();
        }
    }

    @Override
    public void onTitleChanged(String title)
    {

    }

    public final Optional<UserProfile> getSectionUser()
    {
        // The user is derived from the section's headers, with Stream.empty() used when that chain yields
        // null. The result passes only if ContentType.USER matches it, and it is then cast by
        // ProfileUnwrapFunction.
        Object headers = Optional.ofNullable(section).map(NavSection::getHeaders).map(List::stream).orElse(null);
        // Only the first header is considered. A section whose first header is not a user yields
        // empty even if a later header is one.
        Optional first = ((Stream)(headers == null ? Stream.empty() : headers)).findFirst();
        ContentType type = ContentType.USER;
        return first.filter((Predicate<Content>) content -> type.matchesItem(content)).map(ProfileUnwrapFunction.INSTANCE);
    }

    /** The profile of user (argument "key_user"), fetched anew by its id. */
    public static UserProfileFragment newInstance(UserProfile user)
    {
        Bundle args = new Bundle();
        // onCreate reads this back, and the user's id fills userId.
        args.putSerializable("key_user", user);
        UserProfileFragment fragment = new UserProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        headerBackgroundColor = themeConfig.map(ThemeConfig::getContentHeaderBackgroundColor).orElse(0);
        Bundle args = getArguments();

        // With no arguments neither user nor userId is set, so onViewCreated can bind only from a
        // section.
        if (args != null)
        {
            user = (UserProfile)args.getSerializable("key_user");

            if (user != null)
            {
                userId = user.getId();
            } else userId = args.getString("UserId");
        }
        // The section's user gets the "profile" display type here in onCreate, before
        // onViewCreated binds it.
        UserProfile current = getSectionUser().orElse(null);
        if (current != null)
        {
            current.setDisplayType("profile");
        }
        ((AnalyticsTracker)App.instance.services.analytics()).trackEvent(R.string.event_user_profile_viewed);
    }

    @Override
    public void onResumeRefresh()
    {
        // Rebinding from the section's user runs before the base refresh. With no section user,
        // nothing is rebound. The own profile takes the signed-in user's counts, which follows made
        // elsewhere have changed since the section came.
        UserProfile current = getSectionUser().orElse(null);
        if (current != null)
        {
            // The signed-in user's social value replaces the section copy, so counts and follow
            // state reflect later changes.
            if (UserSubscription.isOwnProfile(current)) current.setSocial(UserSubscription.currentUser.getValue().getSocial().j(null));
            bindUser(current);
        }
        super.onResumeRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_user_info, container, false);
    }

    @Override
    public void onDestroyView()
    {
        // appBar is null if the view was never created. Removing the listener stops the old bar
        // from calling back into this fragment after the view is gone.
        if (appBar != null)
        {
            appBar.removeOnOffsetChangedListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
        // All lookups come before the section branch below, because bindUser and
        // updateProfileHeader write to these fields without null checks.
        appBar = view.findViewById(R.id.main_appbar);
        final View headerContainer = view.findViewById(R.id.headerContainerView);
        detailsView = view.findViewById(R.id.detailsView);
        categoriesLayout = view.findViewById(R.id.categoriesView);
        followButton = view.findViewById(R.id.followView);
        editProfileButton = view.findViewById(R.id.edit_profile_button);
        editBannerButton = view.findViewById(R.id.editBannerView);
        editAvatarButton = view.findViewById(R.id.editAvatarView);
        moreDetailsView = view.findViewById(R.id.moreDetailsView);
        // The inherited overlay may be absent from this layout. When present, it is hidden on the
        // profile.
        if (headerOverlayView != null)
        {
            headerOverlayView.setVisibility(View.GONE);
        }
        setupLabelView(view, R.id.postsLabelView);
        setupLabelView(view, R.id.followersLabelView);
        setupLabelView(view, R.id.followingLabelView);
        // Only the value views are kept, since bindUser's counts binder writes into them. The
        // label views need just their setup.
        postsCountView = setupValueView(view, R.id.postsValueView);
        followersCountView = setupValueView(view, R.id.followersValueView);
        followingCountView = setupValueView(view, R.id.followingValueView);
        AppUtils.applyTextStyle(detailsView, detailStyle);
        AppUtils.applyTextStyleFixed(followButton, baseStyle, detailStyle.textSize);
        AppUtils.applyTextStyleFixed(moreDetailsView, baseStyle, labelStyle.textSize);
        ViewHelper.setMargins(detailsView, spacing, spacing, spacing, 0);
        ViewHelper.setMargin(editBannerButton, spacing);
        ViewHelper.setMargin(editProfileButton, spacing);
        ViewHelper.setMargin(followButton, spacing);
        ViewHelper.setMargins(moreDetailsView, spacing, spacing, spacing, 0);
        // This fragment is the listener for the follow, edit, avatar and more-details views.
        // onClick tells them apart by view id.
        followButton.setOnClickListener(this);
        ViewHelper.addClickEffect(followButton);
        final RoundRectLayout imageLayout = view.findViewById(R.id.imageLayout);
        float avatarSize = getResources().getDimension(R.dimen.user_profile_image_size);
        // Half the avatar size turns the frame into a circle with the same radius used to place
        // the edit-avatar button.
        imageLayout.setCornerRadius(avatarSize * 0.5f);
        imageLayout.setColors(Color.WHITE, headerBackgroundColor);
        followButton.setTextColor(accentColor);
        moreDetailsView.setTextColor(accentColor);
        // White over a dark theme background, black otherwise. The header container and the
        // more-details fade use this same color.
        int baseColor = (AppUtils.isDarkColor(themeBackgroundColor) ? Color.WHITE : Color.BLACK);
        headerContainer.setBackgroundColor(baseColor);
        // The fade runs from half alpha to full alpha of the base color, so text in the
        // more-details view stands out over the details above it.
        moreDetailsView.setBackground(UiUtils.createGradient(new int[]{AppUtils.scaleAlpha(baseColor, 0.5f), AppUtils.scaleAlpha(baseColor, 1.f)}, false));
        // Paired with the removal in onDestroyView; from here on every scroll of the bar re-runs
        // onOffsetChanged.
        appBar.addOnOffsetChangedListener(this);
        editProfileButton.setOnClickListener(this);
        ViewHelper.addClickEffect(editProfileButton);
        avatarView.setOnClickListener(this);
        ViewHelper.addClickEffect(avatarView);
        moreDetailsView.setOnClickListener(this);
        ViewHelper.addClickEffect(moreDetailsView);

        // A section binds at once. Without one, a non-empty userId starts a fetch. With neither,
        // the header stays empty.
        if (section != null)
        {
            loadSectionUserTitle();
            // Binds the section user's counts and categories now instead of waiting for a resume.
            // The base refresh also runs here.
            onResumeRefresh();
            UserProfile current = getSectionUser().orElse(null);
            if (current != null)
            {
                // The header is the section's user's, as UserSectionCallback sets it.
                user = current;
                if (UserSubscription.isSameUser(current.getUid()))
                {
                    // For the signed-in user's own profile the header follows currentUser.
                    // LiveData delivers the current value once the view lifecycle is started and
                    // again on every change, and observation ends with the view.
                    UserSubscription.currentUser.observe(getViewLifecycleOwner(), changedUser -> updateProfileHeader());
                } else
                {
                    // Another user's follow button is bound from the section's user at once.
                    updateProfileHeader();
                }
            }
        } else if (!TextUtils.isEmpty(userId))
        {
            // Progress is shown before the request. The reply reaches UserSectionCallback wrapped
            // as a SectionResponse through the typed adapter.
            showProgress();
            UserSectionCallback sectionCallback = new UserSectionCallback(this);
            ApiClient client = (ApiClient)App.instance.services.api;
            EndpointConfig endpoint = client.endpoints.find("get_section");
            ApiRequest request = client.executor.createRequest(endpoint);
            request.params.put("id", userId);
            // Requests the "user" section for this id, the same section kind the section branch
            // above reads its user from.
            request.params.put("section_id", "user");
            TypedCallbackAdapter callback = new TypedCallbackAdapter<>(SectionResponse.class, sectionCallback);
            // The request is prepared under the same endpoint name it was looked up by, and only
            // then executed.
            client.prepareRequest("get_section", request);
            client.executor.execute(request, callback);
        }

        View backgroundContainer = view.findViewById(R.id.backgroundContainer);

        // The container may be missing from the layout. When present, it takes the full screen
        // width.
        if (backgroundContainer != null)
        {
            float width = ViewHelper.getScreenWidth();
            backgroundContainer.getLayoutParams().width = (int)width;
            // 16:9 banner
            backgroundContainer.getLayoutParams().height = (int)(width / 1.7777778f);
        }
    }

    public final void bindUser(UserProfile userProfile)
    {
        // A null profile leaves every view as it was. The counts binder below runs only when the
        // social value is non-null.
        if (userProfile == null) return;
        j.a.t_2 social = userProfile.getSocial();
        SocialCountsBinder countsBinder = new SocialCountsBinder(this, userProfile);
        Object socialValue = social.a;
        if (socialValue != null)
        {
            countsBinder.accept(socialValue);
        }
        List<Reference> categories = userProfile.getCategories();
        // Clearing first matters because this runs on every resume refresh; without it the chips
        // would be added again each time.
        categoriesLayout.removeAllViews();

        // With no categories the layout is emptied but its visibility is not changed here.
        if (!categories.isEmpty())
        {
            categoriesLayout.setVisibility(View.VISIBLE);
            // three categories per row, with the spacing around them
            int width = (getResources().getDisplayMetrics().widthPixels - spacing * 4) / 3;
            int height = getResources().getDimensionPixelSize(R.dimen.user_category_view_height);
            // Half the chip height rounds the ends into a pill.
            float cornerRadius = height * 0.5f;

            for (Reference reference : categories)
            {
                TextView categoryView = new TextView(getContext());
                categoryView.setText(reference.getName());
                GradientDrawable backgroundDrawable = new GradientDrawable();
                backgroundDrawable.setColor(accentColor);
                backgroundDrawable.setCornerRadius(cornerRadius);
                categoryView.setBackground(backgroundDrawable);
                AppUtils.applyTextStyleFixed(categoryView, baseStyle, labelStyle.textSize);
                categoryView.setTextColor(Color.WHITE);
                categoryView.setGravity(Gravity.CENTER);
                ViewHelper.addClickEffect(categoryView);
                // The chip's listener only expands the bar while it is collapsed and navigates to
                // the category once it is expanded.
                categoryView.setOnClickListener(new CategoryClickListener(this, reference));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                layoutParams.setMargins(spacing, spacing, 0, spacing);
                categoriesLayout.addView(categoryView, layoutParams);
            }
        }
        // Without a standing, pointsView keeps whatever text it had.
        PlayerStanding standing = userProfile.getStanding().orElse(null);
        if (standing != null)
        {
            pointsView.setText(standing.getPoints());
        }
        // Avatar and banner are reloaded on every bind, including each resume refresh.
        loadAvatarImage(userProfile.getAvatarUrl());
        loadBackgroundImage(userProfile.getBackgroundUrl());
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
    {

        if (categoriesLayout != null)
        {
            // Categories are fully opaque only while isAppBarExpanded() holds and are dimmed to
            // half otherwise. Every offset change re-evaluates this.
            categoriesLayout.setAlpha((isAppBarExpanded()) ? 1f : 0.5f);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are left to the base class.
        if (requestCode == CROP_IMAGE)
        {
            // The cropper's result is read from the intent under its result key. With no intent
            // data, result stays null.
            CropImageView.CropResult result = (data != null) ? (CropImage.ActivityResult)data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;

            if (resultCode == Activity.RESULT_OK)
            {
                // The path of the result URI is both the logged value and the file that is
                // uploaded.
                String imagePath = result.getUri().getPath();
                Timber.d("ImageUri: %s, type: %s", imagePath, pendingCropTarget);
                UserProfile signedInUser = UserSubscription.currentUser.getValue();
                String imageName;
                String signedInUserId = (signedInUser != null)? signedInUser.getIdentifier() : "";
                // The name is target, signed-in user id and current milliseconds. For user 42 at
                // 123456 ms this gives "avatar_42_123456.jpg". With no signed-in user, or an empty
                // id, "0" stands in the middle.
                imageName = String.format(Locale.getDefault(), "%1$s_%2$s_%3$d.jpg", pendingCropTarget, TextUtils.isEmpty(signedInUserId) ? "0" : signedInUserId, System.currentTimeMillis());

                // A null pendingCropTarget matches neither tag, since equalsIgnoreCase returns
                // false for null, so nothing is uploaded.
                if (CROP_TARGET_AVATAR.equalsIgnoreCase(pendingCropTarget))
                {
                    File file = new File(imagePath);
                    AvatarUploadCallback uploadCallback = new AvatarUploadCallback(this);
                    ApiClient client = (ApiClient)App.instance.services.api;
                    EndpointConfig endpoint = client.endpoints.find("upload_profile_avatar");
                    ApiRequest baseRequest = client.executor.createRequest(endpoint);
                    // The upload reuses only the method, URL and headers of the endpoint's base
                    // request. It then carries the file and sends the same name as "name".
                    UploadRequest request = new UploadRequest(baseRequest.method, baseRequest.url, baseRequest.headers);
                    request.file = file;
                    request.fileName = imageName;
                    request.params.put("name", imageName);
                    // AvatarUploadCallback receives the outcome through the upload adapter.
                    UploadCallbackAdapter callback = new UploadCallbackAdapter<>(uploadCallback);
                    client.prepareRequest("upload_profile_avatar", request);
                    client.executor.execute(request, callback);
                } else if (CROP_TARGET_BACKGROUND.equalsIgnoreCase(pendingCropTarget))
                {
                    File file = new File(imagePath);
                    BackgroundUploadCallback uploadCallback = new BackgroundUploadCallback(this);
                    ApiClient client = (ApiClient)App.instance.services.api;
                    EndpointConfig endpoint = client.endpoints.find("upload_profile_background");
                    ApiRequest baseRequest = client.executor.createRequest(endpoint);
                    UploadRequest request = new UploadRequest(baseRequest.method, baseRequest.url, baseRequest.headers);
                    request.file = file;
                    request.fileName = imageName;
                    request.params.put("name", imageName);
                    // BackgroundUploadCallback receives the outcome here, the same way the avatar
                    // callback does.
                    UploadCallbackAdapter callback = new UploadCallbackAdapter<>(uploadCallback);
                    client.prepareRequest("upload_profile_background", request);
                    client.executor.execute(request, callback);
                }
            } else if (resultCode == 204)
            {
                // cropping failed
                Exception error = result.getError();
                Timber.e(error);
            }
            // Cleared after every crop result, whether OK, failed or cancelled. A later result
            // with no new tap therefore uploads nothing.
            pendingCropTarget = null;
        }
    }

    @Override
    public void onClick(View v)
    {
        // Both crops ask for output resized to fit inside the requested width and height, keeping
        // the fixed aspect ratio.
        final CropImageView.RequestSizeOptions sizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        Context context = getContext();

        switch (v.getId())
        {
            case R.id.avatarView:
            {
                // Cropping is offered only for the signed-in user's own profile with the "profile"
                // display, and only while attached to a context.
                if (user != null && user.supportsDisplay("profile") && UserSubscription.isOwnProfile(user) && getContext() != null)
                {
                    // Set before launching, so onActivityResult knows which endpoint the cropped
                    // image goes to.
                    pendingCropTarget = CROP_TARGET_AVATAR;
                    CropImageOptions options = new CropImageOptions();
                    options.cropShape = CropImageView.CropShape.OVAL;
                    options.aspectRatioX = 1;
                    options.aspectRatioY = 1;
                    options.fixAspectRatio = true;
                    // A square 1280 px request matches the fixed 1:1 oval crop.
                    options.outputRequestWidth = 1280;
                    options.outputRequestHeight = 1280;
                    options.outputRequestSizeOptions = sizeOptions;
                    options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                    // The options are validated before being bundled, so invalid values are caught
                    // here and not inside the cropper activity.
                    options.validate();
                    Intent intent = new Intent();
                    intent.setClass(context, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // The result comes back to onActivityResult under CROP_IMAGE.
                    startActivityForResult(intent, CROP_IMAGE);
                }
                break;
            }
            case R.id.edit_profile_button:
                // Opens the profile-edit form through the navigator's URI route. The button is
                // visible only on the own profile.
                Navigator.openUri(new Uri.Builder().scheme("form").authority("profile_edit").build());
                break;
            case R.id.followingLabelView:
            case R.id.followingValueView:
                // The list opens only when the context is the main activity type. It receives the
                // FOLLOWING display type and the current user.
                if (context instanceof CODESMainActivity)
                {
                    CODESMainActivity activity = (CODESMainActivity)context;
                    Fragment fragment = new UserListFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("key_display_type", UserListFragment.DisplayType.FOLLOWING);
                    args.putSerializable("key_user_info", user);
                    fragment.setArguments(args);
                    activity.openFragment(fragment, null);
                }
                break;
            case R.id.followersLabelView:
            case R.id.followersValueView:
                // Same as the following case, but with the FOLLOWERS display type.
                if (context instanceof CODESMainActivity)
                {
                    CODESMainActivity activity = (CODESMainActivity)context;
                    Fragment fragment = new UserListFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("key_display_type", UserListFragment.DisplayType.FOLLOWERS);
                    args.putSerializable("key_user_info", user);
                    fragment.setArguments(args);
                    activity.openFragment(fragment, null);
                }
                break;
            case R.id.followView:
            {
                // Signed-out users only get a toast, and no request is sent.
                if (!UserSubscription.isLoggedIn())
                {
                    UiUtils.showToast(getContext(), R.string.follow_login);
                    break;
                }
                ProfileCounters social = user.getSocial().a;
                if (social != null)
                {
                    // The current follow state picks unfollow or follow for userId.
                    // FollowResponseCallback then rebinds the button from this fragment's user.
                    if (social.isFollowing())
                    {
                        ((ApiClient)App.instance.services.api).unfollow(userId, new FollowResponseCallback(this));
                    } else
                    {
                        ((ApiClient)App.instance.services.api).follow(userId, new FollowResponseCallback(this));
                    }
                }
                break;
            }
            case R.id.headerBackgroundView:
            {
                // Same guard as the avatar crop. The banner tap is active only because
                // updateProfileHeader gave the banner a click effect on the own profile.
                if (user != null && user.supportsDisplay("profile") && UserSubscription.isOwnProfile(user) && getContext() != null)
                {
                    pendingCropTarget = CROP_TARGET_BACKGROUND;
                    CropImageOptions options = new CropImageOptions();
                    options.cropShape = CropImageView.CropShape.RECTANGLE;
                    options.aspectRatioX = 16;
                    options.aspectRatioY = 9;
                    options.fixAspectRatio = true;
                    // A 1920×1080 request matches both the 16:9 crop and the banner container's
                    // 16:9 size.
                    options.outputRequestWidth = 1920;
                    options.outputRequestHeight = 1080;
                    options.outputRequestSizeOptions = sizeOptions;
                    options.outputCompressFormat = Bitmap.CompressFormat.JPEG;
                    options.validate();
                    Intent intent = new Intent();
                    intent.setClass(context, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    startActivityForResult(intent, CROP_IMAGE);
                }
                break;
            }
            case R.id.moreDetailsView:
            {
                if (user != null)
                {
                    ProfileCounters counters = user.getSocial().a;
                    if (counters != null)
                    {
                        // The dialog is titled with the screen name and shows the screen name with
                        // the biography. Without a user or counters nothing opens.
                        Navigator.showDialog(new TextDialogData(user.getScreenName(), AppUtils.formatTitleWithSubtitle(user.getScreenName(), counters.getBiography())));
                    }
                }
                break;
            }
            case R.id.pointsLabelView:
            case R.id.pointsValueView:
                // Both points views open the leaderboard screen.
                Navigator.openScreen("leaderboard");
                break;
            case R.id.postsValueView:
            case R.id.postsLabelView:
                if (appBar != null)
                {
                    // Collapsing the bar fires onOffsetChanged, which dims the category chips to
                    // half alpha.
                    appBar.setExpanded(false);
                }
                break;
            default:
                break;
        }
    }
}
