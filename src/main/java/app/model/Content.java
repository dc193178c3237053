/*
 * Base model for catalog content deserialized from JSON, holding ids, texts, images, availability,
 * permissions and parent and association links shared by content subclasses. Several getters
 * derive a value from more than one field and write it back, so later reads return the stored
 * result: overlay URL, thumbnail URL, share URL, category and thumbnail format. Subclasses supply
 * the content type, which getTypeName turns into its string key, and the visitor dispatch. The
 * favorite check reads the app-wide local content manager, and share links read the remote config,
 * so those results depend on app state at call time.
 */
package app.model;

import android.net.Uri;
import android.text.TextUtils;

import com.codes.app.App;
import com.codes.storage.LocalContentManager;

import app.constants.CastConstants;
import app.core.component.AppComponent;
import app.gamification.PlayerStanding;
import app.ui.DeviceInfo;
import app.config.RemoteConfig;
import app.base.data.layout.ThumbnailFormat;
import app.util.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("WeakerAccess")
public abstract class Content implements ContentItem {
   /**
    * Only the first entry is ever read, by getBannerUrl.
    */
   @SerializedName("banners")
   private ArrayList<String> banners;

   private Boolean ageRestricted;
   private String approved;

   private String associationParentId;
   private String associationParentName;
   private String associationParentType;
   private String associationTitle;

   private String associationType;
   private List<Content> associations;
   private String availabilityEndDate;

   private String availabilityStartDate;
   @SerializedName("short_description")
   private String brief;

   private String category;
   private int contentIndex;
   @SerializedName("long_description")
   private String description;

   private Boolean detailDisabled;
   private Boolean disableFreeToPlay;

   private String displayType;
   private PlayerStanding gamification;
   private String hasAds;
   private String hasCues;

   private String id;

   private ActionCard inlineText;

   private String legacyId;
   /**
    * Held in seconds. setLastWatched converts from milliseconds and getLastWatchedMillis converts
    * back, so sub-second precision is lost: 1500 ms is stored as 1 and read back as 1000.
    */
   private Long lastWatched;
   private ContentMetadata meta;
   private String modifier;

   private HashMap<String, String> modifierMap;
   private String name;
   private String overlayText;
   private String overlayUrl;

   private List<Content> packages;

   private String parentId;
   private String parentName;
   private String parentType;
   @SerializedName("premium_thumbnail")
   private String premiumThumbnailUrl;

   private Boolean premiumContent;
   private String primaryId;
   private String promotionalText;

   private String reportingId;
   private Set<Set<String>> requiredPermissions;
   private String resFlags;

   private String segmentDuration;
   private String segmentEndTime;

   private String segmentStartTime;
   private String shareUrl;
   private String storageId;
   private String thumbnailFormat;
   /**
    * Transient, so it is not serialized; it is rebuilt lazily from thumbnailFormat.
    */
   private transient ThumbnailFormat thumbnailFormatCache;

   private String thumbnailUrl;
   private int totalResults;

   private String type;
   private Boolean userGenerated;
   private PlaybackStatus watched;
   private String widescreenThumbnailUrl;

   public Optional<ActionCard> getInlineText() {
      return Optional.ofNullable(inlineText);
   }

   public void setPackages(List<Content> packages) {
      this.packages = packages;
   }

   public long getLastWatchedMillis() {
      // A missing lastWatched counts as 0, so never-watched items report 0 ms.
      return TimeUnit.SECONDS.toMillis(getLastWatchedSeconds());
   }

   public void setParentId(String parentId) {
      this.parentId = parentId;
   }

   public long getLastWatchedSeconds() {
      return lastWatched != null ? lastWatched : 0L;
   }

   public void setParentType(String parentType) {
      this.parentType = parentType;
   }

   public ContentMetadata getMeta() {
      return meta;
   }

   public void setPrimaryId(String id) {
      primaryId = id;
   }

   public String getModifier() {
      return modifier;
   }

   public void setSegmentDuration(String duration) {
      segmentDuration = duration;
   }

