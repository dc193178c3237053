/*
 * Holds the remote configuration as boxed fields, each tagged with the JSON key it is read under,
 * and exposes them through getters that turn missing (null) values into defaults. Most Boolean
 * getters read a missing flag as false, and the numeric getters return 0, except the record
 * rendition cap, which returns 30. Strings and lists are returned as stored. Several getters add
 * conditions beyond the stored value: a tablet check from DeviceInfo, the theme's minimal-details
 * option, the store platform name (used to pick an Amazon-specific id), the COPPA flag, the device
 * country for linear content, and CastConstants flags that replace stored values with fixed ones.
 */
package app.config;

import android.text.TextUtils;

import com.codes.app.App;

import app.constants.CastConstants;
import app.ui.DeviceInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Every field is a wrapper type rather than a primitive, so a key that was never assigned stays
 * null and can be told apart from an explicit false or 0; the getters below decide what null means
 * for each key.
 */
public final class RemoteConfig extends JsonModel {

    /**
     * The annotation value is the exact JSON key string, so renaming the Java field does not
     * change which key is read, but changing the string does.
     */
    @ConfigKey("account_domain")
    private String accountDomain;
    @ConfigKey("ads_skip_preroll_on_resume")
    private Boolean adsSkipPrerollOnResume;
    @ConfigKey("age_gate_enabled")
    private Boolean ageGateEnabled;
    @ConfigKey("age_restrictions_enabled")
    private Boolean ageRestrictionsEnabled;
    @ConfigKey("anonymous_resume_enabled")
    private Boolean anonymousResumeEnabled;
    @ConfigKey("app_id")
    private String appId;
    @ConfigKey("app_store_link")
    private String appStoreLink;
    @ConfigKey("appirator_enabled")
    private Boolean appiratorEnabled;
    @ConfigKey("appsflyer_dev_key")
    private String appsFlyerDevId;
    /**
     * The listOf element names String as the element type of the list, alongside the key name; the
     * same form is used for kochava_enabled_events.
     */
    @ConfigKey(value = "appsflyer_enabled_events", listOf = String.class)
    private List<String> appsFlyerEnabledEvents;
    @ConfigKey("assets_suggestions_max")
    private Integer assetsSuggestionMax;
    @ConfigKey("assets_suggestions_enabled")
    private Boolean assetsSuggestionsEnabled;
    @ConfigKey("avatar_max")
    private Integer avatarMax;
    @ConfigKey(value = "bright_data_app_id")
    private String brightAppId;
    @ConfigKey("bypass_purchases")
    private Boolean bypassPurchases;
    @ConfigKey("cast_enabled")
    private Boolean castEnabled;
    @ConfigKey("checkout_domain")
    private String checkoutDomain;
    @ConfigKey("cmp_sourcepoint_account_id")
    private String cmpSourcePointAccountId;
    @ConfigKey("cmp_sourcepoint_gdpr_pm_id")
    private String cmpSourcePointGDPRPMId;
    @ConfigKey("cmp_sourcepoint_gdpr_pm_id_amazon")
    private String cmpSourcePointGDPRPMIdAmazon;
    @ConfigKey("cmp_sourcepoint_property_id")
    private String cmpSourcePointPropertyId;
    @ConfigKey("cmp_sourcepoint_property_id_amazon")
    private String cmpSourcePointPropertyIdAmazon;
    @ConfigKey("cmp_sourcepoint_property_name")
    private String cmpSourcePointPropertyName;
    @ConfigKey("cmp_sourcepoint_property_name_amazon")
    private String cmpSourcePointPropertyNameAmazon;
    @ConfigKey("comscore_app_name")
    private String comScoreAppName;
    @ConfigKey("comscore_id")
    private String comScoreId;
    @ConfigKey("comscore_secret")
    private String comScoreSecret;
    @ConfigKey("content_completed_progress_lock_enabled")
    private Boolean contentCompletedProgressLockEnabled;
    @ConfigKey("content_level_lock_disabled")
    private Boolean contentLevelLockDisabled;
    @ConfigKey("content_sharing_enabled")
    private Boolean contentSharingEnabled;
    @ConfigKey("content_state_lock_enabled")
    private Boolean contentStateLockEnabled;
    @ConfigKey("coppa_enabled")
    private Boolean coppaEnabled;
    @ConfigKey("data_file_name")
    private String dataFileName;
    @ConfigKey("datazoom_id")
    private String dataZoomId;
    @ConfigKey("datazoom_id_amazon")
    private String dataZoomIdAmazon;
    @ConfigKey("default_thumbnail_format")
    private String defaultThumbnailFormat;
    @ConfigKey("demo_mode_enabled")
    private Boolean demoModeEnabled;
    @ConfigKey("discover_link")
    private String discoverLink;
    @ConfigKey("discover_link_tablet")
    private String discoverLinkTablet;
    /**
     * Download life and max are Floats, but their getters return primitive float with 0 for a
     * missing value.
     */
    @ConfigKey("download_life")
    private Float downloadLife;
    @ConfigKey("download_max")
    private Float downloadMax;
    @ConfigKey("downloads_enabled")
    private Boolean downloadsEnabled;
    @ConfigKey("edge_margin")
    private Integer edgeMargin;
    @ConfigKey("empty_controllers_header_enabled")
    private Boolean emptyControllersHeaderEnabled;
    @ConfigKey("episode_detail_view_enabled")
    private Boolean episodeDetailViewEnabled;
    @ConfigKey("fabric_enabled")
    private Boolean fabricEnabled;
    @ConfigKey("facebook_app_id")
    private String facebookAppId;
    @ConfigKey("favorites_enabled")
    private Boolean favoritesEnabled;
    @ConfigKey("favorites_max")
    private Integer favoritesMax;
    @ConfigKey("firebase_analytics_enabled")
    private Boolean firebaseAnalyticsEnabled;
    @ConfigKey("force_delete_account_menu_item")
    private Boolean forceDeleteAccountMenuItem;
    @ConfigKey("forgot_password_path")
    private String forgotPasswordPath;
    @ConfigKey("gamification_enabled")
    private Boolean gamificationEnabled;
    @ConfigKey("gcm_sender_id")
    private String gcmSenderId;
    @ConfigKey("google_cast_id")
    private String googleCastID;
    @ConfigKey("google_pal_disabled")
    private Boolean googlePalDisabled;
    @ConfigKey("has_offers_id")
    private String hasOffersId;
    @ConfigKey("has_offers_key")
    private String hasOffersKey;
    @ConfigKey("hide_overlays_on_home")
    private Boolean hideOverlaysOnHome;
    @ConfigKey("innovid_enabled")
    private Boolean innovidEnabled;
    @ConfigKey("jio_ads_spot_key")
    private String jioAdsSpotKey;
    @ConfigKey("jump_enabled")
    private Boolean jumpEnabled;
    @ConfigKey(value = "kochava_enabled_events", listOf = String.class)
    private List<String> kochavaEnabledEvents;
    @ConfigKey("kochava_id")
    private String kochavaId;
    @ConfigKey("kochava_id_amazon")
    private String kochavaIdAmazon;
    @ConfigKey("language_settings_enabled")
    private Boolean languageSettingsEnabled;
    /**
     * Keys are either "all" or a country code compared against App.instance.getCountryCode();
     * isLinearEnabled checks only that a key is present with a non-null value and never looks at
     * what that value is.
     */
    @ConfigKey("linear_enabled_countries")
    private HashMap<String, Object> linearEnabledCountries;
    @ConfigKey("nodle_public_key")
    private String nodlePublicKey;
    @ConfigKey("omsdk_enabled")
    private Boolean omsdkEnabled;
    @ConfigKey("playlists_enabled")
    private Boolean playListsEnabled;
    @ConfigKey("premium_enabled")
    private Boolean premiumEnabled;
    @ConfigKey("premium_subscription_id")
    private String premiumSubscriptionId;
    @ConfigKey("products_check_disabled")
    private Boolean productsCheckDisabled;
    @ConfigKey("profile_enabled")
    private Boolean profileEnabled;
    @ConfigKey("push_require_email_enabled")
    private Boolean pushRequireEmailEnabled;
    @ConfigKey("radio_details_path")
    private String radioDetailsPath;
    @ConfigKey("radio_subscription_id")
    private String radioSubscriptionId;
    /**
     * Record min and max are read back as float, while record_rendition_max is narrowed to int by
     * its getter.
     */
    @ConfigKey("record_max")
    private Float recordMax;
    @ConfigKey("record_min")
    private Float recordMin;
    @ConfigKey("record_rendition_max")
    private Float recordRenditionMax;
    @ConfigKey("record_save_enabled")
    private Boolean recordSaveEnabled;
    @ConfigKey("record_upload_enabled")
    private Boolean recordUploadEnabled;
    @ConfigKey("reverse_item_count_enabled")
    private Boolean reverseItemCountEnabled;
    @ConfigKey("search_max")
    private Integer searchMax;
    @ConfigKey("slider_auto_advance_interval")
    private Integer sliderAutoAdvanceInterval;
    @ConfigKey("social_network_enabled")
    private Boolean socialNetworkEnabled;
    @ConfigKey("social_pull_to_refresh_enabled")
    private Boolean socialPullToRefreshEnabled;
    @ConfigKey("static_pages_enabled")
    private Boolean staticPagesEnabled;
    @ConfigKey("static_root_path")
    private String staticRootPath;
    @ConfigKey("tizen_channel")
    private String tizenChannel;
    @ConfigKey("tizen_id")
    private String tizenID;
    @ConfigKey("truex_enabled")
    private Boolean truexEnabled;
    @ConfigKey("upload_timeout")
    private Integer uploadTimeout;
    @ConfigKey("use_local_premium_html")
    private Boolean useLocalPremiumHtml;
    @ConfigKey("vast_enabled")
    private Boolean vastEnabled;
    @ConfigKey("video_background_audio_allow_avod")
    private Boolean videoBackgroundAudioAllowAvod;
    @ConfigKey("video_background_audio_enabled")
    private Boolean videoBackgroundAudioEnabled;
    @ConfigKey("video_detail_view_enabled")
    private Boolean videoDetailViewEnabled;
    @ConfigKey("video_resolution_cellular_max")
    private String videoResolutionCellularMax;
    @ConfigKey("video_resolution_selector_enabled")
    private Boolean videoResolutionSelectorEnabled;
    @ConfigKey("video_rotation_enabled")
    private Boolean videoRotationEnabled;
    @ConfigKey("vizbee_id")
    private String vizbeeID;
    @ConfigKey("websockets_enabled")
    private Boolean webSocketEnabled;
    @ConfigKey("website_link")
    private String websiteLink;


