package com.bririvan.sdk.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class DMAdsApi {
   public interface RTBAdsResponseInfoOrBuilder extends MessageLiteOrBuilder {
     int getDspId();

     RTBAdsResponseInfo.Seat getSeat(int index);

     int getSeatCount();

     List<RTBAdsResponseInfo.Seat> getSeatList();
   }

  public static final class RTBAdsResponseInfo extends
      GeneratedMessageLite<
          RTBAdsResponseInfo, RTBAdsResponseInfo.Builder> implements
      RTBAdsResponseInfoOrBuilder {
    public static volatile Parser<RTBAdsResponseInfo> PARSER;
    public static final RTBAdsResponseInfo DEFAULT_INSTANCE = new RTBAdsResponseInfo();

    public interface SeatOrBuilder extends MessageLiteOrBuilder {
        Seat.Ad getAd(int index);

        int getAdCount();

        List<Seat.Ad> getAdList();

        int getId();
    }
    public static final class Seat extends
        GeneratedMessageLite <
              Seat, Seat.Builder> implements
        SeatOrBuilder {
        public static volatile Parser<Seat> PARSER;
        public static final Seat DEFAULT_INSTANCE = new Seat();

        public static final class Ad extends
          GeneratedMessageLite <Ad, Ad.Builder> implements
          AdOrBuilder {
          public static volatile Parser<Ad> PARSER;
          public static final Ad DEFAULT_INSTANCE = new Ad();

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
    }
  }

}
