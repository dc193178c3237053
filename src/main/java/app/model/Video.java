/*
 * Playable video content: stream URLs in several forms, DRM license URLs, live and linear
 * scheduling, show numbering, ratings, captions, renditions, and showcase and cast flags.
 * resolveVideoUrl picks a stream from DRM data, DASH support, UHD, device model, category and
 * duration. getPlaybackUrl strips any dest_url wrapper from that choice and passes it to
 * AppUtils.buildSignedUrl with the permission token type, asset token and device config.
 * getCastUrl does the same for a supplied cast URL, or for DRM content builds one from sorted
 * parameters and stores it in castUrl. Equality and hashing use getPrimaryIdOrId alone.
 */
package app.model;

import android.os.Build;
import android.text.TextUtils;

import com.codes.app.App;

import app.constants.CastConstants;
import app.source.ContentSource;
import app.net.ads.VastParams;
import app.player.PlayerFeatures;
import app.ui.DeviceInfo;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.AspectRatio;
import app.util.ContentVisitor;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import timber.log.Timber;

public class Video extends Content implements Shareable, ContentSource {
    /**
     * Format value that isMonoscopic360 compares against, ignoring case.
     */
    private static final String VR_360_VIDEO = "monoscopic360";
    /**
     * Format that getFormat reports when none was set.
     */
    private static final String VIDEO_FORMAT_STANDARD = "standard";
    /**
     * Held as text and parsed on every read by getAutoplayCountdownDuration.
     */
    @SerializedName("autoplay_countdown_duration")
    private String autoplayCountdownDuration;
    private String linearChannelId;
    private String episodeNum;
    private String seasonNum;
    private String liveStartTime;
    private String liveEndTime;
    private String ratingDescription;
    private String videoUrl;
    private String progressiveUrl;
    @SerializedName("mpdURL")
    private String mpdURL;
    private String castUrl;
    /**
     * Live flag kept as text; isLive accepts "true" in any case, or "1".
     */
    private String live;
    private String videoType;
    private List<Map<String, Object>> captions;
    private LicenseUrls licenseUrls;
    private ShowInfo showInfo;
    private String watermarkUrl;
    private Boolean watermarkDisabled;
    private String format;
    private String year;
    private String mpaaRating;
    private String tvRating;
    private String aspectRatio;
    private List<MediaInfo> renditions;
    private List<Country> originCountry;
    private Boolean showcaseAutoplayDisabled;
    private Boolean showcasePrerollEnabled;
    /**
     * These boxed flags start false but can still be set to null; getCastSsaiEnabled and getDrm
     * map null back to false.
     */
    private Boolean castSsaiEnabled = false;
    private Boolean isPostVideoRedirect = false;
    private String downloadUrl;
    private Double duration;
    private Boolean drm = false;
    private boolean usingShowcasePlayer;

    public boolean isVideoType(String videoType) {
        // A null or empty argument yields false. Otherwise the match ignores case, so "LINEAR"
        // matches a stored "linear"; a null stored type yields false.
        return !TextUtils.isEmpty(videoType) && videoType.equalsIgnoreCase(this.videoType);
    }

    public float getAspectRatio() {
        AspectRatio ratio = AspectRatio.parse(aspectRatio);
        // When parsing yields null, the 16:9 default below applies.
        if (ratio != null) {
            // For example, width 4 and height 3 give about 1.333.
            return (float) ratio.width/ratio.height;
        }
        // About 1.778.
        return 16f/9f;
    }

    public int getAutoplayCountdownDuration() {
        // A null or empty value gives -1; non-numeric text throws NumberFormatException.
        if (autoplayCountdownDuration != null && !TextUtils.isEmpty(autoplayCountdownDuration)) {
            return Integer.parseInt(autoplayCountdownDuration);
        }
        return -1;
    }

    public List<Map<String, Object>> getCaptions() {
        return captions;
    }

    public Boolean getCastSsaiEnabled() {
        return castSsaiEnabled != null ? castSsaiEnabled : false;
    }