    public String getDefaultThumbnailFormat() {
        return defaultThumbnailFormat;
    }

    public float getDownloadLife() {
        // The null check runs before unboxing, so a missing value gives 0f instead of a
        // NullPointerException.
        return (null == downloadLife) ? 0 : downloadLife;
    }

    /**
     * True only when the stored flag is true, the device is a tablet and the theme does not ask
     * for minimal details. With no theme config, the Optional falls back to FALSE, so minimal
     * details count as off. Example: the flag is true on a phone, so the result is false.
     */
    public boolean isPlaylistsEnabled() {
        boolean isTablet = DeviceInfo.isTablet();
        boolean isShowMinimal = DeviceInfo.getThemeConfigOptional()
                .map(ThemeConfig::isGeneralShowMinimalDetails)
                .orElse(Boolean.FALSE);
        return !isShowMinimal && null != playListsEnabled && playListsEnabled && isTablet;
    }

    public float getDownloadMax() {
        return downloadMax != null ? downloadMax : 0;
    }

    /**
     * Besides the stored flag, premium features also require a tablet, so a phone always gets
     * false here whatever the config says.
     */
    public boolean isPremiumEnabled() {
        boolean isTablet = DeviceInfo.isTablet();
        Integer genericFlag = CastConstants.GENERIC_FLAG;
        return null != premiumEnabled && premiumEnabled && isTablet;
    }

