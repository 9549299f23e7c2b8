package com.bririvan.sdk.common.proto;

public final class DMAdsApi {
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
    private void removeImp(int index) {
      ensureImpIsMutable();
      imp_.remove(index);
    }

    public DMDevice.Device device_;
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

    public static RTBAdsRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<RTBAdsRequest> PARSER;

    public static com.google.protobuf.Parser<RTBAdsRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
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
}
