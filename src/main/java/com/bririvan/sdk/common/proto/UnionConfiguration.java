package com.bririvan.sdk.common.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * 描述：参数配置相关PB协议
 */
public final class UnionConfiguration {

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * 参数配置请求
   */
  public static final class UnionConfigurationRequest extends
      GeneratedMessageLite<
          UnionConfigurationRequest, UnionConfigurationRequest.Builder> implements
      UnionConfigurationRequestOrBuilder {
    public int bitField0_;
    public static final int SDK_VERSION_FIELD_NUMBER = 1;
    /**
     * <code>string sdk_version = 1;</code>
     */
    public java.lang.String sdkVersion_ = "";
    /**
     * <code>string sdk_version = 1;</code>
     */
    public java.lang.String getSdkVersion() {
      return sdkVersion_;
    }
    /**
     * <code>string sdk_version = 1;</code>
     */
    public com.google.protobuf.ByteString
        getSdkVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sdkVersion_);
    }
    /**
     * <code>string sdk_version = 1;</code>
     */
    private void setSdkVersion(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      sdkVersion_ = value;
    }
    /**
     * <code>string sdk_version = 1;</code>
     */
    private void clearSdkVersion() {

      sdkVersion_ = getDefaultInstance().getSdkVersion();
    }
    /**
     * <code>string sdk_version = 1;</code>
     */
    private void setSdkVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);

      sdkVersion_ = value.toStringUtf8();
    }

    public static final int IS_DEBUG_FIELD_NUMBER = 2;
    /**
     * <code>bool is_debug = 2;</code>
     */
    public boolean isDebug_;
    /**
     * <code>bool is_debug = 2;</code>
     */
    public boolean getIsDebug() {
      return isDebug_;
    }
    /**
     * <code>bool is_debug = 2;</code>
     */
    private void setIsDebug(boolean value) {

      isDebug_ = value;
    }
    /**
     * <code>bool is_debug = 2;</code>
     */
    private void clearIsDebug() {

      isDebug_ = false;
    }

    public static final int BOOT_UID_FIELD_NUMBER = 3;
    /**
     * <code>string boot_uid = 3;</code>
     */
    public java.lang.String bootUid_ = "";
    /**
     * <code>string boot_uid = 3;</code>
     */
    public java.lang.String getBootUid() {
      return bootUid_;
    }
    /**
     * <code>string boot_uid = 3;</code>
     */
    public com.google.protobuf.ByteString
        getBootUidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bootUid_);
    }
    /**
     * <code>string boot_uid = 3;</code>
     */
    private void setBootUid(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      bootUid_ = value;
    }
    /**
     * <code>string boot_uid = 3;</code>
     */
    private void clearBootUid() {

      bootUid_ = getDefaultInstance().getBootUid();
    }
    /**
     * <code>string boot_uid = 3;</code>
     */
    private void setBootUidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);

      bootUid_ = value.toStringUtf8();
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 4;
    /**
     * <code>string request_id = 4;</code>
     */
    public java.lang.String requestId_ = "";
    /**
     * <code>string request_id = 4;</code>
     */
    public java.lang.String getRequestId() {
      return requestId_;
    }
    /**
     * <code>string request_id = 4;</code>
     */
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <code>string request_id = 4;</code>
     */
    private void setRequestId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      requestId_ = value;
    }
    /**
     * <code>string request_id = 4;</code>
     */
    private void clearRequestId() {

      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <code>string request_id = 4;</code>
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);

      requestId_ = value.toStringUtf8();
    }

    public static final int DEVICE_FIELD_NUMBER = 5;
    public com.bririvan.sdk.common.proto.DMDevice.Device device_;
    public boolean hasDevice() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.bririvan.sdk.common.proto.DMDevice.Device getDevice() {
      return device_ == null ? com.bririvan.sdk.common.proto.DMDevice.Device.getDefaultInstance() : device_;
    }
    private void setDevice(com.bririvan.sdk.common.proto.DMDevice.Device value) {
      value.getClass();
      device_ = value;
      bitField0_ |= 0x00000001;
    }
    private void mergeDevice(com.bririvan.sdk.common.proto.DMDevice.Device value) {
      value.getClass();
      if (device_ != null &&
          device_ != com.bririvan.sdk.common.proto.DMDevice.Device.getDefaultInstance()) {
        device_ =
            com.bririvan.sdk.common.proto.DMDevice.Device.newBuilder(device_).mergeFrom(value).buildPartial();
      } else {
        device_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    private void clearDevice() {
      device_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int APP_FIELD_NUMBER = 6;
    public com.bririvan.sdk.common.proto.MyApp.App app_;
    public boolean hasApp() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public com.bririvan.sdk.common.proto.MyApp.App getApp() {
      return app_ == null ? com.bririvan.sdk.common.proto.MyApp.App.getDefaultInstance() : app_;
    }
    private void setApp(com.bririvan.sdk.common.proto.MyApp.App value) {
      value.getClass();
      app_ = value;
      bitField0_ |= 0x00000002;
    }
    private void mergeApp(com.bririvan.sdk.common.proto.MyApp.App value) {
      value.getClass();
      if (app_ != null &&
          app_ != com.bririvan.sdk.common.proto.MyApp.App.getDefaultInstance()) {
        app_ =
            com.bririvan.sdk.common.proto.MyApp.App.newBuilder(app_).mergeFrom(value).buildPartial();
      } else {
        app_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    private void clearApp() {
      app_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int REQUEST_TIME_FIELD_NUMBER = 10;
    /**
     * <code>string request_time = 10;</code>
     */
    public java.lang.String requestTime_ = "";
    /**
     * <code>string request_time = 10;</code>
     */
    public java.lang.String getRequestTime() {
      return requestTime_;
    }
    /**
     * <code>string request_time = 10;</code>
     */
    public com.google.protobuf.ByteString
        getRequestTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestTime_);
    }
    /**
     * <code>string request_time = 10;</code>
     */
    private void setRequestTime(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      requestTime_ = value;
    }
    /**
     * <code>string request_time = 10;</code>
     */
    private void clearRequestTime() {

      requestTime_ = getDefaultInstance().getRequestTime();
    }
    /**
     * <code>string request_time = 10;</code>
     */
    private void setRequestTimeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);

      requestTime_ = value.toStringUtf8();
    }

    public static final int REQUEST_TIME_TS_FIELD_NUMBER = 11;
    /**
     * <code>int64 request_time_ts = 11;</code>
     */
    public long requestTimeTs_;
    /**
     * <code>int64 request_time_ts = 11;</code>
     */
    public long getRequestTimeTs() {
      return requestTimeTs_;
    }
    /**
     * <code>int64 request_time_ts = 11;</code>
     */
    private void setRequestTimeTs(long value) {

      requestTimeTs_ = value;
    }
    /**
     * <code>int64 request_time_ts = 11;</code>
     */
    private void clearRequestTimeTs() {

      requestTimeTs_ = 0L;
    }

    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * 参数配置请求
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest, Builder> implements
        com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequestOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string sdk_version = 1;</code>
       */
      public java.lang.String getSdkVersion() {
        return instance.getSdkVersion();
      }
      /**
       * <code>string sdk_version = 1;</code>
       */
      public com.google.protobuf.ByteString
          getSdkVersionBytes() {
        return instance.getSdkVersionBytes();
      }
      /**
       * <code>string sdk_version = 1;</code>
       */
      public Builder setSdkVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setSdkVersion(value);
        return this;
      }
      /**
       * <code>string sdk_version = 1;</code>
       */
      public Builder clearSdkVersion() {
        copyOnWrite();
        instance.clearSdkVersion();
        return this;
      }
      /**
       * <code>string sdk_version = 1;</code>
       */
      public Builder setSdkVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSdkVersionBytes(value);
        return this;
      }

      /**
       * <code>bool is_debug = 2;</code>
       */
      public boolean getIsDebug() {
        return instance.getIsDebug();
      }
      /**
       * <code>bool is_debug = 2;</code>
       */
      public Builder setIsDebug(boolean value) {
        copyOnWrite();
        instance.setIsDebug(value);
        return this;
      }
      /**
       * <code>bool is_debug = 2;</code>
       */
      public Builder clearIsDebug() {
        copyOnWrite();
        instance.clearIsDebug();
        return this;
      }

      /**
       * <code>string boot_uid = 3;</code>
       */
      public java.lang.String getBootUid() {
        return instance.getBootUid();
      }
      /**
       * <code>string boot_uid = 3;</code>
       */
      public com.google.protobuf.ByteString
          getBootUidBytes() {
        return instance.getBootUidBytes();
      }
      /**
       * <code>string boot_uid = 3;</code>
       */
      public Builder setBootUid(
          java.lang.String value) {
        copyOnWrite();
        instance.setBootUid(value);
        return this;
      }
      /**
       * <code>string boot_uid = 3;</code>
       */
      public Builder clearBootUid() {
        copyOnWrite();
        instance.clearBootUid();
        return this;
      }
      /**
       * <code>string boot_uid = 3;</code>
       */
      public Builder setBootUidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBootUidBytes(value);
        return this;
      }

      /**
       * <code>string request_id = 4;</code>
       */
      public java.lang.String getRequestId() {
        return instance.getRequestId();
      }
      /**
       * <code>string request_id = 4;</code>
       */
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        return instance.getRequestIdBytes();
      }
      /**
       * <code>string request_id = 4;</code>
       */
      public Builder setRequestId(
          java.lang.String value) {
        copyOnWrite();
        instance.setRequestId(value);
        return this;
      }
      /**
       * <code>string request_id = 4;</code>
       */
      public Builder clearRequestId() {
        copyOnWrite();
        instance.clearRequestId();
        return this;
      }
      /**
       * <code>string request_id = 4;</code>
       */
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRequestIdBytes(value);
        return this;
      }

      public boolean hasDevice() {
        return instance.hasDevice();
      }
      public com.bririvan.sdk.common.proto.DMDevice.Device getDevice() {
        return instance.getDevice();
      }
      public Builder setDevice(com.bririvan.sdk.common.proto.DMDevice.Device value) {
        copyOnWrite();
        instance.setDevice(value);
        return this;
      }
      public Builder setDevice(
          com.bririvan.sdk.common.proto.DMDevice.Device.Builder builderForValue) {
        copyOnWrite();
        instance.setDevice(builderForValue.build());
        return this;
      }
      public Builder mergeDevice(com.bririvan.sdk.common.proto.DMDevice.Device value) {
        copyOnWrite();
        instance.mergeDevice(value);
        return this;
      }
      public Builder clearDevice() {
        copyOnWrite();
        instance.clearDevice();
        return this;
      }

      public boolean hasApp() {
        return instance.hasApp();
      }
      public com.bririvan.sdk.common.proto.MyApp.App getApp() {
        return instance.getApp();
      }
      public Builder setApp(com.bririvan.sdk.common.proto.MyApp.App value) {
        copyOnWrite();
        instance.setApp(value);
        return this;
      }
      public Builder setApp(
          com.bririvan.sdk.common.proto.MyApp.App.Builder builderForValue) {
        copyOnWrite();
        instance.setApp(builderForValue.build());
        return this;
      }
      public Builder mergeApp(com.bririvan.sdk.common.proto.MyApp.App value) {
        copyOnWrite();
        instance.mergeApp(value);
        return this;
      }
      public Builder clearApp() {
        copyOnWrite();
        instance.clearApp();
        return this;
      }

      /**
       * <code>string request_time = 10;</code>
       */
      public java.lang.String getRequestTime() {
        return instance.getRequestTime();
      }
      /**
       * <code>string request_time = 10;</code>
       */
      public com.google.protobuf.ByteString
          getRequestTimeBytes() {
        return instance.getRequestTimeBytes();
      }
      /**
       * <code>string request_time = 10;</code>
       */
      public Builder setRequestTime(
          java.lang.String value) {
        copyOnWrite();
        instance.setRequestTime(value);
        return this;
      }
      /**
       * <code>string request_time = 10;</code>
       */
      public Builder clearRequestTime() {
        copyOnWrite();
        instance.clearRequestTime();
        return this;
      }
      /**
       * <code>string request_time = 10;</code>
       */
      public Builder setRequestTimeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRequestTimeBytes(value);
        return this;
      }

      /**
       * <code>int64 request_time_ts = 11;</code>
       */
      public long getRequestTimeTs() {
        return instance.getRequestTimeTs();
      }
      /**
       * <code>int64 request_time_ts = 11;</code>
       */
      public Builder setRequestTimeTs(long value) {
        copyOnWrite();
        instance.setRequestTimeTs(value);
        return this;
      }
      /**
       * <code>int64 request_time_ts = 11;</code>
       */
      public Builder clearRequestTimeTs() {
        copyOnWrite();
        instance.clearRequestTimeTs();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "sdkVersion_",
              "isDebug_",
              "bootUid_",
              "requestId_",
              "device_",
              "app_",
              "requestTime_",
              "requestTimeTs_",
          };
          java.lang.String info =
              "\u0000\b\u0000\u0001\u0001\u000b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003" +
              "\u0208\u0004\u0208\u0005\u1009\u0000\u0006\u1009\u0001\n\u0208\u000b\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    public static final com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest DEFAULT_INSTANCE;
    static {
      UnionConfigurationRequest defaultInstance = new UnionConfigurationRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UnionConfigurationRequest.class, defaultInstance);
    }

    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest> PARSER;

    public static com.google.protobuf.Parser<com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * 参数配置请求响应
   */
  public static final class UnionConfigurationResponse extends
      GeneratedMessageLite<
          UnionConfigurationResponse, UnionConfigurationResponse.Builder> implements
      UnionConfigurationResponseOrBuilder {
    public int bitField0_;
    public static final int CODE_FIELD_NUMBER = 1;
    public int code_;
    public int getCodeValue() {
      return code_;
    }
    public com.bririvan.sdk.common.proto.Status.StatusCode getCode() {
      com.bririvan.sdk.common.proto.Status.StatusCode result = com.bririvan.sdk.common.proto.Status.StatusCode.forNumber(code_);
      return result == null ? com.bririvan.sdk.common.proto.Status.StatusCode.UNRECOGNIZED : result;
    }
    private void setCodeValue(int value) {
      code_ = value;
    }
    private void setCode(com.bririvan.sdk.common.proto.Status.StatusCode value) {
      code_ = value.getNumber();
    }
    private void clearCode() {

      code_ = 0;
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 3;
    /**
     * <code>string request_id = 3;</code>
     */
    public java.lang.String requestId_ = "";
    /**
     * <code>string request_id = 3;</code>
     */
    public java.lang.String getRequestId() {
      return requestId_;
    }
    /**
     * <code>string request_id = 3;</code>
     */
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <code>string request_id = 3;</code>
     */
    private void setRequestId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      requestId_ = value;
    }
    /**
     * <code>string request_id = 3;</code>
     */
    private void clearRequestId() {

      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <code>string request_id = 3;</code>
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);

      requestId_ = value.toStringUtf8();
    }

    public static final int UNION_CONFIGURATION_FIELD_NUMBER = 10;
    public com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration unionConfiguration_;
    public boolean hasUnionConfiguration() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration getUnionConfiguration() {
      return unionConfiguration_ == null ? com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration.getDefaultInstance() : unionConfiguration_;
    }
    private void setUnionConfiguration(com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration value) {
      value.getClass();
      unionConfiguration_ = value;
      bitField0_ |= 0x00000001;
    }
    private void mergeUnionConfiguration(com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration value) {
      value.getClass();
      if (unionConfiguration_ != null &&
          unionConfiguration_ != com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration.getDefaultInstance()) {
        unionConfiguration_ =
            com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration.newBuilder(unionConfiguration_).mergeFrom(value).buildPartial();
      } else {
        unionConfiguration_ = value;
      }
      bitField0_ |= 0x00000001;
    }
    private void clearUnionConfiguration() {
      unionConfiguration_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * 参数配置请求响应
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse, Builder> implements
        com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public int getCodeValue() {
        return instance.getCodeValue();
      }
      public Builder setCodeValue(int value) {
        copyOnWrite();
        instance.setCodeValue(value);
        return this;
      }
      public com.bririvan.sdk.common.proto.Status.StatusCode getCode() {
        return instance.getCode();
      }
      public Builder setCode(com.bririvan.sdk.common.proto.Status.StatusCode value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <code>string request_id = 3;</code>
       */
      public java.lang.String getRequestId() {
        return instance.getRequestId();
      }
      /**
       * <code>string request_id = 3;</code>
       */
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        return instance.getRequestIdBytes();
      }
      /**
       * <code>string request_id = 3;</code>
       */
      public Builder setRequestId(
          java.lang.String value) {
        copyOnWrite();
        instance.setRequestId(value);
        return this;
      }
      /**
       * <code>string request_id = 3;</code>
       */
      public Builder clearRequestId() {
        copyOnWrite();
        instance.clearRequestId();
        return this;
      }
      /**
       * <code>string request_id = 3;</code>
       */
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRequestIdBytes(value);
        return this;
      }

      public boolean hasUnionConfiguration() {
        return instance.hasUnionConfiguration();
      }
      public com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration getUnionConfiguration() {
        return instance.getUnionConfiguration();
      }
      public Builder setUnionConfiguration(com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration value) {
        copyOnWrite();
        instance.setUnionConfiguration(value);
        return this;
      }
      public Builder setUnionConfiguration(
          com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration.Builder builderForValue) {
        copyOnWrite();
        instance.setUnionConfiguration(builderForValue.build());
        return this;
      }
      public Builder mergeUnionConfiguration(com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration value) {
        copyOnWrite();
        instance.mergeUnionConfiguration(value);
        return this;
      }
      public Builder clearUnionConfiguration() {
        copyOnWrite();
        instance.clearUnionConfiguration();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "code_",
              "requestId_",
              "unionConfiguration_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0001\u0001\n\u0003\u0000\u0000\u0000\u0001\f\u0003\u0208\n\u1009" +
              "\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    public static final com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse DEFAULT_INSTANCE;
    static {
      UnionConfigurationResponse defaultInstance = new UnionConfigurationResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        UnionConfigurationResponse.class, defaultInstance);
    }

    public static com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse> PARSER;

    public static com.google.protobuf.Parser<com.bririvan.sdk.common.proto.UnionConfiguration.UnionConfigurationResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public interface UnionConfigurationRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string sdk_version = 1;</code>
     */
    java.lang.String getSdkVersion();
    /**
     * <code>string sdk_version = 1;</code>
     */
    com.google.protobuf.ByteString
        getSdkVersionBytes();

    /**
     * <code>bool is_debug = 2;</code>
     */
    boolean getIsDebug();

    /**
     * <code>string boot_uid = 3;</code>
     */
    java.lang.String getBootUid();
    /**
     * <code>string boot_uid = 3;</code>
     */
    com.google.protobuf.ByteString
        getBootUidBytes();

    /**
     * <code>string request_id = 4;</code>
     */
    java.lang.String getRequestId();
    /**
     * <code>string request_id = 4;</code>
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();

    boolean hasDevice();
    com.bririvan.sdk.common.proto.DMDevice.Device getDevice();

    boolean hasApp();
    com.bririvan.sdk.common.proto.MyApp.App getApp();

    /**
     * <code>string request_time = 10;</code>
     */
    java.lang.String getRequestTime();
    /**
     * <code>string request_time = 10;</code>
     */
    com.google.protobuf.ByteString
        getRequestTimeBytes();

    /**
     * <code>int64 request_time_ts = 11;</code>
     */
    long getRequestTimeTs();
  }
  public interface UnionConfigurationResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getCodeValue();
    com.bririvan.sdk.common.proto.Status.StatusCode getCode();

    /**
     * <code>string request_id = 3;</code>
     */
    java.lang.String getRequestId();
    /**
     * <code>string request_id = 3;</code>
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();

    boolean hasUnionConfiguration();
    com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration getUnionConfiguration();
  }
}
