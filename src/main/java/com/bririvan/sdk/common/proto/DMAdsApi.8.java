package com.bririvan.sdk.common.proto;

import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class DMAdsApi {

  public interface RTBAdsRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getReqTms();

    long getReqId();

    int getSearchLimitTms();

    boolean hasDevice();

    DMDevice.Device getDevice();

    List<RTBAdsRequest.Impression> getImpList();

    RTBAdsRequest.Impression getImp(int index);

    int getImpCount();

    boolean hasApp();

    MyApp.App getApp();

    boolean getIsDeeplink();

    String getDetectedLanguage();

    com.google.protobuf.ByteString
        getDetectedLanguageBytes();

    boolean getWxLinkSupport();

    String getRid();

    com.google.protobuf.ByteString
        getRidBytes();

    String getSdkVersion();

    com.google.protobuf.ByteString
        getSdkVersionBytes();
  }

  public static final class RTBAdsRequest extends
      com.google.protobuf.GeneratedMessageLite<
          RTBAdsRequest, RTBAdsRequest.Builder> implements
      RTBAdsRequestOrBuilder {
    public static volatile com.google.protobuf.Parser<RTBAdsRequest> PARSER;
    public static final RTBAdsRequest DEFAULT_INSTANCE = new RTBAdsRequest();

    public interface ImpressionOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      int getId();

      List<Long> getTemplateIdList();
      int getTemplateIdCount();
      long getTemplateId(int index);

      String getAdslotId();

      com.google.protobuf.ByteString
          getAdslotIdBytes();

      List<BidMode> getBidModeList();
      int getBidModeCount();
      BidMode getBidMode(int index);
      List<Integer>
      getBidModeValueList();
      int getBidModeValue(int index);

      List<BidMode> getCostModeList();
      int getCostModeCount();
      BidMode getCostMode(int index);
      List<Integer>
      getCostModeValueList();
      int getCostModeValue(int index);

      List<InventoryType> getInventoryTypeList();
      int getInventoryTypeCount();
      InventoryType getInventoryType(int index);
      List<Integer>
      getInventoryTypeValueList();
      int getInventoryTypeValue(int index);

      long getPreview();
    }

    public static final class Impression extends
        com.google.protobuf.GeneratedMessageLite<
            Impression, Impression.Builder> implements
        ImpressionOrBuilder {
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


      public int id_;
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

      public Internal.LongList templateId_ = emptyLongList();
      @Override
      public List<Long>
          getTemplateIdList() {
        return templateId_;
      }

      public String adslotId_ = "";
      @Override
      public String getAdslotId() {
        return adslotId_;
      }

      public Internal.IntList bidMode_ = emptyIntList();
      @Override
      public List<Integer>
      getBidModeValueList() {
        return bidMode_;
      }

      public Internal.IntList costMode_ = emptyIntList();
      @Override
      public List<Integer>
      getCostModeValueList() {
        return costMode_;
      }

      public Internal.IntList inventoryType_ = emptyIntList();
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

      public long preview_;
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

      public static final Impression DEFAULT_INSTANCE = new Impression();

      public static Impression getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static volatile com.google.protobuf.Parser<Impression> PARSER;

      public static com.google.protobuf.Parser<Impression> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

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
