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
import java.util.Collections;
import java.util.List;

public final class DMDevice {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface DeviceOrBuilder extends MessageLiteOrBuilder {
        String getUserAgent();

        ByteString getUserAgentBytes();

        String getOaid();

        ByteString getOaidBytes();

        String getOaidMd5();

        ByteString getOaidMd5Bytes();

        String getAndroidId();

        ByteString getAndroidIdBytes();

        int getDeviceType();

        String getBrand();

        ByteString getBrandBytes();

        String getModel();

        ByteString getModelBytes();

        int getOs();

        String getOsv();

        ByteString getOsvBytes();

        int getNetwork();

        int getOperator();

        int getWidth();

        int getHeight();

        int getOrientation();

        boolean hasGeo();

        Device.Geo getGeo();

        List<String> getInstalledAppList();

        int getInstalledAppCount();

        String getInstalledApp(int index);

        ByteString getInstalledAppBytes(int index);

        String getAndroidIdMd5();

        ByteString getAndroidIdMd5Bytes();

        String getIpv6();

        ByteString getIpv6Bytes();

        String getVerCodeOfHms();

        ByteString getVerCodeOfHmsBytes();
    }

    public static final class Device extends
            GeneratedMessageLite<Device, Device.Builder> implements
            DeviceOrBuilder {
        public Device() {
            userAgent_ = "";
            oaid_ = "";
            oaidMd5_ = "";
            androidId_ = "";
            brand_ = "";
            model_ = "";
            osv_ = "";
            installedApp_ = emptyProtobufList();
            androidIdMd5_ = "";
            ipv6_ = "";
            verCodeOfHms_ = "";
        }

        public interface GeoOrBuilder extends MessageLiteOrBuilder {
            double getLat();

            double getLon();
        }

        public static final class Geo extends
                GeneratedMessageLite<Geo, Geo.Builder> implements GeoOrBuilder {
            public static final int LAT_FIELD_NUMBER = 1;
            public double lat_;

            public double getLat() {
                return lat_;
            }

            private void setLat(double value) {

                lat_ = value;
            }

            private void clearLat() {

                lat_ = 0D;
            }

            public static final int LON_FIELD_NUMBER = 2;
            public double lon_;

            public double getLon() {
                return lon_;
            }

            private void setLon(double value) {

                lon_ = value;
            }

            private void clearLon() {

                lon_ = 0D;
            }

            public static Geo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Geo parseFrom(
                    ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Geo parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Geo parseFrom(
                    ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Geo parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Geo parseFrom(
                    byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Geo parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Geo parseFrom(
                    InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Geo parseDelimitedFrom(InputStream input) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Geo parseDelimitedFrom(
                    InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Geo parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Geo parseFrom(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(Geo prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }

            @Override
            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Geo();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "lat_",
                                "lon_",
                        };
                        String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000" +
                                        "\u0002\u0000";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        Parser<Geo> parser = PARSER;
                        if (parser == null) {
                            synchronized (Geo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<Geo>(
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

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Geo, Builder> implements
                    GeoOrBuilder {

                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                public double getLat() {
                    return instance.getLat();
                }

                public Builder setLat(double value) {
                    copyOnWrite();
                    instance.setLat(value);
                    return this;
                }

                public Builder clearLat() {
                    copyOnWrite();
                    instance.clearLat();
                    return this;
                }

                public double getLon() {
                    return instance.getLon();
                }

                public Builder setLon(double value) {
                    copyOnWrite();
                    instance.setLon(value);
                    return this;
                }

                public Builder clearLon() {
                    copyOnWrite();
                    instance.clearLon();
                    return this;
                }

            }
            public static final Geo DEFAULT_INSTANCE;

            public static Geo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static volatile Parser<Geo> PARSER;

            public static Parser<Geo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            static {
                Geo defaultInstance = new Geo();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        Geo.class, defaultInstance);
            }
        }
        public int bitField0_;
        public static final int USER_AGENT_FIELD_NUMBER = 2;
        public String userAgent_;

        public String getUserAgent() {
            return userAgent_;
        }

        public ByteString
        getUserAgentBytes() {
            return ByteString.copyFromUtf8(userAgent_);
        }

        private void setUserAgent(
                String value) {
            value.getClass();

            userAgent_ = value;
        }

        private void clearUserAgent() {

            userAgent_ = getDefaultInstance().getUserAgent();
        }

        private void setUserAgentBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            userAgent_ = value.toStringUtf8();

        }

        public static final int OAID_FIELD_NUMBER = 7;
        public String oaid_;

        public String getOaid() {
            return oaid_;
        }

        public ByteString
        getOaidBytes() {
            return ByteString.copyFromUtf8(oaid_);
        }

        private void setOaid(
                String value) {
            value.getClass();

            oaid_ = value;
        }

        private void clearOaid() {

            oaid_ = getDefaultInstance().getOaid();
        }

        private void setOaidBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            oaid_ = value.toStringUtf8();

        }

        public static final int OAID_MD5_FIELD_NUMBER = 8;
        public String oaidMd5_;

        public String getOaidMd5() {
            return oaidMd5_;
        }

        public ByteString
        getOaidMd5Bytes() {
            return ByteString.copyFromUtf8(oaidMd5_);
        }

        private void setOaidMd5(
                String value) {
            value.getClass();

            oaidMd5_ = value;
        }

        private void clearOaidMd5() {

            oaidMd5_ = getDefaultInstance().getOaidMd5();
        }

        private void setOaidMd5Bytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            oaidMd5_ = value.toStringUtf8();

        }

        public static final int ANDROID_ID_FIELD_NUMBER = 9;
        public String androidId_;

        public String getAndroidId() {
            return androidId_;
        }

        public ByteString
        getAndroidIdBytes() {
            return ByteString.copyFromUtf8(androidId_);
        }

        private void setAndroidId(
                String value) {
            value.getClass();

            androidId_ = value;
        }

        private void clearAndroidId() {

            androidId_ = getDefaultInstance().getAndroidId();
        }

        private void setAndroidIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            androidId_ = value.toStringUtf8();

        }

        public static final int DEVICE_TYPE_FIELD_NUMBER = 10;
        public int deviceType_;

        public int getDeviceType() {
            return deviceType_;
        }

        private void setDeviceType(int value) {

            deviceType_ = value;
        }

        private void clearDeviceType() {

            deviceType_ = 0;
        }

        public static final int BRAND_FIELD_NUMBER = 11;
        public String brand_;

        public String getBrand() {
            return brand_;
        }

        public ByteString
        getBrandBytes() {
            return ByteString.copyFromUtf8(brand_);
        }

        private void setBrand(
                String value) {
            value.getClass();

            brand_ = value;
        }

        private void clearBrand() {

            brand_ = getDefaultInstance().getBrand();
        }

        private void setBrandBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            brand_ = value.toStringUtf8();

        }

        public static final int MODEL_FIELD_NUMBER = 12;
        public String model_;

        public String getModel() {
            return model_;
        }

        public ByteString
        getModelBytes() {
            return ByteString.copyFromUtf8(model_);
        }

        private void setModel(
                String value) {
            value.getClass();

            model_ = value;
        }

        private void clearModel() {

            model_ = getDefaultInstance().getModel();
        }

        private void setModelBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            model_ = value.toStringUtf8();

        }

        public static final int OS_FIELD_NUMBER = 13;
        public int os_;

        public int getOs() {
            return os_;
        }

        private void setOs(int value) {

            os_ = value;
        }

        private void clearOs() {

            os_ = 0;
        }

        public static final int OSV_FIELD_NUMBER = 14;
        public String osv_;

        public String getOsv() {
            return osv_;
        }

        public ByteString
        getOsvBytes() {
            return ByteString.copyFromUtf8(osv_);
        }

        private void setOsv(
                String value) {
            value.getClass();

            osv_ = value;
        }

        private void clearOsv() {

            osv_ = getDefaultInstance().getOsv();
        }

        private void setOsvBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            osv_ = value.toStringUtf8();

        }

        public static final int NETWORK_FIELD_NUMBER = 15;
        public int network_;

        public int getNetwork() {
            return network_;
        }

        private void setNetwork(int value) {

            network_ = value;
        }

        private void clearNetwork() {

            network_ = 0;
        }

        public static final int OPERATOR_FIELD_NUMBER = 16;
        public int operator_;

        public int getOperator() {
            return operator_;
        }

        private void setOperator(int value) {

            operator_ = value;
        }

        private void clearOperator() {

            operator_ = 0;
        }

        public static final int WIDTH_FIELD_NUMBER = 17;
        public int width_;

        public int getWidth() {
            return width_;
        }

        private void setWidth(int value) {

            width_ = value;
        }

        private void clearWidth() {

            width_ = 0;
        }

        public static final int HEIGHT_FIELD_NUMBER = 18;
        public int height_;

        public int getHeight() {
            return height_;
        }

        private void setHeight(int value) {

            height_ = value;
        }

        private void clearHeight() {

            height_ = 0;
        }

        public static final int ORIENTATION_FIELD_NUMBER = 20;
        public int orientation_;

        public int getOrientation() {
            return orientation_;
        }

        private void setOrientation(int value) {

            orientation_ = value;
        }

        private void clearOrientation() {

            orientation_ = 0;
        }

        public static final int GEO_FIELD_NUMBER = 21;
        public Geo geo_;

        public boolean hasGeo() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public Geo getGeo() {
            return geo_ == null ? Geo.getDefaultInstance() : geo_;
        }

        private void setGeo(Geo value) {
            value.getClass();

            geo_ = value;
            bitField0_ |= 0x00000001;
        }

        private void mergeGeo(Geo value) {
            value.getClass();
            if (geo_ != null &&
                    geo_ != Geo.getDefaultInstance()) {
                geo_ =
                        Geo.newBuilder(geo_).mergeFrom(value).buildPartial();
            } else {
                geo_ = value;
            }
            bitField0_ |= 0x00000001;
        }

        private void clearGeo() {
            geo_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int INSTALLED_APP_FIELD_NUMBER = 22;
        public Internal.ProtobufList<String> installedApp_;

        public List<String>
        getInstalledAppList() {
            return installedApp_;
        }

        public int getInstalledAppCount() {
            return installedApp_.size();
        }

        public String getInstalledApp(int index) {
            return installedApp_.get(index);
        }

        public ByteString
        getInstalledAppBytes(int index) {
            return ByteString.copyFromUtf8(
                    installedApp_.get(index));
        }

        private void ensureInstalledAppIsMutable() {
            Internal.ProtobufList<String> tmp = installedApp_;
            if (!tmp.isModifiable()) {
                installedApp_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setInstalledApp(
                int index, String value) {
            value.getClass();
            ensureInstalledAppIsMutable();
            installedApp_.set(index, value);
        }

        private void addInstalledApp(String value) {
            value.getClass();
            ensureInstalledAppIsMutable();
            installedApp_.add(value);
        }

        private void addAllInstalledApp(
                Iterable<String> values) {
            ensureInstalledAppIsMutable();
            AbstractMessageLite.addAll(values, installedApp_);
        }

        private void clearInstalledApp() {
            installedApp_ = emptyProtobufList();
        }

        private void addInstalledAppBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            ensureInstalledAppIsMutable();
            installedApp_.add(value.toStringUtf8());
        }

        public static final int ANDROID_ID_MD5_FIELD_NUMBER = 27;
        public String androidIdMd5_;

        public String getAndroidIdMd5() {
            return androidIdMd5_;
        }

        public ByteString
        getAndroidIdMd5Bytes() {
            return ByteString.copyFromUtf8(androidIdMd5_);
        }

        private void setAndroidIdMd5(
                String value) {
            value.getClass();

            androidIdMd5_ = value;
        }

        private void clearAndroidIdMd5() {

            androidIdMd5_ = getDefaultInstance().getAndroidIdMd5();
        }

        private void setAndroidIdMd5Bytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            androidIdMd5_ = value.toStringUtf8();

        }

        public static final int IPV6_FIELD_NUMBER = 28;
        public String ipv6_;

        public String getIpv6() {
            return ipv6_;
        }

        public ByteString
        getIpv6Bytes() {
            return ByteString.copyFromUtf8(ipv6_);
        }

        private void setIpv6(
                String value) {
            value.getClass();

            ipv6_ = value;
        }

        private void clearIpv6() {

            ipv6_ = getDefaultInstance().getIpv6();
        }

        private void setIpv6Bytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            ipv6_ = value.toStringUtf8();

        }

        public static final int VER_CODE_OF_HMS_FIELD_NUMBER = 38;
        public String verCodeOfHms_;

        public String getVerCodeOfHms() {
            return verCodeOfHms_;
        }

        public ByteString
        getVerCodeOfHmsBytes() {
            return ByteString.copyFromUtf8(verCodeOfHms_);
        }

        private void setVerCodeOfHms(
                String value) {
            value.getClass();

            verCodeOfHms_ = value;
        }

        private void clearVerCodeOfHms() {

            verCodeOfHms_ = getDefaultInstance().getVerCodeOfHms();
        }

        private void setVerCodeOfHmsBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            verCodeOfHms_ = value.toStringUtf8();

        }

