package com.bririvan.sdk.common.proto;

import java.util.Objects;
import java.util.Collections;
import java.nio.ByteBuffer;
import java.io.InputStream;
import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.AbstractMessageLite;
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

      static {
        GeneratedMessageLite.registerDefaultInstance(RTBAdsResponseInfo.class, DEFAULT_INSTANCE);
      }

      public Internal.ProtobufList<Seat> seat_ = emptyProtobufList();
      public int dspId_;

      @Override
      public List<Seat> getSeatList() {
        return seat_;
      }
      @Override
      public Seat getSeat(int index) {
        return seat_.get(index);
      }
      @Override
      public int getSeatCount() {
        return seat_.size();
      }
      @Override
      public int getDspId() {
        return dspId_;
      }
      private void addSeat(Seat value) {
        if (!seat_.isModifiable()) {
          seat_ = GeneratedMessageLite.mutableCopy(seat_);
        }
        seat_.add(value);
      }

      public static RTBAdsResponseInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<RTBAdsResponseInfo, Builder> {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }
        public Builder addSeat(Seat value) {
          copyOnWrite();
          instance.addSeat(value);
          return this;
        }
        public Builder setDspId(int value) {
          copyOnWrite();
          instance.dspId_ = value;
          return this;
        }
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: return new RTBAdsResponseInfo();
          case NEW_BUILDER: return new Builder();
          case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u001b\u0002\u0004", new Object[]{"seat_", Seat.class, "dspId_"});
          case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<RTBAdsResponseInfo> parser = PARSER;
            if (parser == null) {
              synchronized (RTBAdsResponseInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<RTBAdsResponseInfo>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED: return null;
        }
        throw new UnsupportedOperationException();
      }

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

        static {
          GeneratedMessageLite.registerDefaultInstance(Seat.class, DEFAULT_INSTANCE);
        }

        public Internal.ProtobufList<Ad> ad_ = emptyProtobufList();

        @Override
        public List<Ad> getAdList() {
          return ad_;
        }
        @Override
        public Ad getAd(int index) {
          return ad_.get(index);
        }
        @Override
        public int getAdCount() {
          return ad_.size();
        }
        @Override
        public int getId() {
          return id_;
        }
        private void addAd(Ad value) {
          if (!ad_.isModifiable()) {
            ad_ = GeneratedMessageLite.mutableCopy(ad_);
          }
          ad_.add(value);
        }

        public static Seat parseFrom(byte[] data) throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.createBuilder();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Seat, Builder> {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }
          public Builder addAd(Ad value) {
            copyOnWrite();
            instance.addAd(value);
            return this;
          }
          public Builder setId(int value) {
            copyOnWrite();
            instance.id_ = value;
            return this;
          }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: return new Seat();
            case NEW_BUILDER: return new Builder();
            case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0004\u0002\u001b", new Object[]{"id_", "ad_", Ad.class});
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_PARSER:
              Parser<Seat> parser = PARSER;
              if (parser == null) {
                synchronized (Seat.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser<Seat>(DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED: return null;
          }
          throw new UnsupportedOperationException();
        }

      public interface AdOrBuilder extends MessageLiteOrBuilder {
        Ad.CreativeType getCreativeType();
        Ad.Material getMaterial();
        ByteString getAdSourceBytes();
        ByteString getAppNameBytes();
        ByteString getPackageNameBytes();
        ByteString getLandingUrlBytes();
        ByteString getClickThroughUrlBytes();
        ByteString getDeeplinkUrlBytes();
        ByteString getDownloadUrlBytes();
        int getImpressionTrackingUrlCount();
        String getImpressionTrackingUrl(int index);
        ByteString getImpressionTrackingUrlBytes(int index);
        int getClickTrackingUrlCount();
        String getClickTrackingUrl(int index);
        ByteString getClickTrackingUrlBytes(int index);
        int getWinNoticeUrlCount();
        String getWinNoticeUrl(int index);
        ByteString getWinNoticeUrlBytes(int index);
        int getEventTrackCount();
        Ad.EventTrack getEventTrack(int index);
        int getDpTrackingUrlCount();
        String getDpTrackingUrl(int index);
        ByteString getDpTrackingUrlBytes(int index);
        ByteString getMaterialIdBytes();
        ByteString getMiniAppNameBytes();
        ByteString getMiniAppPathBytes();
        ByteString getAppPermissionBytes();
        ByteString getAppPrivacyBytes();
        ByteString getAppVersionBytes();
        ByteString getDeveloperBytes();
        ByteString getIntroductionBytes();
        String getIntroduction();
        ByteString getLnurlBytes();
        ByteString getDeeplinkButtonBytes();
        String getAdSource();
        String getAppName();
        String getAppPermission();
        String getAppPrivacy();
        long getAppSize();
        String getAppVersion();
        long getBidPrice();
        String getClickThroughUrl();
        List<String> getClickTrackingUrlList();
        int getCreativeTypeValue();
        String getDeeplinkButton();
        String getDeeplinkUrl();
        String getDeveloper();
        String getDownloadUrl();
        List<String> getDpTrackingUrlList();
        List<Ad.EventTrack> getEventTrackList();
        int getId();
        List<String> getImpressionTrackingUrlList();
        String getLandingUrl();
        String getLnurl();
        String getMaterialId();
        String getMiniAppName();
        String getMiniAppPath();
        String getPackageName();
        long getSponsorId();
        List<String> getWinNoticeUrlList();
        boolean hasMaterial();
      }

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
          public enum CreativeType implements Internal.EnumLite {
            Image(0),
            Video(1),
            UNRECOGNIZED(-1);

            private final int value;

            CreativeType(int value) {
              this.value = value;
            }

            @Override
            public int getNumber() {
              return value;
            }

            public static CreativeType forNumber(int value) {
              switch (value) {
                case 0: return Image;
                case 1: return Video;
                default: return null;
              }
            }
          }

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


                @Override
                public String getIntroduction() {
                    return this.introduction_;
                }


                private void clearIntroduction() {
                    this.introduction_ = getDefaultInstance().getIntroduction();
                }


                private void setIntroductionBytes(ByteString byteString) {
                    checkByteStringIsUtf8(byteString);
                    this.introduction_ = byteString.toStringUtf8();
                }


                @Override
                public ByteString getLnurlBytes() {
                    return ByteString.copyFromUtf8(this.lnurl_);
                }


                private void setLnurl(String lnurl_) {
                    lnurl_.getClass();
                    this.lnurl_ = lnurl_;
                }


                private void clearLnurl() {
                    this.lnurl_ = getDefaultInstance().getLnurl();
                }


                private void setLnurlBytes(ByteString byteString) {
                    checkByteStringIsUtf8(byteString);
                    this.lnurl_ = byteString.toStringUtf8();
                }


                @Override
                public ByteString getDeeplinkButtonBytes() {
                    return ByteString.copyFromUtf8(this.deeplinkButton_);
                }


                private void setDeeplinkButton(String deeplinkButton_) {
                    deeplinkButton_.getClass();
                    this.deeplinkButton_ = deeplinkButton_;
                }


                private void clearDeeplinkButton() {
                    this.deeplinkButton_ = getDefaultInstance().getDeeplinkButton();
                }


                private void setDeeplinkButtonBytes(ByteString byteString) {
                    checkByteStringIsUtf8(byteString);
                    this.deeplinkButton_ = byteString.toStringUtf8();
                }


                public static Ad parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
                }


                public static Ad parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
                }


                public static Ad parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
                }


                public static Ad parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
                }


                public static Ad parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
                }


                public static Ad parseFrom(byte[] bytes,
                                           ExtensionRegistryLite extensionRegistryLite)
                        throws InvalidProtocolBufferException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
                }


                public static Ad parseFrom(InputStream inputStream) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
                }


                public static Ad parseFrom(InputStream inputStream,
                                           ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
                }


                public static Ad parseDelimitedFrom(InputStream inputStream) throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
                }


                public static Ad parseDelimitedFrom(InputStream inputStream,
                                                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
                }


                public static Ad parseFrom(CodedInputStream codedInputStream) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
                }


                public static Ad parseFrom(CodedInputStream codedInputStream,
                                           ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
                }


                public static Builder newBuilder() {
                    return (Builder) DEFAULT_INSTANCE.createBuilder();
                }


                public static Builder newBuilder(Ad ad) {
                    return (Builder) DEFAULT_INSTANCE.createBuilder(ad);
                }


                public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg,
                                                  Object secondArg) {
                    switch (methodToInvoke) {
                        case NEW_MUTABLE_INSTANCE:
                            return new Ad();
                        case NEW_BUILDER:
                            return new Builder();
                        case BUILD_MESSAGE_INFO:
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u001c\0\u0001\u00019\u001c\0\u0005\0\u0001\u0004\u0002\f\u0003\u1009\0\u0006\u0002\n\u0208\u000b\u0003\f\u0208\r\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0014\u021a\u0015\u021a\u0016\u021a\u0017\u001b\u001d\u021a#\u0208(\u0208)\u0208.\u0208/\u02080\u00031\u02082\u02084\u02086\u02089\u0208", new Object[]{"bitField0_", "id_", "creativeType_", "material_", "sponsorId_", "adSource_", "bidPrice_", "appName_", "packageName_", "landingUrl_", "clickThroughUrl_", "deeplinkUrl_", "downloadUrl_", "impressionTrackingUrl_", "clickTrackingUrl_", "winNoticeUrl_", "eventTrack_", EventTrack.class, "dpTrackingUrl_", "materialId_", "miniAppName_", "miniAppPath_", "appPermission_", "appPrivacy_", "appSize_", "appVersion_", "developer_", "introduction_", "lnurl_", "deeplinkButton_"});
                        case GET_DEFAULT_INSTANCE:
                            return DEFAULT_INSTANCE;
                        case GET_PARSER:
                            Parser<Ad> parser = PARSER;
                            if (parser == null) {
                                synchronized (Ad.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        case GET_MEMOIZED_IS_INITIALIZED:
                            return (byte) 1;
                        case SET_MEMOIZED_IS_INITIALIZED:
                            return null;
                        default:
                            throw new UnsupportedOperationException();
                    }
                }


                public static Parser<Ad> parser() {
                    return DEFAULT_INSTANCE.getParserForType();
                }


                private void clearAppSize() {
                    this.appSize_ = 0;
                }


                private void clearBidPrice() {
                    this.bidPrice_ = 0;
                }


                private void clearCreativeType() {
                    this.creativeType_ = 0;
                }


                private void clearId() {
                    this.id_ = 0;
                }


                private void clearMaterial() {
                    this.material_ = null;
                    this.bitField0_ &= -2;
                }


                private void clearSponsorId() {
                    this.sponsorId_ = 0;
                }


                public static Ad getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }


                private void setAppSize(long appSize) {
                    this.appSize_ = appSize;
                }


                private void setBidPrice(long bidPrice) {
                    this.bidPrice_ = bidPrice;
                }


                private void setCreativeTypeValue(int creativeType) {
                    this.creativeType_ = creativeType;
                }


                private void setId(int id) {
                    this.id_ = id;
                }


                private void setSponsorId(long sponsorId) {
                    this.sponsorId_ = sponsorId;
                }


                @Override
                public String getAdSource() {
                    return this.adSource_;
                }


                @Override
                public String getAppName() {
                    return this.appName_;
                }


                @Override
                public String getAppPermission() {
                    return this.appPermission_;
                }


                @Override
                public String getAppPrivacy() {
                    return this.appPrivacy_;
                }


                @Override
                public long getAppSize() {
                    return this.appSize_;
                }


                @Override
                public String getAppVersion() {
                    return this.appVersion_;
                }


                @Override
                public long getBidPrice() {
                    return this.bidPrice_;
                }


                @Override
                public String getClickThroughUrl() {
                    return this.clickThroughUrl_;
                }


                @Override
                public List<String> getClickTrackingUrlList() {
                    return this.clickTrackingUrl_;
                }


                @Override
                public int getCreativeTypeValue() {
                    return this.creativeType_;
                }


                @Override
                public String getDeeplinkButton() {
                    return this.deeplinkButton_;
                }


                @Override
                public String getDeeplinkUrl() {
                    return this.deeplinkUrl_;
                }


                @Override
                public String getDeveloper() {
                    return this.developer_;
                }


                @Override
                public String getDownloadUrl() {
                    return this.downloadUrl_;
                }


                @Override
                public List<String> getDpTrackingUrlList() {
                    return this.dpTrackingUrl_;
                }


                @Override
                public List<EventTrack> getEventTrackList() {
                    return this.eventTrack_;
                }


                public List<? extends EventTrackOrBuilder> getEventTrackOrBuilderList() {
                    return this.eventTrack_;
                }


                @Override
                public int getId() {
                    return this.id_;
                }


                @Override
                public List<String> getImpressionTrackingUrlList() {
                    return this.impressionTrackingUrl_;
                }


                @Override
                public String getLandingUrl() {
                    return this.landingUrl_;
                }


                @Override
                public String getLnurl() {
                    return this.lnurl_;
                }


                @Override
                public String getMaterialId() {
                    return this.materialId_;
                }


                @Override
                public String getMiniAppName() {
                    return this.miniAppName_;
                }


                @Override
                public String getMiniAppPath() {
                    return this.miniAppPath_;
                }


                @Override
                public String getPackageName() {
                    return this.packageName_;
                }


                @Override
                public long getSponsorId() {
                    return this.sponsorId_;
                }


                @Override
                public List<String> getWinNoticeUrlList() {
                    return this.winNoticeUrl_;
                }


                @Override
                public boolean hasMaterial() {
                    return (this.bitField0_ & 1) != 0;
                }


                public static final class Builder extends GeneratedMessageLite.Builder<Ad, Builder> implements AdOrBuilder {
                    private Builder() {
                        super(Ad.DEFAULT_INSTANCE);
                    }

                    @Override
                    public int getId() {
                        return instance.getId();
                    }

                    public Builder setId(int id) {
                        copyOnWrite();
                        instance.setId(id);
                        return this;
                    }

                    public Builder clearId() {
                        copyOnWrite();
                        instance.clearId();
                        return this;
                    }

                    @Override
                    public int getCreativeTypeValue() {
                        return instance.getCreativeTypeValue();
                    }

                    public Builder setCreativeTypeValue(int value) {
                        copyOnWrite();
                        instance.setCreativeTypeValue(value);
                        return this;
                    }

                    @Override
                    public CreativeType getCreativeType() {
                        return instance.getCreativeType();
                    }

                    public Builder setCreativeType(CreativeType value) {
                        copyOnWrite();
                        instance.setCreativeType(value);
                        return this;
                    }

                    public Builder clearCreativeType() {
                        copyOnWrite();
                        instance.clearCreativeType();
                        return this;
                    }

                    @Override
                    public boolean hasMaterial() {
                        return instance.hasMaterial();
                    }

                    @Override
                    public Material getMaterial() {
                        return instance.getMaterial();
                    }

                    public Builder setMaterial(Material value) {
                        copyOnWrite();
                        instance.setMaterial(value);
                        return this;
                    }

                    public Builder setMaterial(Material.Builder builderForValue) {
                        copyOnWrite();
                        instance.setMaterial(builderForValue.build());
                        return this;
                    }

                    public Builder mergeMaterial(Material value) {
                        copyOnWrite();
                        instance.mergeMaterial(value);
                        return this;
                    }

                    public Builder clearMaterial() {
                        copyOnWrite();
                        instance.clearMaterial();
                        return this;
                    }

                    @Override
                    public long getSponsorId() {
                        return instance.getSponsorId();
                    }

                    public Builder setSponsorId(long value) {
                        copyOnWrite();
                        instance.setSponsorId(value);
                        return this;
                    }

                    public Builder clearSponsorId() {
                        copyOnWrite();
                        instance.clearSponsorId();
                        return this;
                    }

                    @Override
                    public String getAdSource() {
                        return instance.getAdSource();
                    }

                    @Override
                    public ByteString getAdSourceBytes() {
                        return instance.getAdSourceBytes();
                    }

                    public Builder setAdSource(String value) {
                        copyOnWrite();
                        instance.setAdSource(value);
                        return this;
                    }

                    public Builder clearAdSource() {
                        copyOnWrite();
                        instance.clearAdSource();
                        return this;
                    }

                    public Builder setAdSourceBytes(ByteString value) {
                        copyOnWrite();
                        instance.setAdSourceBytes(value);
                        return this;
                    }

                    @Override
                    public long getBidPrice() {
                        return instance.getBidPrice();
                    }

                    public Builder setBidPrice(long value) {
                        copyOnWrite();
                        instance.setBidPrice(value);
                        return this;
                    }

                    public Builder clearBidPrice() {
                        copyOnWrite();
                        instance.clearBidPrice();
                        return this;
                    }

                    @Override
                    public String getAppName() {
                        return instance.getAppName();
                    }

                    @Override
                    public ByteString getAppNameBytes() {
                        return instance.getAppNameBytes();
                    }

                    public Builder setAppName(String value) {
                        copyOnWrite();
                        instance.setAppName(value);
                        return this;
                    }

                    public Builder clearAppName() {
                        copyOnWrite();
                        instance.clearAppName();
                        return this;
                    }

                    public Builder setAppNameBytes(ByteString value) {
                        copyOnWrite();
                        instance.setAppNameBytes(value);
                        return this;
                    }

                    @Override
                    public String getPackageName() {
                        return instance.getPackageName();
                    }

                    @Override
                    public ByteString getPackageNameBytes() {
                        return instance.getPackageNameBytes();
                    }

                    public Builder setPackageName(String value) {
                        copyOnWrite();
                        instance.setPackageName(value);
                        return this;
                    }

                    public Builder clearPackageName() {
                        copyOnWrite();
                        instance.clearPackageName();
                        return this;
                    }

                    public Builder setPackageNameBytes(ByteString value) {
                        copyOnWrite();
                        instance.setPackageNameBytes(value);
                        return this;
                    }

                    @Override
                    public String getLandingUrl() {
                        return instance.getLandingUrl();
                    }

                    @Override
                    public ByteString getLandingUrlBytes() {
                        return instance.getLandingUrlBytes();
                    }

                    public Builder setLandingUrl(String value) {
                        copyOnWrite();
                        instance.setLandingUrl(value);
                        return this;
                    }

                    public Builder clearLandingUrl() {
                        copyOnWrite();
                        instance.clearLandingUrl();
                        return this;
                    }

                    public Builder setLandingUrlBytes(ByteString value) {
                        copyOnWrite();
                        instance.setLandingUrlBytes(value);
                        return this;
                    }

                    @Override
                    public String getClickThroughUrl() {
                        return instance.getClickThroughUrl();
                    }

                    @Override
                    public ByteString getClickThroughUrlBytes() {
                        return instance.getClickThroughUrlBytes();
                    }

                    public Builder setClickThroughUrl(String value) {
                        copyOnWrite();
                        instance.setClickThroughUrl(value);
                        return this;
                    }

                    public Builder clearClickThroughUrl() {
                        copyOnWrite();
                        instance.clearClickThroughUrl();
                        return this;
                    }

                    public Builder setClickThroughUrlBytes(ByteString value) {
                        copyOnWrite();
                        instance.setClickThroughUrlBytes(value);
                        return this;
                    }

                    @Override
                    public String getDeeplinkUrl() {
                        return instance.getDeeplinkUrl();
                    }

                    @Override
                    public ByteString getDeeplinkUrlBytes() {
                        return instance.getDeeplinkUrlBytes();
                    }

                    public Builder setDeeplinkUrl(String value) {
                        copyOnWrite();
                        instance.setDeeplinkUrl(value);
                        return this;
                    }

                    public Builder clearDeeplinkUrl() {
                        copyOnWrite();
                        instance.clearDeeplinkUrl();
                        return this;
                    }


          /**
           * This stores the given bytes as the deeplink URL text. Readers of the String form
           * decode them as UTF-8.
           */
          public Builder setDeeplinkUrlBytes(
              ByteString value) {
            // copyOnWrite must run before every change. Once build() has handed out the wrapped
            // instance, changing it in place would also change that already-built Ad, so the
            // builder first moves to a private copy.
            copyOnWrite();
            instance.setDeeplinkUrlBytes(value);
            return this;
          }


          /**
           * Getters read the wrapped instance without copyOnWrite, because reading never changes
           * it. A value read here reflects every setter called so far.
           */
          @Override
          public String getMaterialId() {
            return instance.getMaterialId();
          }

          @Override
          public ByteString
              getMaterialIdBytes() {
            return instance.getMaterialIdBytes();
          }

          public Builder setMaterialId(
              String value) {
            copyOnWrite();
            instance.setMaterialId(value);
            return this;
          }

          /**
           * Clearing resets the field to its protobuf default rather than to null.
           */
          public Builder clearMaterialId() {
            copyOnWrite();
            instance.clearMaterialId();
            return this;
          }

          /**
           * The byte form of setMaterialId takes already-encoded text and does no String
           * conversion here.
           */
          public Builder setMaterialIdBytes(
              ByteString value) {
            copyOnWrite();
            instance.setMaterialIdBytes(value);
            return this;
          }


          @Override
          public String getMiniAppName() {
            return instance.getMiniAppName();
          }

          @Override
          public ByteString
              getMiniAppNameBytes() {
            return instance.getMiniAppNameBytes();
          }

          public Builder setMiniAppName(
              String value) {
            copyOnWrite();
            instance.setMiniAppName(value);
            return this;
          }

          public Builder clearMiniAppName() {
            copyOnWrite();
            instance.clearMiniAppName();
            return this;
          }

          public Builder setMiniAppNameBytes(
              ByteString value) {
            copyOnWrite();
            instance.setMiniAppNameBytes(value);
            return this;
          }


          @Override
          public String getMiniAppPath() {
            return instance.getMiniAppPath();
          }

          @Override
          public ByteString
              getMiniAppPathBytes() {
            return instance.getMiniAppPathBytes();
          }

          public Builder setMiniAppPath(
              String value) {
            copyOnWrite();
            instance.setMiniAppPath(value);
            return this;
          }

          public Builder clearMiniAppPath() {
            copyOnWrite();
            instance.clearMiniAppPath();
            return this;
          }

          public Builder setMiniAppPathBytes(
              ByteString value) {
            copyOnWrite();
            instance.setMiniAppPathBytes(value);
            return this;
          }


          @Override
          public String getDownloadUrl() {
            return instance.getDownloadUrl();
          }

          @Override
          public ByteString
              getDownloadUrlBytes() {
            return instance.getDownloadUrlBytes();
          }

          public Builder setDownloadUrl(
              String value) {
            copyOnWrite();
            instance.setDownloadUrl(value);
            return this;
          }

          public Builder clearDownloadUrl() {
            copyOnWrite();
            instance.clearDownloadUrl();
            return this;
          }

          public Builder setDownloadUrlBytes(
              ByteString value) {
            copyOnWrite();
            instance.setDownloadUrlBytes(value);
            return this;
          }


          @Override
          public List<String> getImpressionTrackingUrlList() {
            // The list is wrapped read-only so callers cannot add to or remove from the instance's
            // list directly. Such an edit would skip copyOnWrite and could alter a message already
            // built from this builder.
            return Collections.unmodifiableList(
                instance.getImpressionTrackingUrlList());
          }

          @Override
          public int getImpressionTrackingUrlCount() {
            return instance.getImpressionTrackingUrlCount();
          }

          @Override
          public String getImpressionTrackingUrl(int index) {
            return instance.getImpressionTrackingUrl(index);
          }

          @Override
          public ByteString
              getImpressionTrackingUrlBytes(int index) {
            return instance.getImpressionTrackingUrlBytes(index);
          }

          /**
           * This replaces an existing entry and does not grow the list. index must be from 0 to
           * getImpressionTrackingUrlCount() - 1; use addImpressionTrackingUrl to append.
           */
          public Builder setImpressionTrackingUrl(
              int index, String value) {
            copyOnWrite();
            instance.setImpressionTrackingUrl(index, value);
            return this;
          }

          public Builder addImpressionTrackingUrl(
              String value) {
            copyOnWrite();
            instance.addImpressionTrackingUrl(value);
            return this;
          }

          /**
           * Every value is appended after the current entries in iteration order; nothing already
           * present is replaced. To overwrite the list, call clearImpressionTrackingUrl first.
           */
          public Builder addAllImpressionTrackingUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllImpressionTrackingUrl(values);
            return this;
          }

          /**
           * This empties the list, so getImpressionTrackingUrlCount() returns 0 afterwards.
           */
          public Builder clearImpressionTrackingUrl() {
            copyOnWrite();
            instance.clearImpressionTrackingUrl();
            return this;
          }

          /**
           * This appends one URL given as raw bytes. The String getters decode these bytes as
           * UTF-8, the text encoding protobuf uses for string fields.
           */
          public Builder addImpressionTrackingUrlBytes(
              ByteString value) {
            copyOnWrite();
            instance.addImpressionTrackingUrlBytes(value);
            return this;
          }


          /**
           * The click tracking URLs follow the same rules as the impression tracking list: a
           * read-only view, index-based replace, and appends that keep order.
           */
          @Override
          public List<String> getClickTrackingUrlList() {
            return Collections.unmodifiableList(
                instance.getClickTrackingUrlList());
          }

          @Override
          public int getClickTrackingUrlCount() {
            return instance.getClickTrackingUrlCount();
          }

          @Override
          public String getClickTrackingUrl(int index) {
            return instance.getClickTrackingUrl(index);
          }

          @Override
          public ByteString
              getClickTrackingUrlBytes(int index) {
            return instance.getClickTrackingUrlBytes(index);
          }

          public Builder setClickTrackingUrl(
              int index, String value) {
            copyOnWrite();
            instance.setClickTrackingUrl(index, value);
            return this;
          }

          public Builder addClickTrackingUrl(
              String value) {
            copyOnWrite();
            instance.addClickTrackingUrl(value);
            return this;
          }

          public Builder addAllClickTrackingUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllClickTrackingUrl(values);
            return this;
          }

          public Builder clearClickTrackingUrl() {
            copyOnWrite();
            instance.clearClickTrackingUrl();
            return this;
          }

          public Builder addClickTrackingUrlBytes(
              ByteString value) {
            copyOnWrite();
            instance.addClickTrackingUrlBytes(value);
            return this;
          }


          /**
           * The win notice URLs keep the same list rules: set needs an existing index, and addAll
           * appends without replacing.
           */
          @Override
          public List<String> getWinNoticeUrlList() {
            return Collections.unmodifiableList(
                instance.getWinNoticeUrlList());
          }

          @Override
          public int getWinNoticeUrlCount() {
            return instance.getWinNoticeUrlCount();
          }

          @Override
          public String getWinNoticeUrl(int index) {
            return instance.getWinNoticeUrl(index);
          }

          @Override
          public ByteString
              getWinNoticeUrlBytes(int index) {
            return instance.getWinNoticeUrlBytes(index);
          }

          public Builder setWinNoticeUrl(
              int index, String value) {
            copyOnWrite();
            instance.setWinNoticeUrl(index, value);
            return this;
          }

          public Builder addWinNoticeUrl(
              String value) {
            copyOnWrite();
            instance.addWinNoticeUrl(value);
            return this;
          }

          public Builder addAllWinNoticeUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllWinNoticeUrl(values);
            return this;
          }

          public Builder clearWinNoticeUrl() {
            copyOnWrite();
            instance.clearWinNoticeUrl();
            return this;
          }

          public Builder addWinNoticeUrlBytes(
              ByteString value) {
            copyOnWrite();
            instance.addWinNoticeUrlBytes(value);
            return this;
          }


          @Override
          public List<EventTrack> getEventTrackList() {
            return Collections.unmodifiableList(
                instance.getEventTrackList());
          }

          @Override
          public int getEventTrackCount() {
            return instance.getEventTrackCount();
          }

          @Override
          public EventTrack getEventTrack(int index) {
            return instance.getEventTrack(index);
          }

          public Builder setEventTrack(
              int index, EventTrack value) {
            copyOnWrite();
            instance.setEventTrack(index, value);
            return this;
          }

          public Builder setEventTrack(
              int index, EventTrack.Builder builderForValue) {
            copyOnWrite();
            // The nested builder is built at this point, so the Ad keeps a snapshot. Later changes
            // to builderForValue do not reach this Ad.
            instance.setEventTrack(index, builderForValue.build());
            return this;
          }

          public Builder addEventTrack(EventTrack value) {
            copyOnWrite();
            instance.addEventTrack(value);
            return this;
          }

          /**
           * This inserts at index and shifts later entries up by one. setEventTrack(index, value)
           * instead replaces the entry at index and leaves the count unchanged.
           */
          public Builder addEventTrack(
              int index, EventTrack value) {
            copyOnWrite();
            instance.addEventTrack(index, value);
            return this;
          }

          public Builder addEventTrack(
              EventTrack.Builder builderForValue) {
            copyOnWrite();
            // The same snapshot rule applies here: edits made to builderForValue after this call
            // are not seen by the Ad.
            instance.addEventTrack(builderForValue.build());
            return this;
          }

          public Builder addEventTrack(
              int index, EventTrack.Builder builderForValue) {
            copyOnWrite();
            instance.addEventTrack(index, builderForValue.build());
            return this;
          }

          public Builder addAllEventTrack(
              Iterable<? extends EventTrack> values) {
            copyOnWrite();
            instance.addAllEventTrack(values);
            return this;
          }

          public Builder clearEventTrack() {
            copyOnWrite();
            instance.clearEventTrack();
            return this;
          }

          /**
           * Removing an entry moves every later EventTrack down one index, so an index saved
           * before this call may now name a different entry.
           */
          public Builder removeEventTrack(int index) {
            copyOnWrite();
            instance.removeEventTrack(index);
            return this;
          }


          /**
           * The deeplink tracking URLs keep the same list rules as the other tracking lists.
           */
          @Override
          public List<String> getDpTrackingUrlList() {
            return Collections.unmodifiableList(
                instance.getDpTrackingUrlList());
          }

          @Override
          public int getDpTrackingUrlCount() {
            return instance.getDpTrackingUrlCount();
          }

          @Override
          public String getDpTrackingUrl(int index) {
            return instance.getDpTrackingUrl(index);
          }

          @Override
          public ByteString
              getDpTrackingUrlBytes(int index) {
            return instance.getDpTrackingUrlBytes(index);
          }

          public Builder setDpTrackingUrl(
              int index, String value) {
            copyOnWrite();
            instance.setDpTrackingUrl(index, value);
            return this;
          }

          public Builder addDpTrackingUrl(
              String value) {
            copyOnWrite();
            instance.addDpTrackingUrl(value);
            return this;
          }

          public Builder addAllDpTrackingUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllDpTrackingUrl(values);
            return this;
          }

          public Builder clearDpTrackingUrl() {
            copyOnWrite();
            instance.clearDpTrackingUrl();
            return this;
          }

          public Builder addDpTrackingUrlBytes(
              ByteString value) {
            copyOnWrite();
            instance.addDpTrackingUrlBytes(value);
            return this;
          }


          @Override
          public String getAppPermission() {
            return instance.getAppPermission();
          }

          @Override
          public ByteString
              getAppPermissionBytes() {
            return instance.getAppPermissionBytes();
          }

          public Builder setAppPermission(
              String value) {
            copyOnWrite();
            instance.setAppPermission(value);
            return this;
          }

          public Builder clearAppPermission() {
            copyOnWrite();
            instance.clearAppPermission();
            return this;
          }

          public Builder setAppPermissionBytes(
              ByteString value) {
            copyOnWrite();
            instance.setAppPermissionBytes(value);
            return this;
          }


          @Override
          public String getAppPrivacy() {
            return instance.getAppPrivacy();
          }

          @Override
          public ByteString
              getAppPrivacyBytes() {
            return instance.getAppPrivacyBytes();
          }

          public Builder setAppPrivacy(
              String value) {
            copyOnWrite();
            instance.setAppPrivacy(value);
            return this;
          }

          public Builder clearAppPrivacy() {
            copyOnWrite();
            instance.clearAppPrivacy();
            return this;
          }

          public Builder setAppPrivacyBytes(
              ByteString value) {
            copyOnWrite();
            instance.setAppPrivacyBytes(value);
            return this;
          }


          /**
           * appSize is a 64-bit long, so sizes beyond the int range fit without overflow.
           */
          @Override
          public long getAppSize() {
            return instance.getAppSize();
          }

          public Builder setAppSize(long value) {
            copyOnWrite();
            instance.setAppSize(value);
            return this;
          }

          /**
           * This resets appSize to the default 0. Nothing shown here can tell a cleared size apart
           * from one set to 0.
           */
          public Builder clearAppSize() {
            copyOnWrite();
            instance.clearAppSize();
            return this;
          }


          @Override
          public String getAppVersion() {
            return instance.getAppVersion();
          }

          @Override
          public ByteString
              getAppVersionBytes() {
            return instance.getAppVersionBytes();
          }

          public Builder setAppVersion(
              String value) {
            copyOnWrite();
            instance.setAppVersion(value);
            return this;
          }

          public Builder clearAppVersion() {
            copyOnWrite();
            instance.clearAppVersion();
            return this;
          }

          public Builder setAppVersionBytes(
              ByteString value) {
            copyOnWrite();
            instance.setAppVersionBytes(value);
            return this;
          }


          @Override
          public String getDeveloper() {
            return instance.getDeveloper();
          }

          @Override
          public ByteString
              getDeveloperBytes() {
            return instance.getDeveloperBytes();
          }

          public Builder setDeveloper(
              String value) {
            copyOnWrite();
            instance.setDeveloper(value);
            return this;
          }

          public Builder clearDeveloper() {
            copyOnWrite();
            instance.clearDeveloper();
            return this;
          }

          public Builder setDeveloperBytes(
              ByteString value) {
            copyOnWrite();
            instance.setDeveloperBytes(value);
            return this;
          }


          @Override
          public String getIntroduction() {
            return instance.getIntroduction();
          }

          @Override
          public ByteString
              getIntroductionBytes() {
            return instance.getIntroductionBytes();
          }

          public Builder setIntroduction(
              String value) {
            copyOnWrite();
            instance.setIntroduction(value);
            return this;
          }

          public Builder clearIntroduction() {
            copyOnWrite();
            instance.clearIntroduction();
            return this;
          }

          public Builder setIntroductionBytes(
              ByteString value) {
            copyOnWrite();
            instance.setIntroductionBytes(value);
            return this;
          }


          @Override
          public String getLnurl() {
            return instance.getLnurl();
          }

          @Override
          public ByteString
              getLnurlBytes() {
            return instance.getLnurlBytes();
          }

          public Builder setLnurl(
              String value) {
            copyOnWrite();
            instance.setLnurl(value);
            return this;
          }

          public Builder clearLnurl() {
            copyOnWrite();
            instance.clearLnurl();
            return this;
          }

          public Builder setLnurlBytes(
              ByteString value) {
            copyOnWrite();
            instance.setLnurlBytes(value);
            return this;
          }


          @Override
          public String getDeeplinkButton() {
            return instance.getDeeplinkButton();
          }


          @Override
          public ByteString getDeeplinkButtonBytes() {
            return instance.getDeeplinkButtonBytes();
          }


          /**
           * The deeplink button text follows the same string rules as the other text fields: set,
           * clear back to the default, or set from raw bytes.
           */
          public Builder setDeeplinkButton(String value) {
            copyOnWrite();
            instance.setDeeplinkButton(value);
            return this;
          }


          public Builder clearDeeplinkButton() {
            copyOnWrite();
            instance.clearDeeplinkButton();
            return this;
          }


          public Builder setDeeplinkButtonBytes(
              ByteString value) {
            copyOnWrite();
            instance.setDeeplinkButtonBytes(value);
            return this;
          }
                }

        /**
         * <pre>
         * 事件上报
         * </pre>
         */
        public  static final class EventTrack extends
            GeneratedMessageLite<
                EventTrack, EventTrack.Builder> implements
            EventTrackOrBuilder {
          public static final int TYPE_FIELD_NUMBER = 1;
          public int type_;
          /**
           * <pre>
           * 事件类型
           * </pre>
           */
          public int getType() {
            return type_;
          }
          /**
           * <pre>
           * 事件类型
           * </pre>
           */
          private void setType(int value) {

            type_ = value;
          }
          /**
           * <pre>
           * 事件类型
           * </pre>
           */
          private void clearType() {

            type_ = 0;
          }

          public static final int URL_FIELD_NUMBER = 2;
          public Internal.ProtobufList<String> url_ = emptyProtobufList();
          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          public java.util.List<String>
              getUrlList() {
            return url_;
          }
          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          public int getUrlCount() {
            return url_.size();
          }
          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          public String getUrl(int index) {
            return url_.get(index);
          }
          /**
           * <pre>
           * 上报地址的二进制数据
           * </pre>
           */
          public ByteString
              getUrlBytes(int index) {
            return ByteString.copyFromUtf8(
                url_.get(index));
          }
          private void ensureUrlIsMutable() {
            Internal.ProtobufList<String> tmp = url_;
            if (!tmp.isModifiable()) {
              url_ =
                  GeneratedMessageLite.mutableCopy(tmp);
             }
          }
          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          private void setUrl(
              int index, String value) {
            Objects.requireNonNull(value);
            ensureUrlIsMutable();
            url_.set(index, value);
          }
          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          private void addUrl(
              String value) {
            Objects.requireNonNull(value);
            ensureUrlIsMutable();
            url_.add(value);
          }
          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          private void addAllUrl(
              Iterable<String> values) {
            ensureUrlIsMutable();
            AbstractMessageLite.addAll(
                values, url_);
          }
          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          private void clearUrl() {
            url_ = emptyProtobufList();
          }
          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          private void addUrlBytes(
              ByteString value) {
            checkByteStringIsUtf8(value);
            ensureUrlIsMutable();
            url_.add(value.toStringUtf8());
          }

          public static EventTrack parseFrom(
              ByteBuffer data)
              throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
          }
          public static EventTrack parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static EventTrack parseFrom(
              ByteString data)
              throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
          }
          public static EventTrack parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static EventTrack parseFrom(byte[] data)
              throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
          }
          public static EventTrack parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static EventTrack parseFrom(final InputStream input)
              throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
          }
          public static EventTrack parseFrom(
              final InputStream input,
              final ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static EventTrack parseDelimitedFrom(final InputStream input)
              throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
          }
          public static EventTrack parseDelimitedFrom(
              final InputStream input,
              final ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static EventTrack parseFrom(
              final CodedInputStream input)
              throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
          }
          public static EventTrack parseFrom(
              final CodedInputStream input,
              final ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }

          public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
          }
          public static Builder newBuilder(EventTrack prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
          }

          /**
           * <pre>
           * 事件上报
           * </pre>
           */
          public static final class Builder extends
              GeneratedMessageLite.Builder<
                  EventTrack, Builder> implements
              EventTrackOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack.newBuilder()
            private Builder() {
              super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 事件类型
             * </pre>
             */
            public int getType() {
              return instance.getType();
            }
            /**
             * <pre>
             * 事件类型
             * </pre>
             */
            public Builder setType(int value) {
              copyOnWrite();
              instance.setType(value);
              return this;
            }
            /**
             * <pre>
             * 事件类型
             * </pre>
             */
            public Builder clearType() {
              copyOnWrite();
              instance.clearType();
              return this;
            }

            /**
             * <pre>
             * 上报地址
             * </pre>
             */
            public java.util.List<String>
                getUrlList() {
              return java.util.Collections.unmodifiableList(
                  instance.getUrlList());
            }
            /**
             * <pre>
             * 上报地址
             * </pre>
             */
            public int getUrlCount() {
              return instance.getUrlCount();
            }
            /**
             * <pre>
             * 上报地址
             * </pre>
             */
            public String getUrl(int index) {
              return instance.getUrl(index);
            }
            /**
             * <pre>
             * 上报地址的二进制数据
             * </pre>
             */
            public ByteString
                getUrlBytes(int index) {
              return instance.getUrlBytes(index);
            }
            /**
             * <pre>
             * 上报地址
             * </pre>
             */
            public Builder setUrl(
                int index, String value) {
              copyOnWrite();
              instance.setUrl(index, value);
              return this;
            }
            /**
             * <pre>
             * 上报地址
             * </pre>
             */
            public Builder addUrl(
                String value) {
              copyOnWrite();
              instance.addUrl(value);
              return this;
            }
            /**
             * <pre>
             * 上报地址
             * </pre>
             */
            public Builder addAllUrl(
                Iterable<String> values) {
              copyOnWrite();
              instance.addAllUrl(values);
              return this;
            }
            /**
             * <pre>
             * 上报地址
             * </pre>
             */
            public Builder clearUrl() {
              copyOnWrite();
              instance.clearUrl();
              return this;
            }
            /**
             * <pre>
             * 上报地址
             * </pre>
             */
            public Builder addUrlBytes(
                ByteString value) {
              copyOnWrite();
              instance.addUrlBytes(value);
              return this;
            }
          }
          @Override
          @SuppressWarnings({"unchecked", "fallthrough"})
          public final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
            switch (method) {
              case NEW_MUTABLE_INSTANCE: {
                return new EventTrack();
              }
              case NEW_BUILDER: {
                return new Builder();
              }
              case BUILD_MESSAGE_INFO: {
                  Object[] objects = new Object[] {
                    "type_",
                    "url_",
                  };
                  String info =
                      "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u000b\u0002" +
                      "\u021a";
                  return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
              case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
              }
              case GET_PARSER: {
                com.google.protobuf.Parser<EventTrack> parser = PARSER;
                if (parser == null) {
                  synchronized (EventTrack.class) {
                    parser = PARSER;
                    if (parser == null) {
                      parser =
                          new DefaultInstanceBasedParser<EventTrack>(
                              DEFAULT_INSTANCE);
                      PARSER = parser;
                    }
                  }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
              return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
              return null;
            }
            }
            throw new UnsupportedOperationException();
          }


          public static final EventTrack DEFAULT_INSTANCE;
          static {
            EventTrack defaultInstance = new EventTrack();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
              EventTrack.class, defaultInstance);
          }

          public static EventTrack getDefaultInstance() {
            return DEFAULT_INSTANCE;
          }

          public static volatile com.google.protobuf.Parser<EventTrack> PARSER;

          public static com.google.protobuf.Parser<EventTrack> parser() {
            return DEFAULT_INSTANCE.getParserForType();
          }
        }


          public interface MaterialOrBuilder extends MessageLiteOrBuilder {

            String getAdWords();
            ByteString getAdWordsBytes();

            String getDescription();
            ByteString getDescriptionBytes();

            int getHeight();

            String getIconUrl();
            ByteString getIconUrlBytes();

            String getImgUrls(int index);
            ByteString getImgUrlsBytes(int index);
            int getImgUrlsCount();
            List<String> getImgUrlsList();

            String getTitle();
            ByteString getTitleBytes();

            String getVideoCover();
            ByteString getVideoCoverBytes();

            int getVideoDuration();

            String getVideoUrl();
            ByteString getVideoUrlBytes();

            int getWidth();
          }

          public static final class Material extends
            GeneratedMessageLite <
                Material, Material.Builder> implements
            MaterialOrBuilder {
          public static final int IMG_URLS_FIELD_NUMBER = 1;
          public com.google.protobuf.Internal.ProtobufList<String> imgUrls_ = emptyProtobufList();
          /**
           * <pre>
           * 图片
           * </pre>
           *
           * <code>repeated string img_urls = 1;</code>
           * @return A list containing the imgUrls.
           */
          @java.lang.Override
          public java.util.List<String>
              getImgUrlsList() {
            return imgUrls_;
          }
          /**
           * <pre>
           * 图片
           * </pre>
           *
           * <code>repeated string img_urls = 1;</code>
           * @return The count of imgUrls.
           */
          @java.lang.Override
          public int getImgUrlsCount() {
            return imgUrls_.size();
          }
          /**
           * <pre>
           * 图片
           * </pre>
           *
           * <code>repeated string img_urls = 1;</code>
           * @param index The index of the element to return.
           * @return The imgUrls at the given index.
           */
          @java.lang.Override
          public String getImgUrls(int index) {
            return imgUrls_.get(index);
          }
          /**
           * <pre>
           * 图片
           * </pre>
           *
           * <code>repeated string img_urls = 1;</code>
           * @param index The index of the value to return.
           * @return The bytes of the imgUrls at the given index.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getImgUrlsBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(
                imgUrls_.get(index));
          }
          private void ensureImgUrlsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<String> tmp = imgUrls_;
            if (!tmp.isModifiable()) {
              imgUrls_ =
                  com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
             }
          }
          /**
           * <pre>
           * 图片
           * </pre>
           *
           * <code>repeated string img_urls = 1;</code>
           * @param index The index to set the value at.
           * @param value The imgUrls to set.
           */
          private void setImgUrls(
              int index, String value) {
            java.lang.Class<?> valueClass = value.getClass();
            ensureImgUrlsIsMutable();
            imgUrls_.set(index, value);
          }
          /**
           * <pre>
           * 图片
           * </pre>
           *
           * <code>repeated string img_urls = 1;</code>
           * @param value The imgUrls to add.
           */
          private void addImgUrls(
              String value) {
            java.lang.Class<?> valueClass = value.getClass();
            ensureImgUrlsIsMutable();
            imgUrls_.add(value);
          }
          /**
           * <pre>
           * 图片
           * </pre>
           *
           * <code>repeated string img_urls = 1;</code>
           * @param values The imgUrls to add.
           */
          private void addAllImgUrls(
              Iterable<String> values) {
            ensureImgUrlsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                values, imgUrls_);
          }
          /**
           * <pre>
           * 图片
           * </pre>
           *
           * <code>repeated string img_urls = 1;</code>
           */
          private void clearImgUrls() {
            imgUrls_ = emptyProtobufList();
          }
          /**
           * <pre>
           * 图片
           * </pre>
           *
           * <code>repeated string img_urls = 1;</code>
           * @param value The bytes of the imgUrls to add.
           */
          private void addImgUrlsBytes(
              com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            ensureImgUrlsIsMutable();
            imgUrls_.add(value.toStringUtf8());
          }

          public static final int TITLE_FIELD_NUMBER = 2;
          public String title_ = "";
          /**
           * <pre>
           * 标题
           * </pre>
           *
           * <code>string title = 2;</code>
           * @return The title.
           */
          @java.lang.Override
          public String getTitle() {
            return title_;
          }
          /**
           * <pre>
           * 标题
           * </pre>
           *
           * <code>string title = 2;</code>
           * @return The bytes for title.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(title_);
          }
          /**
           * <pre>
           * 标题
           * </pre>
           *
           * <code>string title = 2;</code>
           * @param value The title to set.
           */
          private void setTitle(
              String value) {
            java.lang.Class<?> valueClass = value.getClass();
  
            title_ = value;
          }
          /**
           * <pre>
           * 标题
           * </pre>
           *
           * <code>string title = 2;</code>
           */
          private void clearTitle() {

            title_ = getDefaultInstance().getTitle();
          }
          /**
           * <pre>
           * 标题
           * </pre>
           *
           * <code>string title = 2;</code>
           * @param value The bytes for title to set.
           */
          private void setTitleBytes(
              com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();

          }

          public static final int DESCRIPTION_FIELD_NUMBER = 3;
          public String description_ = "";
          /**
           * <pre>
           * 描述
           * </pre>
           *
           * <code>string description = 3;</code>
           * @return The description.
           */
          @java.lang.Override
          public String getDescription() {
            return description_;
          }
          /**
           * <pre>
           * 描述
           * </pre>
           *
           * <code>string description = 3;</code>
           * @return The bytes for description.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getDescriptionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(description_);
          }
          /**
           * <pre>
           * 描述
           * </pre>
           *
           * <code>string description = 3;</code>
           * @param value The description to set.
           */
          private void setDescription(
              String value) {
            java.lang.Class<?> valueClass = value.getClass();
  
            description_ = value;
          }
          /**
           * <pre>
           * 描述
           * </pre>
           *
           * <code>string description = 3;</code>
           */
          private void clearDescription() {

            description_ = getDefaultInstance().getDescription();
          }
          /**
           * <pre>
           * 描述
           * </pre>
           *
           * <code>string description = 3;</code>
           * @param value The bytes for description to set.
           */
          private void setDescriptionBytes(
              com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            description_ = value.toStringUtf8();

          }

          public static final int AD_WORDS_FIELD_NUMBER = 4;
          public String adWords_ = "";
          /**
           * <pre>
           * 广告文字
           * </pre>
           *
           * <code>string ad_words = 4;</code>
           * @return The adWords.
           */
          @java.lang.Override
          public String getAdWords() {
            return adWords_;
          }
          /**
           * <pre>
           * 广告文字
           * </pre>
           *
           * <code>string ad_words = 4;</code>
           * @return The bytes for adWords.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getAdWordsBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(adWords_);
          }
          /**
           * <pre>
           * 广告文字
           * </pre>
           *
           * <code>string ad_words = 4;</code>
           * @param value The adWords to set.
           */
          private void setAdWords(
              String value) {
            java.lang.Class<?> valueClass = value.getClass();
  
            adWords_ = value;
          }
          /**
           * <pre>
           * 广告文字
           * </pre>
           *
           * <code>string ad_words = 4;</code>
           */
          private void clearAdWords() {

            adWords_ = getDefaultInstance().getAdWords();
          }
          /**
           * <pre>
           * 广告文字
           * </pre>
           *
           * <code>string ad_words = 4;</code>
           * @param value The bytes for adWords to set.
           */
          private void setAdWordsBytes(
              com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            adWords_ = value.toStringUtf8();

          }

          public static final int VIDEO_COVER_FIELD_NUMBER = 5;
          public String videoCover_ = "";
          /**
           * <pre>
           * 视频封面
           * </pre>
           *
           * <code>string video_cover = 5;</code>
           * @return The videoCover.
           */
          @java.lang.Override
          public String getVideoCover() {
            return videoCover_;
          }
          /**
           * <pre>
           * 视频封面
           * </pre>
           *
           * <code>string video_cover = 5;</code>
           * @return The bytes for videoCover.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getVideoCoverBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(videoCover_);
          }
          /**
           * <pre>
           * 视频封面
           * </pre>
           *
           * <code>string video_cover = 5;</code>
           * @param value The videoCover to set.
           */
          private void setVideoCover(
              String value) {
            java.lang.Class<?> valueClass = value.getClass();
  
            videoCover_ = value;
          }
          /**
           * <pre>
           * 视频封面
           * </pre>
           *
           * <code>string video_cover = 5;</code>
           */
          private void clearVideoCover() {

            videoCover_ = getDefaultInstance().getVideoCover();
          }
          /**
           * <pre>
           * 视频封面
           * </pre>
           *
           * <code>string video_cover = 5;</code>
           * @param value The bytes for videoCover to set.
           */
          private void setVideoCoverBytes(
              com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            videoCover_ = value.toStringUtf8();

          }

          public static final int VIDEO_URL_FIELD_NUMBER = 6;
          public String videoUrl_ = "";
          /**
           * <pre>
           * 视频url
           * </pre>
           *
           * <code>string video_url = 6;</code>
           * @return The videoUrl.
           */
          @java.lang.Override
          public String getVideoUrl() {
            return videoUrl_;
          }
          /**
           * <pre>
           * 视频url
           * </pre>
           *
           * <code>string video_url = 6;</code>
           * @return The bytes for videoUrl.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getVideoUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(videoUrl_);
          }
          /**
           * <pre>
           * 视频url
           * </pre>
           *
           * <code>string video_url = 6;</code>
           * @param value The videoUrl to set.
           */
          private void setVideoUrl(
              String value) {
            java.lang.Class<?> valueClass = value.getClass();
  
            videoUrl_ = value;
          }
          /**
           * <pre>
           * 视频url
           * </pre>
           *
           * <code>string video_url = 6;</code>
           */
          private void clearVideoUrl() {

            videoUrl_ = getDefaultInstance().getVideoUrl();
          }
          /**
           * <pre>
           * 视频url
           * </pre>
           *
           * <code>string video_url = 6;</code>
           * @param value The bytes for videoUrl to set.
           */
          private void setVideoUrlBytes(
              com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            videoUrl_ = value.toStringUtf8();

          }

          public static final int WIDTH_FIELD_NUMBER = 7;
          public int width_;
          /**
           * <pre>
           * 宽
           * </pre>
           *
           * <code>int32 width = 7;</code>
           * @return The width.
           */
          @java.lang.Override
          public int getWidth() {
            return width_;
          }
          /**
           * <pre>
           * 宽
           * </pre>
           *
           * <code>int32 width = 7;</code>
           * @param value The width to set.
           */
          private void setWidth(int value) {
            
            width_ = value;
          }
          /**
           * <pre>
           * 宽
           * </pre>
           *
           * <code>int32 width = 7;</code>
           */
          private void clearWidth() {

            width_ = 0;
          }

          public static final int HEIGHT_FIELD_NUMBER = 8;
          public int height_;
          /**
           * <pre>
           * 高
           * </pre>
           *
           * <code>int32 height = 8;</code>
           * @return The height.
           */
          @java.lang.Override
          public int getHeight() {
            return height_;
          }
          /**
           * <pre>
           * 高
           * </pre>
           *
           * <code>int32 height = 8;</code>
           * @param value The height to set.
           */
          private void setHeight(int value) {
            
            height_ = value;
          }
          /**
           * <pre>
           * 高
           * </pre>
           *
           * <code>int32 height = 8;</code>
           */
          private void clearHeight() {

            height_ = 0;
          }

          public static final int VIDEO_DURATION_FIELD_NUMBER = 9;
          public int videoDuration_;
          /**
           * <pre>
           * 时长
           * </pre>
           *
           * <code>int32 video_duration = 9;</code>
           * @return The videoDuration.
           */
          @java.lang.Override
          public int getVideoDuration() {
            return videoDuration_;
          }
          /**
           * <pre>
           * 时长
           * </pre>
           *
           * <code>int32 video_duration = 9;</code>
           * @param value The videoDuration to set.
           */
          private void setVideoDuration(int value) {
            
            videoDuration_ = value;
          }
          /**
           * <pre>
           * 时长
           * </pre>
           *
           * <code>int32 video_duration = 9;</code>
           */
          private void clearVideoDuration() {

            videoDuration_ = 0;
          }

          public static final int ICON_URL_FIELD_NUMBER = 10;
          public String iconUrl_ = "";
          /**
           * <pre>
           * icon url
           * </pre>
           *
           * <code>string icon_url = 10;</code>
           * @return The iconUrl.
           */
          @java.lang.Override
          public String getIconUrl() {
            return iconUrl_;
          }
          /**
           * <pre>
           * icon url
           * </pre>
           *
           * <code>string icon_url = 10;</code>
           * @return The bytes for iconUrl.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getIconUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(iconUrl_);
          }
          /**
           * <pre>
           * icon url
           * </pre>
           *
           * <code>string icon_url = 10;</code>
           * @param value The iconUrl to set.
           */
          private void setIconUrl(
              String value) {
            java.lang.Class<?> valueClass = value.getClass();
  
            iconUrl_ = value;
          }
          /**
           * <pre>
           * icon url
           * </pre>
           *
           * <code>string icon_url = 10;</code>
           */
          private void clearIconUrl() {

            iconUrl_ = getDefaultInstance().getIconUrl();
          }
          /**
           * <pre>
           * icon url
           * </pre>
           *
           * <code>string icon_url = 10;</code>
           * @param value The bytes for iconUrl to set.
           */
          private void setIconUrlBytes(
              com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            iconUrl_ = value.toStringUtf8();

          }

          public static Material parseFrom(
                  ByteBuffer data)
                  throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
          }
          public static Material parseFrom(
                  ByteBuffer data,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static Material parseFrom(
                  ByteString data)
                  throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
          }
          public static Material parseFrom(
                  ByteString data,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static Material parseFrom(
                  byte[] data)
                  throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
          }
          public static Material parseFrom(
                  byte[] data,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
          }
          public static Material parseFrom(InputStream input)
                  throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
          }
          public static Material parseFrom(
                  InputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static Material parseDelimitedFrom(InputStream input)
                  throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
          }
          public static Material parseDelimitedFrom(
                  InputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static Material parseFrom(
                  com.google.protobuf.CodedInputStream input)
                  throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
          }
          public static Material parseFrom(
                  com.google.protobuf.CodedInputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                  throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
          }
          public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
          }
          public static Builder newBuilder(Material prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
          }

          public static final class Builder extends
                  GeneratedMessageLite.Builder<
                          Material, Builder> implements
                  MaterialOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material.newBuilder()
            private Builder() {
              super(DEFAULT_INSTANCE);
            }



            /**
             * <pre>
             * 图片
             * </pre>
             *
             * <code>repeated string img_urls = 1;</code>
             * @return A list containing the imgUrls.
             */
            @java.lang.Override
            public java.util.List<String>
                getImgUrlsList() {
              return java.util.Collections.unmodifiableList(
                  instance.getImgUrlsList());
            }
            /**
             * <pre>
             * 图片
             * </pre>
             *
             * <code>repeated string img_urls = 1;</code>
             * @return The count of imgUrls.
             */
            @java.lang.Override
            public int getImgUrlsCount() {
              return instance.getImgUrlsCount();
            }
            /**
             * <pre>
             * 图片
             * </pre>
             *
             * <code>repeated string img_urls = 1;</code>
             * @param index The index of the element to return.
             * @return The imgUrls at the given index.
             */
            @java.lang.Override
            public String getImgUrls(int index) {
              return instance.getImgUrls(index);
            }
            /**
             * <pre>
             * 图片
             * </pre>
             *
             * <code>repeated string img_urls = 1;</code>
             * @param index The index of the value to return.
             * @return The bytes of the imgUrls at the given index.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getImgUrlsBytes(int index) {
              return instance.getImgUrlsBytes(index);
            }
            /**
             * <pre>
             * 图片
             * </pre>
             *
             * <code>repeated string img_urls = 1;</code>
             * @param index The index to set the value at.
             * @param value The imgUrls to set.
             * @return This builder for chaining.
             */
            public Builder setImgUrls(
                int index, String value) {
              copyOnWrite();
              instance.setImgUrls(index, value);
              return this;
            }
            /**
             * <pre>
             * 图片
             * </pre>
             *
             * <code>repeated string img_urls = 1;</code>
             * @param value The imgUrls to add.
             * @return This builder for chaining.
             */
            public Builder addImgUrls(
                String value) {
              copyOnWrite();
              instance.addImgUrls(value);
              return this;
            }
            /**
             * <pre>
             * 图片
             * </pre>
             *
             * <code>repeated string img_urls = 1;</code>
             * @param values The imgUrls to add.
             * @return This builder for chaining.
             */
            public Builder addAllImgUrls(
                Iterable<String> values) {
              copyOnWrite();
              instance.addAllImgUrls(values);
              return this;
            }
            /**
             * <pre>
             * 图片
             * </pre>
             *
             * <code>repeated string img_urls = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearImgUrls() {
              copyOnWrite();
              instance.clearImgUrls();
              return this;
            }
            /**
             * <pre>
             * 图片
             * </pre>
             *
             * <code>repeated string img_urls = 1;</code>
             * @param value The bytes of the imgUrls to add.
             * @return This builder for chaining.
             */
            public Builder addImgUrlsBytes(
                com.google.protobuf.ByteString value) {
              copyOnWrite();
              instance.addImgUrlsBytes(value);
              return this;
            }

            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>string title = 2;</code>
             * @return The title.
             */
            @java.lang.Override
            public String getTitle() {
              return instance.getTitle();
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>string title = 2;</code>
             * @return The bytes for title.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getTitleBytes() {
              return instance.getTitleBytes();
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>string title = 2;</code>
             * @param value The title to set.
             * @return This builder for chaining.
             */
            public Builder setTitle(
                String value) {
              copyOnWrite();
              instance.setTitle(value);
              return this;
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>string title = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearTitle() {
              copyOnWrite();
              instance.clearTitle();
              return this;
            }
            /**
             * <pre>
             * 标题
             * </pre>
             *
             * <code>string title = 2;</code>
             * @param value The bytes for title to set.
             * @return This builder for chaining.
             */
            public Builder setTitleBytes(
                com.google.protobuf.ByteString value) {
              copyOnWrite();
              instance.setTitleBytes(value);
              return this;
            }

            /**
             * <pre>
             * 描述
             * </pre>
             *
             * <code>string description = 3;</code>
             * @return The description.
             */
            @java.lang.Override
            public String getDescription() {
              return instance.getDescription();
            }
            /**
             * <pre>
             * 描述
             * </pre>
             *
             * <code>string description = 3;</code>
             * @return The bytes for description.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getDescriptionBytes() {
              return instance.getDescriptionBytes();
            }
            /**
             * <pre>
             * 描述
             * </pre>
             *
             * <code>string description = 3;</code>
             * @param value The description to set.
             * @return This builder for chaining.
             */
            public Builder setDescription(
                String value) {
              copyOnWrite();
              instance.setDescription(value);
              return this;
            }
            /**
             * <pre>
             * 描述
             * </pre>
             *
             * <code>string description = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDescription() {
              copyOnWrite();
              instance.clearDescription();
              return this;
            }
            /**
             * <pre>
             * 描述
             * </pre>
             *
             * <code>string description = 3;</code>
             * @param value The bytes for description to set.
             * @return This builder for chaining.
             */
            public Builder setDescriptionBytes(
                com.google.protobuf.ByteString value) {
              copyOnWrite();
              instance.setDescriptionBytes(value);
              return this;
            }

            /**
             * <pre>
             * 广告文字
             * </pre>
             *
             * <code>string ad_words = 4;</code>
             * @return The adWords.
             */
            @java.lang.Override
            public String getAdWords() {
              return instance.getAdWords();
            }
            /**
             * <pre>
             * 广告文字
             * </pre>
             *
             * <code>string ad_words = 4;</code>
             * @return The bytes for adWords.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getAdWordsBytes() {
              return instance.getAdWordsBytes();
            }
            /**
             * <pre>
             * 广告文字
             * </pre>
             *
             * <code>string ad_words = 4;</code>
             * @param value The adWords to set.
             * @return This builder for chaining.
             */
            public Builder setAdWords(
                String value) {
              copyOnWrite();
              instance.setAdWords(value);
              return this;
            }
            /**
             * <pre>
             * 广告文字
             * </pre>
             *
             * <code>string ad_words = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearAdWords() {
              copyOnWrite();
              instance.clearAdWords();
              return this;
            }
            /**
             * <pre>
             * 广告文字
             * </pre>
             *
             * <code>string ad_words = 4;</code>
             * @param value The bytes for adWords to set.
             * @return This builder for chaining.
             */
            public Builder setAdWordsBytes(
                com.google.protobuf.ByteString value) {
              copyOnWrite();
              instance.setAdWordsBytes(value);
              return this;
            }

            /**
             * <pre>
             * 视频封面
             * </pre>
             *
             * <code>string video_cover = 5;</code>
             * @return The videoCover.
             */
            @java.lang.Override
            public String getVideoCover() {
              return instance.getVideoCover();
            }
            /**
             * <pre>
             * 视频封面
             * </pre>
             *
             * <code>string video_cover = 5;</code>
             * @return The bytes for videoCover.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getVideoCoverBytes() {
              return instance.getVideoCoverBytes();
            }
            /**
             * <pre>
             * 视频封面
             * </pre>
             *
             * <code>string video_cover = 5;</code>
             * @param value The videoCover to set.
             * @return This builder for chaining.
             */
            public Builder setVideoCover(
                String value) {
              copyOnWrite();
              instance.setVideoCover(value);
              return this;
            }
            /**
             * <pre>
             * 视频封面
             * </pre>
             *
             * <code>string video_cover = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearVideoCover() {
              copyOnWrite();
              instance.clearVideoCover();
              return this;
            }
            /**
             * <pre>
             * 视频封面
             * </pre>
             *
             * <code>string video_cover = 5;</code>
             * @param value The bytes for videoCover to set.
             * @return This builder for chaining.
             */
            public Builder setVideoCoverBytes(
                com.google.protobuf.ByteString value) {
              copyOnWrite();
              instance.setVideoCoverBytes(value);
              return this;
            }

            /**
             * <pre>
             * 视频url
             * </pre>
             *
             * <code>string video_url = 6;</code>
             * @return The videoUrl.
             */
            @java.lang.Override
            public String getVideoUrl() {
              return instance.getVideoUrl();
            }
            /**
             * <pre>
             * 视频url
             * </pre>
             *
             * <code>string video_url = 6;</code>
             * @return The bytes for videoUrl.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getVideoUrlBytes() {
              return instance.getVideoUrlBytes();
            }
            /**
             * <pre>
             * 视频url
             * </pre>
             *
             * <code>string video_url = 6;</code>
             * @param value The videoUrl to set.
             * @return This builder for chaining.
             */
            public Builder setVideoUrl(
                String value) {
              copyOnWrite();
              instance.setVideoUrl(value);
              return this;
            }
            /**
             * <pre>
             * 视频url
             * </pre>
             *
             * <code>string video_url = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearVideoUrl() {
              copyOnWrite();
              instance.clearVideoUrl();
              return this;
            }
            /**
             * <pre>
             * 视频url
             * </pre>
             *
             * <code>string video_url = 6;</code>
             * @param value The bytes for videoUrl to set.
             * @return This builder for chaining.
             */
            public Builder setVideoUrlBytes(
                com.google.protobuf.ByteString value) {
              copyOnWrite();
              instance.setVideoUrlBytes(value);
              return this;
            }

            /**
             * <pre>
             * 宽
             * </pre>
             *
             * <code>int32 width = 7;</code>
             * @return The width.
             */
            @java.lang.Override
            public int getWidth() {
              return instance.getWidth();
            }
            /**
             * <pre>
             * 宽
             * </pre>
             *
             * <code>int32 width = 7;</code>
             * @param value The width to set.
             * @return This builder for chaining.
             */
            public Builder setWidth(int value) {
              copyOnWrite();
              instance.setWidth(value);
              return this;
            }
            /**
             * <pre>
             * 宽
             * </pre>
             *
             * <code>int32 width = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearWidth() {
              copyOnWrite();
              instance.clearWidth();
              return this;
            }

            /**
             * <pre>
             * 高
             * </pre>
             *
             * <code>int32 height = 8;</code>
             * @return The height.
             */
            @java.lang.Override
            public int getHeight() {
              return instance.getHeight();
            }
            /**
             * <pre>
             * 高
             * </pre>
             *
             * <code>int32 height = 8;</code>
             * @param value The height to set.
             * @return This builder for chaining.
             */
            public Builder setHeight(int value) {
              copyOnWrite();
              instance.setHeight(value);
              return this;
            }
            /**
             * <pre>
             * 高
             * </pre>
             *
             * <code>int32 height = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearHeight() {
              copyOnWrite();
              instance.clearHeight();
              return this;
            }

            /**
             * <pre>
             * 时长
             * </pre>
             *
             * <code>int32 video_duration = 9;</code>
             * @return The videoDuration.
             */
            @java.lang.Override
            public int getVideoDuration() {
              return instance.getVideoDuration();
            }
            /**
             * <pre>
             * 时长
             * </pre>
             *
             * <code>int32 video_duration = 9;</code>
             * @param value The videoDuration to set.
             * @return This builder for chaining.
             */
            public Builder setVideoDuration(int value) {
              copyOnWrite();
              instance.setVideoDuration(value);
              return this;
            }
            /**
             * <pre>
             * 时长
             * </pre>
             *
             * <code>int32 video_duration = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearVideoDuration() {
              copyOnWrite();
              instance.clearVideoDuration();
              return this;
            }

            /**
             * <pre>
             * icon url
             * </pre>
             *
             * <code>string icon_url = 10;</code>
             * @return The iconUrl.
             */
            @java.lang.Override
            public String getIconUrl() {
              return instance.getIconUrl();
            }
            /**
             * <pre>
             * icon url
             * </pre>
             *
             * <code>string icon_url = 10;</code>
             * @return The bytes for iconUrl.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getIconUrlBytes() {
              return instance.getIconUrlBytes();
            }
            /**
             * <pre>
             * icon url
             * </pre>
             *
             * <code>string icon_url = 10;</code>
             * @param value The iconUrl to set.
             * @return This builder for chaining.
             */
            public Builder setIconUrl(
                String value) {
              copyOnWrite();
              instance.setIconUrl(value);
              return this;
            }
            /**
             * <pre>
             * icon url
             * </pre>
             *
             * <code>string icon_url = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearIconUrl() {
              copyOnWrite();
              instance.clearIconUrl();
              return this;
            }
            /**
             * <pre>
             * icon url
             * </pre>
             *
             * <code>string icon_url = 10;</code>
             * @param value The bytes for iconUrl to set.
             * @return This builder for chaining.
             */
            public Builder setIconUrlBytes(
                com.google.protobuf.ByteString value) {
              copyOnWrite();
              instance.setIconUrlBytes(value);
              return this;
            }

          }


          @java.lang.Override
          @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
          public final Object dynamicMethod(
                  GeneratedMessageLite.MethodToInvoke method,
                  Object arg0, Object arg1) {
            switch (method) {
              case NEW_MUTABLE_INSTANCE: {
                return new Material();
              }
              case NEW_BUILDER: {
                return new Builder();
              }
              case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "imgUrls_",
                        "title_",
                        "description_",
                        "adWords_",
                        "videoCover_",
                        "videoUrl_",
                        "width_",
                        "height_",
                        "videoDuration_",
                        "iconUrl_",
                };
                String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000\u0001\u021a\u0002\u0208" +
                                "\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0004\b\u0004" +
                                "\t\u0004\n\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
              case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
              }
              case GET_PARSER: {
                Parser<Material> parser = PARSER;
                if (parser == null) {
                  synchronized (Material.class) {
                    parser = PARSER;
                    if (parser == null) {
                      parser =
                              new DefaultInstanceBasedParser<Material>(DEFAULT_INSTANCE);
                      PARSER = parser;
                    }
                  }
                }
                return parser;
              }
              case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
              }
              case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
              }
            }
            throw new UnsupportedOperationException();
          }


          public static final Material DEFAULT_INSTANCE;
          static {
            DEFAULT_INSTANCE = new Material();
            GeneratedMessageLite.registerDefaultInstance(
              Material.class, DEFAULT_INSTANCE);
          }

          public static Material getDefaultInstance() {
            return DEFAULT_INSTANCE;
          }

          public static volatile Parser<Material> PARSER;

          public static Parser<Material> parser() {
            return DEFAULT_INSTANCE.getParserForType();
          }
          }
      }

            public int id_;
    }
  }

  public interface RTBAdsResponseOrBuilder extends MessageLiteOrBuilder {
    int getStatus();
    List<RTBAdsResponseInfo> getInfoList();
    RTBAdsResponseInfo getInfo(int index);
    int getInfoCount();
  }

  public static final class RTBAdsResponse extends
      GeneratedMessageLite<RTBAdsResponse, RTBAdsResponse.Builder> implements
      RTBAdsResponseOrBuilder {
    public static volatile Parser<RTBAdsResponse> PARSER;
    public static final RTBAdsResponse DEFAULT_INSTANCE = new RTBAdsResponse();

    static {
      GeneratedMessageLite.registerDefaultInstance(RTBAdsResponse.class, DEFAULT_INSTANCE);
    }

    public Internal.ProtobufList<RTBAdsResponseInfo> info_ = emptyProtobufList();
    public int status_;

    @Override
    public List<RTBAdsResponseInfo> getInfoList() {
      return info_;
    }
    @Override
    public RTBAdsResponseInfo getInfo(int index) {
      return info_.get(index);
    }
    @Override
    public int getInfoCount() {
      return info_.size();
    }
    @Override
    public int getStatus() {
      return status_;
    }
    private void addInfo(RTBAdsResponseInfo value) {
      if (!info_.isModifiable()) {
        info_ = GeneratedMessageLite.mutableCopy(info_);
      }
      info_.add(value);
    }

    public static RTBAdsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RTBAdsResponse, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      public Builder addInfo(RTBAdsResponseInfo value) {
        copyOnWrite();
        instance.addInfo(value);
        return this;
      }
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.status_ = value;
        return this;
      }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: return new RTBAdsResponse();
        case NEW_BUILDER: return new Builder();
        case BUILD_MESSAGE_INFO: return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0004\u0002\u001b", new Object[]{"status_", "info_", RTBAdsResponseInfo.class});
        case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<RTBAdsResponse> parser = PARSER;
          if (parser == null) {
            synchronized (RTBAdsResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<RTBAdsResponse>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED: return null;
      }
      throw new UnsupportedOperationException();
    }
  }

  public static final class RTBAdsRequest extends
      com.google.protobuf.GeneratedMessageLite<
          RTBAdsRequest, RTBAdsRequest.Builder> implements
      RTBAdsRequestOrBuilder {

    public interface ImpressionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
      String getAdslotId();

      com.google.protobuf.ByteString
          getAdslotIdBytes();

      int getId();

      java.util.List<InventoryType> getInventoryTypeList();

      int getInventoryTypeCount();

      InventoryType getInventoryType(int index);

      java.util.List<Integer>
      getInventoryTypeValueList();

      int getInventoryTypeValue(int index);

      java.util.List<Long> getTemplateIdList();

      int getTemplateIdCount();

      long getTemplateId(int index);

      long getPreview();

      java.util.List<BidMode> getCostModeList();

      int getCostModeCount();

      BidMode getCostMode(int index);

      java.util.List<Integer>
      getCostModeValueList();

      int getCostModeValue(int index);

      java.util.List<BidMode> getBidModeList();

      int getBidModeCount();

      BidMode getBidMode(int index);

      java.util.List<Integer>
      getBidModeValueList();

      int getBidModeValue(int index);
    }

    public int bitField0_;
    public String rid_ = "";
    @Override
    public String getRid() {
      return rid_;
    }
    @Override
    public com.google.protobuf.ByteString
        getRidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(rid_);
    }
    private void setRid(
        String value) {
      value.getClass();
  rid_ = value;
    }
    private void clearRid() {
      rid_ = getDefaultInstance().getRid();
    }
    private void setRidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      rid_ = value.toStringUtf8();
    }

    public long reqId_;
    @Override
    public long getReqId() {
      return reqId_;
    }
    private void setReqId(long value) {

      reqId_ = value;
    }
    private void clearReqId() {

      reqId_ = 0L;
    }

    public long reqTms_;
    @Override
    public long getReqTms() {
      return reqTms_;
    }
    private void setReqTms(long value) {

      reqTms_ = value;
    }
    private void clearReqTms() {

      reqTms_ = 0L;
    }

    public int searchLimitTms_;
    @Override
    public int getSearchLimitTms() {
      return searchLimitTms_;
    }
    private void setSearchLimitTms(int value) {

      searchLimitTms_ = value;
    }
    private void clearSearchLimitTms() {

      searchLimitTms_ = 0;
    }

    public com.google.protobuf.Internal.ProtobufList<Impression> imp_ = emptyProtobufList();
    @Override
    public java.util.List<Impression> getImpList() {
      return imp_;
    }
    public java.util.List<? extends ImpressionOrBuilder>
        getImpOrBuilderList() {
      return imp_;
    }
    public ImpressionOrBuilder getImpOrBuilder(
        int index) {
      return imp_.get(index);
    }
    private void ensureImpIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Impression> tmp = imp_;
      if (!tmp.isModifiable()) {
        imp_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setImp(
        int index, Impression value) {
      value.getClass();
  ensureImpIsMutable();
      imp_.set(index, value);
    }
    private void addImp(Impression value) {
      value.getClass();
  ensureImpIsMutable();
      imp_.add(value);
    }
    private void addImp(
        int index, Impression value) {
      value.getClass();
  ensureImpIsMutable();
      imp_.add(index, value);
    }
    private void addAllImp(
        Iterable<? extends Impression> values) {
      ensureImpIsMutable();
      com.google.protobuf.AbstractMessageLite
          .addAll(values, imp_);
    }
    private void clearImp() {
      imp_ = emptyProtobufList();
    }
    @Override
    public int getImpCount() {
      return imp_.size();
    }
    @Override
    public Impression getImp(int index) {
      return imp_.get(index);
    }
    private void removeImp(int index) {
      ensureImpIsMutable();
      imp_.remove(index);
    }

    public DMDevice.Device device_;
    @Override
    public boolean hasDevice() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public DMDevice.Device getDevice() {
      return device_ == null ? DMDevice.Device.getDefaultInstance() : device_;
    }
    private void setDevice(DMDevice.Device value) {
      value.getClass();
  device_ = value;
      bitField0_ |= 0x00000001;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeDevice(DMDevice.Device value) {
      value.getClass();
  if (device_ != null &&
          device_ != DMDevice.Device.getDefaultInstance()) {
        device_ =
          DMDevice.Device.newBuilder(device_).mergeFrom(value).buildPartial();
      } else {
        device_ = value;
      }
      bitField0_ |= 0x00000001;
    }

    public MyApp.App app_;
    @Override
    public boolean hasApp() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public MyApp.App getApp() {
      return app_ == null ? MyApp.App.getDefaultInstance() : app_;
    }
    private void setApp(MyApp.App value) {
      value.getClass();
  app_ = value;
      bitField0_ |= 0x00000002;
      }
    @SuppressWarnings("ReferenceEquality")
    private void mergeApp(MyApp.App value) {
      value.getClass();
  if (app_ != null &&
          app_ != MyApp.App.getDefaultInstance()) {
        app_ =
          MyApp.App.newBuilder(app_).mergeFrom(value).buildPartial();
      } else {
        app_ = value;
      }
      bitField0_ |= 0x00000002;
    }

    public boolean isDeeplink_;
    @Override
    public boolean getIsDeeplink() {
      return isDeeplink_;
    }
    private void setIsDeeplink(boolean value) {

      isDeeplink_ = value;
    }
    private void clearIsDeeplink() {

      isDeeplink_ = false;
    }

    public String detectedLanguage_ = "";
    @Override
    public String getDetectedLanguage() {
      return detectedLanguage_;
    }
    @Override
    public com.google.protobuf.ByteString
        getDetectedLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(detectedLanguage_);
    }
    private void setDetectedLanguage(
        String value) {
      value.getClass();
  detectedLanguage_ = value;
    }
    private void clearDetectedLanguage() {
      detectedLanguage_ = getDefaultInstance().getDetectedLanguage();
    }
    private void setDetectedLanguageBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      detectedLanguage_ = value.toStringUtf8();
    }

    public boolean wxLinkSupport_;
    @Override
    public boolean getWxLinkSupport() {
      return wxLinkSupport_;
    }
    private void setWxLinkSupport(boolean value) {

      wxLinkSupport_ = value;
    }
    private void clearWxLinkSupport() {

      wxLinkSupport_ = false;
    }

    public String sdkVersion_ = "";
    @Override
    public String getSdkVersion() {
      return sdkVersion_;
    }
    @Override
    public com.google.protobuf.ByteString
        getSdkVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sdkVersion_);
    }
    private void setSdkVersion(
        String value) {
      value.getClass();
  sdkVersion_ = value;
    }
    private void clearSdkVersion() {
      sdkVersion_ = getDefaultInstance().getSdkVersion();
    }
    private void setSdkVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sdkVersion_ = value.toStringUtf8();
    }

    private void clearApp() {
      app_ = null;
      bitField0_ &= ~0x00000002;
    }
    private void clearDevice() {
      device_ = null;
      bitField0_ &= ~0x00000001;
    }

    public static RTBAdsRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RTBAdsRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RTBAdsRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RTBAdsRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RTBAdsRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RTBAdsRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RTBAdsRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RTBAdsRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RTBAdsRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RTBAdsRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RTBAdsRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RTBAdsRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RTBAdsRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RTBAdsRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field names in schema order, paired with the encoded message layout below
            Object[] objects = new Object[] {
              "bitField0_",
              "rid_",
              "reqId_",
              "reqTms_",
              "searchLimitTms_",
              "imp_",
              Impression.class,
              "device_",
              "app_",
              "detectedLanguage_",
              "isDeeplink_",
              "wxLinkSupport_",
              "sdkVersion_",
            };
            String info =
                "\u0000\u000b\u0000\u0001\u0001e\u000b\u0000\u0001\u0000\u0001\u0208\u0002\u0002" +
                "\u0004\u0002\u0007\u0004\b\u001b\n\u1009\u0000\u000b\u1009\u0001\r\u0208\u000f" +
                "\u0007\u0012\u0007e\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RTBAdsRequest> parser = PARSER;
          if (parser == null) {
            synchronized (RTBAdsRequest.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<RTBAdsRequest>(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    public static final RTBAdsRequest DEFAULT_INSTANCE = new RTBAdsRequest();

    static {
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RTBAdsRequest.class, DEFAULT_INSTANCE);
    }

    public static RTBAdsRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<RTBAdsRequest> PARSER;

    public static com.google.protobuf.Parser<RTBAdsRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * One requested slot inside RTBAdsRequest. Repeated enum fields are stored as raw ints and
     * converted to enums only on read.
     */
    public  static final class Impression extends
        com.google.protobuf.GeneratedMessageLite<
            Impression, Impression.Builder> implements
        ImpressionOrBuilder {
      /**
       * Field numbers are the tags written on the wire. Changing one breaks reading data encoded
       * with the old number.
       */
      public static final int ID_FIELD_NUMBER = 1;
      public static final int PREVIEW_FIELD_NUMBER = 20;
      /**
       * Volatile so a lazily created parser is published safely across threads.
       */
      public static volatile com.google.protobuf.Parser<Impression> PARSER;
      /**
       * Must be initialized before the static block below registers it; moving this line after
       * that block would register null.
       */
      public static final Impression DEFAULT_INSTANCE = new Impression();

      static {
        // Registers the default instance so the protobuf runtime can find it by class when parsing
        // or building.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            Impression.class, DEFAULT_INSTANCE);
      }

      public int id_;
      public long preview_;

      /**
       * Wire tag for templateId; it must stay stable for already-encoded data to parse.
       */
      public static final int TEMPLATE_ID_FIELD_NUMBER = 2;
      /**
       * Starts as the shared empty LongList, which must not be written; ensureTemplateIdIsMutable
       * copies it before the first change.
       */
      public com.google.protobuf.Internal.LongList templateId_ = emptyLongList();
      /**
       * <pre>
       * 模板id
       * </pre>
       *
       * @return The count of templateId.
       */
      @Override
      public int getTemplateIdCount() {
        return templateId_.size();
      }
      /**
       * <pre>
       * 模板id
       * </pre>
       *
       * @param index The index of the element to return.
       * @return The templateId at the given index.
       */
      @Override
      public long getTemplateId(int index) {
        // Index must be in 0..getTemplateIdCount()-1; anything else throws from the list.
        return templateId_.getLong(index);
      }
      public int templateIdMemoizedSerializedSize = -1;
      /**
       * A list may be the shared empty list or one frozen when its message was built. Writing to
       * it would change every message that shares it, so it is replaced by a modifiable copy
       * first, and only once until it is frozen again.
       */
      private void ensureTemplateIdIsMutable() {
        com.google.protobuf.Internal.LongList tmp = templateId_;
        if (!tmp.isModifiable()) {
          templateId_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      /**
       * <pre>
       * 模板id
       * </pre>
       *
       * @param index The index to set the value at.
       * @param value The templateId to set.
       */
      private void setTemplateId(
          int index, long value) {
        // Copy before writing; the index must already exist, since setLong does not grow the list.
        ensureTemplateIdIsMutable();
        templateId_.setLong(index, value);
      }
      /**
       * <pre>
       * 模板id
       * </pre>
       *
       * @param value The templateId to add.
       */
      private void addTemplateId(long value) {
        ensureTemplateIdIsMutable();
        templateId_.addLong(value);
      }
      /**
       * <pre>
       * 模板id
       * </pre>
       *
       * @param values The templateId to add.
       */
      private void addAllTemplateId(
          Iterable<? extends Long> values) {
        ensureTemplateIdIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, templateId_);
      }
      /**
       * <pre>
       * 模板id
       * </pre>
       */
      private void clearTemplateId() {
        // Clearing swaps in the shared empty list rather than emptying the current one in place,
        // so a list another message still holds is left intact and the next write copies again.
        templateId_ = emptyLongList();
      }

      /**
       * Wire tag for adslotId; note the gap after 2, so numbers 3 to 10 are not used by this
       * message.
       */
      public static final int ADSLOT_ID_FIELD_NUMBER = 11;
      public String adslotId_ = "";
      /**
       * <pre>
       * 广告位id
       * </pre>
       *
       * @return The bytes for adslotId.
       */
      @Override
      public com.google.protobuf.ByteString
          getAdslotIdBytes() {
        // Encodes the String again on every call, so each call returns a new ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(adslotId_);
      }
      /**
       * <pre>
       * 广告位id
       * </pre>
       *
       * @param value The adslotId to set.
       */
      private void setAdslotId(
          String value) {
        // Null is rejected with a NullPointerException before the field is assigned.
        value.getClass();
  
        adslotId_ = value;
      }
      /**
       * <pre>
       * 广告位id
       * </pre>
       */
      private void clearAdslotId() {

        // Resets to the default instance's value rather than null, so getAdslotId never returns
        // null.
        adslotId_ = getDefaultInstance().getAdslotId();
      }
      /**
       * <pre>
       * 广告位id
       * </pre>
       *
       * @param value The bytes for adslotId to set.
       */
      private void setAdslotIdBytes(
          com.google.protobuf.ByteString value) {
        // Invalid UTF-8 throws before the assignment, so a rejected value leaves adslotId_ as it
        // was.
        checkByteStringIsUtf8(value);
        adslotId_ = value.toStringUtf8();

      }

      /**
       * Wire tag for bidMode; 13 is skipped before costMode at 14.
       */
      public static final int BID_MODE_FIELD_NUMBER = 12;
      /**
       * Holds enum numbers, not enum objects, so values unknown to BidMode survive a read and
       * write.
       */
      public com.google.protobuf.Internal.IntList bidMode_ = emptyIntList();
      public int bidModeMemoizedSerializedSize;
      public static final com.google.protobuf.Internal.ListAdapter.Converter<
          Integer, BidMode> bidMode_converter_ =
              new com.google.protobuf.Internal.ListAdapter.Converter<
                  Integer, BidMode>() {
                // Numbers with no BidMode constant come back as UNRECOGNIZED, never null. The raw
                // number stays in bidMode_, so getBidModeValue still returns it, e.g. a stored 99
                // reads as UNRECOGNIZED here but 99 there.
                @Override
                public BidMode convert(Integer from) {
                  BidMode result = BidMode.forNumber(from);
                  return result == null ? BidMode.UNRECOGNIZED : result;
                }
              };
      /**
       * @return A list containing the bidMode.
       */
      @Override
      public java.util.List<BidMode> getBidModeList() {
        // Returns a view over the current int list, not a copy; each element is converted through
        // the converter on every access.
        return new com.google.protobuf.Internal.ListAdapter<
            Integer, BidMode>(bidMode_, bidMode_converter_);
      }
      /**
       * @return The count of bidMode.
       */
      @Override
      public int getBidModeCount() {
        return bidMode_.size();
      }
      /**
       * @param index The index of the element to return.
       * @return The bidMode at the given index.
       */
      @Override
      public BidMode getBidMode(int index) {
        // Index must be in 0..getBidModeCount()-1. Reads the stored number and converts it, so an
        // unknown number yields UNRECOGNIZED.
        return bidMode_converter_.convert(bidMode_.getInt(index));
      }
      /**
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of bidMode at the given
       *     index.
       */
      @Override
      public int getBidModeValue(int index) {
        return bidMode_.getInt(index);
      }
      /**
       * Same copy-before-write rule as for templateId: the shared empty IntList and frozen lists
       * must never be written in place.
       */
      private void ensureBidModeIsMutable() {
        com.google.protobuf.Internal.IntList tmp = bidMode_;
        if (!tmp.isModifiable()) {
          bidMode_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      /**
       * @param index The index to set the value at.
       * @param value The bidMode to set.
       */
      private void setBidMode(
          int index, BidMode value) {
        // Rejects null with a NullPointerException before the list is copied or touched, so a
        // failed call leaves the field unchanged.
        value.getClass();
  ensureBidModeIsMutable();
        bidMode_.setInt(index, value.getNumber());
      }
      /**
       * @param value The bidMode to add.
       */
      private void addBidMode(BidMode value) {
        // Null check runs first so a null value neither copies the list nor adds an element.
        value.getClass();
  ensureBidModeIsMutable();
        bidMode_.addInt(value.getNumber());
      }
      /**
       * @param values The bidMode to add.
       */
      private void addAllBidMode(
          Iterable<? extends BidMode> values) {
        // The list is made modifiable once before the loop. A null element throws inside the loop
        // after the elements before it were already added, so the list can end up partly extended.
        ensureBidModeIsMutable();
        for (BidMode value : values) {
          bidMode_.addInt(value.getNumber());
        }
      }
      private void clearBidMode() {
        // Swapped for the shared empty list rather than cleared in place, for the same reason as
        // clearTemplateId.
        bidMode_ = emptyIntList();
      }
      private void setBidModeValue(
          int index, int value) {
          // Stores the raw number unchecked, so values with no BidMode constant can be kept and
          // later read back as UNRECOGNIZED.
          ensureBidModeIsMutable();
          bidMode_.setInt(index, value);
      }
      /**
       * @param value The enum numeric value on the wire for bidMode to add.
       */
      private void addBidModeValue(int value) {
          // Appends the raw number unchecked; this is the only way to add a value that BidMode
          // does not name.
          ensureBidModeIsMutable();
          bidMode_.addInt(value);
      }
      /**
       * @param values The enum numeric values on the wire for bidMode to add.
       */
      private void addAllBidModeValue(
          Iterable<Integer> values) {
        ensureBidModeIsMutable();
        // Unboxing a null Integer here throws after the earlier values were already appended.
        for (int value : values) {
          bidMode_.addInt(value);
        }
      }

      public static final int COST_MODE_FIELD_NUMBER = 14;
      public com.google.protobuf.Internal.IntList costMode_ = emptyIntList();
      public int costModeMemoizedSerializedSize;
      public static final com.google.protobuf.Internal.ListAdapter.Converter<
          Integer, BidMode> costMode_converter_ =
              new com.google.protobuf.Internal.ListAdapter.Converter<
                  Integer, BidMode>() {
                // Same mapping as bidMode_converter_, kept as a separate instance for costMode;
                // unknown numbers become UNRECOGNIZED while the raw value stays readable through
                // getCostModeValue.
                @Override
                public BidMode convert(Integer from) {
                  BidMode result = BidMode.forNumber(from);
                  return result == null ? BidMode.UNRECOGNIZED : result;
                }
              };
      /**
       * @return A list containing the costMode.
       */
      @Override
      public java.util.List<BidMode> getCostModeList() {
        // View over costMode_ that converts on access; nothing is copied.
        return new com.google.protobuf.Internal.ListAdapter<
            Integer, BidMode>(costMode_, costMode_converter_);
      }
      /**
       * @return The count of costMode.
       */
      @Override
      public int getCostModeCount() {
        return costMode_.size();
      }
      /**
       * @param index The index of the element to return.
       * @return The costMode at the given index.
       */
      @Override
      public BidMode getCostMode(int index) {
        // Index must be in 0..getCostModeCount()-1; unknown numbers yield UNRECOGNIZED.
        return costMode_converter_.convert(costMode_.getInt(index));
      }
      /**
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of costMode at the given
       *     index.
       */
      @Override
      public int getCostModeValue(int index) {
        return costMode_.getInt(index);
      }
      /**
       * Copy-before-write for costMode, which keeps its own IntList apart from bidMode even though
       * both hold BidMode numbers.
       */
      private void ensureCostModeIsMutable() {
        com.google.protobuf.Internal.IntList tmp = costMode_;
        if (!tmp.isModifiable()) {
          costMode_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      /**
       * @param index The index to set the value at.
       * @param value The costMode to set.
       */
      private void setCostMode(
          int index, BidMode value) {
        // Null check comes before the copy so a rejected call leaves costMode_ untouched.
        value.getClass();
  ensureCostModeIsMutable();
        costMode_.setInt(index, value.getNumber());
      }
      /**
       * @param value The costMode to add.
       */
      private void addCostMode(BidMode value) {
        value.getClass();
  ensureCostModeIsMutable();
        costMode_.addInt(value.getNumber());
      }
      /**
       * @param values The costMode to add.
       */
      private void addAllCostMode(
          Iterable<? extends BidMode> values) {
        // Made modifiable once before the loop; a null element throws part way, leaving the
        // earlier elements added.
        ensureCostModeIsMutable();
        for (BidMode value : values) {
          costMode_.addInt(value.getNumber());
        }
      }
      private void clearCostMode() {
        // Swapped for the shared empty list rather than cleared in place, for the same reason as
        // clearTemplateId.
        costMode_ = emptyIntList();
      }
      private void setCostModeValue(
          int index, int value) {
          // Raw number stored unchecked; getCostMode will report UNRECOGNIZED for values BidMode
          // does not define.
          ensureCostModeIsMutable();
          costMode_.setInt(index, value);
      }
      /**
       * @param value The enum numeric value on the wire for costMode to add.
       */
      private void addCostModeValue(int value) {
          ensureCostModeIsMutable();
          costMode_.addInt(value);
      }
      /**
       * @param values The enum numeric values on the wire for costMode to add.
       */
      private void addAllCostModeValue(
          Iterable<Integer> values) {
        ensureCostModeIsMutable();
        // Unboxing a null Integer throws after earlier values were already added.
        for (int value : values) {
          costMode_.addInt(value);
        }
      }

      /**
       * Wire tag for inventoryType; keep it stable for compatibility with encoded data.
       */
      public static final int INVENTORY_TYPE_FIELD_NUMBER = 15;
      public com.google.protobuf.Internal.IntList inventoryType_ = emptyIntList();
      public static final com.google.protobuf.Internal.ListAdapter.Converter<
          Integer, InventoryType> inventoryType_converter_ =
              new com.google.protobuf.Internal.ListAdapter.Converter<
                  Integer, InventoryType>() {
                // Unknown inventoryType numbers map to UNRECOGNIZED instead of null, so callers
                // can switch on the result without a null check.
                @Override
                public InventoryType convert(Integer from) {
                  InventoryType result = InventoryType.forNumber(from);
                  return result == null ? InventoryType.UNRECOGNIZED : result;
                }
              };
      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @return A list containing the inventoryType.
       */
      @Override
      public java.util.List<InventoryType> getInventoryTypeList() {
        // View over inventoryType_ that converts on access; nothing is copied.
        return new com.google.protobuf.Internal.ListAdapter<
            Integer, InventoryType>(inventoryType_, inventoryType_converter_);
      }
      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @return The count of inventoryType.
       */
      @Override
      public int getInventoryTypeCount() {
        return inventoryType_.size();
      }
      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @param index The index of the element to return.
       * @return The inventoryType at the given index.
       */
      @Override
      public InventoryType getInventoryType(int index) {
        // Index must be in 0..getInventoryTypeCount()-1; unknown numbers yield UNRECOGNIZED.
        return inventoryType_converter_.convert(inventoryType_.getInt(index));
      }
      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of inventoryType at the given
       *     index.
       */
      @Override
      public int getInventoryTypeValue(int index) {
        return inventoryType_.getInt(index);
      }
      /**
       * Copy-before-write for inventoryType; without it the first add would hit the shared empty
       * list that every new Impression starts from.
       */
      private void ensureInventoryTypeIsMutable() {
        com.google.protobuf.Internal.IntList tmp = inventoryType_;
        if (!tmp.isModifiable()) {
          inventoryType_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @param index The index to set the value at.
       * @param value The inventoryType to set.
       */
      private void setInventoryType(
          int index, InventoryType value) {
        // Null check comes before the copy so a rejected call leaves inventoryType_ untouched.
        value.getClass();
  ensureInventoryTypeIsMutable();
        inventoryType_.setInt(index, value.getNumber());
      }
      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @param value The inventoryType to add.
       */
      private void addInventoryType(InventoryType value) {
        // Null is rejected before the list is copied or appended to.
        value.getClass();
  ensureInventoryTypeIsMutable();
        inventoryType_.addInt(value.getNumber());
      }
      public int inventoryTypeMemoizedSerializedSize;

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              Impression, Builder> implements
          ImpressionOrBuilder {
        // Construct using DMAdsApi.RTBAdsRequest.Impression.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public int getId() {
          return instance.getId();
        }
        public Builder setId(int value) {
          copyOnWrite();
          instance.setId(value);
          return this;
        }
        public Builder clearId() {
          copyOnWrite();
          instance.clearId();
          return this;
        }

        @Override
        public List<Long>
            getTemplateIdList() {
          return java.util.Collections.unmodifiableList(
              instance.getTemplateIdList());
        }
        @Override
        public int getTemplateIdCount() {
          return instance.getTemplateIdCount();
        }
        @Override
        public long getTemplateId(int index) {
          return instance.getTemplateId(index);
        }
        public Builder setTemplateId(
            int index, long value) {
          copyOnWrite();
          instance.setTemplateId(index, value);
          return this;
        }
        public Builder addTemplateId(long value) {
          copyOnWrite();
          instance.addTemplateId(value);
          return this;
        }
        public Builder addAllTemplateId(
            Iterable<? extends Long> values) {
          copyOnWrite();
          instance.addAllTemplateId(values);
          return this;
        }
        public Builder clearTemplateId() {
          copyOnWrite();
          instance.clearTemplateId();
          return this;
        }

        @Override
        public String getAdslotId() {
          return instance.getAdslotId();
        }
        @Override
        public com.google.protobuf.ByteString
            getAdslotIdBytes() {
          return instance.getAdslotIdBytes();
        }
        public Builder setAdslotId(
            String value) {
          copyOnWrite();
          instance.setAdslotId(value);
          return this;
        }
        public Builder clearAdslotId() {
          copyOnWrite();
          instance.clearAdslotId();
          return this;
        }
        public Builder setAdslotIdBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setAdslotIdBytes(value);
          return this;
        }

        @Override
        public List<BidMode> getBidModeList() {
          return instance.getBidModeList();
        }
        @Override
        public int getBidModeCount() {
          return instance.getBidModeCount();
        }
        @Override
        public BidMode getBidMode(int index) {
          return instance.getBidMode(index);
        }
        public Builder setBidMode(
            int index, BidMode value) {
          copyOnWrite();
          instance.setBidMode(index, value);
          return this;
        }
        public Builder addBidMode(BidMode value) {
          copyOnWrite();
          instance.addBidMode(value);
          return this;
        }
        public Builder addAllBidMode(
            Iterable<? extends BidMode> values) {
          copyOnWrite();
          instance.addAllBidMode(values);
          return this;
        }
        public Builder clearBidMode() {
          copyOnWrite();
          instance.clearBidMode();
          return this;
        }

        @Override
        public List<Integer>
        getBidModeValueList() {
          return java.util.Collections.unmodifiableList(
              instance.getBidModeValueList());
        }
        @Override
        public int getBidModeValue(int index) {
          return instance.getBidModeValue(index);
        }
        public Builder setBidModeValue(
            int index, int value) {
          copyOnWrite();
          instance.setBidModeValue(index, value);
          return this;
        }
        public Builder addBidModeValue(int value) {
          copyOnWrite();
          instance.addBidModeValue(value);
          return this;
        }
        public Builder addAllBidModeValue(
            Iterable<Integer> values) {
          copyOnWrite();
          instance.addAllBidModeValue(values);
          return this;
        }

        @Override
        public List<BidMode> getCostModeList() {
          return instance.getCostModeList();
        }
        @Override
        public int getCostModeCount() {
          return instance.getCostModeCount();
        }
        @Override
        public BidMode getCostMode(int index) {
          return instance.getCostMode(index);
        }
        public Builder setCostMode(
            int index, BidMode value) {
          copyOnWrite();
          instance.setCostMode(index, value);
          return this;
        }
        public Builder addCostMode(BidMode value) {
          copyOnWrite();
          instance.addCostMode(value);
          return this;
        }
        public Builder addAllCostMode(
            Iterable<? extends BidMode> values) {
          copyOnWrite();
          instance.addAllCostMode(values);
          return this;
        }
        public Builder clearCostMode() {
          copyOnWrite();
          instance.clearCostMode();
          return this;
        }

        @Override
        public List<Integer>
        getCostModeValueList() {
          return java.util.Collections.unmodifiableList(
              instance.getCostModeValueList());
        }
        @Override
        public int getCostModeValue(int index) {
          return instance.getCostModeValue(index);
        }
        public Builder setCostModeValue(
            int index, int value) {
          copyOnWrite();
          instance.setCostModeValue(index, value);
          return this;
        }
        public Builder addCostModeValue(int value) {
          copyOnWrite();
          instance.addCostModeValue(value);
          return this;
        }
        public Builder addAllCostModeValue(
            Iterable<Integer> values) {
          copyOnWrite();
          instance.addAllCostModeValue(values);
          return this;
        }

        @Override
        public List<InventoryType> getInventoryTypeList() {
          return instance.getInventoryTypeList();
        }
        @Override
        public int getInventoryTypeCount() {
          return instance.getInventoryTypeCount();
        }
        @Override
        public InventoryType getInventoryType(int index) {
          return instance.getInventoryType(index);
        }
        public Builder setInventoryType(
            int index, InventoryType value) {
          copyOnWrite();
          instance.setInventoryType(index, value);
          return this;
        }
        public Builder addInventoryType(InventoryType value) {
          copyOnWrite();
          instance.addInventoryType(value);
          return this;
        }
        public Builder addAllInventoryType(
            Iterable<? extends InventoryType> values) {
          copyOnWrite();
          instance.addAllInventoryType(values);
          return this;
        }
        public Builder clearInventoryType() {
          copyOnWrite();
          instance.clearInventoryType();
          return this;
        }

        @Override
        public List<Integer>
        getInventoryTypeValueList() {
          return java.util.Collections.unmodifiableList(
              instance.getInventoryTypeValueList());
        }
        @Override
        public int getInventoryTypeValue(int index) {
          return instance.getInventoryTypeValue(index);
        }
        public Builder setInventoryTypeValue(
            int index, int value) {
          copyOnWrite();
          instance.setInventoryTypeValue(index, value);
          return this;
        }
        public Builder addInventoryTypeValue(int value) {
          copyOnWrite();
          instance.addInventoryTypeValue(value);
          return this;
        }
        public Builder addAllInventoryTypeValue(
            Iterable<Integer> values) {
          copyOnWrite();
          instance.addAllInventoryTypeValue(values);
          return this;
        }

        @Override
        public long getPreview() {
          return instance.getPreview();
        }
        public Builder setPreview(long value) {
          copyOnWrite();
          instance.setPreview(value);
          return this;
        }
        public Builder clearPreview() {
          copyOnWrite();
          instance.clearPreview();
          return this;
        }
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Impression();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "id_",
                "templateId_",
                "adslotId_",
                "bidMode_",
                "costMode_",
                "inventoryType_",
                "preview_",
              };
              // Field layout descriptor read by the protobuf runtime
              String info =
                  "\u0000\u0007\u0000\u0000\u0001\u0014\u0007\u0000\u0004\u0000\u0001\u0004\u0002" +
                  "%\u000b\u0208\f,\u000e,\u000f,\u0014\u0002";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<Impression> parser = PARSER;
            if (parser == null) {
              synchronized (Impression.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Impression>(
                          DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
          case GET_MEMOIZED_IS_INITIALIZED: {
            return (byte) 1;
          }
          case SET_MEMOIZED_IS_INITIALIZED: {
            return null;
          }
        }
        throw new UnsupportedOperationException();
      }

      @Override
      public int getId() {
        return id_;
      }

      private void setId(int value) {

        id_ = value;
      }

      private void clearId() {

        id_ = 0;
      }

      @Override
      public List<Long>
          getTemplateIdList() {
        return templateId_;
      }

      @Override
      public String getAdslotId() {
        return adslotId_;
      }

      @Override
      public List<Integer>
      getBidModeValueList() {
        return bidMode_;
      }

      @Override
      public List<Integer>
      getCostModeValueList() {
        return costMode_;
      }

      private void addAllInventoryType(
          Iterable<? extends InventoryType> values) {
        ensureInventoryTypeIsMutable();
        for (InventoryType value : values) {
          inventoryType_.addInt(value.getNumber());
        }
      }

      private void clearInventoryType() {
        inventoryType_ = emptyIntList();
      }


      @Override
      public List<Integer>
      getInventoryTypeValueList() {
        return inventoryType_;
      }

      private void setInventoryTypeValue(
          int index, int value) {
        ensureInventoryTypeIsMutable();
        inventoryType_.setInt(index, value);
      }

      private void addInventoryTypeValue(int value) {
        ensureInventoryTypeIsMutable();
        inventoryType_.addInt(value);
      }

      private void addAllInventoryTypeValue(
          Iterable<Integer> values) {
        ensureInventoryTypeIsMutable();
        for (int value : values) {
          inventoryType_.addInt(value);
        }
      }

      @Override
      public long getPreview() {
        return preview_;
      }

      private void setPreview(long value) {

        preview_ = value;
      }

      private void clearPreview() {

        preview_ = 0L;
      }


      public static Impression parseFrom(
          ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Impression parseFrom(
          ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Impression parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Impression parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Impression parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Impression parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Impression parseFrom(InputStream input)
          throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Impression parseFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Impression parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Impression parseDelimitedFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Impression parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Impression parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }


      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static Builder newBuilder(Impression prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }


      public static Impression getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }


      public static com.google.protobuf.Parser<Impression> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

    }


    /**
     * Every mutator calls copyOnWrite first, so a message already returned by build() is never
     * changed by later builder calls.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RTBAdsRequest, Builder> implements
        RTBAdsRequestOrBuilder {
      /**
       * Starts from the shared default instance, which copyOnWrite copies before the first change.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getRid() {
        return instance.getRid();
      }
      /**
       * @return The bytes for rid.
       */
      @Override
      public com.google.protobuf.ByteString
          getRidBytes() {
        return instance.getRidBytes();
      }
      /**
       * @param value The rid to set.
       * @return This builder for chaining.
       */
      public Builder setRid(
          String value) {
        // Copies before writing so a previously built message keeps its old rid.
        copyOnWrite();
        instance.setRid(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearRid() {        copyOnWrite();
        instance.clearRid();
        return this;
      }
      /**
       * @param value The bytes for rid to set.
       * @return This builder for chaining.
       */
      public Builder setRidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRidBytes(value);
        return this;
      }

      /**
       * @return The reqId.
       */
      @Override
      public long getReqId() {
        return instance.getReqId();
      }
      /**
       * @param value The reqId to set.
       * @return This builder for chaining.
       */
      public Builder setReqId(long value) {
        copyOnWrite();
        instance.setReqId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearReqId() {        copyOnWrite();
        instance.clearReqId();
        return this;
      }

      /**
       * <pre>
       * 请求时间
       * </pre>
       *
       * @return The reqTms.
       */
      @Override
      public long getReqTms() {
        return instance.getReqTms();
      }
      /**
       * <pre>
       * 请求时间
       * </pre>
       *
       * @param value The reqTms to set.
       * @return This builder for chaining.
       */
      public Builder setReqTms(long value) {
        copyOnWrite();
        instance.setReqTms(value);
        return this;
      }
      /**
       * <pre>
       * 请求时间
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearReqTms() {        copyOnWrite();
        instance.clearReqTms();
        return this;
      }

      /**
       * @return The searchLimitTms.
       */
      @Override
      public int getSearchLimitTms() {
        return instance.getSearchLimitTms();
      }
      /**
       * @param value The searchLimitTms to set.
       * @return This builder for chaining.
       */
      public Builder setSearchLimitTms(int value) {
        copyOnWrite();
        instance.setSearchLimitTms(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSearchLimitTms() {        copyOnWrite();
        instance.clearSearchLimitTms();
        return this;
      }

      @Override
      public java.util.List<Impression> getImpList() {
        // Wrapped read-only so callers cannot change the list behind copyOnWrite; add, set and
        // remove must go through the builder.
        return java.util.Collections.unmodifiableList(
            instance.getImpList());
      }
      @Override
      public int getImpCount() {
        return instance.getImpCount();
      }
      @Override
      public Impression getImp(int index) {
        return instance.getImp(index);
      }
      public Builder setImp(
          int index, Impression value) {
        copyOnWrite();
        instance.setImp(index, value);
        return this;
      }
      public Builder setImp(
          int index, Impression.Builder builderForValue) {
        copyOnWrite();
        // The nested builder is built here, once; later changes to that builder do not reach this
        // request.
        instance.setImp(index, builderForValue.build());
        return this;
      }
      public Builder addImp(Impression value) {
        copyOnWrite();
        instance.addImp(value);
        return this;
      }
      public Builder addImp(
          int index, Impression value) {
        copyOnWrite();
        // Inserts at index and shifts later elements; the index may equal getImpCount() to append.
        instance.addImp(index, value);
        return this;
      }
      public Builder addImp(
          Impression.Builder builderForValue) {
        copyOnWrite();
        instance.addImp(builderForValue.build());
        return this;
      }
      public Builder addImp(
          int index, Impression.Builder builderForValue) {
        copyOnWrite();
        instance.addImp(index, builderForValue.build());
        return this;
      }
      public Builder addAllImp(
          Iterable<? extends Impression> values) {
        copyOnWrite();
        instance.addAllImp(values);
        return this;
      }
      public Builder clearImp() {        copyOnWrite();
        instance.clearImp();
        return this;
      }
      public Builder removeImp(int index) {
        copyOnWrite();
        // Later impressions move down by one, so indexes held by callers shift.
        instance.removeImp(index);
        return this;
      }

      /**
       * <pre>
       * 设备信息
       * </pre>
       */
      @Override
      public boolean hasDevice() {
        return instance.hasDevice();
      }
      /**
       * <pre>
       * 设备信息
       * </pre>
       */
      @Override
      public DMDevice.Device getDevice() {
        return instance.getDevice();
      }
      /**
       * <pre>
       * 设备信息
       * </pre>
       */
      public Builder setDevice(DMDevice.Device value) {
        copyOnWrite();
        instance.setDevice(value);
        return this;
        }
      /**
       * <pre>
       * 设备信息
       * </pre>
       */
      public Builder setDevice(
          DMDevice.Device.Builder builderForValue) {
        copyOnWrite();
        // Built at call time; later edits to builderForValue are not seen by this request.
        instance.setDevice(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 设备信息
       * </pre>
       */
      public Builder mergeDevice(DMDevice.Device value) {
        // Merges into the present device rather than replacing it, unlike setDevice.
        copyOnWrite();
        instance.mergeDevice(value);
        return this;
      }
      /**
       * <pre>
       * 设备信息
       * </pre>
       */
      public Builder clearDevice() {  copyOnWrite();
        instance.clearDevice();
        return this;
      }

      /**
       * <pre>
       * 应用信息
       * </pre>
       */
      @Override
      public boolean hasApp() {
        return instance.hasApp();
      }
      /**
       * <pre>
       * 应用信息
       * </pre>
       */
      @Override
      public MyApp.App getApp() {
        return instance.getApp();
      }
      /**
       * <pre>
       * 应用信息
       * </pre>
       */
      public Builder setApp(MyApp.App value) {
        copyOnWrite();
        instance.setApp(value);
        return this;
        }
      /**
       * <pre>
       * 应用信息
       * </pre>
       */
      public Builder setApp(
          MyApp.App.Builder builderForValue) {
        copyOnWrite();
        // Built at call time, so later edits to builderForValue do not affect this request.
        instance.setApp(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 应用信息
       * </pre>
       */
      public Builder mergeApp(MyApp.App value) {
        copyOnWrite();
        // Merges into the present app rather than replacing it, unlike setApp.
        instance.mergeApp(value);
        return this;
      }
      /**
       * <pre>
       * 应用信息
       * </pre>
       */
      public Builder clearApp() {  copyOnWrite();
        instance.clearApp();
        return this;
      }

      /**
       * @return The detectedLanguage.
       */
      @Override
      public String getDetectedLanguage() {
        return instance.getDetectedLanguage();
      }
      /**
       * @return The bytes for detectedLanguage.
       */
      @Override
      public com.google.protobuf.ByteString
          getDetectedLanguageBytes() {
        return instance.getDetectedLanguageBytes();
      }
      /**
       * @param value The detectedLanguage to set.
       * @return This builder for chaining.
       */
      public Builder setDetectedLanguage(
          String value) {
        copyOnWrite();
        instance.setDetectedLanguage(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearDetectedLanguage() {        copyOnWrite();
        instance.clearDetectedLanguage();
        return this;
      }
      /**
       * @param value The bytes for detectedLanguage to set.
       * @return This builder for chaining.
       */
      public Builder setDetectedLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDetectedLanguageBytes(value);
        return this;
      }

      /**
       * <pre>
       *deeplink支持
       * </pre>
       *
       * @return The isDeeplink.
       */
      @Override
      public boolean getIsDeeplink() {
        return instance.getIsDeeplink();
      }
      /**
       * <pre>
       *deeplink支持
       * </pre>
       *
       * @param value The isDeeplink to set.
       * @return This builder for chaining.
       */
      public Builder setIsDeeplink(boolean value) {
        copyOnWrite();
        instance.setIsDeeplink(value);
        return this;
      }
      /**
       * <pre>
       *deeplink支持
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearIsDeeplink() {        copyOnWrite();
        instance.clearIsDeeplink();
        return this;
      }

      /**
       * <pre>
       *是否支持wxlink
       * </pre>
       *
       * @return The wxLinkSupport.
       */
      @Override
      public boolean getWxLinkSupport() {
        return instance.getWxLinkSupport();
      }
      /**
       * <pre>
       *是否支持wxlink
       * </pre>
       *
       * @param value The wxLinkSupport to set.
       * @return This builder for chaining.
       */
      public Builder setWxLinkSupport(boolean value) {
        copyOnWrite();
        instance.setWxLinkSupport(value);
        return this;
      }
      /**
       * <pre>
       *是否支持wxlink
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearWxLinkSupport() {        copyOnWrite();
        instance.clearWxLinkSupport();
        return this;
      }

      /**
       * <pre>
       * sdk version
       * </pre>
       *
       * @return The sdkVersion.
       */
      @Override
      public String getSdkVersion() {
        return instance.getSdkVersion();
      }
      /**
       * <pre>
       * sdk version
       * </pre>
       *
       * @return The bytes for sdkVersion.
       */
      @Override
      public com.google.protobuf.ByteString
          getSdkVersionBytes() {
        return instance.getSdkVersionBytes();
      }
      /**
       * <pre>
       * sdk version
       * </pre>
       *
       * @param value The sdkVersion to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersion(
          String value) {
        copyOnWrite();
        instance.setSdkVersion(value);
        return this;
      }
      /**
       * <pre>
       * sdk version
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearSdkVersion() {        copyOnWrite();
        instance.clearSdkVersion();
        return this;
      }
      /**
       * <pre>
       * sdk version
       * </pre>
       *
       * @param value The bytes for sdkVersion to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSdkVersionBytes(value);
        return this;
      }
    }
  }


  public interface RTBAdsRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getRid();
    com.google.protobuf.ByteString
        getRidBytes();

    long getReqId();

    long getReqTms();

    int getSearchLimitTms();

    java.util.List<RTBAdsRequest.Impression>
        getImpList();
    RTBAdsRequest.Impression getImp(int index);
    int getImpCount();

    DMDevice.Device getDevice();

    MyApp.App getApp();

    boolean getIsDeeplink();

    String getDetectedLanguage();
    com.google.protobuf.ByteString
        getDetectedLanguageBytes();

    boolean getWxLinkSupport();

    String getSdkVersion();
    com.google.protobuf.ByteString
        getSdkVersionBytes();

    boolean hasDevice();
    boolean hasApp();
  }


  public enum BidMode
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *cpm
     * </pre>
     *
     * <code>CPM = 0;</code>
     */
    CPM(0),
    /**
     * <pre>
     *cpc
     * </pre>
     *
     * <code>CPC = 1;</code>
     */
    CPC(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *cpm
     * </pre>
     *
     * <code>CPM = 0;</code>
     */
    public static final int CPM_VALUE = 0;
    /**
     * <pre>
     *cpc
     * </pre>
     *
     * <code>CPC = 1;</code>
     */
    public static final int CPC_VALUE = 1;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static BidMode valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static BidMode forNumber(int value) {
      switch (value) {
        case 0: return CPM;
        case 1: return CPC;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BidMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        BidMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BidMode>() {
            @Override
            public BidMode findValueByNumber(int number) {
              return BidMode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return BidModeVerifier.INSTANCE;
    }

    public static final class BidModeVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new BidModeVerifier();
      @Override
      public boolean isInRange(int number) {
        return BidMode.forNumber(number) != null;
      }
    };

    public final int value;

    private BidMode(int value) {
      this.value = value;
    }
  }


  public enum InventoryType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *未知
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    UNKNOWN(0),
    /**
     * <pre>
     *开屏
     * </pre>
     *
     * <code>SPLASH = 1;</code>
     */
    SPLASH(1),
    /**
     * <pre>
     *信息流
     * </pre>
     *
     * <code>NATIVE = 2;</code>
     */
    NATIVE(2),
    /**
     * <pre>
     *插屏
     * </pre>
     *
     * <code>INTERSTITIAL = 3;</code>
     */
    INTERSTITIAL(3),
    /**
     * <pre>
     *横幅
     * </pre>
     *
     * <code>BANNER = 4;</code>
     */
    BANNER(4),
    /**
     * <pre>
     *激励视频
     * </pre>
     *
     * <code>INCENTIVE = 7;</code>
     */
    INCENTIVE(7),
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *未知
     * </pre>
     *
     * <code>UNKNOWN = 0;</code>
     */
    public static final int UNKNOWN_VALUE = 0;
    /**
     * <pre>
     *开屏
     * </pre>
     *
     * <code>SPLASH = 1;</code>
     */
    public static final int SPLASH_VALUE = 1;
    /**
     * <pre>
     *信息流
     * </pre>
     *
     * <code>NATIVE = 2;</code>
     */
    public static final int NATIVE_VALUE = 2;
    /**
     * <pre>
     *插屏
     * </pre>
     *
     * <code>INTERSTITIAL = 3;</code>
     */
    public static final int INTERSTITIAL_VALUE = 3;
    /**
     * <pre>
     *横幅
     * </pre>
     *
     * <code>BANNER = 4;</code>
     */
    public static final int BANNER_VALUE = 4;
    /**
     * <pre>
     *激励视频
     * </pre>
     *
     * <code>INCENTIVE = 7;</code>
     */
    public static final int INCENTIVE_VALUE = 7;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static InventoryType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static InventoryType forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return SPLASH;
        case 2: return NATIVE;
        case 3: return INTERSTITIAL;
        case 4: return BANNER;
        case 7: return INCENTIVE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<InventoryType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final com.google.protobuf.Internal.EnumLiteMap<
        InventoryType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<InventoryType>() {
            @Override
            public InventoryType findValueByNumber(int number) {
              return InventoryType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return InventoryTypeVerifier.INSTANCE;
    }

    public static final class InventoryTypeVerifier implements
             com.google.protobuf.Internal.EnumVerifier {
      public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new InventoryTypeVerifier();
      @Override
      public boolean isInRange(int number) {
        return InventoryType.forNumber(number) != null;
      }
    };

    public final int value;

    private InventoryType(int value) {
      this.value = value;
    }
  }
}
