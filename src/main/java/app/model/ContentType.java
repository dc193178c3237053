/*
 * Maps each string type key from the data to a content type constant and the model class used to
 * build items of that type. GENERIC, with the base Content class, is the fallback.
 * modelClassForType picks a class for a key, findByType returns the constant or null, and
 * matchesItem tests an item's own reported type.
 */
package app.model;

import app.model.chat.ChatMessage;
import app.model.cue.Ad;
import app.model.cue.InteractionCue;
import app.model.cue.PollChoiceCue;
import app.model.cue.PollCue;
import app.model.cue.ProductCue;
import app.model.cue.ProductOfferingCue;
import app.model.cue.RequestCue;
import app.model.cue.ad.OpVideoAd;
import app.model.cue.ad.StaticAd;
import app.model.cue.ad.VastAd;
import app.model.cue.ad.VideoAd;
import app.post.Category;
import app.post.Comment;
import app.post.Hashtag;
import app.post.ImageItem;
import app.post.LinkItem;
import app.post.Notification;
import app.post.Post;

import java.util.Arrays;

public enum ContentType {
   GENERIC("all", Content.class),
   SHOW("show", Show.class),
   VIDEO("video", Video.class),
   AUDIO("audio", AudioItem.class),
   GAME("game", GameItem.class),
   COLLECTION("collection", ContentCollection.class),
   CHARACTER("character", CharacterItem.class),
   NEWS("news", NewsItem.class),
   WEBSITE("website", WebsiteItem.class),
   RADIO_STATION("station", RadioStation.class),
   RADIO_TRACK("track", RadioTrack.class),
   PLAYLIST("playlist", Playlist.class),
   BOOK("book", Book.class),
   AVATAR("avatar", Avatar.class),
   MESSAGE("message", ChatMessage.class),
   IMAGE("image", ImageItem.class),
   LINK("link", LinkItem.class),
   HASHTAG("hashtag", Hashtag.class),
   COMMENT("comment", Comment.class),
   NOTIFICATION("notification", Notification.class),
   POST("post", Post.class),
   USER("user", UserProfile.class),
   CATEGORY("category", Category.class),
   MARKUP("markup", MarkupItem.class),
   INFO("info", InfoVideo.class),
   CUE("cue", Ad.class),
   CUE_PACKAGE_AD_VAST("vast", VastAd.class),
   CUE_PACKAGE_AD_STATIC("static", StaticAd.class),
   CUE_PACKAGE_AD_VID("vid", VideoAd.class),
   CUE_PACKAGE_AD_OP_VID("op_vid", OpVideoAd.class),
   CUE_PACKAGE_POLL("poll", PollCue.class),
   CUE_PACKAGE_INTERACTION("interaction", InteractionCue.class),
   CUE_PACKAGE_REQUEST("request", RequestCue.class),
   CUE_PACKAGE_POLL_CHOICE("poll_choice", PollChoiceCue.class),
   CUE_PRODUCT_OFFERING("product_offering", ProductOfferingCue.class),
   CUE_PRODUCT("product", ProductCue.class);

   private final String type;
   /**
    * Class used to instantiate items of this type; the bound guarantees it implements ContentItem.
    */
   private final Class<? extends ContentItem> modelClass;

   ContentType(String type, Class<? extends ContentItem> modelClass) {
      this.type = type;
      this.modelClass = modelClass;
   }

   public static Class<? extends ContentItem> modelClassForType(String type) {
      // Exact, case-sensitive match in declaration order. An unknown or null key returns
      // Content.class, so "station" gives RadioStation but "Station" gives Content.
      for(ContentType ct : values()) {
         if(ct.type.equals(type)) {
            return ct.modelClass;
         }
      }

      return GENERIC.modelClass;
   }

   public static ContentType findByType(final String type) {
      // Unlike modelClassForType, an unknown key gives null here, not GENERIC. The keys are
      // distinct, so findAny returns the one match.
      return Arrays.stream(values())
         .filter(item -> item.type.equals(type))
         .findAny()
         .orElse(null);
   }

   public Class<? extends ContentItem> getModelClass() {
      return modelClass;
   }

   public String getType() {
      return type;
   }

   public boolean matchesItem(ContentItem item) {
      // Compares the item's reported type, not its class, so an AudioItem, though a Video
      // subclass, does not match VIDEO.
      return item != null && equals(item.getContentType());
   }
}
