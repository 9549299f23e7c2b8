package com.bririvan.sdk.common.proto;

public final class Incentive {

  public static void registerAllExtensions(
      @SuppressWarnings("unused") com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public interface IncentiveRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * The sdk version.
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     */
    java.lang.String getSdkVersion();
    /**
     * <pre>
     * The sdk version.
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     */
    com.google.protobuf.ByteString
        getSdkVersionBytes();

    /**
     * <pre>
     * Is debug
     * </pre>
     *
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
     * <pre>
     * Unique request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    java.lang.String getRequestId();
    /**
     * <pre>
     * Unique request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();

    /**
     * <pre>
     * The ad trans id.
     * </pre>
     *
     * <code>string trans_id = 5;</code>
     */
    java.lang.String getTransId();
    /**
     * <pre>
     * The ad trans id.
     * </pre>
     *
     * <code>string trans_id = 5;</code>
     */
    com.google.protobuf.ByteString
        getTransIdBytes();

    /**
     * <pre>
     * The user id.
     * </pre>
     *
     * <code>string user_id = 6;</code>
     */
    java.lang.String getUserId();
    /**
     * <pre>
     * The user id.
     * </pre>
     *
     * <code>string user_id = 6;</code>
     */
    com.google.protobuf.ByteString
        getUserIdBytes();

    /**
     * <pre>
     * The extra info.
     * </pre>
     *
     * <code>string extra = 7;</code>
     */
    java.lang.String getExtra();
    /**
     * <pre>
     * The extra info.
     * </pre>
     *
     * <code>string extra = 7;</code>
     */
    com.google.protobuf.ByteString
        getExtraBytes();

    /**
     * <pre>
     * Unique app identifier.
     * </pre>
     *
     * <code>string package_name = 8;</code>
     */
    java.lang.String getPackageName();
    /**
     * <pre>
     * Unique app identifier.
     * </pre>
     *
     * <code>string package_name = 8;</code>
     */
    com.google.protobuf.ByteString
        getPackageNameBytes();

    /**
     * <pre>
     * Unique zone id.
     * </pre>
     *
     * <code>string ad_zone_id = 9;</code>
     */
    java.lang.String getAdZoneId();
    /**
     * <pre>
     * Unique zone id.
     * </pre>
     *
     * <code>string ad_zone_id = 9;</code>
     */
    com.google.protobuf.ByteString
        getAdZoneIdBytes();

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
  /**
   * Protobuf type {@code com.bririvan.sdk.common.proto.IncentiveRequest}
   */
  public  static final class IncentiveRequest extends
      com.google.protobuf.GeneratedMessageLite<
          IncentiveRequest, IncentiveRequest.Builder> implements
      IncentiveRequestOrBuilder {
    public IncentiveRequest() {
      sdkVersion_ = "";
      bootUid_ = "";
      requestId_ = "";
      transId_ = "";
      userId_ = "";
      extra_ = "";
      packageName_ = "";
      adZoneId_ = "";
      requestTime_ = "";
    }
    public static final int SDK_VERSION_FIELD_NUMBER = 1;
    public java.lang.String sdkVersion_;
    /**
     * <pre>
     * The sdk version.
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getSdkVersion() {
      return sdkVersion_;
    }
    /**
     * <pre>
     * The sdk version.
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSdkVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sdkVersion_);
    }
    /**
     * <pre>
     * The sdk version.
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     */
    private void setSdkVersion(
        java.lang.String value) {
      value.getClass();
      sdkVersion_ = value;
    }
    /**
     * <pre>
     * The sdk version.
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     */
    private void clearSdkVersion() {

      sdkVersion_ = getDefaultInstance().getSdkVersion();
    }
    /**
     * <pre>
     * The sdk version.
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     */
    private void setSdkVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sdkVersion_ = value.toStringUtf8();
    }

    public static final int IS_DEBUG_FIELD_NUMBER = 2;
    public boolean isDebug_;
    /**
     * <pre>
     * Is debug
     * </pre>
     *
     * <code>bool is_debug = 2;</code>
     */
    @java.lang.Override
    public boolean getIsDebug() {
      return isDebug_;
    }
    /**
     * <pre>
     * Is debug
     * </pre>
     *
     * <code>bool is_debug = 2;</code>
     */
    private void setIsDebug(boolean value) {
      
      isDebug_ = value;
    }
    /**
     * <pre>
     * Is debug
     * </pre>
     *
     * <code>bool is_debug = 2;</code>
     */
    private void clearIsDebug() {
      
      isDebug_ = false;
    }

    public static final int BOOT_UID_FIELD_NUMBER = 3;
    public java.lang.String bootUid_;
    /**
     * <code>string boot_uid = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getBootUid() {
      return bootUid_;
    }
    /**
     * <code>string boot_uid = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBootUidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bootUid_);
    }
    /**
     * <code>string boot_uid = 3;</code>
     */
    private void setBootUid(
        java.lang.String value) {
      value.getClass();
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
    public java.lang.String requestId_;
    /**
     * <pre>
     * Unique request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getRequestId() {
      return requestId_;
    }
    /**
     * <pre>
     * Unique request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <pre>
     * Unique request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    private void setRequestId(
        java.lang.String value) {
      value.getClass();
      requestId_ = value;
    }
    /**
     * <pre>
     * Unique request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    private void clearRequestId() {

      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <pre>
     * Unique request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      requestId_ = value.toStringUtf8();
    }

    public static final int TRANS_ID_FIELD_NUMBER = 5;
    public java.lang.String transId_;
    /**
     * <pre>
     * The ad trans id.
     * </pre>
     *
     * <code>string trans_id = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getTransId() {
      return transId_;
    }
    /**
     * <pre>
     * The ad trans id.
     * </pre>
     *
     * <code>string trans_id = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTransIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(transId_);
    }
    /**
     * <pre>
     * The ad trans id.
     * </pre>
     *
     * <code>string trans_id = 5;</code>
     */
    private void setTransId(
        java.lang.String value) {
      value.getClass();
      transId_ = value;
    }
    /**
     * <pre>
     * The ad trans id.
     * </pre>
     *
     * <code>string trans_id = 5;</code>
     */
    private void clearTransId() {

      transId_ = getDefaultInstance().getTransId();
    }
    /**
     * <pre>
     * The ad trans id.
     * </pre>
     *
     * <code>string trans_id = 5;</code>
     */
    private void setTransIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      transId_ = value.toStringUtf8();
    }

    public static final int USER_ID_FIELD_NUMBER = 6;
    public java.lang.String userId_;
    /**
     * <pre>
     * The user id.
     * </pre>
     *
     * <code>string user_id = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getUserId() {
      return userId_;
    }
    /**
     * <pre>
     * The user id.
     * </pre>
     *
     * <code>string user_id = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <pre>
     * The user id.
     * </pre>
     *
     * <code>string user_id = 6;</code>
     */
    private void setUserId(
        java.lang.String value) {
      value.getClass();
      userId_ = value;
    }
    /**
     * <pre>
     * The user id.
     * </pre>
     *
     * <code>string user_id = 6;</code>
     */
    private void clearUserId() {

      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <pre>
     * The user id.
     * </pre>
     *
     * <code>string user_id = 6;</code>
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();
    }

    public static final int EXTRA_FIELD_NUMBER = 7;
    public java.lang.String extra_;
    /**
     * <pre>
     * The extra info.
     * </pre>
     *
     * <code>string extra = 7;</code>
     */
    @java.lang.Override
    public java.lang.String getExtra() {
      return extra_;
    }
    /**
     * <pre>
     * The extra info.
     * </pre>
     *
     * <code>string extra = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExtraBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(extra_);
    }
    /**
     * <pre>
     * The extra info.
     * </pre>
     *
     * <code>string extra = 7;</code>
     */
    private void setExtra(
        java.lang.String value) {
      value.getClass();
      extra_ = value;
    }
    /**
     * <pre>
     * The extra info.
     * </pre>
     *
     * <code>string extra = 7;</code>
     */
    private void clearExtra() {

      extra_ = getDefaultInstance().getExtra();
    }
    /**
     * <pre>
     * The extra info.
     * </pre>
     *
     * <code>string extra = 7;</code>
     */
    private void setExtraBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      extra_ = value.toStringUtf8();
    }

