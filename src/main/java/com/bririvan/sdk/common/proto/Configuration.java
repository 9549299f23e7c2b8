package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Configuration {
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class ConfigurationRequest extends GeneratedMessageLite<ConfigurationRequest, ConfigurationRequest.Builder> implements ConfigurationRequestOrBuilder {
        public static final int APP_FIELD_NUMBER = 6;
        public static final int BOOT_UID_FIELD_NUMBER = 3;
        public static final ConfigurationRequest DEFAULT_INSTANCE;
        public static final int DEVICE_FIELD_NUMBER = 5;
        public static final int IS_DEBUG_FIELD_NUMBER = 2;
        public static volatile Parser<ConfigurationRequest> PARSER = null;
        public static final int REQUEST_ID_FIELD_NUMBER = 4;
        public static final int REQUEST_TIME_FIELD_NUMBER = 10;
        public static final int REQUEST_TIME_TS_FIELD_NUMBER = 11;
        public static final int SDK_VERSION_FIELD_NUMBER = 1;
        public MyApp.App app_;
        public int bitField0_;
        public DMDevice.Device device_;
        public boolean isDebug_;
        public long requestTimeTs_;
        public String sdkVersion_ = "";
        public String bootUid_ = "";
        public String requestId_ = "";
        public String requestTime_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<ConfigurationRequest, ConfigurationRequest.Builder> implements ConfigurationRequestOrBuilder {
            private Builder() {
                super(ConfigurationRequest.DEFAULT_INSTANCE);
            }

            public ConfigurationRequest.Builder setRequestTimeBytes(ByteString byteString) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setRequestTimeBytes(byteString);
                return this;
            }

            public ConfigurationRequest.Builder setSdkVersion(String str) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setSdkVersion(str);
                return this;
            }

            public ConfigurationRequest.Builder clearSdkVersion() {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).clearSdkVersion();
                return this;
            }

            public ConfigurationRequest.Builder setSdkVersionBytes(ByteString byteString) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setSdkVersionBytes(byteString);
                return this;
            }

            public ConfigurationRequest.Builder setIsDebug(boolean isDebug) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setIsDebug(isDebug);
                return this;
            }

            public ConfigurationRequest.Builder clearIsDebug() {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).clearIsDebug();
                return this;
            }

            public ConfigurationRequest.Builder setBootUid(String str) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setBootUid(str);
                return this;
            }

            public ConfigurationRequest.Builder clearBootUid() {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).clearBootUid();
                return this;
            }

            public ConfigurationRequest.Builder setBootUidBytes(ByteString byteString) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setBootUidBytes(byteString);
                return this;
            }

            public ConfigurationRequest.Builder setRequestId(String str) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setRequestId(str);
                return this;
            }

            public ConfigurationRequest.Builder clearRequestId() {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).clearRequestId();
                return this;
            }

            public ConfigurationRequest.Builder setRequestIdBytes(ByteString byteString) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setRequestIdBytes(byteString);
                return this;
            }

            public ConfigurationRequest.Builder setDevice(DMDevice.Device device) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setDevice(device);
                return this;
            }

            public ConfigurationRequest.Builder setDevice(DMDevice.Device.Builder builder) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setDevice((DMDevice.Device) builder.build());
                return this;
            }

            public ConfigurationRequest.Builder mergeDevice(DMDevice.Device device) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).mergeDevice(device);
                return this;
            }

            public ConfigurationRequest.Builder clearDevice() {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).clearDevice();
                return this;
            }

            public ConfigurationRequest.Builder setApp(MyApp.App app) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setApp(app);
                return this;
            }

            public ConfigurationRequest.Builder setApp(MyApp.App.Builder builder) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setApp((MyApp.App) builder.build());
                return this;
            }

            public ConfigurationRequest.Builder mergeApp(MyApp.App app) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).mergeApp(app);
                return this;
            }

            public ConfigurationRequest.Builder clearApp() {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).clearApp();
                return this;
            }

            public ConfigurationRequest.Builder setRequestTime(String str) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setRequestTime(str);
                return this;
            }

            public ConfigurationRequest.Builder clearRequestTime() {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).clearRequestTime();
                return this;
            }

            public ConfigurationRequest.Builder setRequestTimeTs(long requestTimeTs) {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).setRequestTimeTs(requestTimeTs);
                return this;
            }

            public ConfigurationRequest.Builder clearRequestTimeTs() {
                copyOnWrite();
                ((ConfigurationRequest) this.instance).clearRequestTimeTs();
                return this;
            }

            public MyApp.App getApp() {
                return ((ConfigurationRequest) this.instance).getApp();
            }

            public String getBootUid() {
                return ((ConfigurationRequest) this.instance).getBootUid();
            }

            public ByteString getBootUidBytes() {
                return ((ConfigurationRequest) this.instance).getBootUidBytes();
            }

            public DMDevice.Device getDevice() {
                return ((ConfigurationRequest) this.instance).getDevice();
            }

            public boolean getIsDebug() {
                return ((ConfigurationRequest) this.instance).getIsDebug();
            }

            public String getRequestId() {
                return ((ConfigurationRequest) this.instance).getRequestId();
            }

            public ByteString getRequestIdBytes() {
                return ((ConfigurationRequest) this.instance).getRequestIdBytes();
            }

            public String getRequestTime() {
                return ((ConfigurationRequest) this.instance).getRequestTime();
            }

            public ByteString getRequestTimeBytes() {
                return ((ConfigurationRequest) this.instance).getRequestTimeBytes();
            }

            public long getRequestTimeTs() {
                return ((ConfigurationRequest) this.instance).getRequestTimeTs();
            }

            public String getSdkVersion() {
                return ((ConfigurationRequest) this.instance).getSdkVersion();
            }

            public ByteString getSdkVersionBytes() {
                return ((ConfigurationRequest) this.instance).getSdkVersionBytes();
            }

            public boolean hasApp() {
                return ((ConfigurationRequest) this.instance).hasApp();
            }

            public boolean hasDevice() {
                return ((ConfigurationRequest) this.instance).hasDevice();
            }
        }

        static {
            ConfigurationRequest defaultInstance = new ConfigurationRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ConfigurationRequest.class, defaultInstance);
        }

        public static Parser<ConfigurationRequest> parser() {
            return ((GeneratedMessageLite) DEFAULT_INSTANCE).getParserForType();
        }

        private void setBootUidBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.bootUid_ = byteString.toStringUtf8();
        }

        private void setIsDebug(boolean isDebug) {
            this.isDebug_ = isDebug;
        }

        private void setRequestIdBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.requestId_ = byteString.toStringUtf8();
        }

        private void setRequestTimeBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.requestTime_ = byteString.toStringUtf8();
        }

        private void setRequestTimeTs(long requestTimeTs) {
            this.requestTimeTs_ = requestTimeTs;
        }

        private void setSdkVersionBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.sdkVersion_ = byteString.toStringUtf8();
        }

        public MyApp.App getApp() {
            MyApp.App app = this.app_;
            return app == null ? MyApp.App.getDefaultInstance() : app;
        }

        public String getBootUid() {
            return this.bootUid_;
        }

        public ByteString getBootUidBytes() {
            return ByteString.copyFromUtf8(this.bootUid_);
        }

        public DMDevice.Device getDevice() {
            DMDevice.Device device = this.device_;
            return device == null ? DMDevice.Device.getDefaultInstance() : device;
        }

        public boolean getIsDebug() {
            return this.isDebug_;
        }

        public String getRequestId() {
            return this.requestId_;
        }

        public ByteString getRequestIdBytes() {
            return ByteString.copyFromUtf8(this.requestId_);
        }

        public String getRequestTime() {
            return this.requestTime_;
        }

        public ByteString getRequestTimeBytes() {
            return ByteString.copyFromUtf8(this.requestTime_);
        }

        public long getRequestTimeTs() {
            return this.requestTimeTs_;
        }

        public String getSdkVersion() {
            return this.sdkVersion_;
        }

        public ByteString getSdkVersionBytes() {
            return ByteString.copyFromUtf8(this.sdkVersion_);
        }

        public boolean hasApp() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasDevice() {
            return (this.bitField0_ & 1) != 0;
        }

        private void setApp(MyApp.App app) {
            Objects.requireNonNull(app);
            this.app_ = app;
            this.bitField0_ |= 2;
        }

        private void setBootUid(String str) {
            Objects.requireNonNull(str);
            this.bootUid_ = str;
        }

        private void setDevice(DMDevice.Device device) {
            Objects.requireNonNull(device);
            this.device_ = device;
            this.bitField0_ |= 1;
        }

        private void setRequestId(String str) {
            Objects.requireNonNull(str);
            this.requestId_ = str;
        }

        private void setRequestTime(String str) {
            Objects.requireNonNull(str);
            this.requestTime_ = str;
        }

        private void setSdkVersion(String str) {
            Objects.requireNonNull(str);
            this.sdkVersion_ = str;
        }

        public static ConfigurationRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ConfigurationRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        private void clearApp() {
            this.app_ = null;
            this.bitField0_ &= -3;
        }

        private void clearBootUid() {
            this.bootUid_ = getDefaultInstance().getBootUid();
        }

        private void clearDevice() {
            this.device_ = null;
            this.bitField0_ &= -2;
        }

        private void clearIsDebug() {
            this.isDebug_ = false;
        }

        private void clearRequestId() {
            this.requestId_ = getDefaultInstance().getRequestId();
        }

        private void clearRequestTime() {
            this.requestTime_ = getDefaultInstance().getRequestTime();
        }

        private void clearRequestTimeTs() {
            this.requestTimeTs_ = 0;
        }

        private void clearSdkVersion() {
            this.sdkVersion_ = getDefaultInstance().getSdkVersion();
        }

        public static ConfigurationRequest.Builder newBuilder() {
            return (ConfigurationRequest.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ConfigurationRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        private void mergeApp(MyApp.App app) {
            Objects.requireNonNull(app);
            MyApp.App currentApp = this.app_;
            if (currentApp == null || currentApp == MyApp.App.getDefaultInstance()) {
                this.app_ = app;
            } else {
                this.app_ = (MyApp.App) ((MyApp.App.Builder) MyApp.App.newBuilder(this.app_).mergeFrom(app)).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void mergeDevice(DMDevice.Device device) {
            Objects.requireNonNull(device);
            DMDevice.Device currentDevice = this.device_;
            if (currentDevice == null || currentDevice == DMDevice.Device.getDefaultInstance()) {
                this.device_ = device;
            } else {
                this.device_ = (DMDevice.Device) ((DMDevice.Device.Builder) DMDevice.Device.newBuilder(this.device_).mergeFrom(device)).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        public static ConfigurationRequest parseFrom(InputStream inputStream) throws IOException {
            return (ConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ConfigurationRequest.Builder newBuilder(ConfigurationRequest configurationRequest) {
            return (ConfigurationRequest.Builder) DEFAULT_INSTANCE.createBuilder(configurationRequest);
        }

        public static ConfigurationRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ConfigurationRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ConfigurationRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static ConfigurationRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ConfigurationRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ConfigurationRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (ConfigurationRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ConfigurationRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (ConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static ConfigurationRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (ConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ConfigurationRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static ConfigurationRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ConfigurationRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE) {
                return new ConfigurationRequest();
            }
            if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.NEW_BUILDER) {
                return new ConfigurationRequest.Builder();
            }
            if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO) {
                Object[] objects = {"bitField0_", "sdkVersion_", "isDebug_", "bootUid_", "requestId_", "device_", "app_", "requestTime_", "requestTimeTs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\u0001\u0001\u000b\b\0\0\0\u0001\u0208\u0002\u0007\u0003\u0208\u0004\u0208\u0005\u1009\0\u0006\u1009\u0001\n\u0208\u000b\u0002", objects);
            } else if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE) {
                return DEFAULT_INSTANCE;
            } else {
                if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.GET_PARSER) {
                    Parser<ConfigurationRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigurationRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                } else if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
                    return (byte) 1;
                } else {
                    if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
                        return null;
                    }
                    throw new UnsupportedOperationException();
                }
            }
        }
    }

    public interface ConfigurationRequestOrBuilder extends MessageLiteOrBuilder {
        MyApp.App getApp();

        String getBootUid();

        ByteString getBootUidBytes();

        DMDevice.Device getDevice();

        boolean getIsDebug();

        String getRequestId();

        ByteString getRequestIdBytes();

        String getRequestTime();

        ByteString getRequestTimeBytes();

        long getRequestTimeTs();

        String getSdkVersion();

        ByteString getSdkVersionBytes();

        boolean hasApp();

        boolean hasDevice();
    }

    public static final class ConfigurationResponse extends GeneratedMessageLite<ConfigurationResponse, ConfigurationResponse.Builder> implements ConfigurationResponseOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int CONFIGURATION_FIELD_NUMBER = 10;
        public static final ConfigurationResponse DEFAULT_INSTANCE;
        public static volatile Parser<ConfigurationResponse> PARSER = null;
        public static final int REQUEST_ID_FIELD_NUMBER = 3;
        public int bitField0_;
        public int code_;
        public Config.Configuration configuration_;
        public String requestId_ = "";

        public static final class Builder extends GeneratedMessageLite.Builder<ConfigurationResponse, ConfigurationResponse.Builder> implements ConfigurationResponseOrBuilder {
            private Builder() {
                super(ConfigurationResponse.DEFAULT_INSTANCE);
            }

            public int getCodeValue() {
                return ((ConfigurationResponse) this.instance).getCodeValue();
            }

            public ConfigurationResponse.Builder setCodeValue(int codeValue) {
                copyOnWrite();
                ((ConfigurationResponse) this.instance).setCodeValue(codeValue);
                return this;
            }

            public Status.StatusCode getCode() {
                return ((ConfigurationResponse) this.instance).getCode();
            }

            public ConfigurationResponse.Builder setCode(Status.StatusCode statusCode) {
                copyOnWrite();
                ((ConfigurationResponse) this.instance).setCode(statusCode);
                return this;
            }

            public ConfigurationResponse.Builder clearCode() {
                copyOnWrite();
                ((ConfigurationResponse) this.instance).clearCode();
                return this;
            }

            public ConfigurationResponse.Builder setRequestId(String str) {
                copyOnWrite();
                ((ConfigurationResponse) this.instance).setRequestId(str);
                return this;
            }

            public ConfigurationResponse.Builder clearRequestId() {
                copyOnWrite();
                ((ConfigurationResponse) this.instance).clearRequestId();
                return this;
            }

            public ConfigurationResponse.Builder setRequestIdBytes(ByteString byteString) {
                copyOnWrite();
                ((ConfigurationResponse) this.instance).setRequestIdBytes(byteString);
                return this;
            }

            public ConfigurationResponse.Builder setConfiguration(Config.Configuration configuration) {
                copyOnWrite();
                ((ConfigurationResponse) this.instance).setConfiguration(configuration);
                return this;
            }

            public ConfigurationResponse.Builder setConfiguration(Config.Configuration.Builder builder) {
                copyOnWrite();
                ((ConfigurationResponse) this.instance).setConfiguration((Config.Configuration) builder.build());
                return this;
            }

            public ConfigurationResponse.Builder mergeConfiguration(Config.Configuration configuration) {
                copyOnWrite();
                ((ConfigurationResponse) this.instance).mergeConfiguration(configuration);
                return this;
            }

            public ConfigurationResponse.Builder clearConfiguration() {
                copyOnWrite();
                ((ConfigurationResponse) this.instance).clearConfiguration();
                return this;
            }

            public Config.Configuration getConfiguration() {
                return ((ConfigurationResponse) this.instance).getConfiguration();
            }

            public String getRequestId() {
                return ((ConfigurationResponse) this.instance).getRequestId();
            }

            public ByteString getRequestIdBytes() {
                return ((ConfigurationResponse) this.instance).getRequestIdBytes();
            }

            public boolean hasConfiguration() {
                return ((ConfigurationResponse) this.instance).hasConfiguration();
            }
        }

        static {
            ConfigurationResponse defaultInstance = new ConfigurationResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ConfigurationResponse.class, defaultInstance);
        }

        public static Parser<ConfigurationResponse> parser() {
            return ((GeneratedMessageLite) DEFAULT_INSTANCE).getParserForType();
        }

        private void setCodeValue(int codeValue) {
            this.code_ = codeValue;
        }

        private void setRequestIdBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.requestId_ = byteString.toStringUtf8();
        }

        public Config.Configuration getConfiguration() {
            Config.Configuration configuration = this.configuration_;
            return configuration == null ? Config.Configuration.getDefaultInstance() : configuration;
        }

        public int getCodeValue() {
            return this.code_;
        }

        public String getRequestId() {
            return this.requestId_;
        }

        public ByteString getRequestIdBytes() {
            return ByteString.copyFromUtf8(this.requestId_);
        }

        public boolean hasConfiguration() {
            return (this.bitField0_ & 1) != 0;
        }

        private void setConfiguration(Config.Configuration configuration) {
            Objects.requireNonNull(configuration);
            this.configuration_ = configuration;
            this.bitField0_ |= 1;
        }

        private void setRequestId(String str) {
            Objects.requireNonNull(str);
            this.requestId_ = str;
        }

        public static ConfigurationResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ConfigurationResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ConfigurationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        private void clearCode() {
            this.code_ = 0;
        }

        private void clearConfiguration() {
            this.configuration_ = null;
            this.bitField0_ &= -2;
        }

        private void clearRequestId() {
            this.requestId_ = getDefaultInstance().getRequestId();
        }

        public static ConfigurationResponse.Builder newBuilder() {
            return (ConfigurationResponse.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ConfigurationResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (ConfigurationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        private void setCode(Status.StatusCode statusCode) {
            this.code_ = statusCode.getNumber();
        }

        private void mergeConfiguration(Config.Configuration configuration) {
            Objects.requireNonNull(configuration);
            Config.Configuration currentConfiguration = this.configuration_;
            if (currentConfiguration == null || currentConfiguration == Config.Configuration.getDefaultInstance()) {
                this.configuration_ = configuration;
            } else {
                this.configuration_ = (Config.Configuration) ((Config.Configuration.Builder) Config.Configuration.newBuilder(this.configuration_).mergeFrom(configuration)).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        public static ConfigurationResponse parseFrom(InputStream inputStream) throws IOException {
            return (ConfigurationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ConfigurationResponse.Builder newBuilder(ConfigurationResponse configurationResponse) {
            return (ConfigurationResponse.Builder) DEFAULT_INSTANCE.createBuilder(configurationResponse);
        }

        public static ConfigurationResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (ConfigurationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static ConfigurationResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ConfigurationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ConfigurationResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ConfigurationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static ConfigurationResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ConfigurationResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static ConfigurationResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (ConfigurationResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ConfigurationResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return (ConfigurationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static ConfigurationResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (ConfigurationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static ConfigurationResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (ConfigurationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static ConfigurationResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (ConfigurationResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public Status.StatusCode getCode() {
            Status.StatusCode forNumber = Status.StatusCode.forNumber(this.code_);
            return forNumber == null ? Status.StatusCode.UNRECOGNIZED : forNumber;
        }

        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE) {
                return new ConfigurationResponse();
            }
            if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.NEW_BUILDER) {
                return new ConfigurationResponse.Builder();
            }
            if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO) {
                Object[] objects = {"bitField0_", "code_", "requestId_", "configuration_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\n\u0003\0\0\0\u0001\f\u0003\u0208\n\u1009\0", objects);
            } else if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE) {
                return DEFAULT_INSTANCE;
            } else {
                if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.GET_PARSER) {
                    Parser<ConfigurationResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigurationResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                } else if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED) {
                    return (byte) 1;
                } else {
                    if (methodToInvoke == GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED) {
                        return null;
                    }
                    throw new UnsupportedOperationException();
                }
            }
        }
    }

    public interface ConfigurationResponseOrBuilder extends MessageLiteOrBuilder {
        Status.StatusCode getCode();

        int getCodeValue();

        Config.Configuration getConfiguration();

        String getRequestId();

        ByteString getRequestIdBytes();

        boolean hasConfiguration();
    }
}
