package com.bririvan.sdk.common.proto;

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

public final class MyApp {

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface AppOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The packageName.
         */
        String getPackageName();

        /**
         * @return The bytes for packageName.
         */
        ByteString
        getPackageNameBytes();

        /**
         * @return The appName.
         */
        String getAppName();

        /**
         * @return The bytes for appName.
         */
        ByteString
        getAppNameBytes();

        /**
         * @return The appVersion.
         */
        String getAppVersion();

        /**
         * @return The bytes for appVersion.
         */
        ByteString
        getAppVersionBytes();

        /**
         * @return The appStoreVersion.
         */
        String getAppStoreVersion();

        /**
         * @return The bytes for appStoreVersion.
         */
        ByteString
        getAppStoreVersionBytes();
    }

    public static final class App extends
            GeneratedMessageLite<
                    App, App.Builder> implements
            AppOrBuilder {

        public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
        public String packageName_ = "";

        /**
         * @return The packageName.
         */
        @Override
        public String getPackageName() {
            return packageName_;
        }

        /**
         * @return The bytes for packageName.
         */
        @Override
        public ByteString
        getPackageNameBytes() {
            return ByteString.copyFromUtf8(packageName_);
        }

        /**
         * @param value The packageName to set.
         */
        private void setPackageName(
                String value) {
            value.getClass();
            packageName_ = value;
        }

        private void clearPackageName() {

            packageName_ = getDefaultInstance().getPackageName();
        }

        /**
         * @param value The bytes for packageName to set.
         */
        private void setPackageNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            packageName_ = value.toStringUtf8();

        }

        public static final int APP_NAME_FIELD_NUMBER = 2;
        public String appName_ = "";

        /**
         * @return The appName.
         */
        @Override
        public String getAppName() {
            return appName_;
        }

        /**
         * @return The bytes for appName.
         */
        @Override
        public ByteString
        getAppNameBytes() {
            return ByteString.copyFromUtf8(appName_);
        }

        /**
         * @param value The appName to set.
         */
        private void setAppName(
                String value) {
            value.getClass();
            appName_ = value;
        }

        private void clearAppName() {

            appName_ = getDefaultInstance().getAppName();
        }

        /**
         * @param value The bytes for appName to set.
         */
        private void setAppNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            appName_ = value.toStringUtf8();

        }

        public static final int APP_VERSION_FIELD_NUMBER = 4;
        public String appVersion_ = "";

        /**
         * @return The appVersion.
         */
        @Override
        public String getAppVersion() {
            return appVersion_;
        }

        /**
         * @return The bytes for appVersion.
         */
        @Override
        public ByteString
        getAppVersionBytes() {
            return ByteString.copyFromUtf8(appVersion_);
        }

        /**
         * @param value The appVersion to set.
         */
        private void setAppVersion(
                String value) {
            value.getClass();
            appVersion_ = value;
        }

        private void clearAppVersion() {

            appVersion_ = getDefaultInstance().getAppVersion();
        }

        /**
         * @param value The bytes for appVersion to set.
         */
        private void setAppVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            appVersion_ = value.toStringUtf8();

        }

        public static final int APP_STORE_VERSION_FIELD_NUMBER = 5;
        public String appStoreVersion_ = "";

        /**
         * @return The appStoreVersion.
         */
        @Override
        public String getAppStoreVersion() {
            return appStoreVersion_;
        }

        /**
         * @return The bytes for appStoreVersion.
         */
        @Override
        public ByteString
        getAppStoreVersionBytes() {
            return ByteString.copyFromUtf8(appStoreVersion_);
        }

        /**
         * @param value The appStoreVersion to set.
         */
        private void setAppStoreVersion(
                String value) {
            value.getClass();
            appStoreVersion_ = value;
        }

        private void clearAppStoreVersion() {

            appStoreVersion_ = getDefaultInstance().getAppStoreVersion();
        }

        /**
         * @param value The bytes for appStoreVersion to set.
         */
        private void setAppStoreVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            appStoreVersion_ = value.toStringUtf8();

        }

        public static App parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static App parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static App parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static App parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static App parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static App parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static App parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static App parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static App parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static App parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static App parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static App parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(App prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        App, Builder> implements
                AppOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.MyApp.App.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The packageName.
             */
            @Override
            public String getPackageName() {
                return instance.getPackageName();
            }

            /**
             * @return The bytes for packageName.
             */
            @Override
            public ByteString
            getPackageNameBytes() {
                return instance.getPackageNameBytes();
            }

            /**
             * @param value The packageName to set.
             * @return This builder for chaining.
             */
            public Builder setPackageName(
                    String value) {
                copyOnWrite();
                instance.setPackageName(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearPackageName() {
                copyOnWrite();
                instance.clearPackageName();
                return this;
            }

            /**
             * @param value The bytes for packageName to set.
             * @return This builder for chaining.
             */
            public Builder setPackageNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPackageNameBytes(value);
                return this;
            }

            /**
             * @return The appName.
             */
            @Override
            public String getAppName() {
                return instance.getAppName();
            }

            /**
             * @return The bytes for appName.
             */
            @Override
            public ByteString
            getAppNameBytes() {
                return instance.getAppNameBytes();
            }

            /**
             * @param value The appName to set.
             * @return This builder for chaining.
             */
            public Builder setAppName(
                    String value) {
                copyOnWrite();
                instance.setAppName(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearAppName() {
                copyOnWrite();
                instance.clearAppName();
                return this;
            }

            /**
             * @param value The bytes for appName to set.
             * @return This builder for chaining.
             */
            public Builder setAppNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAppNameBytes(value);
                return this;
            }

            /**
             * @return The appVersion.
             */
            @Override
            public String getAppVersion() {
                return instance.getAppVersion();
            }

            /**
             * @return The bytes for appVersion.
             */
            @Override
            public ByteString
            getAppVersionBytes() {
                return instance.getAppVersionBytes();
            }

            /**
             * @param value The appVersion to set.
             * @return This builder for chaining.
             */
            public Builder setAppVersion(
                    String value) {
                copyOnWrite();
                instance.setAppVersion(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearAppVersion() {
                copyOnWrite();
                instance.clearAppVersion();
                return this;
            }

            /**
             * @param value The bytes for appVersion to set.
             * @return This builder for chaining.
             */
            public Builder setAppVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAppVersionBytes(value);
                return this;
            }

            /**
             * @return The appStoreVersion.
             */
            @Override
            public String getAppStoreVersion() {
                return instance.getAppStoreVersion();
            }

            /**
             * @return The bytes for appStoreVersion.
             */
            @Override
            public ByteString
            getAppStoreVersionBytes() {
                return instance.getAppStoreVersionBytes();
            }

            /**
             * @param value The appStoreVersion to set.
             * @return This builder for chaining.
             */
            public Builder setAppStoreVersion(
                    String value) {
                copyOnWrite();
                instance.setAppStoreVersion(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearAppStoreVersion() {
                copyOnWrite();
                instance.clearAppStoreVersion();
                return this;
            }

            /**
             * @param value The bytes for appStoreVersion to set.
             * @return This builder for chaining.
             */
            public Builder setAppStoreVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAppStoreVersionBytes(value);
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
                    return new App();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "packageName_",
                            "appName_",
                            "appVersion_",
                            "appStoreVersion_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0005\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u0208\u0004\u0208\u0005\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<App> parser = PARSER;
                    if (parser == null) {
                        synchronized (App.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<App>(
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

        public static final App DEFAULT_INSTANCE;
        static {
            App defaultInstance = new App();
            GeneratedMessageLite.registerDefaultInstance(
                    App.class, defaultInstance);
            DEFAULT_INSTANCE = defaultInstance;
        }

        public static App getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static volatile Parser<App> PARSER;
        public static Parser<App> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