    public String getCastUrl() {
        // A supplied cast URL goes through buildSignedUrl with the token type for the required
        // permissions and the asset token. With no device config the raw URL is returned, and the
        // field is left unchanged.
        if (castUrl != null && castUrl.length() > 0) {
            String url = castUrl;
            String tokenType = App.instance.core.permissionResolver().tokenTypeFor(getRequiredPermissions());
            String assetToken = App.instance.core.assetTokenProvider().tokenFor(this);
            return DeviceInfo.currentConfig().<String>map((config) -> AppUtils.buildSignedUrl(url, tokenType, assetToken, config)).orElse(url);
        } else if (getDrm()) {

            // Starts empty, so a missing config stores "" in castUrl. That value fails the length
            // check on the next call, so the DRM URL is built again then.
            AtomicReference<String> drmCastUrl = new AtomicReference<>("");

            AppConfig config = (AppConfig) DeviceInfo.currentConfig().orElse(null);
            if (config != null) {
                // Copied into a mutable HashMap so that primary_id can be added.
                Map<String, Object> params = new HashMap<>(VastParams.build(config));
                params.put("primary_id", getPrimaryIdOrId());

                // Parameters as a map sorted by key
                Stream<Map.Entry<String, Object>> entries = params.entrySet().stream();
                // Collectors.toMap rejects null values with NullPointerException, so nulls are
                // filtered out first. The TreeMap sorts by key, so {"b":2,"a":1} serializes as
                // {"a":1,"b":2}. The merge function is never reached, because HashMap keys are
                // already unique.
                Map deviceParams = entries.filter(entry -> entry.getValue() != null)
                        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (first, second) -> first, TreeMap::new));


                String parameters = new Gson().toJson(deviceParams);
                try {
                    // URL-encodes the JSON so it travels as a single query parameter value.
                    drmCastUrl.set("https://www.drm-host.example/drmcast?&parameters=" + URLEncoder.encode(parameters, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Caches the built URL. On later calls it is non-empty, so the first branch runs and
            // passes it through buildSignedUrl.
            castUrl = drmCastUrl.get();
        }
        // With no cast URL and no DRM, the field is returned as is: null or empty.
        return castUrl;
    }

    public String getLicenseUrl() {
        return licenseUrls != null ? licenseUrls.getWidevineUrl() : null;
    }


    public String getMpdURL() {
        return mpdURL;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Boolean getDrm() {
        return drm != null ? drm : false;
    }

    public double getDuration() {
        // A missing duration counts as 0 seconds, which also satisfies the under-60 check in
        // resolveVideoUrl.
        return duration != null ? duration : 0.0d;
    }

    public String getEpisodeNum() {
        return showInfo != null ? showInfo.getEpisodeNum() : null;
    }

    public Boolean getPostVideoRedirect() {
        // Unlike getDrm, this returns the boxed value without mapping, so a null set through
        // setPostVideoRedirect reaches callers.
        return isPostVideoRedirect;
    }

    public boolean isWatermarkDisabled() {
        return watermarkDisabled != null && watermarkDisabled;
    }

    public String getLinearChannelId() {
        return linearChannelId;
    }

    public Integer getLiveEndTime() {
        // -1 when absent; non-numeric text throws NumberFormatException.
        if (liveEndTime == null) {
            return -1;
        } else {
            return Integer.parseInt(liveEndTime);
        }
    }

    @Override
    public String getYear() {
        return year;
    }

    public Integer getLiveStartTime() {
        // Same rule as getLiveEndTime: -1 when absent, and non-numeric text throws.
        if (liveStartTime == null) {
            return -1;
        } else {
            return Integer.parseInt(liveStartTime);
        }
    }

    public String getPlaybackUrl() {
        String videoUrlFromSource = resolveVideoUrl();
        if (videoUrlFromSource != null && videoUrlFromSource.length() > 0) {
            if (videoUrlFromSource.contains("&dest_url=")) {
                String[] parts = videoUrlFromSource.split("&dest_url=");
                if(parts.length > 1) {
                    videoUrlFromSource = parts[1];
                }
            }
        }

        String tokenType = App.instance.core.permissionResolver().tokenTypeFor(getRequiredPermissions());
        String assetToken = App.instance.core.assetTokenProvider().tokenFor(this);
        // An effectively final copy is needed because videoUrlFromSource is reassigned and the
        // lambda can only capture effectively final locals.
        String unSignedUrl = videoUrlFromSource;
        String signedUrl = DeviceInfo.currentConfig().<String>map(((config) -> AppUtils.buildSignedUrl(unSignedUrl, tokenType,
                assetToken, config))).orElse(videoUrlFromSource);
        Timber.d("getPlaybackUrl: %s", signedUrl);
        // A null result becomes "", so callers never receive null.
        return signedUrl == null ? "" : signedUrl;
    }

    @Override
    public String getMpaaRating() {
        return mpaaRating;
    }

    public String getRatingDescription() {
        return ratingDescription;
    }

    @Override
    public String getTvRating() {
        return tvRating;
    }

    public String resolveVideoUrl() {
        String model = Build.MODEL;
        Timber.d("Model %s", Build.MODEL);
        String videoUrlToPlay = mpdURL;
        String licenseUrl = getLicenseUrl();

        // DRM content with both a manifest and a Widevine license URL plays the manifest whatever
        // the player supports.
        if (licenseUrl != null && videoUrlToPlay != null) {
            return videoUrlToPlay;
        }

        if (!TextUtils.isEmpty(null)) {
            return null;
        }

        Integer lowResVideoThreshold = CastConstants.lowResVideoThreshold;
        if (PlayerFeatures.supportsDash()) {
            // UHD content with a non-empty manifest uses the manifest.
            if (isUhd() && mpdURL != null && mpdURL.length() > 0) {
                return mpdURL;
            } else if (!(model.contains("SIII") || model.contains("S3") || model.contains("SGH"))) {
                // getCategory() must be non-null here, or equals throws NullPointerException. A
                // "boomgoggles" clip of 45 seconds takes the progressive branch; one of 90 seconds
                // uses videoUrl.
                if (getCategory().equals("boomgoggles") && getDuration() < 60) {
                    // "/a.mp4?novar=0" is appended only when the URL does not already contain it, and a
                    // missing URL stays null.
                    return progressiveUrl != null && !progressiveUrl.contains("/a.mp4?novar=0") ? progressiveUrl + "/a.mp4?novar=0" : progressiveUrl;
                } else {
                    return videoUrl;
                }
            } else {
                return progressiveUrl != null && !progressiveUrl.contains("/a.mp4?novar=0") ? progressiveUrl + "/a.mp4?novar=0" : progressiveUrl;
            }
        } else {
            // Without DASH support the plain videoUrl is used, even for UHD content.
            return videoUrl;
        }
    }

    @Override
    public List<Country> getOriginCountry() {
        return originCountry;
    }

    public Stream<MediaInfo> getRenditions() {
        // A null list yields an empty stream, so callers can chain stream operations without a
        // null check.
        return renditions != null ? renditions.stream() : Stream.empty();
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Video)) {
            return false;
        }

        final Video other = (Video) obj;
        // Only the id is compared, so two objects with the same id are equal whatever their other
        // fields hold.
        return Objects.equals(getPrimaryIdOrId(), other.getPrimaryIdOrId());
    }

    public String getSeasonNum() {
        return showInfo != null ? showInfo.getSeasonNum() : null;
    }

    public String getStreamType() {
        // Stays null unless DASH is supported and one of the conditions below matches.
        String streamType = null;
        if (PlayerFeatures.supportsDash()) {
            String videoUrlToPlay = mpdURL;
            String licenseUrl = getLicenseUrl();
            // Uses the same manifest conditions as resolveVideoUrl, and reports "mpd" for them.
            if (licenseUrl != null && videoUrlToPlay != null) {
                streamType = "mpd";
            } else if (isUhd() && mpdURL != null && mpdURL.length() > 0) {
                streamType = "mpd";
            } else if (videoUrl != null && videoUrl.indexOf("&file=") > -1) {
                String[] tokens = videoUrl.split("&");
                for (int i = 0; i < tokens.length; ++i) {
                    String token = tokens[i];
                    if (token.indexOf("file=") > -1) {
                        token = token.replace("file=", "");
                        streamType = token;
                        break;
                    }
                }
            }
        }
        return streamType;
    }
    public String getFormat() {
        // A null format reads as "standard", so isMonoscopic360 never sees null.
        return format == null ? VIDEO_FORMAT_STANDARD : format;
    }

    public String getVideoType() {
        return videoType;
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, so equal videos share a hash code in sets and
        // map keys.
        return Objects.hash(getPrimaryIdOrId());
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public boolean isMonoscopic360() {
        return getFormat().equalsIgnoreCase(VR_360_VIDEO);
    }

    public boolean isLive() {
        return "true".equalsIgnoreCase(live) || "1".equalsIgnoreCase(live);
    }

    public boolean isShowcaseAutoplayDisabled() {
        return showcaseAutoplayDisabled != null && showcaseAutoplayDisabled;
    }

    public boolean isShowcasePrerollEnabled() {
        return showcasePrerollEnabled != null && showcasePrerollEnabled;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.VIDEO;
    }

    public boolean isUsingShowcasePlayer() {
        return usingShowcasePlayer;
    }

    public void setPostVideoRedirect(Boolean postVideoRedirect) {
        isPostVideoRedirect = postVideoRedirect;
    }

    @Override
    public void accept(final ContentVisitor visitor) {
        visitor.visitVideo(this);
    }

    public void setUsingShowcasePlayer(boolean usingShowcasePlayer) {
        this.usingShowcasePlayer = usingShowcasePlayer;
    }

    public void setVideoUrl(String videoUrl) {
        // Replaces the URL that resolveVideoUrl returns on its non-manifest paths and that
        // getStreamType parses.
        this.videoUrl = videoUrl;
    }
}