   // Parses the URL-encoded, comma-separated key=value modifier string.
   public HashMap<String, String> getModifierMap() {
      // Returns the stored map when one is set; otherwise the modifier is parsed on each call.
      if (modifierMap == null) {
         String value = modifier;
         // static read; the value is not used
         Integer constantValue = CastConstants.DEFAULT_VALUE;
         HashMap<String, String> result = null;
         if (!TextUtils.isEmpty(value)) {
            result = new HashMap<>();
            // Example: "a%3D1%2Cb%3D2" decodes to "a=1,b=2" and yields {a=1, b=2}. Pairs like
            // "c=", "=x" or "d=1=2" are dropped because they do not split into two non-empty
            // parts.
            String[] pairs = Uri.decode(modifier).split(",");
            for (int i = 0; i < pairs.length; i++) {
               String pair = pairs[i];
               String[] keyValue = pair.split("=");
               if (keyValue.length == 2) {
                  String key = keyValue[0];
                  String pairValue = keyValue[1];
                  if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(pairValue))) {
                     result.put(key, pairValue);
                  }
               }
            }
            // An empty or wholly invalid modifier gives null rather than an empty map, so callers
            // must check for null.
            if (result.size() <= 0) {
               result = null;
            }
         }
         return result;
      }
      return modifierMap;
   }

   public void setSegmentStartTime(String time) {
      segmentStartTime = time;
   }

   public String getName() {
      return name;
   }

   public void setThumbnailFormat(String format) {
      this.thumbnailFormat = format;
   }

   public String getOverlayText() {
      return overlayText;
   }

   public void setThumbnailUrl(String url) {
      thumbnailUrl = url;
   }

   public String getOverlayUrl() {
      // Fallback order is the explicit overlay URL, the first banner, the widescreen thumbnail,
      // then the resolved thumbnail. Empty strings count as missing, and once a non-null value is
      // found it is stored, so later banner or thumbnail changes are not picked up.
      if (TextUtils.isEmpty(overlayUrl)) {
         overlayUrl = null;
      }
      if (overlayUrl == null) {
         overlayUrl = getBannerUrl();
      }
      if (overlayUrl == null) {
         overlayUrl = getWidescreenThumbnailUrl();
      }
      if (overlayUrl == null) {
         overlayUrl = getResolvedThumbnailUrl();
      }
      return overlayUrl;
   }

   public void addWatched(String state) {
      // Created on demand so a state can be recorded on items deserialized without one.
      if (watched == null) {
         watched = new PlaybackStatus();
      }
      watched.setState(state);
   }

   public List<Content> getPackages() {
      // Creates and keeps an empty list on the first call, so additions to the returned list
      // persist on this item.
      if (packages == null) {
         packages = new ArrayList<>();
      }
      return packages;
   }

   public void setWidescreenThumbnailUrl(String url) {
      widescreenThumbnailUrl = url;
   }

   public String getParentId() {
      return parentId;
   }

   public String getParentName() {
      return parentName;
   }

   public String getParentType() {
      return parentType;
   }

   public String getPrimaryIdOrId() {
      // Falls back to getId, which subclasses may override, for example with the avatar id.
      return primaryId != null ? primaryId : getId();
   }

   public String getPromotionalText() {
      return promotionalText;
   }

   // Premium content without explicit permissions requires the "PR" permission.
   public Set<Set<String>> getRequiredPermissions() {
      // Explicit permissions win, even when empty. Otherwise a premium item needs the single set
      // {{"PR"}} and anything else needs none; both derived results are immutable.
      if (requiredPermissions != null) {
         return requiredPermissions;
      }
      if (premiumContent != null && premiumContent) {
         return Collections.singleton(Collections.singleton("PR"));
      }
      return Collections.emptySet();
   }

   public String getSegmentDuration() {
      return segmentDuration;
   }

   public String getSegmentEndTime() {
      return segmentEndTime;
   }

   public String getSegmentStartTime() {
      return segmentStartTime;
   }

   public String getShareUrl() {
      // Built once from the remote config's website link and the primary or plain id. It stays
      // null, and is retried on later calls, while the config or the id is absent.
      if (shareUrl == null) {
         final String id = getPrimaryIdOrId();
         if (id != null) {
            shareUrl = (String) DeviceInfo.getConfig()
               .map(RemoteConfig::getWebsiteLink)
               .map(new ShareUrlFunction(id))
               .orElse(null);
         }
      }
      return shareUrl;
   }

   public String getStorageId() {
      return storageId;
   }

   public ThumbnailFormat getThumbnailFormatCache() {
      // Parsed once; a later setThumbnailFormat leaves the cached value as it is.
      if (thumbnailFormatCache == null) {
         thumbnailFormatCache = ThumbnailFormat.parse(thumbnailFormat);
      }
      return thumbnailFormatCache;
   }

   public String getResolvedThumbnailUrl() {
      // An empty URL becomes null. For premium items with a premium thumbnail the field is
      // overwritten with that URL, so the plain thumbnail URL is not kept after such a call.
      if (TextUtils.isEmpty(thumbnailUrl)) {
         thumbnailUrl = null;
      }
      if (!TextUtils.isEmpty(premiumThumbnailUrl) && (premiumContent != null && premiumContent)) {
         thumbnailUrl = premiumThumbnailUrl;
      }
      return thumbnailUrl;
   }

   public String getTypeName() {
      return getContentType().getType();
   }

   public Optional<PlaybackStatus> getWatched() {
      return Optional.ofNullable(watched);
   }

   public String getWidescreenThumbnailUrl() {
      if (TextUtils.isEmpty(widescreenThumbnailUrl)) {
         widescreenThumbnailUrl = null;
      }
      return widescreenThumbnailUrl;
   }

   public boolean hasCuePoints() {
      // hasCues decides whenever it is non-empty, even when it is false; only an empty hasCues
      // lets hasAds count. Example: hasCues "false" with hasAds "true" gives false.
      if (!TextUtils.isEmpty(hasCues)) {
         return Boolean.parseBoolean(hasCues);
      }
      return !TextUtils.isEmpty(hasAds) && Boolean.parseBoolean(hasAds);
   }

   public boolean isAddedToPlaylist() {
      return isAddedToPlaylist;
   }

   private boolean isAddedToPlaylist = false;

   public boolean hasAssociationType() {
      return !TextUtils.isEmpty(associationType);
   }

   public boolean isDetailDisabled() {
      return detailDisabled != null && detailDisabled;
   }

   public boolean isDisableFreeToPlay() {
      return disableFreeToPlay != null && disableFreeToPlay;
   }

   public boolean matchesDisplayType(String displayType) {
      // Case-insensitive. A null or empty argument never matches, and a null stored displayType
      // fails equalsIgnoreCase.
      return !TextUtils.isEmpty(displayType) && displayType.equalsIgnoreCase(this.displayType);
   }

   public boolean isAgeRestricted() {
      return ageRestricted == null ? false : ageRestricted;
   }

   public boolean isFavorite() {
      // Each missing link gives false: app component, manager or primary id. Only primaryId is
      // looked up, not the plain id.
      AppComponent component = App.instance.codesComponent;
      if (component == null) {
         return false;
      }

      LocalContentManager manager = component.localContentManager;
      if (manager == null) {
         return false;
      }

      String id = primaryId;
      if (id == null) {
         return false;
      }
      return manager.isFavorite(id);
   }

   @Override
   public String getId() {
      return id;
   }

   public String getAssociationParentId() {
      return associationParentId;
   }

   private boolean globalTVSearch = false;

   public boolean isGlobalTVSearch() {
      return globalTVSearch;
   }

   public String getAssociationParentName() {
      return associationParentName;
   }

   public boolean isFromLaunchParameters() {
      return fromLaunchParameters;
   }

   private boolean fromLaunchParameters = false;

   public String getAssociationParentType() {
      return associationParentType;
   }

   public boolean isUhd() {
      // Requires "UHD" anywhere in resFlags, as a substring, plus UHD support reported by
      // CastConstants.
      return resFlags != null && resFlags.contains("UHD") && CastConstants.isUhdSupported();
   }

   public String getAssociationTitle() {
      return associationTitle;
   }

   public boolean isUserGenerated() {
      return userGenerated != null && userGenerated;
   }

   public String getAssociationType() {
      return associationType;
   }

   public boolean isVideo() {
      // True only when the item passes ValidIdFilter, reports the VIDEO type, and as a Video
      // passes NotLinearFilter and NotLiveFilter; any failing step leaves the Optional empty.
      return Optional.of(this).filter(ValidIdFilter.INSTANCE).filter(given -> ContentType.VIDEO.matchesItem(given)).map(ToVideoFunction.INSTANCE)
         .filter(NotLinearFilter.INSTANCE).filter(NotLiveFilter.INSTANCE).isPresent();
   }

   public List<Content> getAssociations() {
      return associations == null ? Collections.emptyList() : associations;
   }

   public void setAddedToPlaylist(boolean addedToPlaylist) {
      isAddedToPlaylist = addedToPlaylist;
   }

   public long getAvailabilityEndMillis() {
      // Dates are held as seconds in string form and returned in milliseconds, so "120" gives
      // 120000. Whenever parseLongOrDefault falls back to -1, the result is -1, which stands for
      // no date.
      final long seconds = AppUtils.parseLongOrDefault(availabilityEndDate, -1L);
      if (seconds != -1) {
         return TimeUnit.SECONDS.toMillis(seconds);
      }
      return -1L;
   }

   public long getAvailabilityStartMillis() {
      final long seconds = AppUtils.parseLongOrDefault(availabilityStartDate, -1L);
      if (seconds != -1) {
         return TimeUnit.SECONDS.toMillis(seconds);
      }
      return -1L;
   }

   public void setAgeRestricted(Boolean ageRestricted) {
      this.ageRestricted = ageRestricted;
   }

   public void setBrief(String brief) {
      this.brief = brief;
   }

   public String getBannerUrl() {
      // Returns the first banner only when the list exists, has entries and that first entry is
      // non-empty; otherwise null.
      return banners != null && banners.size() != 0 && banners.get(0).length() != 0 ? banners.get(0) : null;
   }

   public void setCategory(String category) {
      this.category = category;
   }

   public String getBrief() {
      return brief;
   }

   public void setContentIndex(int contentIndex) {
      this.contentIndex = contentIndex;
   }

   public String getDescriptionOrBrief() {
      // Prefers the short description; getLongDescriptionOrBrief prefers the long one instead.
      return !TextUtils.isEmpty(brief) ? brief : description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public List<Reference> getMetaList() {
      // Missing metadata, or metadata without a categories list, yields an empty list, so
      // getMetaFirst returns an empty Optional.
      return Optional.ofNullable(meta)
         .map(ContentMetadata::getCategories)
         .orElse(Collections.emptyList());
   }

   public void setDisplayType(String displayType) {
      this.displayType = displayType;
   }

   public String getCategory() {
      // An empty category is replaced by "0" and stored, so it never reads back as null.
      if (TextUtils.isEmpty(category)) {
         category = "0";
      }
      return category;
   }

   public void setGlobalTVSearch(boolean globalTVSearch) {
      this.globalTVSearch = globalTVSearch;
   }

   public int getContentIndex() {
      return contentIndex;
   }

   public void setFromLaunchParameters(boolean fromLaunchParameters) {
      this.fromLaunchParameters = fromLaunchParameters;
   }

   public String getDescription() {
      return description;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getLongDescriptionOrBrief() {
      return !TextUtils.isEmpty(description) ? description : brief;
   }

   public void setLastWatched(long lastWatched) {
      // The input is milliseconds, stored as whole seconds: 1999 ms becomes 1 s.
      this.lastWatched = TimeUnit.MILLISECONDS.toSeconds(lastWatched);
   }

   public Optional<Reference> getMetaFirst() {
      return getMetaList().stream().findFirst();
   }

   public void setModifier(String modifier) {
      this.modifier = modifier;
   }

   public Optional<PlayerStanding> getGamification() {
      return Optional.ofNullable(gamification);
   }

   public void setName(String name) {
      this.name = name;
   }

   /**
    * Alias of getPackages, so it also creates and keeps the list on first use.
    */
   public List<Content> getItems() { return getPackages(); }

   public boolean supportsDisplay(String displayType) { return matchesDisplayType(displayType); }

   public String getIdentifier() { return getId(); }
}