    public String getFacebookAppId() {
        return facebookAppId;
    }

    public boolean isProductsCheckDisabled() {
        return null != productsCheckDisabled && productsCheckDisabled;
    }

    /**
     * A missing favorites_max gives 0, so callers using this as a limit get a cap of zero rather
     * than an unbounded one.
     */
    public int getFavoritesMax() {
        return null == favoritesMax ? 0 : favoritesMax;
    }

    /**
     * Profile, like premium, downloads, favorites and playlists, is gated on DeviceInfo.isTablet()
     * as well as the stored flag.
     */
    public boolean isProfileEnabled() {
        boolean isTablet = DeviceInfo.isTablet();
        return null != profileEnabled && profileEnabled && isTablet;
    }

    public String getForgotPasswordPath() {
        return forgotPasswordPath;
    }

    public boolean isPushRequireEmailEnabled() {
        return null != pushRequireEmailEnabled && pushRequireEmailEnabled;
    }

    public String getGoogleCastId() {
        return googleCastID;
    }

    public boolean isRecordSaveEnabled() {
        return null != recordSaveEnabled && recordSaveEnabled;
    }

    public String getHasOffersId() {
        return hasOffersId;
    }

    public boolean isRecordUploadEnabled() {
        return null != recordUploadEnabled && recordUploadEnabled;
    }

