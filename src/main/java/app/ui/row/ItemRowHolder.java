/*
 * Builds and binds one recycler-view cell: an inflated stub layout plus optional inline card text,
 * overlay title, info icon and divider. The constructor reads theme values once into final fields
 * and finds the child views. bind fills text and click handlers, decides whether sizing must be
 * redone, and then calls updateLayout, which calls applySize for the outer frame and, when the
 * item has no inline text, for the inner layout. RowConfig carries the per-row settings every step
 * reads, and inlineMode turns the cell into a schedule cell whose width follows a programme's time
 * span.
 */
package app.ui.row;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;
import com.codes.ui.view.custom.RoundRectLayout;
import com.electric.now.R;

import app.subscription.FreeToPlayManager;
import app.ui.DeviceInfo;
import app.base.data.config.ConfigSection;
import app.base.data.config.ConfigUtils;
import app.config.RemoteConfig;
import app.config.ThemeConfig;
import app.base.data.layout.ThumbnailFormat;
import app.model.ActionCard;
import app.model.Content;
import app.model.ContentType;
import app.model.LinkAction;
import app.model.Video;
import app.base.ui.image.ImageLoader;
import app.base.ui.list.listener.ItemClickListener;
import app.ui.tabs.BaseTabFragment;
import app.util.AppUtils;
import app.base.util.ItemSize;
import app.util.ThemeManager;
import app.util.ViewHelper;

import java.util.Optional;

/**
 * Base for each item in a recycler view.
 */
public abstract class ItemRowHolder extends RecyclerView.ViewHolder {
    /**
     * Read once when the class loads and used by applyImageHeight, whereas applySize re-reads the
     * screen width for grid rows each time.
     */
    public static final int screenWidth = ViewHelper.getScreenWidth();
    /**
     * Percentage of application text size to apply to content text.
     */
    public static float textScale = .7F;
    /**
     * Used together with config.widescreen to make loadImage prefer the widescreen thumbnail URL.
     */
    public final boolean preferAltImage;
    public final boolean roundedCorners;
    /**
     * The theme thumbnail radius passed through CornerRadiusFunction with the row scale, or 0 when
     * there is no theme config.
     */
    public final int cornerRadius;
    public final boolean hasBorder;
    public final int borderWidth;
    public final int borderColor;
    /**
     * Kept in dp: updateLayout converts it with dpToPx for the image inset but passes the raw
     * value to setShadow.
     */
    public final int shadowRadius;
    public final int shadowColor;
    public final float shadowOpacity;
    public final int assetsTextColor;
    public final int accentColor;
    /**
     * The theme edge margin, which is the base for halfPadding, the card margins and the overlay
     * height.
     */
    public final int padding;
    public final int postStatusAttributeColor;
    public final int postBackgroundColor;
    public final float userImagePercentRadius;

    /**
     * When true, updateLayout adds no shadow and no image inset. It is read from the theme's
     * disable-content-image-shadows flag.
     */
    public final boolean fullBleed;
    public final boolean showPlaylistTitle;
    public final boolean showEpisodeTitle;
    public final int overlayColor;
    public final int themeColor;
    public final int inlineBackground;
    public final boolean showInlineDivider;
    public final int textColor;
    public final int invertedTextColor;
    public final int halfPadding;
    /**
     * The constructor reads layoutRes, parent, scale and inlineMode from this config, while bind
     * and the sizing methods read the rest.
     */
    public final RowConfig config;
    /**
     * Field initializers run after the super constructor returns, so these four are already set
     * when the constructor body starts reading them.
     */
    public Optional<ThemeConfig> themeConfig = DeviceInfo.getThemeConfig();
    public Optional<RemoteConfig> remoteConfig = DeviceInfo.getRemoteConfig();
    public ImageLoader imageLoader = App.instance.components.getImageLoader();
    public ThemeManager themeManager = App.instance.components.getThemeManager();
    /*
     * Reference to the data under the row.
     */
    public Content currentItem = null;
    /**
     * Set by updateLayout once an item with inline text has been laid out, after which bind stops
     * forcing a relayout for that reason.
     */
    public boolean contentBound = false;
    /**
     * Starts as the default format. bind replaces it and flags an update whenever the chosen
     * format differs.
     */
    public ThumbnailFormat thumbnailFormat = ConfigUtils.getThumbnailFormat(null);
    /**
     * Ensures updateLayout runs on the first bind even when no other change was detected.
     */
    public boolean layoutApplied = false;
    /**
     * Concrete layout within the wrapper.
     */
    public ViewGroup itemLayout;
    /**
     * Common text and accessories.
     */
    public LinearLayout inlineContainer;
    public View focusIndicator;
    public ImageView imageView;
    public ImageView infoIcon;
    public TextView headingView;
    public TextView detailsView;
    public TextView actionView;
    public TextView titleOverlayView;
    public View dividerView;
    /**
     * Optional: onItemClick does nothing while this is null.
     */
    public ItemClickListener clickListener;