    public static final int PACKAGE_NAME_FIELD_NUMBER = 8;
    public java.lang.String packageName_;
    /**
     * <pre>
     * Unique app identifier.
     * </pre>
     *
     * <code>string package_name = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getPackageName() {
      return packageName_;
    }
    /**
     * <pre>
     * Unique app identifier.
     * </pre>
     *
     * <code>string package_name = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPackageNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(packageName_);
    }
    /**
     * <pre>
     * Unique app identifier.
     * </pre>
     *
     * <code>string package_name = 8;</code>
     */
    private void setPackageName(
        java.lang.String value) {
      value.getClass();
      packageName_ = value;
    }
    /**
     * <pre>
     * Unique app identifier.
     * </pre>
     *
     * <code>string package_name = 8;</code>
     */
    private void clearPackageName() {

      packageName_ = getDefaultInstance().getPackageName();
    }
    /**
     * <pre>
     * Unique app identifier.
     * </pre>
     *
     * <code>string package_name = 8;</code>
     */
    private void setPackageNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      packageName_ = value.toStringUtf8();
    }

    public static final int AD_ZONE_ID_FIELD_NUMBER = 9;
    public java.lang.String adZoneId_;
    /**
     * <pre>
     * Unique zone id.
     * </pre>
     *
     * <code>string ad_zone_id = 9;</code>
     */
    @java.lang.Override
    public java.lang.String getAdZoneId() {
      return adZoneId_;
    }
    /**
     * <pre>
     * Unique zone id.
     * </pre>
     *
     * <code>string ad_zone_id = 9;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAdZoneIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(adZoneId_);
    }
    /**
     * <pre>
     * Unique zone id.
     * </pre>
     *
     * <code>string ad_zone_id = 9;</code>
     */
    private void setAdZoneId(
        java.lang.String value) {
      value.getClass();
      adZoneId_ = value;
    }
    /**
     * <pre>
     * Unique zone id.
     * </pre>
     *
     * <code>string ad_zone_id = 9;</code>
     */
    private void clearAdZoneId() {

      adZoneId_ = getDefaultInstance().getAdZoneId();
    }
    /**
     * <pre>
     * Unique zone id.
     * </pre>
     *
     * <code>string ad_zone_id = 9;</code>
     */
    private void setAdZoneIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      adZoneId_ = value.toStringUtf8();
    }

    public static final int REQUEST_TIME_FIELD_NUMBER = 10;
    public java.lang.String requestTime_;
    /**
     * <code>string request_time = 10;</code>
     */
    @java.lang.Override
    public java.lang.String getRequestTime() {
      return requestTime_;
    }
    /**
     * <code>string request_time = 10;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRequestTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestTime_);
    }
    /**
     * <code>string request_time = 10;</code>
     */
    private void setRequestTime(
        java.lang.String value) {
      value.getClass();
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
    public long requestTimeTs_;
    /**
     * <code>int64 request_time_ts = 11;</code>
     */
    @java.lang.Override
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

    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.bririvan.sdk.common.proto.Incentive.IncentiveRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.bririvan.sdk.common.proto.IncentiveRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.bririvan.sdk.common.proto.Incentive.IncentiveRequest, Builder>
        implements
        com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder {
      // Construct using com.bririvan.sdk.common.proto.Incentive.IncentiveRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * The sdk version.
       * </pre>
       *
       * <code>string sdk_version = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getSdkVersion() {
        return instance.getSdkVersion();
      }
      /**
       * <pre>
       * The sdk version.
       * </pre>
       *
       * <code>string sdk_version = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSdkVersionBytes() {
        return instance.getSdkVersionBytes();
      }
      /**
       * <pre>
       * The sdk version.
       * </pre>
       *
       * <code>string sdk_version = 1;</code>
       */
      public Builder setSdkVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setSdkVersion(value);
        return this;
      }
      /**
       * <pre>
       * The sdk version.
       * </pre>
       *
       * <code>string sdk_version = 1;</code>
       */
      public Builder clearSdkVersion() {
        copyOnWrite();
        instance.clearSdkVersion();
        return this;
      }
      /**
       * <pre>
       * The sdk version.
       * </pre>
       *
       * <code>string sdk_version = 1;</code>
       */
      public Builder setSdkVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSdkVersionBytes(value);
        return this;
      }

      /**
       * <pre>
       * Is debug
       * </pre>
       *
       * <code>bool is_debug = 2;</code>
       */
      @java.lang.Override
      public boolean getIsDebug() {
        return instance.getIsDebug();
      }
      /**
       * <pre>
       * Is debug
       * </pre>
       *
       * <code>bool is_debug = 2;</code>
       */
      public Builder setIsDebug(boolean value) {
        copyOnWrite();
        instance.setIsDebug(value);
        return this;
      }
      /**
       * <pre>
       * Is debug
       * </pre>
       *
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
      @java.lang.Override
      public java.lang.String getBootUid() {
        return instance.getBootUid();
      }
      /**
       * <code>string boot_uid = 3;</code>
       */
      @java.lang.Override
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
       * <pre>
       * Unique request id.
       * </pre>
       *
       * <code>string request_id = 4;</code>
       */
      @java.lang.Override
      public java.lang.String getRequestId() {
        return instance.getRequestId();
      }
      /**
       * <pre>
       * Unique request id.
       * </pre>
       *
       * <code>string request_id = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        return instance.getRequestIdBytes();
      }
      /**
       * <pre>
       * Unique request id.
       * </pre>
       *
       * <code>string request_id = 4;</code>
       */
      public Builder setRequestId(
          java.lang.String value) {
        copyOnWrite();
        instance.setRequestId(value);
        return this;
      }
      /**
       * <pre>
       * Unique request id.
       * </pre>
       *
       * <code>string request_id = 4;</code>
       */
      public Builder clearRequestId() {
        copyOnWrite();
        instance.clearRequestId();
        return this;
      }
      /**
       * <pre>
       * Unique request id.
       * </pre>
       *
       * <code>string request_id = 4;</code>
       */
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRequestIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * The ad trans id.
       * </pre>
       *
       * <code>string trans_id = 5;</code>
       */
      @java.lang.Override
      public java.lang.String getTransId() {
        return instance.getTransId();
      }
      /**
       * <pre>
       * The ad trans id.
       * </pre>
       *
       * <code>string trans_id = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTransIdBytes() {
        return instance.getTransIdBytes();
      }
      /**
       * <pre>
       * The ad trans id.
       * </pre>
       *
       * <code>string trans_id = 5;</code>
       */
      public Builder setTransId(
          java.lang.String value) {
        copyOnWrite();
        instance.setTransId(value);
        return this;
      }
      /**
       * <pre>
       * The ad trans id.
       * </pre>
       *
       * <code>string trans_id = 5;</code>
       */
      public Builder clearTransId() {
        copyOnWrite();
        instance.clearTransId();
        return this;
      }
      /**
       * <pre>
       * The ad trans id.
       * </pre>
       *
       * <code>string trans_id = 5;</code>
       */
      public Builder setTransIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTransIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * The user id.
       * </pre>
       *
       * <code>string user_id = 6;</code>
       */
      @java.lang.Override
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      /**
       * <pre>
       * The user id.
       * </pre>
       *
       * <code>string user_id = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <pre>
       * The user id.
       * </pre>
       *
       * <code>string user_id = 6;</code>
       */
      public Builder setUserId(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <pre>
       * The user id.
       * </pre>
       *
       * <code>string user_id = 6;</code>
       */
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <pre>
       * The user id.
       * </pre>
       *
       * <code>string user_id = 6;</code>
       */
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      /**
       * <pre>
       * The extra info.
       * </pre>
       *
       * <code>string extra = 7;</code>
       */
      @java.lang.Override
      public java.lang.String getExtra() {
        return instance.getExtra();
      }
      /**
       * <pre>
       * The extra info.
       * </pre>
       *
       * <code>string extra = 7;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getExtraBytes() {
        return instance.getExtraBytes();
      }
      /**
       * <pre>
       * The extra info.
       * </pre>
       *
       * <code>string extra = 7;</code>
       */
      public Builder setExtra(
          java.lang.String value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
      }
      /**
       * <pre>
       * The extra info.
       * </pre>
       *
       * <code>string extra = 7;</code>
       */
      public Builder clearExtra() {
        copyOnWrite();
        instance.clearExtra();
        return this;
      }
      /**
       * <pre>
       * The extra info.
       * </pre>
       *
       * <code>string extra = 7;</code>
       */
      public Builder setExtraBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtraBytes(value);
        return this;
      }

      /**
       * <pre>
       * Unique app identifier.
       * </pre>
       *
       * <code>string package_name = 8;</code>
       */
      @java.lang.Override
      public java.lang.String getPackageName() {
        return instance.getPackageName();
      }
      /**
       * <pre>
       * Unique app identifier.
       * </pre>
       *
       * <code>string package_name = 8;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPackageNameBytes() {
        return instance.getPackageNameBytes();
      }
      /**
       * <pre>
       * Unique app identifier.
       * </pre>
       *
       * <code>string package_name = 8;</code>
       */
      public Builder setPackageName(
          java.lang.String value) {
        copyOnWrite();
        instance.setPackageName(value);
        return this;
      }
      /**
       * <pre>
       * Unique app identifier.
       * </pre>
       *
       * <code>string package_name = 8;</code>
       */
      public Builder clearPackageName() {
        copyOnWrite();
        instance.clearPackageName();
        return this;
      }
      /**
       * <pre>
       * Unique app identifier.
       * </pre>
       *
       * <code>string package_name = 8;</code>
       */
      public Builder setPackageNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPackageNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * Unique zone id.
       * </pre>
       *
       * <code>string ad_zone_id = 9;</code>
       */
      @java.lang.Override
      public java.lang.String getAdZoneId() {
        return instance.getAdZoneId();
      }
      /**
       * <pre>
       * Unique zone id.
       * </pre>
       *
       * <code>string ad_zone_id = 9;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAdZoneIdBytes() {
        return instance.getAdZoneIdBytes();
      }
      /**
       * <pre>
       * Unique zone id.
       * </pre>
       *
       * <code>string ad_zone_id = 9;</code>
       */
      public Builder setAdZoneId(
          java.lang.String value) {
        copyOnWrite();
        instance.setAdZoneId(value);
        return this;
      }
      /**
       * <pre>
       * Unique zone id.
       * </pre>
       *
       * <code>string ad_zone_id = 9;</code>
       */
      public Builder clearAdZoneId() {
        copyOnWrite();
        instance.clearAdZoneId();
        return this;
      }
      /**
       * <pre>
       * Unique zone id.
       * </pre>
       *
       * <code>string ad_zone_id = 9;</code>
       */
      public Builder setAdZoneIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAdZoneIdBytes(value);
        return this;
      }

      /**
       * <code>string request_time = 10;</code>
       */
      @java.lang.Override
      public java.lang.String getRequestTime() {
        return instance.getRequestTime();
      }
      /**
       * <code>string request_time = 10;</code>
       */
      @java.lang.Override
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
      @java.lang.Override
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
          return new com.bririvan.sdk.common.proto.Incentive.IncentiveRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "sdkVersion_",
              "isDebug_",
              "bootUid_",
              "requestId_",
              "transId_",
              "userId_",
              "extra_",
              "packageName_",
              "adZoneId_",
              "requestTime_",
              "requestTimeTs_",
            };
            java.lang.String info =
                "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0208" +
                "\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\u0008\u0208\t\u0208\n\u0208\u000b\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.bririvan.sdk.common.proto.Incentive.IncentiveRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.bririvan.sdk.common.proto.Incentive.IncentiveRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.bririvan.sdk.common.proto.Incentive.IncentiveRequest>(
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


    public static final com.bririvan.sdk.common.proto.Incentive.IncentiveRequest DEFAULT_INSTANCE;
    static {
      IncentiveRequest defaultInstance = new IncentiveRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IncentiveRequest.class, defaultInstance);
    }

    public static com.bririvan.sdk.common.proto.Incentive.IncentiveRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<IncentiveRequest> PARSER;

    public static com.google.protobuf.Parser<com.bririvan.sdk.common.proto.Incentive.IncentiveRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IncentiveResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string version = 1;</code>
     */
    java.lang.String getVersion();
    /**
     * <code>string version = 1;</code>
     */
    com.google.protobuf.ByteString
        getVersionBytes();

    /**
     * <pre>
     * The error code.
     * </pre>
     *
     * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
     */
    int getCodeValue();
    /**
     * <pre>
     * The error code.
     * </pre>
     *
     * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
     */
    com.bririvan.sdk.common.proto.Status.StatusCode getCode();

    /**
     * <pre>
     * The error message.
     * </pre>
     *
     * <code>string msg = 3;</code>
     */
    java.lang.String getMsg();
    /**
     * <pre>
     * The error message.
     * </pre>
     *
     * <code>string msg = 3;</code>
     */
    com.google.protobuf.ByteString
        getMsgBytes();

    /**
     * <pre>
     * The request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    java.lang.String getRequestId();
    /**
     * <pre>
     * The request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();

    /**
     * <code>bool is_incentive = 6;</code>
     */
    boolean getIsIncentive();
  }
  /**
   * Protobuf type {@code com.bririvan.sdk.common.proto.IncentiveResponse}
   */
  public  static final class IncentiveResponse extends
      com.google.protobuf.GeneratedMessageLite<
          IncentiveResponse, IncentiveResponse.Builder> implements
      IncentiveResponseOrBuilder {
    public IncentiveResponse() {
      version_ = "";
      msg_ = "";
      requestId_ = "";
    }
    public static final int VERSION_FIELD_NUMBER = 1;
    public java.lang.String version_;
    /**
     * <code>string version = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getVersion() {
      return version_;
    }
    /**
     * <code>string version = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(version_);
    }
    /**
     * <code>string version = 1;</code>
     */
    private void setVersion(
        java.lang.String value) {
      value.getClass();
      version_ = value;
    }
    /**
     * <code>string version = 1;</code>
     */
    private void clearVersion() {

      version_ = getDefaultInstance().getVersion();
    }
    /**
     * <code>string version = 1;</code>
     */
    private void setVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      version_ = value.toStringUtf8();
    }

    public static final int CODE_FIELD_NUMBER = 2;
    public int code_;
    /**
     * <pre>
     * The error code.
     * </pre>
     *
     * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
     */
    @java.lang.Override
    public int getCodeValue() {
      return code_;
    }
    /**
     * <pre>
     * The error code.
     * </pre>
     *
     * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
     */
    @java.lang.Override
    public com.bririvan.sdk.common.proto.Status.StatusCode getCode() {
      com.bririvan.sdk.common.proto.Status.StatusCode result = com.bririvan.sdk.common.proto.Status.StatusCode.forNumber(code_);
      return result == null ? com.bririvan.sdk.common.proto.Status.StatusCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * The error code.
     * </pre>
     *
     * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
     */
    private void setCodeValue(int value) {
        code_ = value;
    }
    /**
     * <pre>
     * The error code.
     * </pre>
     *
     * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
     */
    private void setCode(com.bririvan.sdk.common.proto.Status.StatusCode value) {
      code_ = value.getNumber();
      
    }
    /**
     * <pre>
     * The error code.
     * </pre>
     *
     * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
     */
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int MSG_FIELD_NUMBER = 3;
    public java.lang.String msg_;
    /**
     * <pre>
     * The error message.
     * </pre>
     *
     * <code>string msg = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getMsg() {
      return msg_;
    }
    /**
     * <pre>
     * The error message.
     * </pre>
     *
     * <code>string msg = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msg_);
    }
    /**
     * <pre>
     * The error message.
     * </pre>
     *
     * <code>string msg = 3;</code>
     */
    private void setMsg(
        java.lang.String value) {
      value.getClass();
      msg_ = value;
    }
    /**
     * <pre>
     * The error message.
     * </pre>
     *
     * <code>string msg = 3;</code>
     */
    private void clearMsg() {

      msg_ = getDefaultInstance().getMsg();
    }
    /**
     * <pre>
     * The error message.
     * </pre>
     *
     * <code>string msg = 3;</code>
     */
    private void setMsgBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      msg_ = value.toStringUtf8();
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 4;
    public java.lang.String requestId_;
    /**
     * <pre>
     * The request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getRequestId() {
      return requestId_;
    }
    /**
     * <pre>
     * The request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <pre>
     * The request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    private void setRequestId(
        java.lang.String value) {
      value.getClass();
      requestId_ = value;
    }
    /**
     * <pre>
     * The request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    private void clearRequestId() {

      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <pre>
     * The request id.
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      requestId_ = value.toStringUtf8();
    }

    public static final int IS_INCENTIVE_FIELD_NUMBER = 6;
    public boolean isIncentive_;
    /**
     * <code>bool is_incentive = 6;</code>
     */
    @java.lang.Override
    public boolean getIsIncentive() {
      return isIncentive_;
    }
    /**
     * <code>bool is_incentive = 6;</code>
     */
    private void setIsIncentive(boolean value) {
      
      isIncentive_ = value;
    }
    /**
     * <code>bool is_incentive = 6;</code>
     */
    private void clearIsIncentive() {
      
      isIncentive_ = false;
    }

    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.bririvan.sdk.common.proto.Incentive.IncentiveResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.bririvan.sdk.common.proto.IncentiveResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.bririvan.sdk.common.proto.Incentive.IncentiveResponse, Builder>
        implements
        com.bririvan.sdk.common.proto.Incentive.IncentiveResponseOrBuilder {
      // Construct using com.bririvan.sdk.common.proto.Incentive.IncentiveResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string version = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>string version = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getVersionBytes() {
        return instance.getVersionBytes();
      }
      /**
       * <code>string version = 1;</code>
       */
      public Builder setVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>string version = 1;</code>
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }
      /**
       * <code>string version = 1;</code>
       */
      public Builder setVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVersionBytes(value);
        return this;
      }

      /**
       * <pre>
       * The error code.
       * </pre>
       *
       * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
       */
      @java.lang.Override
      public int getCodeValue() {
        return instance.getCodeValue();
      }
      /**
       * <pre>
       * The error code.
       * </pre>
       *
       * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
       */
      public Builder setCodeValue(int value) {
        copyOnWrite();
        instance.setCodeValue(value);
        return this;
      }
      /**
       * <pre>
       * The error code.
       * </pre>
       *
       * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
       */
      @java.lang.Override
      public com.bririvan.sdk.common.proto.Status.StatusCode getCode() {
        return instance.getCode();
      }
      /**
       * <pre>
       * The error code.
       * </pre>
       *
       * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
       */
      public Builder setCode(com.bririvan.sdk.common.proto.Status.StatusCode value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <pre>
       * The error code.
       * </pre>
       *
       * <code>.com.bririvan.sdk.common.proto.StatusCode code = 2;</code>
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <pre>
       * The error message.
       * </pre>
       *
       * <code>string msg = 3;</code>
       */
      @java.lang.Override
      public java.lang.String getMsg() {
        return instance.getMsg();
      }
      /**
       * <pre>
       * The error message.
       * </pre>
       *
       * <code>string msg = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }
      /**
       * <pre>
       * The error message.
       * </pre>
       *
       * <code>string msg = 3;</code>
       */
      public Builder setMsg(
          java.lang.String value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      /**
       * <pre>
       * The error message.
       * </pre>
       *
       * <code>string msg = 3;</code>
       */
      public Builder clearMsg() {
        copyOnWrite();
        instance.clearMsg();
        return this;
      }
      /**
       * <pre>
       * The error message.
       * </pre>
       *
       * <code>string msg = 3;</code>
       */
      public Builder setMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgBytes(value);
        return this;
      }

      /**
       * <pre>
       * The request id.
       * </pre>
       *
       * <code>string request_id = 4;</code>
       */
      @java.lang.Override
      public java.lang.String getRequestId() {
        return instance.getRequestId();
      }
      /**
       * <pre>
       * The request id.
       * </pre>
       *
       * <code>string request_id = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        return instance.getRequestIdBytes();
      }
      /**
       * <pre>
       * The request id.
       * </pre>
       *
       * <code>string request_id = 4;</code>
       */
      public Builder setRequestId(
          java.lang.String value) {
        copyOnWrite();
        instance.setRequestId(value);
        return this;
      }
      /**
       * <pre>
       * The request id.
       * </pre>
       *
       * <code>string request_id = 4;</code>
       */
      public Builder clearRequestId() {
        copyOnWrite();
        instance.clearRequestId();
        return this;
      }
      /**
       * <pre>
       * The request id.
       * </pre>
       *
       * <code>string request_id = 4;</code>
       */
      public Builder setRequestIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRequestIdBytes(value);
        return this;
      }

      /**
       * <code>bool is_incentive = 6;</code>
       */
      @java.lang.Override
      public boolean getIsIncentive() {
        return instance.getIsIncentive();
      }
      /**
       * <code>bool is_incentive = 6;</code>
       */
      public Builder setIsIncentive(boolean value) {
        copyOnWrite();
        instance.setIsIncentive(value);
        return this;
      }
      /**
       * <code>bool is_incentive = 6;</code>
       */
      public Builder clearIsIncentive() {
        copyOnWrite();
        instance.clearIsIncentive();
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
          return new com.bririvan.sdk.common.proto.Incentive.IncentiveResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "version_",
              "code_",
              "msg_",
              "requestId_",
              "isIncentive_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u0208" +
                "\u0004\u0208\u0006\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.bririvan.sdk.common.proto.Incentive.IncentiveResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.bririvan.sdk.common.proto.Incentive.IncentiveResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.bririvan.sdk.common.proto.Incentive.IncentiveResponse>(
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


    public static final com.bririvan.sdk.common.proto.Incentive.IncentiveResponse DEFAULT_INSTANCE;
    static {
      IncentiveResponse defaultInstance = new IncentiveResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IncentiveResponse.class, defaultInstance);
    }

    public static com.bririvan.sdk.common.proto.Incentive.IncentiveResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<IncentiveResponse> PARSER;

    public static com.google.protobuf.Parser<com.bririvan.sdk.common.proto.Incentive.IncentiveResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