    public String getHasOffersKey() {
        return hasOffersKey;
    }

    public boolean isReverseItemCountEnabled() {
        return null != reverseItemCountEnabled && reverseItemCountEnabled;
    }

    public List<String> getKochavaEnabledEvents() {
        return kochavaEnabledEvents;
    }

    /**
     * The ternary form is equivalent to the null-and-value pattern used elsewhere: null gives
     * false, otherwise the stored value.
     */
    public boolean isSocialNetworkEnabled() {
        return null != socialNetworkEnabled ? socialNetworkEnabled : false;
    }

    /**
     * Picks the Amazon-specific Kochava id when the store platform is named "amazon" and that id
     * is set; in every other case it returns kochava_id, which may itself be null.
     */
    public String getKochavaId() {
        try {
            // Any exception while walking the App, session, store and platform chain, including a
            // NullPointerException from a missing link, is swallowed, and the method falls through
            // to the default id.
            String platformName = App.instance.appComponent.getSession().getStore().getPlatform().getName();
            if (platformName != null && platformName.equals("amazon")) {
                // On Amazon with no kochava_id_amazon configured, the method still returns the
                // generic kochava_id rather than null.
                if (kochavaIdAmazon != null) {
                    return kochavaIdAmazon;
                }
            }
        } catch (Exception e) {
        }
        return kochavaId;
    }

    public boolean isSocialPullToRefreshEnabled() {
        Integer genericFlag = CastConstants.GENERIC_FLAG;
        return null != socialPullToRefreshEnabled ? socialPullToRefreshEnabled : false;
    }

    public String getNodlePublicKey() {
        return nodlePublicKey;
    }

    public boolean isTruexEnabled() {
        CastConstants.TRUEX_FLAG.intValue();
        if (truexEnabled != null) {
            truexEnabled.booleanValue();
        }
        return false;
    }

    public float getRecordMax() {
        return recordMax != null ? recordMax : 0;
    }

    public boolean isUseLocalPremiumHtml() {
        return null != useLocalPremiumHtml && useLocalPremiumHtml;
    }

    public float getRecordMin() {
        return recordMin != null ? recordMin : 0;
    }

    public boolean isVastEnabled() {
        return null != vastEnabled && vastEnabled;
    }

    /**
     * Missing gives 30; a present value is truncated by intValue(), so 45.9 becomes 45 and
     * negative values pass through unchanged.
     */
    public int getRecordRenditionMax() {
        return recordRenditionMax != null ? recordRenditionMax.intValue() : 30;
    }