        public static Device parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Device parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Device parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Device parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Device parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Device parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Device parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Device parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Device parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Device parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Device parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Device parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Device prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Device();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "userAgent_",
                            "oaid_",
                            "oaidMd5_",
                            "androidId_",
                            "deviceType_",
                            "brand_",
                            "model_",
                            "os_",
                            "osv_",
                            "network_",
                            "operator_",
                            "width_",
                            "height_",
                            "orientation_",
                            "geo_",
                            "installedApp_",
                            "androidIdMd5_",
                            "ipv6_",
                            "verCodeOfHms_",
                    };
                    String info =
                            "\u0000\u0013\u0000\u0001\u0002&\u0013\u0000\u0001\u0000\u0002\u0208\u0007\u0208" +
                                    "\b\u0208\t\u0208\n\u0004\u000b\u0208\f\u0208\r\u0004\u000e\u0208\u000f\u0004" +
                                    "\u0010\u0004\u0011\u0004\u0012\u0004\u0014\u0004\u0015\u1009\u0000\u0016\u021a" +
                                    "\u001b\u0208\u001c\u0208&\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Device> parser = PARSER;
                    if (parser == null) {
                        synchronized (Device.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Device>(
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Device, Builder> implements
                DeviceOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public String getUserAgent() {
                return instance.getUserAgent();
            }

            public ByteString
            getUserAgentBytes() {
                return instance.getUserAgentBytes();
            }

            public Builder setUserAgent(
                    String value) {
                copyOnWrite();
                instance.setUserAgent(value);
                return this;
            }

            public Builder clearUserAgent() {
                copyOnWrite();
                instance.clearUserAgent();
                return this;
            }

            public Builder setUserAgentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserAgentBytes(value);
                return this;
            }

            public String getOaid() {
                return instance.getOaid();
            }

            public ByteString
            getOaidBytes() {
                return instance.getOaidBytes();
            }

            public Builder setOaid(
                    String value) {
                copyOnWrite();
                instance.setOaid(value);
                return this;
            }

            public Builder clearOaid() {
                copyOnWrite();
                instance.clearOaid();
                return this;
            }

            public Builder setOaidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOaidBytes(value);
                return this;
            }

            public String getOaidMd5() {
                return instance.getOaidMd5();
            }

            public ByteString
            getOaidMd5Bytes() {
                return instance.getOaidMd5Bytes();
            }

            public Builder setOaidMd5(
                    String value) {
                copyOnWrite();
                instance.setOaidMd5(value);
                return this;
            }

            public Builder clearOaidMd5() {
                copyOnWrite();
                instance.clearOaidMd5();
                return this;
            }

            public Builder setOaidMd5Bytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOaidMd5Bytes(value);
                return this;
            }

            public String getAndroidId() {
                return instance.getAndroidId();
            }

            public ByteString
            getAndroidIdBytes() {
                return instance.getAndroidIdBytes();
            }

            public Builder setAndroidId(
                    String value) {
                copyOnWrite();
                instance.setAndroidId(value);
                return this;
            }

            public Builder clearAndroidId() {
                copyOnWrite();
                instance.clearAndroidId();
                return this;
            }

            public Builder setAndroidIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAndroidIdBytes(value);
                return this;
            }

            public int getDeviceType() {
                return instance.getDeviceType();
            }

            public Builder setDeviceType(int value) {
                copyOnWrite();
                instance.setDeviceType(value);
                return this;
            }

            public Builder clearDeviceType() {
                copyOnWrite();
                instance.clearDeviceType();
                return this;
            }

            public String getBrand() {
                return instance.getBrand();
            }

            public ByteString
            getBrandBytes() {
                return instance.getBrandBytes();
            }

            public Builder setBrand(
                    String value) {
                copyOnWrite();
                instance.setBrand(value);
                return this;
            }

            public Builder clearBrand() {
                copyOnWrite();
                instance.clearBrand();
                return this;
            }

            public Builder setBrandBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBrandBytes(value);
                return this;
            }

            public String getModel() {
                return instance.getModel();
            }

            public ByteString
            getModelBytes() {
                return instance.getModelBytes();
            }

            public Builder setModel(
                    String value) {
                copyOnWrite();
                instance.setModel(value);
                return this;
            }

            public Builder clearModel() {
                copyOnWrite();
                instance.clearModel();
                return this;
            }

            public Builder setModelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setModelBytes(value);
                return this;
            }

            public int getOs() {
                return instance.getOs();
            }

            public Builder setOs(int value) {
                copyOnWrite();
                instance.setOs(value);
                return this;
            }

            public Builder clearOs() {
                copyOnWrite();
                instance.clearOs();
                return this;
            }

            public String getOsv() {
                return instance.getOsv();
            }

            public ByteString
            getOsvBytes() {
                return instance.getOsvBytes();
            }

            public Builder setOsv(
                    String value) {
                copyOnWrite();
                instance.setOsv(value);
                return this;
            }

            public Builder clearOsv() {
                copyOnWrite();
                instance.clearOsv();
                return this;
            }

            public Builder setOsvBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsvBytes(value);
                return this;
            }

            public int getNetwork() {
                return instance.getNetwork();
            }

            public Builder setNetwork(int value) {
                copyOnWrite();
                instance.setNetwork(value);
                return this;
            }

            public Builder clearNetwork() {
                copyOnWrite();
                instance.clearNetwork();
                return this;
            }

            public int getOperator() {
                return instance.getOperator();
            }

            public Builder setOperator(int value) {
                copyOnWrite();
                instance.setOperator(value);
                return this;
            }

            public Builder clearOperator() {
                copyOnWrite();
                instance.clearOperator();
                return this;
            }

            public int getWidth() {
                return instance.getWidth();
            }

            public Builder setWidth(int value) {
                copyOnWrite();
                instance.setWidth(value);
                return this;
            }

            public Builder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            public int getHeight() {
                return instance.getHeight();
            }

            public Builder setHeight(int value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }

            public Builder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            public int getOrientation() {
                return instance.getOrientation();
            }

            public Builder setOrientation(int value) {
                copyOnWrite();
                instance.setOrientation(value);
                return this;
            }

            public Builder clearOrientation() {
                copyOnWrite();
                instance.clearOrientation();
                return this;
            }

            public boolean hasGeo() {
                return instance.hasGeo();
            }

            public Geo getGeo() {
                return instance.getGeo();
            }

            public Builder setGeo(Geo value) {
                copyOnWrite();
                instance.setGeo(value);
                return this;
            }

            public Builder setGeo(
                    Geo.Builder builderForValue) {
                copyOnWrite();
                instance.setGeo(builderForValue.build());
                return this;
            }

            public Builder mergeGeo(Geo value) {
                copyOnWrite();
                instance.mergeGeo(value);
                return this;
            }

            public Builder clearGeo() {
                copyOnWrite();
                instance.clearGeo();
                return this;
            }

            public List<String>
            getInstalledAppList() {
                return Collections.unmodifiableList(
                        instance.getInstalledAppList());
            }

            public int getInstalledAppCount() {
                return instance.getInstalledAppCount();
            }

            public String getInstalledApp(int index) {
                return instance.getInstalledApp(index);
            }

            public ByteString
            getInstalledAppBytes(int index) {
                return instance.getInstalledAppBytes(index);
            }

            public Builder setInstalledApp(
                    int index, String value) {
                copyOnWrite();
                instance.setInstalledApp(index, value);
                return this;
            }

            public Builder addInstalledApp(
                    String value) {
                copyOnWrite();
                instance.addInstalledApp(value);
                return this;
            }

            public Builder addAllInstalledApp(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllInstalledApp(values);
                return this;
            }

            public Builder clearInstalledApp() {
                copyOnWrite();
                instance.clearInstalledApp();
                return this;
            }

            public Builder addInstalledAppBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addInstalledAppBytes(value);
                return this;
            }

            public String getAndroidIdMd5() {
                return instance.getAndroidIdMd5();
            }

            public ByteString
            getAndroidIdMd5Bytes() {
                return instance.getAndroidIdMd5Bytes();
            }

            public Builder setAndroidIdMd5(
                    String value) {
                copyOnWrite();
                instance.setAndroidIdMd5(value);
                return this;
            }

            public Builder clearAndroidIdMd5() {
                copyOnWrite();
                instance.clearAndroidIdMd5();
                return this;
            }

            public Builder setAndroidIdMd5Bytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAndroidIdMd5Bytes(value);
                return this;
            }

            public String getIpv6() {
                return instance.getIpv6();
            }

            public ByteString
            getIpv6Bytes() {
                return instance.getIpv6Bytes();
            }

            public Builder setIpv6(
                    String value) {
                copyOnWrite();
                instance.setIpv6(value);
                return this;
            }

            public Builder clearIpv6() {
                copyOnWrite();
                instance.clearIpv6();
                return this;
            }

            public Builder setIpv6Bytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIpv6Bytes(value);
                return this;
            }

            public String getVerCodeOfHms() {
                return instance.getVerCodeOfHms();
            }

            public ByteString
            getVerCodeOfHmsBytes() {
                return instance.getVerCodeOfHmsBytes();
            }

            public Builder setVerCodeOfHms(
                    String value) {
                copyOnWrite();
                instance.setVerCodeOfHms(value);
                return this;
            }

            public Builder clearVerCodeOfHms() {
                copyOnWrite();
                instance.clearVerCodeOfHms();
                return this;
            }

            public Builder setVerCodeOfHmsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setVerCodeOfHmsBytes(value);
                return this;
            }

        }
        public static final Device DEFAULT_INSTANCE;

        public static Device getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<Device> PARSER;

        public static Parser<Device> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            Device defaultInstance = new Device();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Device.class, defaultInstance);
        }
    }
}
