package com.bririvan.sdk.common.proto;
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
import java.util.List;

public final class DMAdsApi {

    public interface RTBAdsResponseInfoOrBuilder extends MessageLiteOrBuilder {

        int getDspId();

        RTBAdsResponseInfo.Seat getSeat(int index);

        int getSeatCount();

        List<RTBAdsResponseInfo.Seat> getSeatList();
    }

    public static final class RTBAdsResponseInfo extends
            GeneratedMessageLite<RTBAdsResponseInfo, RTBAdsResponseInfo.Builder> implements
            RTBAdsResponseInfoOrBuilder {
        public static final RTBAdsResponseInfo DEFAULT_INSTANCE = new RTBAdsResponseInfo();
        public static volatile Parser<RTBAdsResponseInfo> PARSER;

        public interface SeatOrBuilder extends MessageLiteOrBuilder {

            Seat.Ad getAd(int index);

            int getAdCount();

            List<Seat.Ad> getAdList();

            int getId();
        }

        public static final class Seat extends GeneratedMessageLite<Seat, Seat.Builder> implements
                SeatOrBuilder {
            public static final Seat DEFAULT_INSTANCE = new Seat();
            public static volatile Parser<Seat> PARSER;
            public int id_;

            public static final class Ad extends GeneratedMessageLite<Ad, Ad.Builder> implements
                    AdOrBuilder {
                public static final Ad DEFAULT_INSTANCE = new Ad();
                public static volatile Parser<Ad> PARSER;
                public long appSize_;
                public long bidPrice_;
                public int bitField0_;
                public int creativeType_;
                public int id_;
                public Material material_;
                public long sponsorId_;
                public String adSource_ = "";
                public String appName_ = "";
                public String packageName_ = "";
                public String landingUrl_ = "";
                public String clickThroughUrl_ = "";
                public String deeplinkUrl_ = "";
                public String downloadUrl_ = "";
                public Internal.ProtobufList<String> impressionTrackingUrl_ = GeneratedMessageLite.emptyProtobufList();
                public Internal.ProtobufList<String> clickTrackingUrl_ = GeneratedMessageLite.emptyProtobufList();
                public Internal.ProtobufList<String> winNoticeUrl_ = GeneratedMessageLite.emptyProtobufList();
                public Internal.ProtobufList<EventTrack> eventTrack_ = GeneratedMessageLite.emptyProtobufList();
                public Internal.ProtobufList<String> dpTrackingUrl_ = GeneratedMessageLite.emptyProtobufList();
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

                public interface EventTrackOrBuilder extends MessageLiteOrBuilder {

                    int getType();

                    String getUrl(int index);

                    ByteString getUrlBytes(int index);

                    int getUrlCount();

                    List<String> getUrlList();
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
                }
            }
        }
    }
}