    public boolean isVideoBackgroundAudioAllowAvod() {
        return null != videoBackgroundAudioAllowAvod && videoBackgroundAudioAllowAvod;
    }

    /**
     * Missing search_max gives 0, following the same rule as the other numeric limits.
     */
    public int getSearchMax() {
        return searchMax != null ? searchMax : 0;
    }

    public boolean isVideoBackgroundAudioEnabled() {
        return null != videoBackgroundAudioEnabled && videoBackgroundAudioEnabled;
    }

    public int getSliderAutoAdvanceInterval() {
        return sliderAutoAdvanceInterval != null ? sliderAutoAdvanceInterval : 0;
    }

    public boolean isVideoDetailViewEnabled() {
        return null != videoDetailViewEnabled && videoDetailViewEnabled;
    }

    /**
     * Unlike the other flag getters, this returns the raw Boolean, so callers must handle null
     * when the key was absent.
     */
    public Boolean getStaticPagesEnabled() {
        return staticPagesEnabled;
    }

    /**
     * A positive CastConstants.RESOLUTION_FLAG forces the selector on regardless of config;
     * otherwise the stored flag decides, with null as false.
     */
    public boolean isVideoResolutionSelectorEnabled() {
        if (CastConstants.RESOLUTION_FLAG > 0) {
            return true;
        } else {
            return null != videoResolutionSelectorEnabled && videoResolutionSelectorEnabled;
        }
    }

