package com.bririvan.sdk.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * Outer holder class for the ad API message types. It has no state of its own.
 */
public final class DMAdsApi {
  public interface RTBAdsResponseInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * The returned list is the message's own repeated field. It is empty rather than null when no
     * seats are present.
     */
    java.util.List<RTBAdsResponseInfo.Seat> 
        getSeatList();
    /**
     * The index must be in 0..getSeatCount()-1.
     */
    RTBAdsResponseInfo.Seat getSeat(int index);
    int getSeatCount();

    /**
     * Zero when the field is unset, as with every proto3 scalar.
     */
    int getDspId();
  }

  /**
   * A response message holding a repeated list of Seat entries, each of which holds a repeated
   * list of Ad entries.
   */
  public static final class RTBAdsResponseInfo extends
      GeneratedMessageLite<
          RTBAdsResponseInfo, RTBAdsResponseInfo.Builder> implements
      RTBAdsResponseInfoOrBuilder {
    /**
     * Volatile so that a parser assigned on one thread is visible to all threads reading this
     * field.
     */
    public static volatile Parser<RTBAdsResponseInfo> PARSER;
    /**
     * This is the shared empty message. It is registered with the runtime and returned wherever an
     * unset value is read.
     */
    public static final RTBAdsResponseInfo DEFAULT_INSTANCE = new RTBAdsResponseInfo();

    /**
     * Read-only view shared by Seat and its builder.
     */
    public interface SeatOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * Empty, never null, when no ads are present.
       */
      java.util.List<RTBAdsResponseInfo.Seat.Ad> 
          getAdList();
      /**
       * The index must be in 0..getAdCount()-1.
       */
      RTBAdsResponseInfo.Seat.Ad getAd(int index);
      int getAdCount();

      int getId();
    }

    public static final class Seat extends
        GeneratedMessageLite<
            Seat, Seat.Builder> implements
        SeatOrBuilder {
      /**
       * Volatile so a parser assigned on one thread is seen by readers on other threads.
       */
      public static volatile Parser<Seat> PARSER;
      /**
       * Shared empty Seat returned for unset Seat values.
       */
      public static final Seat DEFAULT_INSTANCE = new Seat();

      /**
       * One ad inside a Seat. Only the private mutators below change it, which keeps a built Ad
       * fixed from the outside.
       */
      public static final class Ad extends
          GeneratedMessageLite<
              Ad, Ad.Builder> implements
          AdOrBuilder {

          /**
           * Read-only view of an event-track entry: an int type plus a repeated list of URLs.
           */
          public interface EventTrackOrBuilder extends MessageLiteOrBuilder {
              int getType();

              /**
               * The index must be in 0..getUrlCount()-1.
               */
              String getUrl(int index);

              /**
               * The UTF-8 encoding of the URL at the same index.
               */
              ByteString getUrlBytes(int index);

              int getUrlCount();

              List<String> getUrlList();
          }

          /**
           * Field numbers are the tags written on the wire. Changing or reusing one breaks
           * decoding of data encoded with the old number. The numbers are deliberately not
           * contiguous.
           */
          public static final int CLICK_THROUGH_URL_FIELD_NUMBER = 16;
          public static final int CLICK_TRACKING_URL_FIELD_NUMBER = 21;
          public static final int CREATIVE_TYPE_FIELD_NUMBER = 2;
          public static final int DEEPLINK_BUTTON_FIELD_NUMBER = 57;
          public static final int DEEPLINK_URL_FIELD_NUMBER = 17;
          public static final int DEVELOPER_FIELD_NUMBER = 50;
          public static final int DOWNLOAD_URL_FIELD_NUMBER = 18;
          public static final int DP_TRACKING_URL_FIELD_NUMBER = 29;
          public static final int EVENT_TRACK_FIELD_NUMBER = 23;
          public static final int ID_FIELD_NUMBER = 1;
          public static final int IMPRESSION_TRACKING_URL_FIELD_NUMBER = 20;
          public static final int INTRODUCTION_FIELD_NUMBER = 52;
          public static final int LANDING_URL_FIELD_NUMBER = 15;
          public static final int LNURL_FIELD_NUMBER = 54;
          public static final int MATERIAL_FIELD_NUMBER = 3;
          public static final int MATERIAL_ID_FIELD_NUMBER = 35;
          public static final int MINI_APP_NAME_FIELD_NUMBER = 40;
          public static final int MINI_APP_PATH_FIELD_NUMBER = 41;
          public static final int PACKAGE_NAME_FIELD_NUMBER = 13;
          public static volatile Parser<Ad> PARSER;
          public static final int SPONSOR_ID_FIELD_NUMBER = 6;
          public static final int WIN_NOTICE_URL_FIELD_NUMBER = 22;
          public static final Ad DEFAULT_INSTANCE = new Ad();
          /**
           * Scalar fields default to zero, and proto3 does not encode zero values on the wire.
           */
          public long appSize_;
          public long bidPrice_;
          /**
           * Presence bits for singular message fields. Bit 1 belongs to material_, and it is never
           * cleared by the methods here.
           */
          public int bitField0_;
          public int creativeType_;
          public int id_;
          /**
           * This stays null until setMaterial or mergeMaterial assigns it. getMaterial hides the
           * null.
           */
          public Material material_;
          public long sponsorId_;
          /**
           * String fields start non-null and their setters reject null. Getters therefore never
           * return null.
           */
          public String adSource_ = "";
          public String appName_ = "";
          public String packageName_ = "";
          public String landingUrl_ = "";
          public String clickThroughUrl_ = "";
          public String deeplinkUrl_ = "";
          public String downloadUrl_ = "";
          /**
           * Repeated fields start as the shared immutable empty list. They must go through the
           * ensure...IsMutable helpers before any write.
           */
          public com.google.protobuf.Internal.ProtobufList<String> impressionTrackingUrl_ =
              emptyProtobufList();
          public com.google.protobuf.Internal.ProtobufList<String> clickTrackingUrl_ =
              emptyProtobufList();
          public com.google.protobuf.Internal.ProtobufList<String> winNoticeUrl_ =
                  emptyProtobufList();
          public com.google.protobuf.Internal.ProtobufList<EventTrack> eventTrack_ =
                  emptyProtobufList();
          public com.google.protobuf.Internal.ProtobufList<String> dpTrackingUrl_ =
                  emptyProtobufList();
          public String materialId_ = "";
          public String miniAppName_ = "";
          public String miniAppPath_ = "";
          public String appPermission_ = "";
          public String appPrivacy_ = "";
          public String appVersion_ = "";
          public String developer_ = "";
          public String introduction_ = "";
          public String lnurl_ = "";
          public String deeplinkButton_ = "";

          static {
              // Registers the default instance with the protobuf runtime, which looks default
              // instances up by class. It must run after DEFAULT_INSTANCE is assigned, which the
              // field order here guarantees.
              GeneratedMessageLite.registerDefaultInstance(Ad.class, DEFAULT_INSTANCE);
          }

          @Override
          public CreativeType getCreativeType() {
            // forNumber returns null for numbers outside CreativeType. Mapping that to
            // UNRECOGNIZED keeps this getter from ever returning null for stored numbers it does
            // not know.
            CreativeType result = CreativeType.forNumber(creativeType_);
            return result == null ? CreativeType.UNRECOGNIZED : result;
          }

          private void setCreativeType(CreativeType value) {
              // A null value throws NullPointerException. UNRECOGNIZED also throws here, because
              // protobuf enums refuse to report a number for it.
              creativeType_ = value.getNumber();
          }

          @Override
          public Material getMaterial() {
            // A null material_ means unset. Callers get the shared empty instance instead of null,
            // so this getter never returns null.
            return material_ == null ? Material.getDefaultInstance() : material_;
          }

          private void setMaterial(Material value) {
              // getClass() is used only as a null check. A null value throws NullPointerException
              // before any field changes.
              value.getClass();
              material_ = value;
              // Bit 1 of bitField0_ records that material was explicitly set. Both setMaterial and
              // mergeMaterial set it, even when the value equals the default.
              bitField0_ |= 1;
          }

          // Merges into an existing non-default material, otherwise replaces it.
          private void mergeMaterial(Material value) {
              // Same null rule as setMaterial, and it runs before material_ is read.
              value.getClass();
              // Merging only happens over a real material. The shared default instance is never
              // used as a merge base, and an unset field is replaced outright.
              // newBuilder(material_) works on a builder, so the old material_ object itself is
              // not modified.
              if (material_ != null && material_ != Material.getDefaultInstance()) {
                  // buildPartial skips the initialization check, so a merged material is kept even
                  // if required parts are missing.
                  material_ = Material.newBuilder(material_).mergeFrom(value).buildPartial();
              } else {
                  material_ = value;
              }
              // Presence is recorded whether the value was merged or replaced.
              bitField0_ |= 1;
          }

          @Override
          public ByteString getAdSourceBytes() {
              // This encodes on every call and returns a new ByteString each time. Cache the
              // result if it is called in a loop.
              return ByteString.copyFromUtf8(adSource_);
          }

          private void setAdSource(
                  String value) {
              // A null value throws NullPointerException, which keeps adSource_ non-null.
              value.getClass();
              adSource_ = value;
          }
          private void clearAdSource() {
              // This resets to the default instance's value, the same value the field initializer
              // gives.
              adSource_ = getDefaultInstance().getAdSource();
          }
          private void setAdSourceBytes(
                  ByteString value) {
              // Invalid UTF-8 throws IllegalArgumentException before assignment, so the old value
              // is kept.
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              adSource_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getAppNameBytes() {
              return ByteString.copyFromUtf8(appName_);
          }

          private void setAppName(
                  String value) {
              value.getClass();
              appName_ = value;
          }
          private void clearAppName() {
              appName_ = getDefaultInstance().getAppName();
          }
          private void setAppNameBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              appName_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getPackageNameBytes() {
              return ByteString.copyFromUtf8(packageName_);
          }

          private void setPackageName(
                  String value) {
              value.getClass();
              packageName_ = value;
          }
          private void clearPackageName() {
              packageName_ = getDefaultInstance().getPackageName();
          }
          private void setPackageNameBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              packageName_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getLandingUrlBytes() {
              return ByteString.copyFromUtf8(landingUrl_);
          }

          private void setLandingUrl(
                  String value) {
              value.getClass();
              landingUrl_ = value;
          }
          private void clearLandingUrl() {
              landingUrl_ = getDefaultInstance().getLandingUrl();
          }
          private void setLandingUrlBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              landingUrl_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getClickThroughUrlBytes() {
              return ByteString.copyFromUtf8(clickThroughUrl_);
          }

          private void setClickThroughUrl(
                  String value) {
              value.getClass();
              clickThroughUrl_ = value;
          }
          private void clearClickThroughUrl() {
              clickThroughUrl_ = getDefaultInstance().getClickThroughUrl();
          }
          private void setClickThroughUrlBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              clickThroughUrl_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getDeeplinkUrlBytes() {
              return ByteString.copyFromUtf8(deeplinkUrl_);
          }

          private void setDeeplinkUrl(
                  String value) {
              value.getClass();
              deeplinkUrl_ = value;
          }
          private void clearDeeplinkUrl() {
              deeplinkUrl_ = getDefaultInstance().getDeeplinkUrl();
          }
          private void setDeeplinkUrlBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              deeplinkUrl_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getDownloadUrlBytes() {
              return ByteString.copyFromUtf8(downloadUrl_);
          }

          private void setDownloadUrl(
                  String value) {
              value.getClass();
              downloadUrl_ = value;
          }
          private void clearDownloadUrl() {
              downloadUrl_ = getDefaultInstance().getDownloadUrl();
          }
          private void setDownloadUrlBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              downloadUrl_ = value.toStringUtf8();
          }

          @Override
          public int getImpressionTrackingUrlCount() {
              return impressionTrackingUrl_.size();
          }
          @Override
          public String getImpressionTrackingUrl(int index) {
              // Throws IndexOutOfBoundsException for indexes outside
              // 0..getImpressionTrackingUrlCount()-1.
              return impressionTrackingUrl_.get(index);
          }
          @Override
          public ByteString
          getImpressionTrackingUrlBytes(int index) {
              // Encodes the stored string each call, so repeated calls allocate repeatedly.
              return ByteString.copyFromUtf8(
                  impressionTrackingUrl_.get(index));
          }
          /**
           * Repeated fields start as the shared immutable empty list. The first write replaces it
           * with a private mutable copy, so other messages sharing the list never see the change.
           */
          private void ensureImpressionTrackingUrlIsMutable() {
              com.google.protobuf.Internal.ProtobufList<String> tmp =
                  impressionTrackingUrl_;
              if (!tmp.isModifiable()) {
                  impressionTrackingUrl_ =
                          GeneratedMessageLite.mutableCopy(tmp);
              }
          }
          private void setImpressionTrackingUrl(
                  int index, String value) {
              value.getClass();
              // The null check runs before the copy, so a rejected value leaves the list unchanged
              // and uncopied.
              ensureImpressionTrackingUrlIsMutable();
              // The index must be in 0..count-1, otherwise the list throws
              // IndexOutOfBoundsException.
              impressionTrackingUrl_.set(index, value);
          }
          private void addImpressionTrackingUrl(
                  String value) {
              value.getClass();
              ensureImpressionTrackingUrlIsMutable();
              impressionTrackingUrl_.add(value);
          }
          private void addAllImpressionTrackingUrl(
                  Iterable<String> values) {
              // AbstractMessageLite.addAll checks each element for null, unlike a plain
              // List.addAll.
              ensureImpressionTrackingUrlIsMutable();
              com.google.protobuf.AbstractMessageLite.addAll(
                      values, impressionTrackingUrl_);
          }
          private void clearImpressionTrackingUrl() {
              // This reassigns the shared empty list instead of clearing in place. The next add
              // then makes a fresh mutable copy.
              impressionTrackingUrl_ = emptyProtobufList();
          }
          private void addImpressionTrackingUrlBytes(
                  ByteString value) {
              // UTF-8 is validated before the list is touched, so invalid bytes throw and leave
              // the field as it was.
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              ensureImpressionTrackingUrlIsMutable();
              // The list only grows after validation, so a failed call adds nothing.
              impressionTrackingUrl_.add(value.toStringUtf8());
          }

          @Override
          public int getClickTrackingUrlCount() {
              return clickTrackingUrl_.size();
          }
          @Override
          public String getClickTrackingUrl(int index) {
              return clickTrackingUrl_.get(index);
          }
          @Override
          public ByteString
          getClickTrackingUrlBytes(int index) {
              return ByteString.copyFromUtf8(
                  clickTrackingUrl_.get(index));
          }
          private void ensureClickTrackingUrlIsMutable() {
              com.google.protobuf.Internal.ProtobufList<String> tmp =
                  clickTrackingUrl_;
              if (!tmp.isModifiable()) {
                  clickTrackingUrl_ =
                          GeneratedMessageLite.mutableCopy(tmp);
              }
          }
          private void setClickTrackingUrl(
                  int index, String value) {
              value.getClass();
              ensureClickTrackingUrlIsMutable();
              clickTrackingUrl_.set(index, value);
          }
          private void addClickTrackingUrl(
                  String value) {
              value.getClass();
              ensureClickTrackingUrlIsMutable();
              clickTrackingUrl_.add(value);
          }
          private void addAllClickTrackingUrl(
                  Iterable<String> values) {
              ensureClickTrackingUrlIsMutable();
              com.google.protobuf.AbstractMessageLite.addAll(
                      values, clickTrackingUrl_);
          }
          private void clearClickTrackingUrl() {
              clickTrackingUrl_ = emptyProtobufList();
          }
          private void addClickTrackingUrlBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              ensureClickTrackingUrlIsMutable();
              clickTrackingUrl_.add(value.toStringUtf8());
          }

          @Override
          public int getWinNoticeUrlCount() {
              return winNoticeUrl_.size();
          }
          @Override
          public String getWinNoticeUrl(int index) {
              return winNoticeUrl_.get(index);
          }
          @Override
          public ByteString
          getWinNoticeUrlBytes(int index) {
              return ByteString.copyFromUtf8(
                  winNoticeUrl_.get(index));
          }
          private void ensureWinNoticeUrlIsMutable() {
              com.google.protobuf.Internal.ProtobufList<String> tmp =
                  winNoticeUrl_;
              if (!tmp.isModifiable()) {
                  winNoticeUrl_ =
                          GeneratedMessageLite.mutableCopy(tmp);
              }
          }
          private void setWinNoticeUrl(
                  int index, String value) {
              value.getClass();
              ensureWinNoticeUrlIsMutable();
              winNoticeUrl_.set(index, value);
          }
          private void addWinNoticeUrl(
                  String value) {
              value.getClass();
              ensureWinNoticeUrlIsMutable();
              winNoticeUrl_.add(value);
          }
          private void addAllWinNoticeUrl(
                  Iterable<String> values) {
              ensureWinNoticeUrlIsMutable();
              com.google.protobuf.AbstractMessageLite.addAll(
                      values, winNoticeUrl_);
          }
          private void clearWinNoticeUrl() {
              winNoticeUrl_ = emptyProtobufList();
          }
          private void addWinNoticeUrlBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              ensureWinNoticeUrlIsMutable();
              winNoticeUrl_.add(value.toStringUtf8());
          }

          @Override
          public int getEventTrackCount() {
              return eventTrack_.size();
          }
          @Override
          public EventTrack getEventTrack(int index) {
              return eventTrack_.get(index);
          }
          /**
           * This returns the same stored element as getEventTrack. Message objects here are not
           * changed through this view.
           */
          public EventTrackOrBuilder getEventTrackOrBuilder(
                  int index) {
              return eventTrack_.get(index);
          }
          /**
           * Same copy-on-first-write rule as the string lists. Element messages are shared, not
           * copied.
           */
          private void ensureEventTrackIsMutable() {
              com.google.protobuf.Internal.ProtobufList<EventTrack> tmp =
                  eventTrack_;
              if (!tmp.isModifiable()) {
                  eventTrack_ =
                          GeneratedMessageLite.mutableCopy(tmp);
              }
          }
          private void setEventTrack(
                  int index, EventTrack value) {
              value.getClass();
              ensureEventTrackIsMutable();
              eventTrack_.set(index, value);
          }
          private void addEventTrack(EventTrack value) {
              // A null EventTrack throws NullPointerException before the list is copied or
              // changed.
              value.getClass();
              ensureEventTrackIsMutable();
              eventTrack_.add(value);
          }
          private void addEventTrack(
                  int index, EventTrack value) {
              value.getClass();
              ensureEventTrackIsMutable();
              // The index may equal the count, which appends. Anything larger throws
              // IndexOutOfBoundsException.
              eventTrack_.add(index, value);
          }
          private void addAllEventTrack(
                  Iterable<? extends EventTrack> values) {
              ensureEventTrackIsMutable();
              com.google.protobuf.AbstractMessageLite.addAll(
                      values, eventTrack_);
          }
          private void clearEventTrack() {
              eventTrack_ = emptyProtobufList();
          }
          /**
           * Later elements shift down by one. For example, removing index 1 from three items moves
           * the old index 2 to index 1.
           */
          private void removeEventTrack(int index) {
              ensureEventTrackIsMutable();
              eventTrack_.remove(index);
          }

          @Override
          public int getDpTrackingUrlCount() {
              return dpTrackingUrl_.size();
          }
          @Override
          public String getDpTrackingUrl(int index) {
              return dpTrackingUrl_.get(index);
          }
          @Override
          public ByteString
          getDpTrackingUrlBytes(int index) {
              return ByteString.copyFromUtf8(
                  dpTrackingUrl_.get(index));
          }
          private void ensureDpTrackingUrlIsMutable() {
              com.google.protobuf.Internal.ProtobufList<String> tmp =
                  dpTrackingUrl_;
              if (!tmp.isModifiable()) {
                  dpTrackingUrl_ =
                          GeneratedMessageLite.mutableCopy(tmp);
              }
          }
          private void setDpTrackingUrl(
                  int index, String value) {
              value.getClass();
              ensureDpTrackingUrlIsMutable();
              dpTrackingUrl_.set(index, value);
          }
          private void addDpTrackingUrl(
                  String value) {
              value.getClass();
              ensureDpTrackingUrlIsMutable();
              dpTrackingUrl_.add(value);
          }
          private void addAllDpTrackingUrl(
                  Iterable<String> values) {
              ensureDpTrackingUrlIsMutable();
              com.google.protobuf.AbstractMessageLite.addAll(
                      values, dpTrackingUrl_);
          }
          private void clearDpTrackingUrl() {
              dpTrackingUrl_ = emptyProtobufList();
          }
          private void addDpTrackingUrlBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              ensureDpTrackingUrlIsMutable();
              dpTrackingUrl_.add(value.toStringUtf8());
          }

          @Override
          public ByteString
          getMaterialIdBytes() {
              return ByteString.copyFromUtf8(materialId_);
          }

          private void setMaterialId(
                  String value) {
              value.getClass();
              materialId_ = value;
          }
          private void clearMaterialId() {
              materialId_ = getDefaultInstance().getMaterialId();
          }
          private void setMaterialIdBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              materialId_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getMiniAppNameBytes() {
              return ByteString.copyFromUtf8(miniAppName_);
          }

          private void setMiniAppName(
                  String value) {
              value.getClass();
              miniAppName_ = value;
          }
          private void clearMiniAppName() {
              miniAppName_ = getDefaultInstance().getMiniAppName();
          }
          private void setMiniAppNameBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              miniAppName_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getMiniAppPathBytes() {
              return ByteString.copyFromUtf8(miniAppPath_);
          }

          private void setMiniAppPath(
                  String value) {
              value.getClass();
              miniAppPath_ = value;
          }
          private void clearMiniAppPath() {
              miniAppPath_ = getDefaultInstance().getMiniAppPath();
          }
          private void setMiniAppPathBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              miniAppPath_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getAppPermissionBytes() {
              return ByteString.copyFromUtf8(appPermission_);
          }

          private void setAppPermission(
                  String value) {
              value.getClass();
              appPermission_ = value;
          }
          private void clearAppPermission() {
              appPermission_ = getDefaultInstance().getAppPermission();
          }
          private void setAppPermissionBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              appPermission_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getAppPrivacyBytes() {
              return ByteString.copyFromUtf8(appPrivacy_);
          }

          private void setAppPrivacy(
                  String value) {
              value.getClass();
              appPrivacy_ = value;
          }
          private void clearAppPrivacy() {
              appPrivacy_ = getDefaultInstance().getAppPrivacy();
          }
          private void setAppPrivacyBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              appPrivacy_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getAppVersionBytes() {
              return ByteString.copyFromUtf8(appVersion_);
          }

          private void setAppVersion(
                  String value) {
              value.getClass();
              appVersion_ = value;
          }
          private void clearAppVersion() {
              appVersion_ = getDefaultInstance().getAppVersion();
          }
          private void setAppVersionBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              appVersion_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getDeveloperBytes() {
              return ByteString.copyFromUtf8(developer_);
          }

          private void setDeveloper(
                  String value) {
              value.getClass();
              developer_ = value;
          }
          private void clearDeveloper() {
              developer_ = getDefaultInstance().getDeveloper();
          }
          private void setDeveloperBytes(
                  ByteString value) {
              GeneratedMessageLite.checkByteStringIsUtf8(value);
              developer_ = value.toStringUtf8();
          }

          @Override
          public ByteString
          getIntroductionBytes() {
              return ByteString.copyFromUtf8(introduction_);
          }

          private void setIntroduction(
                  String value) {
              value.getClass();
              introduction_ = value;
          }
      }
    }
  }
}
