package com.bririvan.sdk.common.proto;

public final class DMAdsApi {
  /**
   * Read access shared by RTBAdsRequest and its Builder, so code can read either without building
   * first.
   */
  public interface RTBAdsRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The rid.
     */
    String getRid();
    /**
     * @return The bytes for rid.
     */
    com.google.protobuf.ByteString
        getRidBytes();

    /**
     * @return The reqId.
     */
    long getReqId();

    /**
     * <pre>
     * 请求时间
     * </pre>
     *
     * @return The reqTms.
     */
    long getReqTms();

    /**
     * @return The searchLimitTms.
     */
    int getSearchLimitTms();

    java.util.List<RTBAdsRequest.Impression> 
        getImpList();
    RTBAdsRequest.Impression getImp(int index);
    int getImpCount();

    /**
     * <pre>
     * 设备信息
     * </pre>
     */
    boolean hasDevice();
    /**
     * <pre>
     * 设备信息
     * </pre>
     */
    DMDevice.Device getDevice();

    /**
     * <pre>
     * 应用信息
     * </pre>
     */
    boolean hasApp();
    /**
     * <pre>
     * 应用信息
     * </pre>
     */
    MyApp.App getApp();

    /**
     * @return The detectedLanguage.
     */
    String getDetectedLanguage();
    /**
     * @return The bytes for detectedLanguage.
     */
    com.google.protobuf.ByteString
        getDetectedLanguageBytes();

    /**
     * <pre>
     *deeplink支持
     * </pre>
     *
     * @return The isDeeplink.
     */
    boolean getIsDeeplink();

    /**
     * <pre>
     *是否支持wxlink
     * </pre>
     *
     * @return The wxLinkSupport.
     */
    boolean getWxLinkSupport();

    /**
     * <pre>
     * sdk version
     * </pre>
     *
     * @return The sdkVersion.
     */
    String getSdkVersion();
    /**
     * <pre>
     * sdk version
     * </pre>
     *
     * @return The bytes for sdkVersion.
     */
    com.google.protobuf.ByteString
        getSdkVersionBytes();
  }
  /**
   * <pre>
   * 请求
   * </pre>
   */
  public  static final class RTBAdsRequest extends
      com.google.protobuf.GeneratedMessageLite<
          RTBAdsRequest, RTBAdsRequest.Builder> implements
      RTBAdsRequestOrBuilder {
    /**
     * Volatile so a parser created lazily on one thread is seen fully built by other threads.
     */
    public static volatile com.google.protobuf.Parser<RTBAdsRequest> PARSER;
    /**
     * Shared empty message and the starting point of every Builder; it must never be modified.
     */
    public static final RTBAdsRequest DEFAULT_INSTANCE = new RTBAdsRequest();

    /**
     * Read access shared by Impression and its builder.
     */
    public interface ImpressionOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * @return The id.
       */
      int getId();

      /**
       * <pre>
       * 模板id
       * </pre>
       *
       * @return A list containing the templateId.
       */
      java.util.List<Long> getTemplateIdList();
      /**
       * <pre>
       * 模板id
       * </pre>
       *
       * @return The count of templateId.
       */
      int getTemplateIdCount();
      /**
       * <pre>
       * 模板id
       * </pre>
       *
       * @param index The index of the element to return.
       * @return The templateId at the given index.
       */
      long getTemplateId(int index);

      /**
       * <pre>
       * 广告位id
       * </pre>
       *
       * @return The adslotId.
       */
      String getAdslotId();
      /**
       * <pre>
       * 广告位id
       * </pre>
       *
       * @return The bytes for adslotId.
       */
      com.google.protobuf.ByteString
          getAdslotIdBytes();

      /**
       * @return A list containing the bidMode.
       */
      java.util.List<BidMode> getBidModeList();
      /**
       * @return The count of bidMode.
       */
      int getBidModeCount();
      /**
       * @param index The index of the element to return.
       * @return The bidMode at the given index.
       */
      BidMode getBidMode(int index);
      /**
       * @return A list containing the enum numeric values on the wire for bidMode.
       */
      java.util.List<Integer> getBidModeValueList();
      /**
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of bidMode at the given index.
       */
      int getBidModeValue(int index);

      /**
       * @return A list containing the costMode.
       */
      java.util.List<BidMode> getCostModeList();
      /**
       * @return The count of costMode.
       */
      int getCostModeCount();
      /**
       * @param index The index of the element to return.
       * @return The costMode at the given index.
       */
      BidMode getCostMode(int index);
      /**
       * @return A list containing the enum numeric values on the wire for costMode.
       */
      java.util.List<Integer> getCostModeValueList();
      /**
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of costMode at the given index.
       */
      int getCostModeValue(int index);

      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @return A list containing the inventoryType.
       */
      java.util.List<InventoryType> getInventoryTypeList();
      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @return The count of inventoryType.
       */
      int getInventoryTypeCount();
      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @param index The index of the element to return.
       * @return The inventoryType at the given index.
       */
      InventoryType getInventoryType(int index);
      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @return A list containing the enum numeric values on the wire for inventoryType.
       */
      java.util.List<Integer> getInventoryTypeValueList();
      /**
       * <pre>
       * 库存类型
       * </pre>
       *
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of inventoryType at the given index.
       */
      int getInventoryTypeValue(int index);

      /**
       * @return The preview.
       */
      long getPreview();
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
}