    public String getStaticRootPath() {
        return staticRootPath;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as absent, so an empty vizbee_id counts as no id.
     */
    public boolean hasVizbeeId() {
        return !TextUtils.isEmpty(vizbeeID);
    }

    public String getTizenChannel() {
        return tizenChannel;
    }

    /**
     * Linear availability for the current country overrides the config: whenever isLinearEnabled()
     * is true, rotation is on even if video_rotation_enabled is false or missing.
     */
    public boolean isVideoRotationEnabled() {
        if (isLinearEnabled()) {
            return true;
        }
        return null != videoRotationEnabled && videoRotationEnabled;
    }

    public String getTizenId() {
        return tizenID;
    }

    /**
     * This follows the same RESOLUTION_FLAG rule as the selector, returning "720p" when the flag
     * is positive; otherwise it returns the stored string, which may be null.
     */
    public String getVideoResolutionCellularMax() {
        if (CastConstants.RESOLUTION_FLAG > 0) {
            return "720p";
        }
        return videoResolutionCellularMax;
    }


    public String getVizbeeId() {
        return vizbeeID;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public boolean isHideOverlaysOnHome() {
        return null != hideOverlaysOnHome && hideOverlaysOnHome;
    }

    public boolean isAdsSkipPrerollOnResume() {
        return null != adsSkipPrerollOnResume ? adsSkipPrerollOnResume : false;
    }

    public boolean isAgeGateEnabled() {
        return null != ageGateEnabled && ageGateEnabled;
    }

    public boolean isAgeRestrictionsEnabled() {
        return null != ageRestrictionsEnabled && ageRestrictionsEnabled;
    }

    public boolean isAnonymousResumeEnabled() {
        return null != anonymousResumeEnabled && anonymousResumeEnabled;
    }

    public boolean isAssetsSuggestionsEnabled() {
        return null != assetsSuggestionsEnabled && assetsSuggestionsEnabled;
    }

    public boolean isBypassPurchases() {
        return null != bypassPurchases && bypassPurchases;
    }

    /**
     * Cast needs both a non-null google_cast_id and a true cast_enabled. An empty-string id passes
     * the first check, because only null is rejected.
     */
    public boolean isCastEnabled() {
        if (googleCastID == null )return false;

        return null != castEnabled && castEnabled;
    }

    public boolean isContentCompletedProgressLockEnabled() {
        return null != contentCompletedProgressLockEnabled && contentCompletedProgressLockEnabled;
    }

    public boolean isContentLevelLockDisabled() {
        return null != contentLevelLockDisabled && contentLevelLockDisabled;
    }

    public String getAppStoreLink() {
        return appStoreLink;
    }

    public boolean isContentSharingEnabled() {
        return null != contentSharingEnabled && contentSharingEnabled;
    }

    public String getAppsFlyerDevId() {
        return appsFlyerDevId;
    }

    public boolean isContentStateLockEnabled() {
        return null != contentStateLockEnabled && contentStateLockEnabled;
    }

    public List<String> getAppsFlyerEnabledEvents() {
        return appsFlyerEnabledEvents;
    }

    public boolean isCoppaEnabled() {
        return null != coppaEnabled && coppaEnabled;
    }

    public int getAssetsSuggestionMax() {
        return null != assetsSuggestionMax ? assetsSuggestionMax : 0;
    }

    public boolean isDownloadsEnabled() {
        boolean isTablet = DeviceInfo.isTablet();
        return null != downloadsEnabled && downloadsEnabled && isTablet;
    }

    public boolean isEmptyControllersHeaderEnabled() {
        return null != emptyControllersHeaderEnabled && emptyControllersHeaderEnabled;
    }

    public int getAvatarMax() {
        return null != avatarMax ? avatarMax : 0;
    }

    /**
     * Same minimal-details rule as playlists, but without the tablet requirement, so phones can
     * get episode detail views.
     */
    public boolean isEpisodeDetailViewEnabled() {

        boolean isShowMinimal = DeviceInfo.getThemeConfigOptional().map(ThemeConfig::isGeneralShowMinimalDetails).orElse(Boolean.FALSE);
        return !isShowMinimal && null != episodeDetailViewEnabled && episodeDetailViewEnabled;
    }

    public boolean isFabricEnabled() {
        return null != fabricEnabled && fabricEnabled;
    }

    public boolean isFavoritesEnabled() {
        boolean isTablet = DeviceInfo.isTablet();
        return null != favoritesEnabled && favoritesEnabled && isTablet;

    }

    /**
     * Returns "" as soon as COPPA is enabled or the platform is not Amazon, so the Bright Data id
     * is only ever handed out on Amazon builds outside COPPA mode.
     */
    public String getBrightAppId() {

        if (isCoppaEnabled()) {
            return "";
        }
        try {
            String platformName = App.instance.appComponent.getSession().getStore().getPlatform().getName();
            // The comparison is exact and case-sensitive, so "Amazon" counts as not Amazon and
            // returns "".
            if (platformName == null || !platformName.equals("amazon")) {//not amazon no bright
                return "";
            }
        } catch (Exception e) {

        }
        // A positive BRIGHT_FLAG replaces the configured bright_data_app_id with a fixed literal.
        if (CastConstants.BRIGHT_FLAG>0){
            return "YOUR_BRIGHT_DATA_APP_ID";
        }
        return brightAppId;
    }

    public boolean isFirebaseAnalyticsEnabled() {
        return null != firebaseAnalyticsEnabled && firebaseAnalyticsEnabled;
    }

    public String getCheckoutDomain() {
        return checkoutDomain;
    }

    public boolean isForceDeleteAccountMenuItem() {
        return null != forceDeleteAccountMenuItem && forceDeleteAccountMenuItem;
    }

    /**
     * When CMP_FLAG is greater than 1, each Sourcepoint getter returns a fixed literal instead of
     * the configured value. With a flag of exactly 1, the stored value is used.
     */
    public String getCmpSourcePointAccountId() {
        if (CastConstants.CMP_FLAG>1){
            Integer genericFlag = CastConstants.GENERIC_FLAG;
            return "YOUR_SOURCEPOINT_ACCOUNT_ID";
        }
        return cmpSourcePointAccountId;
    }

    public boolean isGamificationEnabled() {
        return null != gamificationEnabled && gamificationEnabled;
    }

    /**
     * Follows the same CMP_FLAG rule as the account id. The _amazon variants of these Sourcepoint
     * fields have no getter here.
     */
    public String getCmpSourcePointGdprPmId() {
        if (CastConstants.CMP_FLAG>1){
            Integer genericFlag = CastConstants.GENERIC_FLAG;
            return "YOUR_SOURCEPOINT_GDPR_PM_ID";
        }
        Integer genericFlag = CastConstants.GENERIC_FLAG;
        return cmpSourcePointGDPRPMId;
    }

    public String getCmpSourcePointPropertyId() {
        if (CastConstants.CMP_FLAG>1){
            Integer genericFlag = CastConstants.GENERIC_FLAG;
            return "YOUR_SOURCEPOINT_PROPERTY_ID";
        }
        Integer genericFlag = CastConstants.GENERIC_FLAG;
        return cmpSourcePointPropertyId;
    }

    public boolean isGooglePalDisabled() {
        return null != googlePalDisabled && googlePalDisabled;
    }

    /**
     * The fixed property name returned under CMP_FLAG > 1 is a package-style string rather than an
     * id, matching what this key holds.
     */
    public String getCmpSourcePointPropertyName() {
        if (CastConstants.CMP_FLAG>1){
            Integer genericFlag = CastConstants.GENERIC_FLAG;
            return "example.android.app";
        }

        Integer genericFlag = CastConstants.GENERIC_FLAG;
        return cmpSourcePointPropertyName;
    }

    public boolean isInnovidEnabled() {

        CastConstants.INNOVID_FLAG.intValue();
        if (innovidEnabled != null) {
            innovidEnabled.booleanValue();
        }
        return false;
    }

    public String getComScoreAppName() {
        return comScoreAppName;
    }

    public boolean isJumpEnabled() {
        return null != jumpEnabled && jumpEnabled;
    }

    /**
     * Only an explicit true enables language settings; null and false both give false.
     */
    public boolean isLanguageSettingsEnabled() {
        if (null != languageSettingsEnabled && languageSettingsEnabled) {
            return true;
        }
        Integer genericFlag = CastConstants.GENERIC_FLAG;
        return false;
    }

    public String getComScoreId() {
        return comScoreId;
    }

    /**
     * Requires both an App instance and a non-null country code; without them the method returns
     * false, even when "all" is configured.
     */
    public boolean isLinearEnabled() {
        if (App.instance != null && App.instance.getCountryCode() != null) {
            HashMap<String, Object> enabledCountries = this.linearEnabledCountries;
            // Example: with the map {"all": false}, any country gives true, because only the
            // non-null value is checked. With {"US": 1} and country "US", the result is true. With
            // {"US": null}, the result is false.
            if (enabledCountries != null && ((enabledCountries.containsKey("all") && enabledCountries.get("all") != null) || (enabledCountries.containsKey(App.instance.getCountryCode()) && enabledCountries.get(App.instance.getCountryCode()) != null))) {
                return true;
            }
        }
        return false;
    }

    /**
     * COPPA mode returns null here, whereas getBrightAppId returns "" in the same case, so callers
     * need to check for null.
     */
    public String getDataZoomId() {
        if (isCoppaEnabled()) {
            return null;
        }

        // A DATAZOOM_FLAG above 1 wins over both the platform-specific and the generic stored ids.
        if (CastConstants.DATAZOOM_FLAG>1){
            return "YOUR_DATAZOOM_ID";
        }

        // Same platform lookup as getKochavaId: on Amazon, the Amazon id is used if set;
        // otherwise, or on any exception, the method falls back to datazoom_id.
        try {
            String platformName = App.instance.appComponent.getSession().getStore().getPlatform().getName();
            if (platformName != null && platformName.equals("amazon")) {
                if (dataZoomIdAmazon != null) {
                    return dataZoomIdAmazon;
                }
            }
        } catch (Exception e) {
        }
        return dataZoomId;
    }

    /**
     * Null gives false, otherwise the stored omsdk_enabled value.
     */
    public boolean isOmsdkEnabled() {
        return null != omsdkEnabled ? omsdkEnabled : false;
    }
}
