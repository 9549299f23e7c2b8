package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class DMAdsApi {

  public interface RTBAdsResponseInfoOrBuilder extends
      MessageLiteOrBuilder {

    java.util.List<RTBAdsResponseInfo.Seat>
    getSeatList();

    RTBAdsResponseInfo.Seat getSeat(int index);

    int getSeatCount();

    /**
     * <pre>
     * DSP id
     * </pre>
     */
    int getDspId();
  }
  /**
   * <pre>
   * 广告应答
   * </pre>
   */
  public  static final class RTBAdsResponseInfo extends
      GeneratedMessageLite<
          RTBAdsResponseInfo, RTBAdsResponseInfo.Builder> implements
      RTBAdsResponseInfoOrBuilder {
    public static volatile Parser<RTBAdsResponseInfo> PARSER;
    public static final RTBAdsResponseInfo DEFAULT_INSTANCE = new RTBAdsResponseInfo();

    public interface SeatOrBuilder extends
        MessageLiteOrBuilder {

      int getId();

      /**
       * <pre>
       * 广告列表
       * </pre>
       */
      java.util.List<RTBAdsResponseInfo.Seat.Ad>
      getAdList();
      /**
       * <pre>
       * 广告列表
       * </pre>
       */
      RTBAdsResponseInfo.Seat.Ad getAd(int index);
      /**
       * <pre>
       * 广告列表
       * </pre>
       */
      int getAdCount();
    }

    public  static final class Seat extends
        GeneratedMessageLite<
            Seat, Seat.Builder> implements
        SeatOrBuilder {
      public static volatile Parser<Seat> PARSER;
      public static final Seat DEFAULT_INSTANCE = new Seat();

      /**
       * <pre>
       * 广告
       * </pre>
       */
      public  static final class Ad extends
          GeneratedMessageLite<
              Ad, Ad.Builder> implements
          AdOrBuilder {
        public static volatile Parser<Ad> PARSER;
        public static final Ad DEFAULT_INSTANCE = new Ad();

        public interface EventTrackOrBuilder extends
            MessageLiteOrBuilder {

          /**
           * <pre>
           * 事件类型
           * </pre>
           */
          int getType();

          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          java.util.List<String>
              getUrlList();
          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          int getUrlCount();
          /**
           * <pre>
           * 上报地址
           * </pre>
           */
          String getUrl(int index);
          /**
           * <pre>
           * 上报地址的二进制数据
           * </pre>
           */
          ByteString
              getUrlBytes(int index);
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
      }

    }
  }
}