    /**
     * The outer row is always item_row_inline, and config.layoutRes supplies the inner content
     * through the image stub.
     */
    public ItemRowHolder(RowConfig config) {
        super(LayoutInflater.from(
                config.parent.getContext()).inflate(R.layout.item_row_inline, config.parent, false));
        this.config = config;
        // The stub is inflated before the lookups below, so ids inside the inflated layout can be
        // found.
        ViewStub stub = itemView.findViewById(R.id.view_stub_image);
        stub.setLayoutResource(config.layoutRes);
        stub.inflate();
        preferAltImage = themeConfig
                .map(ThemeConfig::isForceWideScreenAssetsThumbnails)
                .orElse(false);
        roundedCorners = themeConfig
                .map(ThemeConfig::isRoundCorners)
                .orElse(false);
        cornerRadius = themeConfig
                .map(ThemeConfig::getContentThumbRadius)
                .map(new CornerRadiusFunction(config.scale))
                .orElse(0);
        hasBorder = themeConfig
                .map(ThemeConfig::isContentBorderEnabled)
                .orElse(false);
        borderWidth = themeConfig.map(ThemeConfig::getContentBorderThickness).orElse(0);
        borderColor = themeConfig.map(ThemeConfig::getContentBorderColor).orElse(0);
        shadowRadius = themeConfig.map(ThemeConfig::getShadowRadius).orElse(0);
        shadowColor = themeConfig.map(ThemeConfig::getShadowColor).orElse(0);
        shadowOpacity = themeConfig.map(ThemeConfig::getShadowOpacity).orElse(0F);
        assetsTextColor = themeConfig.map(ThemeConfig::getAssetsTextColor).orElse(0);
        accentColor = themeConfig.map(ThemeConfig::getAppColor).orElse(0);
        padding = themeConfig.map(ThemeConfig::getEdgeMargin).orElse(0);
        postBackgroundColor = themeConfig.map(ThemeConfig::getPostBackgroundColor).orElse(0);
        postStatusAttributeColor = themeConfig.map(ThemeConfig::getPostStatusAttributeColor).orElse(0);
        userImagePercentRadius = themeConfig.map(ThemeConfig::getUserImagePercentRadius).orElse(0F);
        fullBleed = themeConfig.map(ThemeConfig::isDisableContentImageShadows).orElse(false);
        showPlaylistTitle = themeConfig.map(ThemeConfig::isShowPlaylistOverlay).orElse(false);
        showEpisodeTitle = themeConfig.map(ThemeConfig::isShowUserlistOverlay).orElse(false);
        overlayColor = themeConfig.map(ThemeConfig::getOverlayTextBackgroundColor).orElse(0);
        themeColor = themeManager.getDefaultTheme().textColor;
        inlineBackground = themeConfig.map(ThemeConfig::getInlineTextBackgroundColor).orElse(0);
        showInlineDivider = themeConfig.map(ThemeConfig::isEpgCellDividerEnabled).orElse(false);
        // A dark theme text colour gives white text, and any other gives black. invertedTextColor
        // is the opposite choice.
        textColor = AppUtils.isDarkColor(themeColor) ? Color.WHITE :  Color.BLACK;
        invertedTextColor = AppUtils.isDarkColor(themeColor) ? Color.BLACK :  Color.WHITE;
        // The cast truncates, so a padding of 15 gives 7.
        halfPadding = (int) (padding * .5F);
        // Get views after applying configuration
        itemLayout = itemView.findViewById(R.id.item_layout);
        inlineContainer = itemView.findViewById(R.id.inlineContainer);
        focusIndicator = itemView.findViewById(R.id.focusIndicator);
        imageView = itemView.findViewById(R.id.image);
        infoIcon = itemView.findViewById(R.id.info);
        dividerView = itemView.findViewById(R.id.view_epg_cell_divider);
        // Apply dynamic styling
        if (config.inlineMode) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP;
            inlineContainer.setLayoutParams(params);
        }
        // A null scale or one outside (0, 1] falls back to 1, so the icon never grows past its
        // base size. For example, a tablet row at scale 0.5 gets a 15 dp icon.
        Float infoScale = config.scale != null && config.scale > 0 && config.scale <= 1 ?
                config.scale :
                1F;
        int infoSize = AppUtils.dpToPx((App.instance.components.getDevice().isTablet() ? 30F : 25F) * infoScale);
        int infoPadding = AppUtils.dpToPx(20F);
        // The icon box is the icon size plus 20 dp. Padding is applied only on the left and
        // bottom, so the glyph sits in the top-right corner.
        infoIcon.getLayoutParams().width = infoSize + infoPadding;
        infoIcon.getLayoutParams().height = infoSize + infoPadding;
        infoIcon.setPadding(infoPadding, 0, 0, infoPadding);
        ViewHelper.applyDefaults(infoIcon);
        infoIcon.setVisibility(View.GONE);
        // hasTextArea is called during construction, so an override runs before the subclass's own
        // fields are initialised.
        if (hasTextArea()) {
            headingView = itemView.findViewById(R.id.headingView);
            detailsView = itemView.findViewById(R.id.detailsView);
            actionView = itemView.findViewById(R.id.inlineActionView);
            // Padding
            int cardPadding = (int) (padding * .75F);
            int cardDetailsPadding = cardPadding * 2;
            if (config.inlineMode) {
                detailsView.setGravity(Gravity.TOP);
                cardDetailsPadding = cardPadding;
            }
            ViewHelper.setMargins(headingView,
                    cardPadding, cardDetailsPadding,
                    cardPadding, 0);
            ViewHelper.setHorizontalMargins(detailsView, cardPadding);
            // The right padding adds 10 dp on top of the card padding, so the action text sits
            // inside the card edge.
            int actionPadding = AppUtils.dpToPx(10F) + cardPadding;
            actionView.setPadding(0, 0, actionPadding, cardPadding);
            // Text
            AppUtils.applyTextStyleSize(headingView, themeManager.getDefaultTheme(), textScale);
            AppUtils.applyTextStyleAutoSize(detailsView, themeManager.getDefaultTheme(), textScale);
            AppUtils.applyTextStyleSize(actionView, themeManager.getDefaultTheme(), .9F);
            actionView.setTextColor(accentColor);
            // The row takes the inline background colour only when the text area exists.
            itemView.setBackgroundColor(inlineBackground);
        }
        // Overlay
        if ((titleOverlayView = itemView.findViewById(R.id.titleOverlay)) != null) {
            // Unlike infoScale, any non-null scale is used here, including values above 1.
            float heightScale = config.scale != null ?
                    config.scale :
                    1F;
            ViewGroup.LayoutParams overlayParams = titleOverlayView.getLayoutParams();
            ThemeManager.Theme theme = themeManager.getTheme(ThemeManager.Style.OVERLAY);
            assert theme != null;
            // The height is one overlay text line plus padding, scaled. For example, a 14 dp text
            // size at 2 px per dp, with padding 16 and scale 1, gives 44 px.
            overlayParams.height =
                    (int) ((AppUtils.dpToPx(theme.textSize) + padding) * heightScale);
            titleOverlayView.setBackgroundColor(overlayColor);
            titleOverlayView.setPadding(0, 0, 0, 0);
            AppUtils.applyTextStyleScaled(titleOverlayView, themeManager.getTheme(ThemeManager.Style.OVERLAY), heightScale);
        }
        ViewHelper.applyDefaults(itemView);
    }

    /**
     * Resolves the string through the application context, so no view is needed.
     */
    public static String getString(int resId) {
        return App.instance.getApplicationContext().getString(resId);
    }

    /**
     * Returns true only when item is non-null and getInlineText() holds a card. The card starts
     * empty, so the first check always falls through to getInlineText. The result decides whether
     * the divider, card text and card sizing apply.
     */
    public static boolean isAvailable(Content item) {
        if (item != null) {
            Optional<ActionCard> card = Optional.empty();
            if (!card.isPresent()) {
                card = item.getInlineText();
            }
            if (card.isPresent()) {
                return true;
            }
        }
        return false;
    }

    /**
     * getQuantityString picks the plural form that matches number from the application resources.
     */
    public static String getPluralString(int resId, int number) {
        return App.instance.components.context.getResources().getQuantityString(resId, number);
    }

    /**
     * @return Is the parent recycler single column?
     */
    public boolean isSingleColumnList() {
        // Both conditions must hold: at most one column in the format, and a true result from the
        // chain starting at config. A null config or any empty step in the chain gives false.
        return thumbnailFormat.getColumnCount() <= 1 &&
                Optional.ofNullable(config)
                        .map(RowParentFunction.INSTANCE)
                        .map(RecyclerViewFunction.INSTANCE)
                        .map(RecyclerView::getLayoutManager)
                        .map(ListLayoutFunction.INSTANCE)
                        .filter(ListLayoutFilter.INSTANCE)
                        .map(SingleColumnFunction.INSTANCE)
                        .orElse(false);
    }

    /**
     * Returns true only when the current tab is "home" and FreeToPlayManager tags it, and the item
     * is a linear video in a non-featured section. The current tab is cast to BaseTabFragment, so
     * it must be of that type.
     */
    public Boolean isLinearHome() {
        Boolean isActive = false;
        BaseTabFragment tabFragment = (BaseTabFragment) App.instance.components.getCurrentTab();
        if (tabFragment.tabId != null && ((BaseTabFragment) App.instance.components.getCurrentTab()).tabId.equals("home") && FreeToPlayManager.INSTANCE.hasTag(((BaseTabFragment) App.instance.components.getCurrentTab()).tabId)) {
            isActive = (ContentType.VIDEO.matchesItem(currentItem) && ((Video) currentItem).isVideoType("linear")) &&
                    config.section != null && !config.section.isFeatured();
        }
        return isActive;
    }

    public void onItemClick(View view, Content content) {
        if (clickListener != null) {
            clickListener.onItemClick(view, content);
        }
    }

    /**
     * The height comes from the item's cached thumbnail aspect ratio through
     * ThumbnailHeightFunction, and is kept only if ThumbnailHeightFilter accepts it. If any step
     * is missing, the image keeps its current size; otherwise the width becomes the screen width
     * captured at class load.
     */
    public void applyImageHeight(Content content) {
        if (imageView != null) {
            @Nullable Integer imageHeight = Optional.ofNullable(content)
                    .map(Content::getThumbnailFormatCache)
                    .map(ThumbnailFormat::getAspectRatio)
                    .map(ThumbnailHeightFunction.INSTANCE)
                    .filter(new ThumbnailHeightFilter(this))
                    .orElse(null);
            if (imageHeight != null) {
                imageView.getLayoutParams().height = imageHeight;
                imageView.getLayoutParams().width = screenWidth;
            }
        }
    }

    /**
     * Assign data to views.
     */
    public void bind(int position, Content item) {
        // Stored before the null check, so applySize and updateLayout see null for an empty row.
        currentItem = item;
        if (item == null) {
            return;
        } else if (titleOverlayView != null) {
            // This expression always yields item.getOverlayText(), which is the starting overlay
            // text before any fallback.
            String overlayText = (String) Optional.empty().orElse(item.getOverlayText());
            // Use fallback overlay
            if (TextUtils.isEmpty(overlayText) && config.section != null && config.section.isWidescreen()) {
                // Playlist rows may show the name as overlay
                if (showPlaylistTitle && ContentType.PLAYLIST.matchesItem(item)) {
                    overlayText = item.getName();
                }
                // Episode rows may show the name as overlay
                if (showEpisodeTitle && (ContentType.VIDEO.matchesItem(item)) &&
                        ((Video) item).isVideoType("episode")) {
                    overlayText = item.getName();
                }
            }
            // Timestamp tokens are expanded only after the fallback has been chosen. Empty or null
            // text hides the overlay.
            if (!TextUtils.isEmpty(overlayText)) {
                titleOverlayView.setText(AppUtils.formatTimestampTokens(overlayText));
                titleOverlayView.setVisibility(View.VISIBLE);
            } else {
                titleOverlayView.setVisibility(View.GONE);
            }
        }
        // Collects every reason to re-run updateLayout: the first bind of an item with inline
        // text, a changed format, or inline mode.
        boolean update = false;
        if (isAvailable(item)) {
            // The divider and focus indicator show in inline mode, or when both the text area and
            // the divider setting are on. The focus indicator is narrowed by the divider width, so
            // a 300 px cell with a 2 px divider gets a 298 px indicator.
            if ((hasTextArea() && showInlineDivider) || config.inlineMode) {
                dividerView.setVisibility(View.VISIBLE);
                int epgCellDividerWidth = themeConfig.map(ThemeConfig::getEpgCellDividerThickness).orElse(0);
                dividerView.getLayoutParams().width = epgCellDividerWidth;
                focusIndicator.getLayoutParams().width = itemView.getLayoutParams().width - epgCellDividerWidth;
                focusIndicator.setVisibility(View.VISIBLE);
                // Uses the cell's current layout height, so it reflects the last applySize call.
                dividerView.getLayoutParams().height = itemView.getLayoutParams().height;
                dividerView.setBackgroundColor(themeConfig.map(ThemeConfig::getEpgRowDividerColor).orElse(Color.GRAY));
            } else {
                dividerView.setVisibility(View.GONE);
                focusIndicator.setVisibility(View.GONE);
            }
            if (headingView != null && detailsView != null) {
                Optional<ActionCard> cardOpt = Optional.empty();
                if (!cardOpt.isPresent()) {
                    cardOpt = item.getInlineText();
                }
                // Heading and details each hide themselves when their formatted text is empty, so
                // a card may show either one alone.
                String headingText = cardOpt
                        .map(ActionCard::getHeading).map(AppUtils::formatTimestampTokens)
                        .orElse(null);
                if (!TextUtils.isEmpty(headingText)) {
                    headingView.setText(headingText);
                    headingView.setVisibility(View.VISIBLE);
                } else {
                    headingView.setVisibility(View.GONE);
                }
                String detailsText = cardOpt
                        .map(ActionCard::getDetails).map(AppUtils::formatTimestampTokens)
                        .orElse(null);
                if (!TextUtils.isEmpty(detailsText)) {
                    detailsView.setText(detailsText);
                    detailsView.setVisibility(View.VISIBLE);
                } else {
                    detailsView.setVisibility(View.GONE);
                }
                LinkAction action = cardOpt.map(ActionCard::getAction).orElse(null);
                if (action != null) {
                    // Clear and assign click
                    actionView.setOnClickListener(null);
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(AppUtils.formatTimestampTokens(action.getText()));
                    actionView.setOnClickListener(new LinkActionClickListener(action));
                    ViewHelper.applyDefaults(actionView);
                } else {
                    actionView.setVisibility(View.GONE);
                }
            }
            // contentBound is set later by updateLayout, so only the first bind of an available
            // item forces an update here.
            update = !contentBound;
        }
        // A parent section determines the visual display of item rows, e.g. widescreen thumbs.
        if (config.section != null && !config.section.getThumbnailFormat().equals(thumbnailFormat)) {
            // The section format is recorded here but may be replaced just below.
            update = true;
            thumbnailFormat = config.section.getThumbnailFormat();
        }
        // Inline cells are resized on every bind because their width depends on each item's time
        // span.
        if (config.inlineMode) {
            update = true;
        }
        // A widescreen section or widescreen config wins. Otherwise each item's own cached format
        // is used, so items in one row can switch the format from bind to bind.
        boolean sectionWide = config.section != null && config.section.isWidescreen();
        // Widescreen sections and widescreen configs use the widescreen format
        ThumbnailFormat newFormat = sectionWide || config.widescreen ? ConfigUtils.getThumbnailFormat("widescreen") : item.getThumbnailFormatCache();
        // Whatever the section check set above, thumbnailFormat ends as newFormat after this step.
        if (!newFormat.equals(thumbnailFormat)) {
            update = true;
            thumbnailFormat = newFormat;
        }
        // Size before doing anything else
        if (config.expandable &&
                (
                        (config.section != null && config.section.isFullWidth()) ||
                                (config.section != null && config.section.isHero())
                )
        ) {
            // Only expandable full-width or hero rows outside inline mode get the aspect-based
            // image height and the rounded inner frame.
            if (!config.inlineMode) {
                // Apply aspect ratio based on thumbnail size
                applyImageHeight(item);
                if (itemLayout != null && itemLayout instanceof RoundRectLayout && roundedCorners) {
                    ((RoundRectLayout) itemLayout).setCornerRadius(cornerRadius);
                    ((RoundRectLayout) itemLayout).setSupportSelectedBorder(false);
                    ((RoundRectLayout) itemLayout).setSupportBorder(false);
                    // The rounded inner frame takes half the edge margin on every side and drops
                    // its own borders.
                    ViewHelper.setAllMargins(itemLayout, padding / 2);
                }
            }
        }
        // updateLayout sets layoutApplied, so later binds skip it unless something above set
        // update.
        if (update || !layoutApplied) {
            updateLayout();
        }
        if (!config.inlineMode) {
            loadImage(item, sectionWide);
        } else {
            // Inline cells show no image, and every image source is cleared so a recycled view
            // keeps no earlier thumbnail.
            imageView.setVisibility(View.GONE);
            imageView.setImageResource(0);
            imageView.setImageDrawable(null);
            imageView.setImageBitmap(null);
        }
        // Replaced on each bind because the holder is recycled for other items, and the new
        // listener captures this item.
        itemView.setOnClickListener(null);
        itemView.setOnClickListener(new ItemRowClickListener(this, item));
    }

    /**
     * Uses the resolved thumbnail unless a widescreen URL exists and either the section is wide or
     * both config.widescreen and preferAltImage are set. With no URL or no image view, the inner
     * layout width becomes 0.
     */
    public void loadImage(Content item, boolean sectionWide) {
        String thumbUrl = item.getResolvedThumbnailUrl();
        // Prefer wide thumbnail in row
        if ((config.widescreen && preferAltImage || sectionWide) && item.getWidescreenThumbnailUrl() != null) {
            thumbUrl = item.getWidescreenThumbnailUrl();
        }
        if (imageView != null && !TextUtils.isEmpty(thumbUrl)) {
            // Always true inside this branch, because the URL was just checked as non-empty.
            imageView.setAdjustViewBounds(!TextUtils.isEmpty(thumbUrl));
            imageLoader.load(thumbUrl, imageView);
        } else {
            // Disable image on cell
            itemLayout.getLayoutParams().width = 0;
        }
    }

    /**
     * Returning false leaves headingView, detailsView and actionView null, and bind then skips
     * card text.
     */
    public boolean hasTextArea() {
        return true;
    }

    /**
     * Apply scale to container sized to the row height
     *
     * @param layoutParams layout params for container
     */
    public final void applySize(ViewGroup.LayoutParams layoutParams) {
        // Looks up the size for the current format and scale, also passing whether the current
        // item has inline text.
        ItemSize size = thumbnailFormat.getSize(config.scale, isAvailable(currentItem));
        if (config.inlineMode) {
            // Width is based on programming duration
            long referenceTime = System.currentTimeMillis() / 1000L;
            // A positive section start time, in seconds, replaces the clock, so a schedule for
            // another time lays out against that time.
            if (config != null && config.section != null && config.section.getStartTime() > 0L) {
                referenceTime = config.section.getStartTime();
            }
            // Used if no start and end times
            long durationSeconds = 60 * 60;
            // Without news segment data, the cell spans one hour from the reference time.
            long start = referenceTime;
            long end = referenceTime + durationSeconds;
            int secondsPerDay = 24 * 60 * 60;
            // Account for news
            if (currentItem != null && currentItem.getContentType() == ContentType.NEWS) {
                // Durations parse as seconds and fall back to 0 on bad input. Times containing Z
                // parse as date-times in milliseconds and are divided down to seconds; other times
                // parse as plain seconds.
                if (!TextUtils.isEmpty(currentItem.getSegmentDuration())) {
                    durationSeconds = AppUtils.parseLong(currentItem.getSegmentDuration(), 0L);
                }
                if (!TextUtils.isEmpty(currentItem.getSegmentStartTime())) {
                    if (currentItem.getSegmentStartTime().contains("Z")) {
                        start = AppUtils.parseDateTimeMillis(currentItem.getSegmentStartTime()) / 1000L;
                    } else {
                        start = AppUtils.parseLong(currentItem.getSegmentStartTime(), 0L);
                    }
                }
                if (!TextUtils.isEmpty(currentItem.getSegmentEndTime())) {
                    if (currentItem.getSegmentEndTime().contains("Z")) {
                        end = AppUtils.parseDateTimeMillis(currentItem.getSegmentEndTime()) / 1000L;
                    } else {
                        end = AppUtils.parseLong(currentItem.getSegmentEndTime(), 0L);
                    }
                }
            }
            // Choose duration based on timestamp - now vs expired or coming cells
            long cellSeconds = durationSeconds;
            // Program already started - choose remaining time
            if (referenceTime > start) {
                // Programmes not yet started keep their full duration rather than end minus start.
                // A running programme keeps only its remaining time, floored at 0. Anything over
                // six hours (secondsPerDay / 4 = 21600 s) drops to 0 rather than being capped.
                cellSeconds = end - referenceTime;
                if (cellSeconds < 0) {
                    cellSeconds = 0;
                }
                // Ignore remaining durations over six hours
                if (cellSeconds > secondsPerDay / 4) {
                    cellSeconds = 0;
                }
            }
            // Hour width per device type
            Integer hourWidth = themeConfig.map(ThemeConfig::getGriddedEpgHourWidth).orElse(0);
            // The tv and tablet settings replace the phone hour width, and a missing theme gives 0
            // and so a zero-width cell. For example, 1800 s with percentToWidth(hourWidth) at 800
            // px gives a 400 px cell.
            if (App.instance.components.getDevice().getDeviceType().equals("tv")) {
                hourWidth = themeConfig.map(ThemeConfig::getGriddedEpgHourWidthTv).orElse(0);
            } else if (App.instance.components.getDevice().getDeviceType().equals("tablet")) {
                hourWidth = themeConfig.map(ThemeConfig::getGriddedEpgHourWidthTablet).orElse(0);
            }
            // Width is the share of an hour times the configured hour width
            layoutParams.width = (int) (cellSeconds / 3600.0F * (long) AppUtils.percentToWidth(hourWidth));
            // Use set height
            layoutParams.height = size.height;
            // Assign to inner container
            if (isAvailable(currentItem)) {
                // The inner container is set to the cell width only for items with inline text.
                inlineContainer.getLayoutParams().width = layoutParams.width;
            }
        } else {
            // Grid sections divide the current screen width by the column count, subtract half the
            // collection margin, and keep the size's aspect ratio. For example, 1080 px over 3
            // columns with margin 16 gives a width of 352, and a 200x300 size then gives a height
            // of 528.
            boolean isGridLayout = config.section != null && "grid".equals(config.section.getLayoutType());
            if (isGridLayout) {
                int spacing = themeConfig.map(ThemeConfig::getCollectionMargin).orElse(0);
                float currentScreenWidth = ViewHelper.getScreenWidth();
                int columnWidth = (int) (currentScreenWidth / thumbnailFormat.getColumnCount() - (spacing / 2F));
                layoutParams.width = columnWidth;
                float cellHeightRatio = (float) columnWidth / size.width;
                layoutParams.height = (int) (cellHeightRatio * size.height);
            } else {
                // Use pixel size
                layoutParams.width = size.width;
                // Wrap-height subclasses let the content decide the height; all others use the
                // size height.
                if (isWrapHeight()) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.height = size.height;
                }
            }
        }
    }

    /**
     * Respect config's grid size and parent row view height.
     */
    public void updateLayout() {
        // Set first, so the early return below still counts as applied.
        layoutApplied = true;
        if (config.inlineMode) {
            itemLayout.setVisibility(View.GONE);
        }
        // Single-column lists switch to widescreen and return before any sizing, border or shadow
        // work.
        if (isSingleColumnList()) {
            thumbnailFormat = ConfigUtils.getThumbnailFormat("widescreen");
            return;
        }
        // Always get size
        @Nullable ItemSize size = thumbnailFormat.getSize(config.scale, isAvailable(currentItem));
        // The cast requires the inflated row root to be a RoundRectLayout; any other root type
        // throws ClassCastException.
        @Nullable RoundRectLayout itemFrame = (RoundRectLayout) itemView;
        applySize(itemFrame.getLayoutParams());
        // Match wrap height without aspect ratio
        if (isWrapHeight() || config.inlineMode) {
            itemFrame.setSupportSelectedBorder(false);
            itemFrame.setSupportBorder(false);
        } else {
            // For example, a 320x180 size gives a ratio of about 1.78.
            double ratio = ((double) size.width) / ((double) size.height);
            itemFrame.setAspectRatio(ratio);
        }
        // Adjust image placement
        if (!isAvailable(currentItem)) {
            // Without inline text, the inner layout gets the same size as the frame.
            applySize(itemLayout.getLayoutParams());
        } else {
            // Marks the item as bound, so bind stops forcing updates for that reason.
            contentBound = true;
            if (!config.inlineMode) {
                ViewHelper.setAllMargins(itemLayout, halfPadding);
                // Match aspect ratio
                float itemWidth = itemLayout.getLayoutParams().width;
                float itemHeight = itemLayout.getLayoutParams().height;
                // The inner layout fills the frame height less halfPadding at top and bottom, and
                // its width scales to keep its previous proportion. For example, 300x200 in a 260
                // px frame with halfPadding 10 becomes 360x240.
                float newHeight = itemFrame.getLayoutParams().height - halfPadding * 2;
                // Apply aspect ratio
                itemLayout.getLayoutParams().height = (int) newHeight;
                itemLayout.getLayoutParams().width = (int) (newHeight / itemHeight * itemWidth);
                if (itemLayout instanceof RoundRectLayout) {
                    if (roundedCorners) {
                        ((RoundRectLayout) itemLayout).setCornerRadius(cornerRadius);
                    }
                    ((RoundRectLayout) itemLayout).setSupportSelectedBorder(false);
                    ((RoundRectLayout) itemLayout).setSupportBorder(false);
                }
            }
            // The frame drops its borders for every item with inline text, in either mode.
            itemFrame.setSupportSelectedBorder(false);
            itemFrame.setSupportBorder(false);
        }
        // Hide inline text if the cell is too small
        if (config.inlineMode) {
            // The minimum is a percentage turned into pixels by percentToWidth, defaulting to 10;
            // narrower cells hide their text.
            int minCellWidth = themeConfig.map(ThemeConfig::getGriddedEpgMinimumCellWidth).orElse(10);
            if (itemView.getLayoutParams().width < AppUtils.percentToWidth(minCellWidth)) {
                inlineContainer.setVisibility(View.GONE);
            } else {
                inlineContainer.setVisibility(View.VISIBLE);
            }
        }
        if (hasBorder && !config.inlineMode) {
            itemFrame.setBorder(borderWidth, borderColor);
        }
        if (roundedCorners && !config.inlineMode) {
            itemFrame.setCornerRadius(cornerRadius);
        }
        int imageInset = 0;
        // Shadow
        if (!fullBleed && !config.inlineMode) {
            // The inset combines the shadow radius in pixels with the edge margin and pads the
            // image on all sides. It stays 0 with fullBleed or inline mode.
            imageInset = AppUtils.dpToPx(shadowRadius) + padding;
            itemFrame.setShadow(AppUtils.scaleAlpha(shadowColor, shadowOpacity), shadowRadius);
        }
        if (imageView != null && !config.inlineMode) {
            imageView.setPadding(imageInset, imageInset, imageInset, imageInset);
        }
    }

    /**
     * @return Whether the row uses wrap-content height instead of the item height.
     */
    public boolean isWrapHeight() {
        // Returning true gives WRAP_CONTENT height in applySize and skips the frame's aspect ratio
        // in updateLayout.
        return false;
    }

    /**
     * Empty hook that subclasses can override to react to selection changes.
     */
    public void onSelectedChange(boolean selected) {
    }

    /**
     * The cell kinds carried in RowConfig.rowType; SimpleItemRowHolder sets SIMPLE.
     */
    public enum RowType {
        BOOK,
        VIDEO,
        SIMPLE,
        CHARACTER,
        GAME,
        NEWS,
        FOOTER,
        POST,
        POST_SQUARE,
        CATEGORY,
        IMAGE,
        MARKUP,
        USER,
        USER_STATS,
        USER_HEADER,
        NOTIFICATION,
        COMMENT,
        HASHTAG,
        POLL_CHOICE,
        SHOWCASE,
        SHOWCASE_VIDEO
    }

    /**
     * Configuration of a row holder.
     */
    public static class RowConfig {
        /**
         * What kind of cell is this configuration for?
         */
        public RowType rowType;
        /**
         * When null, section-driven formats, grid sizing, overlay fallbacks and expandable sizing
         * are all skipped, and inline timing falls back to the clock.
         */
        @Nullable
        public ConfigSection section;
        /**
         * Layout inflated into the image stub.
         */
        public int layoutRes;
        /**
         * Parent the row is inflated into.
         */
        public ViewGroup parent;
        /**
         * Use the widescreen format.
         */
        public boolean widescreen;
        public boolean compact;
        /**
         * Takes effect only with a full-width or hero section outside inline mode, where bind
         * sizes the image from its aspect ratio.
         */
        public boolean expandable;
        /**
         * Scale applied to item and overlay sizes.
         */
        @Nullable
        public Float scale;
        public boolean highlighted;
        /**
         * Inline cell sized by program duration.
         */
        public boolean inlineMode;
    }
}
