package com.bririvan.sdk.common.proto;

import java.util.Map;

public final class Config {
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }


    /**
     * <pre>
     * 积木广点通开屏配置
     * </pre>
     */
    public  static final class PushAdConfig extends
            com.google.protobuf.GeneratedMessageLite<
                    PushAdConfig, PushAdConfig.Builder> implements
            PushAdConfigOrBuilder {
        private PushAdConfig() {
            advertiser_ = "";
            iconUrl_ = "";
            iconTitle_ = "";
            iconDesc_ = "";
        }
        public static final int ADVERTISER_FIELD_NUMBER = 1;
        public String advertiser_;
        /**
         * <pre>
         * 广告商
         * </pre>
         *
         * <code>string advertiser = 1;</code>
         */
        public String getAdvertiser() {
            return advertiser_;
        }
        /**
         * <pre>
         * 广告商
         * </pre>
         *
         * <code>string advertiser = 1;</code>
         */
        public com.google.protobuf.ByteString
        getAdvertiserBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(advertiser_);
        }
        /**
         * <pre>
         * 广告商
         * </pre>
         *
         * <code>string advertiser = 1;</code>
         */
        private void setAdvertiser(
                String value) {
            value.getClass();
            advertiser_ = value;
        }
        /**
         * <pre>
         * 广告商
         * </pre>
         *
         * <code>string advertiser = 1;</code>
         */
        private void clearAdvertiser() {
            advertiser_ = getDefaultInstance().getAdvertiser();
        }
        /**
         * <pre>
         * 广告商
         * </pre>
         *
         * <code>string advertiser = 1;</code>
         */
        private void setAdvertiserBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            advertiser_ = value.toStringUtf8();
        }

        public static final int ICON_URL_FIELD_NUMBER = 2;
        public String iconUrl_;
        /**
         * <pre>
         * 品牌图片
         * </pre>
         *
         * <code>string icon_url = 2;</code>
         */
        public String getIconUrl() {
            return iconUrl_;
        }
        /**
         * <pre>
         * 品牌图片
         * </pre>
         *
         * <code>string icon_url = 2;</code>
         */
        public com.google.protobuf.ByteString
        getIconUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(iconUrl_);
        }
        /**
         * <pre>
         * 品牌图片
         * </pre>
         *
         * <code>string icon_url = 2;</code>
         */
        private void setIconUrl(
                String value) {
            value.getClass();
            iconUrl_ = value;
        }
        /**
         * <pre>
         * 品牌图片
         * </pre>
         *
         * <code>string icon_url = 2;</code>
         */
        private void clearIconUrl() {
            iconUrl_ = getDefaultInstance().getIconUrl();
        }
        /**
         * <pre>
         * 品牌图片
         * </pre>
         *
         * <code>string icon_url = 2;</code>
         */
        private void setIconUrlBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            iconUrl_ = value.toStringUtf8();
        }

        public static final int ICON_TITLE_FIELD_NUMBER = 3;
        public String iconTitle_;
        /**
         * <pre>
         * 品牌名称
         * </pre>
         *
         * <code>string icon_title = 3;</code>
         */
        public String getIconTitle() {
            return iconTitle_;
        }
        /**
         * <pre>
         * 品牌名称
         * </pre>
         *
         * <code>string icon_title = 3;</code>
         */
        public com.google.protobuf.ByteString
        getIconTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(iconTitle_);
        }
        /**
         * <pre>
         * 品牌名称
         * </pre>
         *
         * <code>string icon_title = 3;</code>
         */
        private void setIconTitle(
                String value) {
            value.getClass();
            iconTitle_ = value;
        }
        /**
         * <pre>
         * 品牌名称
         * </pre>
         *
         * <code>string icon_title = 3;</code>
         */
        private void clearIconTitle() {
            iconTitle_ = getDefaultInstance().getIconTitle();
        }
        /**
         * <pre>
         * 品牌名称
         * </pre>
         *
         * <code>string icon_title = 3;</code>
         */
        private void setIconTitleBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            iconTitle_ = value.toStringUtf8();
        }

        public static final int ICON_DESC_FIELD_NUMBER = 4;
        public String iconDesc_;
        /**
         * <pre>
         * 描述文案
         * </pre>
         *
         * <code>string icon_desc = 4;</code>
         */
        public String getIconDesc() {
            return iconDesc_;
        }
        /**
         * <pre>
         * 描述文案
         * </pre>
         *
         * <code>string icon_desc = 4;</code>
         */
        public com.google.protobuf.ByteString
        getIconDescBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(iconDesc_);
        }
        /**
         * <pre>
         * 描述文案
         * </pre>
         *
         * <code>string icon_desc = 4;</code>
         */
        private void setIconDesc(
                String value) {
            value.getClass();
            iconDesc_ = value;
        }
        /**
         * <pre>
         * 描述文案
         * </pre>
         *
         * <code>string icon_desc = 4;</code>
         */
        private void clearIconDesc() {
            iconDesc_ = getDefaultInstance().getIconDesc();
        }
        /**
         * <pre>
         * 描述文案
         * </pre>
         *
         * <code>string icon_desc = 4;</code>
         */
        private void setIconDescBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            iconDesc_ = value.toStringUtf8();
        }

        public static PushAdConfig parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PushAdConfig parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PushAdConfig parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PushAdConfig parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PushAdConfig parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PushAdConfig parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PushAdConfig parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PushAdConfig parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PushAdConfig parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PushAdConfig parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PushAdConfig parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PushAdConfig parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PushAdConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        PushAdConfig, Builder> implements
                PushAdConfigOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 广告商
             * </pre>
             *
             * <code>string advertiser = 1;</code>
             */
            public String getAdvertiser() {
                return instance.getAdvertiser();
            }
            /**
             * <pre>
             * 广告商
             * </pre>
             *
             * <code>string advertiser = 1;</code>
             */
            public com.google.protobuf.ByteString
            getAdvertiserBytes() {
                return instance.getAdvertiserBytes();
            }
            /**
             * <pre>
             * 广告商
             * </pre>
             *
             * <code>string advertiser = 1;</code>
             */
            public Builder setAdvertiser(
                    String value) {
                copyOnWrite();
                instance.setAdvertiser(value);
                return this;
            }
            /**
             * <pre>
             * 广告商
             * </pre>
             *
             * <code>string advertiser = 1;</code>
             */
            public Builder clearAdvertiser() {
                copyOnWrite();
                instance.clearAdvertiser();
                return this;
            }
            /**
             * <pre>
             * 广告商
             * </pre>
             *
             * <code>string advertiser = 1;</code>
             */
            public Builder setAdvertiserBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAdvertiserBytes(value);
                return this;
            }

            /**
             * <pre>
             * 品牌图片
             * </pre>
             *
             * <code>string icon_url = 2;</code>
             */
            public String getIconUrl() {
                return instance.getIconUrl();
            }
            /**
             * <pre>
             * 品牌图片
             * </pre>
             *
             * <code>string icon_url = 2;</code>
             */
            public com.google.protobuf.ByteString
            getIconUrlBytes() {
                return instance.getIconUrlBytes();
            }
            /**
             * <pre>
             * 品牌图片
             * </pre>
             *
             * <code>string icon_url = 2;</code>
             */
            public Builder setIconUrl(
                    String value) {
                copyOnWrite();
                instance.setIconUrl(value);
                return this;
            }
            /**
             * <pre>
             * 品牌图片
             * </pre>
             *
             * <code>string icon_url = 2;</code>
             */
            public Builder clearIconUrl() {
                copyOnWrite();
                instance.clearIconUrl();
                return this;
            }
            /**
             * <pre>
             * 品牌图片
             * </pre>
             *
             * <code>string icon_url = 2;</code>
             */
            public Builder setIconUrlBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIconUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             * 品牌名称
             * </pre>
             *
             * <code>string icon_title = 3;</code>
             */
            public String getIconTitle() {
                return instance.getIconTitle();
            }
            /**
             * <pre>
             * 品牌名称
             * </pre>
             *
             * <code>string icon_title = 3;</code>
             */
            public com.google.protobuf.ByteString
            getIconTitleBytes() {
                return instance.getIconTitleBytes();
            }
            /**
             * <pre>
             * 品牌名称
             * </pre>
             *
             * <code>string icon_title = 3;</code>
             */
            public Builder setIconTitle(
                    String value) {
                copyOnWrite();
                instance.setIconTitle(value);
                return this;
            }
            /**
             * <pre>
             * 品牌名称
             * </pre>
             *
             * <code>string icon_title = 3;</code>
             */
            public Builder clearIconTitle() {
                copyOnWrite();
                instance.clearIconTitle();
                return this;
            }
            /**
             * <pre>
             * 品牌名称
             * </pre>
             *
             * <code>string icon_title = 3;</code>
             */
            public Builder setIconTitleBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIconTitleBytes(value);
                return this;
            }

            /**
             * <pre>
             * 描述文案
             * </pre>
             *
             * <code>string icon_desc = 4;</code>
             */
            public String getIconDesc() {
                return instance.getIconDesc();
            }
            /**
             * <pre>
             * 描述文案
             * </pre>
             *
             * <code>string icon_desc = 4;</code>
             */
            public com.google.protobuf.ByteString
            getIconDescBytes() {
                return instance.getIconDescBytes();
            }
            /**
             * <pre>
             * 描述文案
             * </pre>
             *
             * <code>string icon_desc = 4;</code>
             */
            public Builder setIconDesc(
                    String value) {
                copyOnWrite();
                instance.setIconDesc(value);
                return this;
            }
            /**
             * <pre>
             * 描述文案
             * </pre>
             *
             * <code>string icon_desc = 4;</code>
             */
            public Builder clearIconDesc() {
                copyOnWrite();
                instance.clearIconDesc();
                return this;
            }
            /**
             * <pre>
             * 描述文案
             * </pre>
             *
             * <code>string icon_desc = 4;</code>
             */
            public Builder setIconDescBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIconDescBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PushAdConfig();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "advertiser_",
                            "iconUrl_",
                            "iconTitle_",
                            "iconDesc_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<PushAdConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (PushAdConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PushAdConfig>(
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


        public static final PushAdConfig DEFAULT_INSTANCE;
        static {
            PushAdConfig defaultInstance = new PushAdConfig();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    PushAdConfig.class, defaultInstance);
        }

        public static PushAdConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<PushAdConfig> PARSER;

        public static com.google.protobuf.Parser<PushAdConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PushAdConfigOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 广告商
         * </pre>
         *
         * <code>string advertiser = 1;</code>
         */
        String getAdvertiser();
        /**
         * <pre>
         * 广告商
         * </pre>
         *
         * <code>string advertiser = 1;</code>
         */
        com.google.protobuf.ByteString
        getAdvertiserBytes();

        /**
         * <pre>
         * 品牌图片
         * </pre>
         *
         * <code>string icon_url = 2;</code>
         */
        String getIconUrl();
        /**
         * <pre>
         * 品牌图片
         * </pre>
         *
         * <code>string icon_url = 2;</code>
         */
        com.google.protobuf.ByteString
        getIconUrlBytes();

        /**
         * <pre>
         * 品牌名称
         * </pre>
         *
         * <code>string icon_title = 3;</code>
         */
        String getIconTitle();
        /**
         * <pre>
         * 品牌名称
         * </pre>
         *
         * <code>string icon_title = 3;</code>
         */
        com.google.protobuf.ByteString
        getIconTitleBytes();

        /**
         * <pre>
         * 描述文案
         * </pre>
         *
         * <code>string icon_desc = 4;</code>
         */
        String getIconDesc();
        /**
         * <pre>
         * 描述文案
         * </pre>
         *
         * <code>string icon_desc = 4;</code>
         */
        com.google.protobuf.ByteString
        getIconDescBytes();
    }

    /**
     * <pre>
     * dsp配置类
     * </pre>
     */
    public  static final class DspConfig extends
            com.google.protobuf.GeneratedMessageLite<
                    DspConfig, DspConfig.Builder> implements
            DspConfigOrBuilder {
        private DspConfig() {
            dspId_ = emptyIntList();
            hrs_ = emptyIntList();
            pushAdConfigs_ = emptyProtobufList();
        }
        public static final int DSP_ID_FIELD_NUMBER = 1;
        public com.google.protobuf.Internal.IntList dspId_;
        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        public java.util.List<Integer>
        getDspIdList() {
            return dspId_;
        }
        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        public int getDspIdCount() {
            return dspId_.size();
        }
        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        public int getDspId(int index) {
            return dspId_.getInt(index);
        }
        public int dspIdMemoizedSerializedSize = -1;
        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        private void ensureDspIdIsMutable() {
            com.google.protobuf.Internal.IntList tmp = dspId_;
            if (!tmp.isModifiable()) {
                dspId_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        private void setDspId(
                int index, int value) {
            ensureDspIdIsMutable();
            dspId_.setInt(index, value);
        }
        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        private void addDspId(int value) {
            ensureDspIdIsMutable();
            dspId_.addInt(value);
        }
        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        private void addAllDspId(
                Iterable<? extends Integer> values) {
            ensureDspIdIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, dspId_);
        }
        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        private void clearDspId() {
            dspId_ = emptyIntList();
        }

        public static final int OPEN_FIELD_NUMBER = 2;
        public boolean open_;
        /**
         * <pre>
         * 是否打开dsp优选
         * </pre>
         *
         * <code>bool open = 2;</code>
         */
        public boolean getOpen() {
            return open_;
        }
        /**
         * <pre>
         * 是否打开dsp优选
         * </pre>
         *
         * <code>bool open = 2;</code>
         */
        private void setOpen(boolean value) {

            open_ = value;
        }
        /**
         * <pre>
         * 是否打开dsp优选
         * </pre>
         *
         * <code>bool open = 2;</code>
         */
        private void clearOpen() {

            open_ = false;
        }

        public static final int APP_EVOKE_OPTIMIZATION_FIELD_NUMBER = 5;
        public int appEvokeOptimization_;
        /**
         * <pre>
         * 1 屏蔽拉起应用市场 0 不做处理
         * </pre>
         *
         * <code>int32 app_evoke_optimization = 5;</code>
         */
        public int getAppEvokeOptimization() {
            return appEvokeOptimization_;
        }
        /**
         * <pre>
         * 1 屏蔽拉起应用市场 0 不做处理
         * </pre>
         *
         * <code>int32 app_evoke_optimization = 5;</code>
         */
        private void setAppEvokeOptimization(int value) {

            appEvokeOptimization_ = value;
        }
        /**
         * <pre>
         * 1 屏蔽拉起应用市场 0 不做处理
         * </pre>
         *
         * <code>int32 app_evoke_optimization = 5;</code>
         */
        private void clearAppEvokeOptimization() {

            appEvokeOptimization_ = 0;
        }

        public static final int HRS_FIELD_NUMBER = 6;
        public com.google.protobuf.Internal.IntList hrs_;
        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        public java.util.List<Integer>
        getHrsList() {
            return hrs_;
        }
        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        public int getHrsCount() {
            return hrs_.size();
        }
        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        public int getHrs(int index) {
            return hrs_.getInt(index);
        }
        public int hrsMemoizedSerializedSize = -1;
        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        private void ensureHrsIsMutable() {
            com.google.protobuf.Internal.IntList tmp = hrs_;
            if (!tmp.isModifiable()) {
                hrs_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        private void setHrs(
                int index, int value) {
            ensureHrsIsMutable();
            hrs_.setInt(index, value);
        }
        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        private void addHrs(int value) {
            ensureHrsIsMutable();
            hrs_.addInt(value);
        }
        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        private void addAllHrs(
                Iterable<? extends Integer> values) {
            ensureHrsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, hrs_);
        }
        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        private void clearHrs() {
            hrs_ = emptyIntList();
        }

        public static final int INTERACTION_STYLE_FIELD_NUMBER = 7;
        public int interactionStyle_;
        /**
         * <pre>
         * 摇一摇，焦检测，重力感应
         * </pre>
         *
         * <code>int32 interaction_style = 7;</code>
         */
        public int getInteractionStyle() {
            return interactionStyle_;
        }
        /**
         * <pre>
         * 摇一摇，焦检测，重力感应
         * </pre>
         *
         * <code>int32 interaction_style = 7;</code>
         */
        private void setInteractionStyle(int value) {

            interactionStyle_ = value;
        }
        /**
         * <pre>
         * 摇一摇，焦检测，重力感应
         * </pre>
         *
         * <code>int32 interaction_style = 7;</code>
         */
        private void clearInteractionStyle() {

            interactionStyle_ = 0;
        }

        public static final int REWARD_TYPE_FIELD_NUMBER = 8;
        public int rewardType_;
        /**
         * <pre>
         * 激励广告下载奖励类型,0是完成下载并安装完毕给奖励，1是点击下载给奖励
         * </pre>
         *
         * <code>int32 reward_type = 8;</code>
         */
        public int getRewardType() {
            return rewardType_;
        }
        /**
         * <pre>
         * 激励广告下载奖励类型,0是完成下载并安装完毕给奖励，1是点击下载给奖励
         * </pre>
         *
         * <code>int32 reward_type = 8;</code>
         */
        private void setRewardType(int value) {

            rewardType_ = value;
        }
        /**
         * <pre>
         * 激励广告下载奖励类型,0是完成下载并安装完毕给奖励，1是点击下载给奖励
         * </pre>
         *
         * <code>int32 reward_type = 8;</code>
         */
        private void clearRewardType() {

            rewardType_ = 0;
        }

        public static final int BROWSE_SECONDS_FIELD_NUMBER = 9;
        public int browseSeconds_;
        /**
         * <pre>
         * 浏览广告的秒数
         * </pre>
         *
         * <code>int32 browse_seconds = 9;</code>
         */
        public int getBrowseSeconds() {
            return browseSeconds_;
        }
        /**
         * <pre>
         * 浏览广告的秒数
         * </pre>
         *
         * <code>int32 browse_seconds = 9;</code>
         */
        private void setBrowseSeconds(int value) {

            browseSeconds_ = value;
        }
        /**
         * <pre>
         * 浏览广告的秒数
         * </pre>
         *
         * <code>int32 browse_seconds = 9;</code>
         */
        private void clearBrowseSeconds() {

            browseSeconds_ = 0;
        }

        public static final int COUNTDOWN_SECONDS_FIELD_NUMBER = 10;
        public int countdownSeconds_;
        /**
         * <pre>
         * 倒计时跳过时间， 单位s
         * </pre>
         *
         * <code>int32 countdown_seconds = 10;</code>
         */
        public int getCountdownSeconds() {
            return countdownSeconds_;
        }
        /**
         * <pre>
         * 倒计时跳过时间， 单位s
         * </pre>
         *
         * <code>int32 countdown_seconds = 10;</code>
         */
        private void setCountdownSeconds(int value) {

            countdownSeconds_ = value;
        }
        /**
         * <pre>
         * 倒计时跳过时间， 单位s
         * </pre>
         *
         * <code>int32 countdown_seconds = 10;</code>
         */
        private void clearCountdownSeconds() {

            countdownSeconds_ = 0;
        }

        public static final int RED_ENVELOPE_RAIN_FIELD_NUMBER = 11;
        public boolean redEnvelopeRain_;
        /**
         * <pre>
         * 红包雨开关
         * </pre>
         *
         * <code>bool red_envelope_rain = 11;</code>
         */
        public boolean getRedEnvelopeRain() {
            return redEnvelopeRain_;
        }
        /**
         * <pre>
         * 红包雨开关
         * </pre>
         *
         * <code>bool red_envelope_rain = 11;</code>
         */
        private void setRedEnvelopeRain(boolean value) {

            redEnvelopeRain_ = value;
        }
        /**
         * <pre>
         * 红包雨开关
         * </pre>
         *
         * <code>bool red_envelope_rain = 11;</code>
         */
        private void clearRedEnvelopeRain() {

            redEnvelopeRain_ = false;
        }

        public static final int GYROSCOPE_SENSITIVITY_FIELD_NUMBER = 21;
        public int gyroscopeSensitivity_;
        /**
         * <pre>
         * 陀螺仪灵敏度
         * </pre>
         *
         * <code>int32 gyroscope_sensitivity = 21;</code>
         */
        public int getGyroscopeSensitivity() {
            return gyroscopeSensitivity_;
        }
        /**
         * <pre>
         * 陀螺仪灵敏度
         * </pre>
         *
         * <code>int32 gyroscope_sensitivity = 21;</code>
         */
        private void setGyroscopeSensitivity(int value) {

            gyroscopeSensitivity_ = value;
        }
        /**
         * <pre>
         * 陀螺仪灵敏度
         * </pre>
         *
         * <code>int32 gyroscope_sensitivity = 21;</code>
         */
        private void clearGyroscopeSensitivity() {

            gyroscopeSensitivity_ = 0;
        }

        public static final int CLICK_ENLARGE_VALUE_FIELD_NUMBER = 22;
        public int clickEnlargeValue_;
        /**
         * <pre>
         * 点击增大值
         * </pre>
         *
         * <code>int32 click_enlarge_value = 22;</code>
         */
        public int getClickEnlargeValue() {
            return clickEnlargeValue_;
        }
        /**
         * <pre>
         * 点击增大值
         * </pre>
         *
         * <code>int32 click_enlarge_value = 22;</code>
         */
        private void setClickEnlargeValue(int value) {

            clickEnlargeValue_ = value;
        }
        /**
         * <pre>
         * 点击增大值
         * </pre>
         *
         * <code>int32 click_enlarge_value = 22;</code>
         */
        private void clearClickEnlargeValue() {

            clickEnlargeValue_ = 0;
        }

        public static final int CLICK_REDUCE_VALUE_FIELD_NUMBER = 23;
        public int clickReduceValue_;
        /**
         * <pre>
         * 点击减小值
         * </pre>
         *
         * <code>int32 click_reduce_value = 23;</code>
         */
        public int getClickReduceValue() {
            return clickReduceValue_;
        }
        /**
         * <pre>
         * 点击减小值
         * </pre>
         *
         * <code>int32 click_reduce_value = 23;</code>
         */
        private void setClickReduceValue(int value) {

            clickReduceValue_ = value;
        }
        /**
         * <pre>
         * 点击减小值
         * </pre>
         *
         * <code>int32 click_reduce_value = 23;</code>
         */
        private void clearClickReduceValue() {

            clickReduceValue_ = 0;
        }

        public static final int PUSH_AD_STYLE_ENABLED_FIELD_NUMBER = 24;
        public boolean pushAdStyleEnabled_;
        /**
         * <pre>
         * 启用那个广点通的开屏广告, true : 按照广点通提供的默认广告样式
         *                  false: 按照下面的字段配置，展现开屏广告样式
         * </pre>
         *
         * <code>bool push_ad_style_enabled = 24;</code>
         */
        public boolean getPushAdStyleEnabled() {
            return pushAdStyleEnabled_;
        }
        /**
         * <pre>
         * 启用那个广点通的开屏广告, true : 按照广点通提供的默认广告样式
         *                  false: 按照下面的字段配置，展现开屏广告样式
         * </pre>
         *
         * <code>bool push_ad_style_enabled = 24;</code>
         */
        private void setPushAdStyleEnabled(boolean value) {

            pushAdStyleEnabled_ = value;
        }
        /**
         * <pre>
         * 启用那个广点通的开屏广告, true : 按照广点通提供的默认广告样式
         *                  false: 按照下面的字段配置，展现开屏广告样式
         * </pre>
         *
         * <code>bool push_ad_style_enabled = 24;</code>
         */
        private void clearPushAdStyleEnabled() {

            pushAdStyleEnabled_ = false;
        }

        public static final int PUSH_AD_DELAY_MS_FIELD_NUMBER = 25;
        public int pushAdDelayMs_;
        /**
         * <pre>
         * 广点通广告版本对应的时延，默认为0，单位是ms
         * </pre>
         *
         * <code>int32 push_ad_delay_ms = 25;</code>
         */
        public int getPushAdDelayMs() {
            return pushAdDelayMs_;
        }
        /**
         * <pre>
         * 广点通广告版本对应的时延，默认为0，单位是ms
         * </pre>
         *
         * <code>int32 push_ad_delay_ms = 25;</code>
         */
        private void setPushAdDelayMs(int value) {

            pushAdDelayMs_ = value;
        }
        /**
         * <pre>
         * 广点通广告版本对应的时延，默认为0，单位是ms
         * </pre>
         *
         * <code>int32 push_ad_delay_ms = 25;</code>
         */
        private void clearPushAdDelayMs() {

            pushAdDelayMs_ = 0;
        }

        public static final int PUSH_AD_CONFIGS_FIELD_NUMBER = 26;
        public com.google.protobuf.Internal.ProtobufList<PushAdConfig> pushAdConfigs_;
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        public java.util.List<PushAdConfig> getPushAdConfigsList() {
            return pushAdConfigs_;
        }
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        public java.util.List<? extends PushAdConfigOrBuilder>
        getPushAdConfigsOrBuilderList() {
            return pushAdConfigs_;
        }
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        public int getPushAdConfigsCount() {
            return pushAdConfigs_.size();
        }
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        public PushAdConfig getPushAdConfigs(int index) {
            return pushAdConfigs_.get(index);
        }
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        public PushAdConfigOrBuilder getPushAdConfigsOrBuilder(
                int index) {
            return pushAdConfigs_.get(index);
        }
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        private void ensurePushAdConfigsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<PushAdConfig> tmp = pushAdConfigs_;
            if (!tmp.isModifiable()) {
                pushAdConfigs_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        private void setPushAdConfigs(
                int index, PushAdConfig value) {
            value.getClass();
            ensurePushAdConfigsIsMutable();
            pushAdConfigs_.set(index, value);
        }
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        private void addPushAdConfigs(PushAdConfig value) {
            value.getClass();
            ensurePushAdConfigsIsMutable();
            pushAdConfigs_.add(value);
        }
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        private void addPushAdConfigs(
                int index, PushAdConfig value) {
            value.getClass();
            ensurePushAdConfigsIsMutable();
            pushAdConfigs_.add(index, value);
        }
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        private void addAllPushAdConfigs(
                Iterable<? extends PushAdConfig> values) {
            ensurePushAdConfigsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, pushAdConfigs_);
        }
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        private void clearPushAdConfigs() {
            pushAdConfigs_ = emptyProtobufList();
        }
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        private void removePushAdConfigs(int index) {
            ensurePushAdConfigsIsMutable();
            pushAdConfigs_.remove(index);
        }

        public static final int SHAKE_HIDE_ICON_FIELD_NUMBER = 27;
        public boolean shakeHideIcon_;
        /**
         * <pre>
         * 摇一摇隐藏关闭按钮， 默认flase 都显示
         * </pre>
         *
         * <code>bool shake_hide_icon = 27;</code>
         */
        public boolean getShakeHideIcon() {
            return shakeHideIcon_;
        }
        /**
         * <pre>
         * 摇一摇隐藏关闭按钮， 默认flase 都显示
         * </pre>
         *
         * <code>bool shake_hide_icon = 27;</code>
         */
        private void setShakeHideIcon(boolean value) {

            shakeHideIcon_ = value;
        }
        /**
         * <pre>
         * 摇一摇隐藏关闭按钮， 默认flase 都显示
         * </pre>
         *
         * <code>bool shake_hide_icon = 27;</code>
         */
        private void clearShakeHideIcon() {

            shakeHideIcon_ = false;
        }

        public static final int COMPLIANCE_WAY_FIELD_NUMBER = 28;
        public int complianceWay_;
        /**
         * <pre>
         * 合规的实现方式
         * </pre>
         *
         * <code>int32 compliance_way = 28;</code>
         */
        public int getComplianceWay() {
            return complianceWay_;
        }
        /**
         * <pre>
         * 合规的实现方式
         * </pre>
         *
         * <code>int32 compliance_way = 28;</code>
         */
        private void setComplianceWay(int value) {

            complianceWay_ = value;
        }
        /**
         * <pre>
         * 合规的实现方式
         * </pre>
         *
         * <code>int32 compliance_way = 28;</code>
         */
        private void clearComplianceWay() {

            complianceWay_ = 0;
        }

        public static final int MIS_TOUCH_RATE_FIELD_NUMBER = 29;
        public int misTouchRate_;
        /**
         * <pre>
         * 误触率， 一定值后再去统计点击
         * </pre>
         *
         * <code>int32 mis_touch_rate = 29;</code>
         */
        public int getMisTouchRate() {
            return misTouchRate_;
        }
        /**
         * <pre>
         * 误触率， 一定值后再去统计点击
         * </pre>
         *
         * <code>int32 mis_touch_rate = 29;</code>
         */
        private void setMisTouchRate(int value) {

            misTouchRate_ = value;
        }
        /**
         * <pre>
         * 误触率， 一定值后再去统计点击
         * </pre>
         *
         * <code>int32 mis_touch_rate = 29;</code>
         */
        private void clearMisTouchRate() {

            misTouchRate_ = 0;
        }

        public static final int INTERACTION_STYLE_COUNT_FIELD_NUMBER = 30;
        public int interactionStyleCount_;
        /**
         * <pre>
         * 摇一摇、重力感应次数
         * </pre>
         *
         * <code>int32 interaction_style_count = 30;</code>
         */
        public int getInteractionStyleCount() {
            return interactionStyleCount_;
        }
        /**
         * <pre>
         * 摇一摇、重力感应次数
         * </pre>
         *
         * <code>int32 interaction_style_count = 30;</code>
         */
        private void setInteractionStyleCount(int value) {

            interactionStyleCount_ = value;
        }
        /**
         * <pre>
         * 摇一摇、重力感应次数
         * </pre>
         *
         * <code>int32 interaction_style_count = 30;</code>
         */
        private void clearInteractionStyleCount() {

            interactionStyleCount_ = 0;
        }

        public static final int SHAKE_CALLBACK_FIELD_NUMBER = 31;
        public int shakeCallback_;
        /**
         * <pre>
         * 摇一摇回调（0：正常回调 1：摇一摇不回调）
         * </pre>
         *
         * <code>int32 shake_callback = 31;</code>
         */
        public int getShakeCallback() {
            return shakeCallback_;
        }
        /**
         * <pre>
         * 摇一摇回调（0：正常回调 1：摇一摇不回调）
         * </pre>
         *
         * <code>int32 shake_callback = 31;</code>
         */
        private void setShakeCallback(int value) {

            shakeCallback_ = value;
        }
        /**
         * <pre>
         * 摇一摇回调（0：正常回调 1：摇一摇不回调）
         * </pre>
         *
         * <code>int32 shake_callback = 31;</code>
         */
        private void clearShakeCallback() {

            shakeCallback_ = 0;
        }

        public static DspConfig parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DspConfig parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DspConfig parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DspConfig parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DspConfig parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DspConfig parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DspConfig parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DspConfig parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DspConfig parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DspConfig parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DspConfig parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DspConfig parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DspConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * dsp配置类
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        DspConfig, Builder> implements
                DspConfigOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * dsp id
             * </pre>
             *
             * <code>repeated int32 dsp_id = 1;</code>
             */
            public java.util.List<Integer>
            getDspIdList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDspIdList());
            }
            /**
             * <pre>
             * dsp id
             * </pre>
             *
             * <code>repeated int32 dsp_id = 1;</code>
             */
            public int getDspIdCount() {
                return instance.getDspIdCount();
            }
            /**
             * <pre>
             * dsp id
             * </pre>
             *
             * <code>repeated int32 dsp_id = 1;</code>
             */
            public int getDspId(int index) {
                return instance.getDspId(index);
            }
            /**
             * <pre>
             * dsp id
             * </pre>
             *
             * <code>repeated int32 dsp_id = 1;</code>
             */
            public Builder setDspId(
                    int index, int value) {
                copyOnWrite();
                instance.setDspId(index, value);
                return this;
            }
            /**
             * <pre>
             * dsp id
             * </pre>
             *
             * <code>repeated int32 dsp_id = 1;</code>
             */
            public Builder addDspId(int value) {
                copyOnWrite();
                instance.addDspId(value);
                return this;
            }
            /**
             * <pre>
             * dsp id
             * </pre>
             *
             * <code>repeated int32 dsp_id = 1;</code>
             */
            public Builder addAllDspId(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllDspId(values);
                return this;
            }
            /**
             * <pre>
             * dsp id
             * </pre>
             *
             * <code>repeated int32 dsp_id = 1;</code>
             */
            public Builder clearDspId() {
                copyOnWrite();
                instance.clearDspId();
                return this;
            }

            /**
             * <pre>
             * 是否打开dsp优选
             * </pre>
             *
             * <code>bool open = 2;</code>
             */
            public boolean getOpen() {
                return instance.getOpen();
            }
            /**
             * <pre>
             * 是否打开dsp优选
             * </pre>
             *
             * <code>bool open = 2;</code>
             */
            public Builder setOpen(boolean value) {
                copyOnWrite();
                instance.setOpen(value);
                return this;
            }
            /**
             * <pre>
             * 是否打开dsp优选
             * </pre>
             *
             * <code>bool open = 2;</code>
             */
            public Builder clearOpen() {
                copyOnWrite();
                instance.clearOpen();
                return this;
            }

            /**
             * <pre>
             * 投放时段
             * </pre>
             *
             * <code>repeated int32 hrs = 6;</code>
             */
            public java.util.List<Integer>
            getHrsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getHrsList());
            }
            /**
             * <pre>
             * 投放时段
             * </pre>
             *
             * <code>repeated int32 hrs = 6;</code>
             */
            public int getHrsCount() {
                return instance.getHrsCount();
            }
            /**
             * <pre>
             * 投放时段
             * </pre>
             *
             * <code>repeated int32 hrs = 6;</code>
             */
            public int getHrs(int index) {
                return instance.getHrs(index);
            }
            /**
             * <pre>
             * 投放时段
             * </pre>
             *
             * <code>repeated int32 hrs = 6;</code>
             */
            public Builder setHrs(
                    int index, int value) {
                copyOnWrite();
                instance.setHrs(index, value);
                return this;
            }
            /**
             * <pre>
             * 投放时段
             * </pre>
             *
             * <code>repeated int32 hrs = 6;</code>
             */
            public Builder addHrs(int value) {
                copyOnWrite();
                instance.addHrs(value);
                return this;
            }
            /**
             * <pre>
             * 投放时段
             * </pre>
             *
             * <code>repeated int32 hrs = 6;</code>
             */
            public Builder addAllHrs(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllHrs(values);
                return this;
            }
            /**
             * <pre>
             * 投放时段
             * </pre>
             *
             * <code>repeated int32 hrs = 6;</code>
             */
            public Builder clearHrs() {
                copyOnWrite();
                instance.clearHrs();
                return this;
            }

            /**
             * <pre>
             * 1 屏蔽拉起应用市场 0 不做处理
             * </pre>
             *
             * <code>int32 app_evoke_optimization = 5;</code>
             */
            public int getAppEvokeOptimization() {
                return instance.getAppEvokeOptimization();
            }
            /**
             * <pre>
             * 1 屏蔽拉起应用市场 0 不做处理
             * </pre>
             *
             * <code>int32 app_evoke_optimization = 5;</code>
             */
            public Builder setAppEvokeOptimization(int value) {
                copyOnWrite();
                instance.setAppEvokeOptimization(value);
                return this;
            }
            /**
             * <pre>
             * 1 屏蔽拉起应用市场 0 不做处理
             * </pre>
             *
             * <code>int32 app_evoke_optimization = 5;</code>
             */
            public Builder clearAppEvokeOptimization() {
                copyOnWrite();
                instance.clearAppEvokeOptimization();
                return this;
            }

            /**
             * <pre>
             * 红包雨开关
             * </pre>
             *
             * <code>bool red_envelope_rain = 11;</code>
             */
            public boolean getRedEnvelopeRain() {
                return instance.getRedEnvelopeRain();
            }
            /**
             * <pre>
             * 红包雨开关
             * </pre>
             *
             * <code>bool red_envelope_rain = 11;</code>
             */
            public Builder setRedEnvelopeRain(boolean value) {
                copyOnWrite();
                instance.setRedEnvelopeRain(value);
                return this;
            }
            /**
             * <pre>
             * 红包雨开关
             * </pre>
             *
             * <code>bool red_envelope_rain = 11;</code>
             */
            public Builder clearRedEnvelopeRain() {
                copyOnWrite();
                instance.clearRedEnvelopeRain();
                return this;
            }

            /**
             * <pre>
             * 摇一摇，焦检测，重力感应
             * </pre>
             *
             * <code>int32 interaction_style = 7;</code>
             */
            public int getInteractionStyle() {
                return instance.getInteractionStyle();
            }
            /**
             * <pre>
             * 摇一摇，焦检测，重力感应
             * </pre>
             *
             * <code>int32 interaction_style = 7;</code>
             */
            public Builder setInteractionStyle(int value) {
                copyOnWrite();
                instance.setInteractionStyle(value);
                return this;
            }
            /**
             * <pre>
             * 摇一摇，焦检测，重力感应
             * </pre>
             *
             * <code>int32 interaction_style = 7;</code>
             */
            public Builder clearInteractionStyle() {
                copyOnWrite();
                instance.clearInteractionStyle();
                return this;
            }

            /**
             * <pre>
             * 激励广告下载奖励类型,0是完成下载并安装完毕给奖励，1是点击下载给奖励
             * </pre>
             *
             * <code>int32 reward_type = 8;</code>
             */
            public int getRewardType() {
                return instance.getRewardType();
            }
            /**
             * <pre>
             * 激励广告下载奖励类型,0是完成下载并安装完毕给奖励，1是点击下载给奖励
             * </pre>
             *
             * <code>int32 reward_type = 8;</code>
             */
            public Builder setRewardType(int value) {
                copyOnWrite();
                instance.setRewardType(value);
                return this;
            }
            /**
             * <pre>
             * 激励广告下载奖励类型,0是完成下载并安装完毕给奖励，1是点击下载给奖励
             * </pre>
             *
             * <code>int32 reward_type = 8;</code>
             */
            public Builder clearRewardType() {
                copyOnWrite();
                instance.clearRewardType();
                return this;
            }

            /**
             * <pre>
             * 浏览广告的秒数
             * </pre>
             *
             * <code>int32 browse_seconds = 9;</code>
             */
            public int getBrowseSeconds() {
                return instance.getBrowseSeconds();
            }
            /**
             * <pre>
             * 浏览广告的秒数
             * </pre>
             *
             * <code>int32 browse_seconds = 9;</code>
             */
            public Builder setBrowseSeconds(int value) {
                copyOnWrite();
                instance.setBrowseSeconds(value);
                return this;
            }
            /**
             * <pre>
             * 浏览广告的秒数
             * </pre>
             *
             * <code>int32 browse_seconds = 9;</code>
             */
            public Builder clearBrowseSeconds() {
                copyOnWrite();
                instance.clearBrowseSeconds();
                return this;
            }

            /**
             * <pre>
             * 倒计时跳过时间， 单位s
             * </pre>
             *
             * <code>int32 countdown_seconds = 10;</code>
             */
            public int getCountdownSeconds() {
                return instance.getCountdownSeconds();
            }
            /**
             * <pre>
             * 倒计时跳过时间， 单位s
             * </pre>
             *
             * <code>int32 countdown_seconds = 10;</code>
             */
            public Builder setCountdownSeconds(int value) {
                copyOnWrite();
                instance.setCountdownSeconds(value);
                return this;
            }
            /**
             * <pre>
             * 倒计时跳过时间， 单位s
             * </pre>
             *
             * <code>int32 countdown_seconds = 10;</code>
             */
            public Builder clearCountdownSeconds() {
                copyOnWrite();
                instance.clearCountdownSeconds();
                return this;
            }

            /**
             * <pre>
             * 陀螺仪灵敏度
             * </pre>
             *
             * <code>int32 gyroscope_sensitivity = 21;</code>
             */
            public int getGyroscopeSensitivity() {
                return instance.getGyroscopeSensitivity();
            }
            /**
             * <pre>
             * 陀螺仪灵敏度
             * </pre>
             *
             * <code>int32 gyroscope_sensitivity = 21;</code>
             */
            public Builder setGyroscopeSensitivity(int value) {
                copyOnWrite();
                instance.setGyroscopeSensitivity(value);
                return this;
            }
            /**
             * <pre>
             * 陀螺仪灵敏度
             * </pre>
             *
             * <code>int32 gyroscope_sensitivity = 21;</code>
             */
            public Builder clearGyroscopeSensitivity() {
                copyOnWrite();
                instance.clearGyroscopeSensitivity();
                return this;
            }

            /**
             * <pre>
             * 点击增大值
             * </pre>
             *
             * <code>int32 click_enlarge_value = 22;</code>
             */
            public int getClickEnlargeValue() {
                return instance.getClickEnlargeValue();
            }
            /**
             * <pre>
             * 点击增大值
             * </pre>
             *
             * <code>int32 click_enlarge_value = 22;</code>
             */
            public Builder setClickEnlargeValue(int value) {
                copyOnWrite();
                instance.setClickEnlargeValue(value);
                return this;
            }
            /**
             * <pre>
             * 点击增大值
             * </pre>
             *
             * <code>int32 click_enlarge_value = 22;</code>
             */
            public Builder clearClickEnlargeValue() {
                copyOnWrite();
                instance.clearClickEnlargeValue();
                return this;
            }

            /**
             * <pre>
             * 点击减小值
             * </pre>
             *
             * <code>int32 click_reduce_value = 23;</code>
             */
            public int getClickReduceValue() {
                return instance.getClickReduceValue();
            }
            /**
             * <pre>
             * 点击减小值
             * </pre>
             *
             * <code>int32 click_reduce_value = 23;</code>
             */
            public Builder setClickReduceValue(int value) {
                copyOnWrite();
                instance.setClickReduceValue(value);
                return this;
            }
            /**
             * <pre>
             * 点击减小值
             * </pre>
             *
             * <code>int32 click_reduce_value = 23;</code>
             */
            public Builder clearClickReduceValue() {
                copyOnWrite();
                instance.clearClickReduceValue();
                return this;
            }

            /**
             * <pre>
             * 启用那个广点通的开屏广告, true : 按照广点通提供的默认广告样式
             *                  false: 按照下面的字段配置，展现开屏广告样式
             * </pre>
             *
             * <code>bool push_ad_style_enabled = 24;</code>
             */
            public boolean getPushAdStyleEnabled() {
                return instance.getPushAdStyleEnabled();
            }
            /**
             * <pre>
             * 启用那个广点通的开屏广告, true : 按照广点通提供的默认广告样式
             *                  false: 按照下面的字段配置，展现开屏广告样式
             * </pre>
             *
             * <code>bool push_ad_style_enabled = 24;</code>
             */
            public Builder setPushAdStyleEnabled(boolean value) {
                copyOnWrite();
                instance.setPushAdStyleEnabled(value);
                return this;
            }
            /**
             * <pre>
             * 启用那个广点通的开屏广告, true : 按照广点通提供的默认广告样式
             *                  false: 按照下面的字段配置，展现开屏广告样式
             * </pre>
             *
             * <code>bool push_ad_style_enabled = 24;</code>
             */
            public Builder clearPushAdStyleEnabled() {
                copyOnWrite();
                instance.clearPushAdStyleEnabled();
                return this;
            }

            /**
             * <pre>
             * 广点通广告版本对应的时延，默认为0，单位是ms
             * </pre>
             *
             * <code>int32 push_ad_delay_ms = 25;</code>
             */
            public int getPushAdDelayMs() {
                return instance.getPushAdDelayMs();
            }
            /**
             * <pre>
             * 广点通广告版本对应的时延，默认为0，单位是ms
             * </pre>
             *
             * <code>int32 push_ad_delay_ms = 25;</code>
             */
            public Builder setPushAdDelayMs(int value) {
                copyOnWrite();
                instance.setPushAdDelayMs(value);
                return this;
            }
            /**
             * <pre>
             * 广点通广告版本对应的时延，默认为0，单位是ms
             * </pre>
             *
             * <code>int32 push_ad_delay_ms = 25;</code>
             */
            public Builder clearPushAdDelayMs() {
                copyOnWrite();
                instance.clearPushAdDelayMs();
                return this;
            }

            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public java.util.List<PushAdConfig> getPushAdConfigsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getPushAdConfigsList());
            }
            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public int getPushAdConfigsCount() {
                return instance.getPushAdConfigsCount();
            }/**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public PushAdConfig getPushAdConfigs(int index) {
                return instance.getPushAdConfigs(index);
            }
            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public Builder setPushAdConfigs(
                    int index, PushAdConfig value) {
                copyOnWrite();
                instance.setPushAdConfigs(index, value);
                return this;
            }
            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public Builder setPushAdConfigs(
                    int index, PushAdConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setPushAdConfigs(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public Builder addPushAdConfigs(PushAdConfig value) {
                copyOnWrite();
                instance.addPushAdConfigs(value);
                return this;
            }
            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public Builder addPushAdConfigs(
                    int index, PushAdConfig value) {
                copyOnWrite();
                instance.addPushAdConfigs(index, value);
                return this;
            }
            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public Builder addPushAdConfigs(
                    PushAdConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addPushAdConfigs(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public Builder addPushAdConfigs(
                    int index, PushAdConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addPushAdConfigs(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public Builder addAllPushAdConfigs(
                    Iterable<? extends PushAdConfig> values) {
                copyOnWrite();
                instance.addAllPushAdConfigs(values);
                return this;
            }
            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public Builder clearPushAdConfigs() {
                copyOnWrite();
                instance.clearPushAdConfigs();
                return this;
            }
            /**
             * <pre>
             * 积木广点通开屏配置
             * </pre>
             *
             * <code>repeated PushAdConfig push_ad_configs = 26;</code>
             */
            public Builder removePushAdConfigs(int index) {
                copyOnWrite();
                instance.removePushAdConfigs(index);
                return this;
            }

            /**
             * <pre>
             * 摇一摇隐藏关闭按钮， 默认flase 都显示
             * </pre>
             *
             * <code>bool shake_hide_icon = 27;</code>
             */
            public boolean getShakeHideIcon() {
                return instance.getShakeHideIcon();
            }
            /**
             * <pre>
             * 摇一摇隐藏关闭按钮， 默认flase 都显示
             * </pre>
             *
             * <code>bool shake_hide_icon = 27;</code>
             */
            public Builder setShakeHideIcon(boolean value) {
                copyOnWrite();
                instance.setShakeHideIcon(value);
                return this;
            }
            /**
             * <pre>
             * 摇一摇隐藏关闭按钮， 默认flase 都显示
             * </pre>
             *
             * <code>bool shake_hide_icon = 27;</code>
             */
            public Builder clearShakeHideIcon() {
                copyOnWrite();
                instance.clearShakeHideIcon();
                return this;
            }

            /**
             * <pre>
             * 合规的实现方式
             * </pre>
             *
             * <code>int32 compliance_way = 28;</code>
             */
            public int getComplianceWay() {
                return instance.getComplianceWay();
            }
            /**
             * <pre>
             * 合规的实现方式
             * </pre>
             *
             * <code>int32 compliance_way = 28;</code>
             */
            public Builder setComplianceWay(int value) {
                copyOnWrite();
                instance.setComplianceWay(value);
                return this;
            }
            /**
             * <pre>
             * 合规的实现方式
             * </pre>
             *
             * <code>int32 compliance_way = 28;</code>
             */
            public Builder clearComplianceWay() {
                copyOnWrite();
                instance.clearComplianceWay();
                return this;
            }

            /**
             * <pre>
             * 误触率， 一定值后再去统计点击
             * </pre>
             *
             * <code>int32 mis_touch_rate = 29;</code>
             */
            public int getMisTouchRate() {
                return instance.getMisTouchRate();
            }
            /**
             * <pre>
             * 误触率， 一定值后再去统计点击
             * </pre>
             *
             * <code>int32 mis_touch_rate = 29;</code>
             */
            public Builder setMisTouchRate(int value) {
                copyOnWrite();
                instance.setMisTouchRate(value);
                return this;
            }
            /**
             * <pre>
             * 误触率， 一定值后再去统计点击
             * </pre>
             *
             * <code>int32 mis_touch_rate = 29;</code>
             */
            public Builder clearMisTouchRate() {
                copyOnWrite();
                instance.clearMisTouchRate();
                return this;
            }

            /**
             * <pre>
             * 摇一摇、重力感应次数
             * </pre>
             *
             * <code>int32 interaction_style_count = 30;</code>
             */
            public int getInteractionStyleCount() {
                return instance.getInteractionStyleCount();
            }
            /**
             * <pre>
             * 摇一摇、重力感应次数
             * </pre>
             *
             * <code>int32 interaction_style_count = 30;</code>
             */
            public Builder setInteractionStyleCount(int value) {
                copyOnWrite();
                instance.setInteractionStyleCount(value);
                return this;
            }
            /**
             * <pre>
             * 摇一摇、重力感应次数
             * </pre>
             *
             * <code>int32 interaction_style_count = 30;</code>
             */
            public Builder clearInteractionStyleCount() {
                copyOnWrite();
                instance.clearInteractionStyleCount();
                return this;
            }

            /**
             * <pre>
             * 摇一摇回调（0：正常回调 1：摇一摇不回调）
             * </pre>
             *
             * <code>int32 shake_callback = 31;</code>
             */
            public int getShakeCallback() {
                return instance.getShakeCallback();
            }
            /**
             * <pre>
             * 摇一摇回调（0：正常回调 1：摇一摇不回调）
             * </pre>
             *
             * <code>int32 shake_callback = 31;</code>
             */
            public Builder setShakeCallback(int value) {
                copyOnWrite();
                instance.setShakeCallback(value);
                return this;
            }
            /**
             * <pre>
             * 摇一摇回调（0：正常回调 1：摇一摇不回调）
             * </pre>
             *
             * <code>int32 shake_callback = 31;</code>
             */
            public Builder clearShakeCallback() {
                copyOnWrite();
                instance.clearShakeCallback();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DspConfig();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "dspId_",
                            "open_",
                            "appEvokeOptimization_",
                            "hrs_",
                            "interactionStyle_",
                            "rewardType_",
                            "browseSeconds_",
                            "countdownSeconds_",
                            "redEnvelopeRain_",
                            "gyroscopeSensitivity_",
                            "clickEnlargeValue_",
                            "clickReduceValue_",
                            "pushAdStyleEnabled_",
                            "pushAdDelayMs_",
                            "pushAdConfigs_",
                            PushAdConfig.class,
                            "shakeHideIcon_",
                            "complianceWay_",
                            "misTouchRate_",
                            "interactionStyleCount_",
                            "shakeCallback_",
                    };
                    String info =
                            "\u0000\u0014\u0000\u0000\u0001\u001f\u0014\u0000\u0003\u0000\u0001'\u0002" +
                                    "\u0007\u0005\u0004\u0006'\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b\u0007" +
                                    "\u0015\u0004\u0016\u0004\u0017\u0004\u0018\u0007\u0019\u0004\u001a\u001b" +
                                    "\u001b\u0007\u001c\u0004\u001d\u0004\u001e\u0004\u001f\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<DspConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (DspConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DspConfig>(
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


        public static final DspConfig DEFAULT_INSTANCE;
        static {
            DspConfig defaultInstance = new DspConfig();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    DspConfig.class, defaultInstance);
        }

        public static DspConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<DspConfig> PARSER;

        public static com.google.protobuf.Parser<DspConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DspConfigOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        java.util.List<Integer> getDspIdList();
        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        int getDspIdCount();
        /**
         * <pre>
         * dsp id
         * </pre>
         *
         * <code>repeated int32 dsp_id = 1;</code>
         */
        int getDspId(int index);

        /**
         * <pre>
         * 是否打开dsp优选
         * </pre>
         *
         * <code>bool open = 2;</code>
         */
        boolean getOpen();

        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        java.util.List<Integer> getHrsList();
        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        int getHrsCount();
        /**
         * <pre>
         * 投放时段
         * </pre>
         *
         * <code>repeated int32 hrs = 6;</code>
         */
        int getHrs(int index);

        /**
         * <pre>
         * 1 屏蔽拉起应用市场 0 不做处理
         * </pre>
         *
         * <code>int32 app_evoke_optimization = 5;</code>
         */
        int getAppEvokeOptimization();

        /**
         * <pre>
         * 红包雨开关
         * </pre>
         *
         * <code>bool red_envelope_rain = 11;</code>
         */
        boolean getRedEnvelopeRain();

        /**
         * <pre>
         * 摇一摇，焦检测，重力感应
         * </pre>
         *
         * <code>int32 interaction_style = 7;</code>
         */
        int getInteractionStyle();

        /**
         * <pre>
         * 激励广告下载奖励类型,0是完成下载并安装完毕给奖励，1是点击下载给奖励
         * </pre>
         *
         * <code>int32 reward_type = 8;</code>
         */
        int getRewardType();

        /**
         * <pre>
         * 浏览广告的秒数
         * </pre>
         *
         * <code>int32 browse_seconds = 9;</code>
         */
        int getBrowseSeconds();

        /**
         * <pre>
         * 倒计时跳过时间， 单位s
         * </pre>
         *
         * <code>int32 countdown_seconds = 10;</code>
         */
        int getCountdownSeconds();

        /**
         * <pre>
         * 陀螺仪灵敏度
         * </pre>
         *
         * <code>int32 gyroscope_sensitivity = 21;</code>
         */
        int getGyroscopeSensitivity();

        /**
         * <pre>
         * 点击增大值
         * </pre>
         *
         * <code>int32 click_enlarge_value = 22;</code>
         */
        int getClickEnlargeValue();

        /**
         * <pre>
         * 点击减小值
         * </pre>
         *
         * <code>int32 click_reduce_value = 23;</code>
         */
        int getClickReduceValue();

        /**
         * <pre>
         * 启用那个广点通的开屏广告, true : 按照广点通提供的默认广告样式
         *                  false: 按照下面的字段配置，展现开屏广告样式
         * </pre>
         *
         * <code>bool push_ad_style_enabled = 24;</code>
         */
        boolean getPushAdStyleEnabled();

        /**
         * <pre>
         * 广点通广告版本对应的时延，默认为0，单位是ms
         * </pre>
         *
         * <code>int32 push_ad_delay_ms = 25;</code>
         */
        int getPushAdDelayMs();

        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        java.util.List<PushAdConfig>
        getPushAdConfigsList();
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        PushAdConfig getPushAdConfigs(int index);
        /**
         * <pre>
         * 积木广点通开屏配置
         * </pre>
         *
         * <code>repeated PushAdConfig push_ad_configs = 26;</code>
         */
        int getPushAdConfigsCount();

        /**
         * <pre>
         * 摇一摇隐藏关闭按钮， 默认flase 都显示
         * </pre>
         *
         * <code>bool shake_hide_icon = 27;</code>
         */
        boolean getShakeHideIcon();

        /**
         * <pre>
         * 合规的实现方式
         * </pre>
         *
         * <code>int32 compliance_way = 28;</code>
         */
        int getComplianceWay();

        /**
         * <pre>
         * 误触率， 一定值后再去统计点击
         * </pre>
         *
         * <code>int32 mis_touch_rate = 29;</code>
         */
        int getMisTouchRate();

        /**
         * <pre>
         * 摇一摇、重力感应次数
         * </pre>
         *
         * <code>int32 interaction_style_count = 30;</code>
         */
        int getInteractionStyleCount();

        /**
         * <pre>
         * 摇一摇回调（0：正常回调 1：摇一摇不回调）
         * </pre>
         *
         * <code>int32 shake_callback = 31;</code>
         */
        int getShakeCallback();
    }

    /**
     * <pre>
     * 优选参数
     * </pre>
     */
    public  static final class TargetOptionV2 extends
            com.google.protobuf.GeneratedMessageLite<
                    TargetOptionV2, TargetOptionV2.Builder> implements
            TargetOptionV2OrBuilder {
        private TargetOptionV2() {
            adSlotId_ = "";
            dspConfig_ = emptyProtobufList();
        }
        public static final int AD_SLOT_ID_FIELD_NUMBER = 2;
        public String adSlotId_;
        /**
         * <pre>
         * 广告位id
         * </pre>
         *
         * <code>string ad_slot_id = 2;</code>
         */
        public String getAdSlotId() {
            return adSlotId_;
        }
        /**
         * <pre>
         * 广告位id
         * </pre>
         *
         * <code>string ad_slot_id = 2;</code>
         */
        public com.google.protobuf.ByteString
        getAdSlotIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(adSlotId_);
        }
        /**
         * <pre>
         * 广告位id
         * </pre>
         *
         * <code>string ad_slot_id = 2;</code>
         */
        private void setAdSlotId(
                String value) {
            value.getClass();
            adSlotId_ = value;
        }
        /**
         * <pre>
         * 广告位id
         * </pre>
         *
         * <code>string ad_slot_id = 2;</code>
         */
        private void clearAdSlotId() {
            adSlotId_ = getDefaultInstance().getAdSlotId();
        }
        /**
         * <pre>
         * 广告位id
         * </pre>
         *
         * <code>string ad_slot_id = 2;</code>
         */
        private void setAdSlotIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            adSlotId_ = value.toStringUtf8();
        }

        public static final int DSP_CONFIG_FIELD_NUMBER = 5;
        public com.google.protobuf.Internal.ProtobufList<DspConfig> dspConfig_;
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        public java.util.List<DspConfig> getDspConfigList() {
            return dspConfig_;
        }
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        public java.util.List<? extends DspConfigOrBuilder>
        getDspConfigOrBuilderList() {
            return dspConfig_;
        }
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        public int getDspConfigCount() {
            return dspConfig_.size();
        }
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        public DspConfig getDspConfig(int index) {
            return dspConfig_.get(index);
        }
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        public DspConfigOrBuilder getDspConfigOrBuilder(
                int index) {
            return dspConfig_.get(index);
        }
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        private void ensureDspConfigIsMutable() {
            com.google.protobuf.Internal.ProtobufList<DspConfig> tmp = dspConfig_;
            if (!tmp.isModifiable()) {
                dspConfig_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        private void setDspConfig(
                int index, DspConfig value) {
            value.getClass();
            ensureDspConfigIsMutable();
            dspConfig_.set(index, value);
        }
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        private void addDspConfig(DspConfig value) {
            value.getClass();
            ensureDspConfigIsMutable();
            dspConfig_.add(value);
        }
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        private void addDspConfig(
                int index, DspConfig value) {
            value.getClass();
            ensureDspConfigIsMutable();
            dspConfig_.add(index, value);
        }
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        private void addAllDspConfig(
                Iterable<? extends DspConfig> values) {
            ensureDspConfigIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, dspConfig_);
        }
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        private void clearDspConfig() {
            dspConfig_ = emptyProtobufList();
        }
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        private void removeDspConfig(int index) {
            ensureDspConfigIsMutable();
            dspConfig_.remove(index);
        }

        public static TargetOptionV2 parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TargetOptionV2 parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TargetOptionV2 parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TargetOptionV2 parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TargetOptionV2 parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static TargetOptionV2 parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TargetOptionV2 parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TargetOptionV2 parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TargetOptionV2 parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TargetOptionV2 parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TargetOptionV2 parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static TargetOptionV2 parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TargetOptionV2 prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 优选参数
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TargetOptionV2, Builder> implements
                TargetOptionV2OrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 广告位id
             * </pre>
             *
             * <code>string ad_slot_id = 2;</code>
             */
            public String getAdSlotId() {
                return instance.getAdSlotId();
            }
            /**
             * <pre>
             * 广告位id
             * </pre>
             *
             * <code>string ad_slot_id = 2;</code>
             */
            public com.google.protobuf.ByteString
            getAdSlotIdBytes() {
                return instance.getAdSlotIdBytes();
            }
            /**
             * <pre>
             * 广告位id
             * </pre>
             *
             * <code>string ad_slot_id = 2;</code>
             */
            public Builder setAdSlotId(
                    String value) {
                copyOnWrite();
                instance.setAdSlotId(value);
                return this;
            }
            /**
             * <pre>
             * 广告位id
             * </pre>
             *
             * <code>string ad_slot_id = 2;</code>
             */
            public Builder clearAdSlotId() {
                copyOnWrite();
                instance.clearAdSlotId();
                return this;
            }
            /**
             * <pre>
             * 广告位id
             * </pre>
             *
             * <code>string ad_slot_id = 2;</code>
             */
            public Builder setAdSlotIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAdSlotIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public java.util.List<DspConfig> getDspConfigList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDspConfigList());
            }
            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public int getDspConfigCount() {
                return instance.getDspConfigCount();
            }/**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public DspConfig getDspConfig(int index) {
                return instance.getDspConfig(index);
            }
            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public Builder setDspConfig(
                    int index, DspConfig value) {
                copyOnWrite();
                instance.setDspConfig(index, value);
                return this;
            }
            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public Builder setDspConfig(
                    int index, DspConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setDspConfig(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public Builder addDspConfig(DspConfig value) {
                copyOnWrite();
                instance.addDspConfig(value);
                return this;
            }
            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public Builder addDspConfig(
                    int index, DspConfig value) {
                copyOnWrite();
                instance.addDspConfig(index, value);
                return this;
            }
            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public Builder addDspConfig(
                    DspConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addDspConfig(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public Builder addDspConfig(
                    int index, DspConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addDspConfig(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public Builder addAllDspConfig(
                    Iterable<? extends DspConfig> values) {
                copyOnWrite();
                instance.addAllDspConfig(values);
                return this;
            }
            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public Builder clearDspConfig() {
                copyOnWrite();
                instance.clearDspConfig();
                return this;
            }
            /**
             * <pre>
             * dsp 优化配置
             * </pre>
             *
             * <code>repeated DspConfig dsp_config = 5;</code>
             */
            public Builder removeDspConfig(int index) {
                copyOnWrite();
                instance.removeDspConfig(index);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TargetOptionV2();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "adSlotId_",
                            "dspConfig_",
                            DspConfig.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0002\u0005\u0002\u0000\u0001\u0000\u0002\u0208" +
                                    "\u0005\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TargetOptionV2> parser = PARSER;
                    if (parser == null) {
                        synchronized (TargetOptionV2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TargetOptionV2>(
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


        public static final TargetOptionV2 DEFAULT_INSTANCE;
        static {
            TargetOptionV2 defaultInstance = new TargetOptionV2();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    TargetOptionV2.class, defaultInstance);
        }

        public static TargetOptionV2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<TargetOptionV2> PARSER;

        public static com.google.protobuf.Parser<TargetOptionV2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TargetOptionV2OrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 广告位id
         * </pre>
         *
         * <code>string ad_slot_id = 2;</code>
         */
        String getAdSlotId();
        /**
         * <pre>
         * 广告位id
         * </pre>
         *
         * <code>string ad_slot_id = 2;</code>
         */
        com.google.protobuf.ByteString
        getAdSlotIdBytes();

        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        java.util.List<DspConfig>
        getDspConfigList();
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        DspConfig getDspConfig(int index);
        /**
         * <pre>
         * dsp 优化配置
         * </pre>
         *
         * <code>repeated DspConfig dsp_config = 5;</code>
         */
        int getDspConfigCount();
    }

    /**
     * <pre>
     * 媒体相关参数
     * </pre>
     */
    public  static final class MediaOption extends
            com.google.protobuf.GeneratedMessageLite<
                    MediaOption, MediaOption.Builder> implements
            MediaOptionOrBuilder {
        private MediaOption() {
            tagId_ = emptyLongList();
            adpId_ = "";
            awardCbUrl_ = "";
        }
        public enum AwardCallbackType
                implements com.google.protobuf.Internal.EnumLite {
            /**
             * <code>CLIENT_CALLBACK = 0;</code>
             */
            CLIENT_CALLBACK(0),
            /**
             * <code>SERVER_CALLBACK = 1;</code>
             */
            SERVER_CALLBACK(1),
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>CLIENT_CALLBACK = 0;</code>
             */
            public static final int CLIENT_CALLBACK_VALUE = 0;
            /**
             * <code>SERVER_CALLBACK = 1;</code>
             */
            public static final int SERVER_CALLBACK_VALUE = 1;


            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static AwardCallbackType valueOf(int value) {
                return forNumber(value);
            }

            public static AwardCallbackType forNumber(int value) {
                switch (value) {
                    case 0: return CLIENT_CALLBACK;
                    case 1: return SERVER_CALLBACK;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<AwardCallbackType>
            internalGetValueMap() {
                return internalValueMap;
            }
            public static final com.google.protobuf.Internal.EnumLiteMap<
                    AwardCallbackType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<AwardCallbackType>() {
                        public AwardCallbackType findValueByNumber(int number) {
                            return AwardCallbackType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return AwardCallbackTypeVerifier.INSTANCE;
            }

            public static final class AwardCallbackTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                public static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new AwardCallbackTypeVerifier();
                public boolean isInRange(int number) {
                    return AwardCallbackType.forNumber(number) != null;
                }
            };

            public final int value;

            private AwardCallbackType(int value) {
                this.value = value;
            }

        }

        public static final int TAG_ID_FIELD_NUMBER = 3;
        public com.google.protobuf.Internal.LongList tagId_;
        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        public java.util.List<Long>
        getTagIdList() {
            return tagId_;
        }
        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        public int getTagIdCount() {
            return tagId_.size();
        }
        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        public long getTagId(int index) {
            return tagId_.getLong(index);
        }
        public int tagIdMemoizedSerializedSize = -1;
        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        private void ensureTagIdIsMutable() {
            com.google.protobuf.Internal.LongList tmp = tagId_;
            if (!tmp.isModifiable()) {
                tagId_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        private void setTagId(
                int index, long value) {
            ensureTagIdIsMutable();
            tagId_.setLong(index, value);
        }
        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        private void addTagId(long value) {
            ensureTagIdIsMutable();
            tagId_.addLong(value);
        }
        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        private void addAllTagId(
                Iterable<? extends Long> values) {
            ensureTagIdIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, tagId_);
        }
        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        private void clearTagId() {
            tagId_ = emptyLongList();
        }

        public static final int ADP_ID_FIELD_NUMBER = 4;
        public String adpId_;
        /**
         * <pre>
         * 穿山甲代码位id
         * </pre>
         *
         * <code>string adp_id = 4;</code>
         */
        public String getAdpId() {
            return adpId_;
        }
        /**
         * <pre>
         * 穿山甲代码位id
         * </pre>
         *
         * <code>string adp_id = 4;</code>
         */
        public com.google.protobuf.ByteString
        getAdpIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(adpId_);
        }
        /**
         * <pre>
         * 穿山甲代码位id
         * </pre>
         *
         * <code>string adp_id = 4;</code>
         */
        private void setAdpId(
                String value) {
            value.getClass();
            adpId_ = value;
        }
        /**
         * <pre>
         * 穿山甲代码位id
         * </pre>
         *
         * <code>string adp_id = 4;</code>
         */
        private void clearAdpId() {
            adpId_ = getDefaultInstance().getAdpId();
        }
        /**
         * <pre>
         * 穿山甲代码位id
         * </pre>
         *
         * <code>string adp_id = 4;</code>
         */
        private void setAdpIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            adpId_ = value.toStringUtf8();
        }

        public static final int PLAY_SOUNDS_FIELD_NUMBER = 7;
        public boolean playSounds_;
        /**
         * <code>bool play_sounds = 7;</code>
         */
        public boolean getPlaySounds() {
            return playSounds_;
        }
        /**
         * <code>bool play_sounds = 7;</code>
         */
        private void setPlaySounds(boolean value) {

            playSounds_ = value;
        }
        /**
         * <code>bool play_sounds = 7;</code>
         */
        private void clearPlaySounds() {

            playSounds_ = false;
        }

        public static final int AWARD_CB_TYPE_FIELD_NUMBER = 9;
        public int awardCbType_;
        /**
         * <pre>
         * 激励广告回调类型
         * </pre>
         *
         * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
         */
        public int getAwardCbTypeValue() {
            return awardCbType_;
        }
        /**
         * <pre>
         * 激励广告回调类型
         * </pre>
         *
         * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
         */
        private void setAwardCbTypeValue(int value) {
            awardCbType_ = value;
        }
        /**
         * <pre>
         * 激励广告回调类型
         * </pre>
         *
         * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
         */
        public AwardCallbackType getAwardCbType() {
            AwardCallbackType result = AwardCallbackType.forNumber(awardCbType_);
            return result == null ? AwardCallbackType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 激励广告回调类型
         * </pre>
         *
         * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
         */
        private void setAwardCbType(AwardCallbackType value) {
            awardCbType_ = value.getNumber();

        }
        /**
         * <pre>
         * 激励广告回调类型
         * </pre>
         *
         * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
         */
        private void clearAwardCbType() {

            awardCbType_ = 0;
        }

        public static final int AWARD_CB_URL_FIELD_NUMBER = 10;
        public String awardCbUrl_;
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string award_cb_url = 10;</code>
         */
        public String getAwardCbUrl() {
            return awardCbUrl_;
        }
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string award_cb_url = 10;</code>
         */
        public com.google.protobuf.ByteString
        getAwardCbUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(awardCbUrl_);
        }
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string award_cb_url = 10;</code>
         */
        private void setAwardCbUrl(
                String value) {
            value.getClass();
            awardCbUrl_ = value;
        }
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string award_cb_url = 10;</code>
         */
        private void clearAwardCbUrl() {
            awardCbUrl_ = getDefaultInstance().getAwardCbUrl();
        }
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string award_cb_url = 10;</code>
         */
        private void setAwardCbUrlBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            awardCbUrl_ = value.toStringUtf8();
        }

        public static MediaOption parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MediaOption parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MediaOption parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MediaOption parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MediaOption parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static MediaOption parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static MediaOption parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MediaOption parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MediaOption parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static MediaOption parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static MediaOption parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static MediaOption parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(MediaOption prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 媒体相关参数
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        MediaOption, Builder> implements
                MediaOptionOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 媒体标签 id
             * </pre>
             *
             * <code>repeated int64 tag_id = 3;</code>
             */
            public java.util.List<Long>
            getTagIdList() {
                return java.util.Collections.unmodifiableList(
                        instance.getTagIdList());
            }
            /**
             * <pre>
             * 媒体标签 id
             * </pre>
             *
             * <code>repeated int64 tag_id = 3;</code>
             */
            public int getTagIdCount() {
                return instance.getTagIdCount();
            }
            /**
             * <pre>
             * 媒体标签 id
             * </pre>
             *
             * <code>repeated int64 tag_id = 3;</code>
             */
            public long getTagId(int index) {
                return instance.getTagId(index);
            }
            /**
             * <pre>
             * 媒体标签 id
             * </pre>
             *
             * <code>repeated int64 tag_id = 3;</code>
             */
            public Builder setTagId(
                    int index, long value) {
                copyOnWrite();
                instance.setTagId(index, value);
                return this;
            }
            /**
             * <pre>
             * 媒体标签 id
             * </pre>
             *
             * <code>repeated int64 tag_id = 3;</code>
             */
            public Builder addTagId(long value) {
                copyOnWrite();
                instance.addTagId(value);
                return this;
            }
            /**
             * <pre>
             * 媒体标签 id
             * </pre>
             *
             * <code>repeated int64 tag_id = 3;</code>
             */
            public Builder addAllTagId(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllTagId(values);
                return this;
            }
            /**
             * <pre>
             * 媒体标签 id
             * </pre>
             *
             * <code>repeated int64 tag_id = 3;</code>
             */
            public Builder clearTagId() {
                copyOnWrite();
                instance.clearTagId();
                return this;
            }

            /**
             * <pre>
             * 穿山甲代码位id
             * </pre>
             *
             * <code>string adp_id = 4;</code>
             */
            public String getAdpId() {
                return instance.getAdpId();
            }
            /**
             * <pre>
             * 穿山甲代码位id
             * </pre>
             *
             * <code>string adp_id = 4;</code>
             */
            public com.google.protobuf.ByteString
            getAdpIdBytes() {
                return instance.getAdpIdBytes();
            }
            /**
             * <pre>
             * 穿山甲代码位id
             * </pre>
             *
             * <code>string adp_id = 4;</code>
             */
            public Builder setAdpId(
                    String value) {
                copyOnWrite();
                instance.setAdpId(value);
                return this;
            }
            /**
             * <pre>
             * 穿山甲代码位id
             * </pre>
             *
             * <code>string adp_id = 4;</code>
             */
            public Builder clearAdpId() {
                copyOnWrite();
                instance.clearAdpId();
                return this;
            }
            /**
             * <pre>
             * 穿山甲代码位id
             * </pre>
             *
             * <code>string adp_id = 4;</code>
             */
            public Builder setAdpIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAdpIdBytes(value);
                return this;
            }

            /**
             * <code>bool play_sounds = 7;</code>
             */
            public boolean getPlaySounds() {
                return instance.getPlaySounds();
            }
            /**
             * <code>bool play_sounds = 7;</code>
             */
            public Builder setPlaySounds(boolean value) {
                copyOnWrite();
                instance.setPlaySounds(value);
                return this;
            }
            /**
             * <code>bool play_sounds = 7;</code>
             */
            public Builder clearPlaySounds() {
                copyOnWrite();
                instance.clearPlaySounds();
                return this;
            }

            /**
             * <pre>
             * 激励广告回调类型
             * </pre>
             *
             * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
             */
            public int getAwardCbTypeValue() {
                return instance.getAwardCbTypeValue();
            }
            /**
             * <pre>
             * 激励广告回调类型
             * </pre>
             *
             * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
             */
            public Builder setAwardCbTypeValue(int value) {
                copyOnWrite();
                instance.setAwardCbTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 激励广告回调类型
             * </pre>
             *
             * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
             */
            public AwardCallbackType getAwardCbType() {
                return instance.getAwardCbType();
            }
            /**
             * <pre>
             * 激励广告回调类型
             * </pre>
             *
             * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
             */
            public Builder setAwardCbType(AwardCallbackType value) {
                copyOnWrite();
                instance.setAwardCbType(value);
                return this;
            }
            /**
             * <pre>
             * 激励广告回调类型
             * </pre>
             *
             * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
             */
            public Builder clearAwardCbType() {
                copyOnWrite();
                instance.clearAwardCbType();
                return this;
            }

            /**
             * <pre>
             * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
             * </pre>
             *
             * <code>string award_cb_url = 10;</code>
             */
            public String getAwardCbUrl() {
                return instance.getAwardCbUrl();
            }
            /**
             * <pre>
             * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
             * </pre>
             *
             * <code>string award_cb_url = 10;</code>
             */
            public com.google.protobuf.ByteString
            getAwardCbUrlBytes() {
                return instance.getAwardCbUrlBytes();
            }
            /**
             * <pre>
             * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
             * </pre>
             *
             * <code>string award_cb_url = 10;</code>
             */
            public Builder setAwardCbUrl(
                    String value) {
                copyOnWrite();
                instance.setAwardCbUrl(value);
                return this;
            }
            /**
             * <pre>
             * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
             * </pre>
             *
             * <code>string award_cb_url = 10;</code>
             */
            public Builder clearAwardCbUrl() {
                copyOnWrite();
                instance.clearAwardCbUrl();
                return this;
            }
            /**
             * <pre>
             * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
             * </pre>
             *
             * <code>string award_cb_url = 10;</code>
             */
            public Builder setAwardCbUrlBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAwardCbUrlBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MediaOption();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "tagId_",
                            "adpId_",
                            "playSounds_",
                            "awardCbType_",
                            "awardCbUrl_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0003\n\u0005\u0000\u0001\u0000\u0003%\u0004\u0208" +
                                    "\u0007\u0007\t\f\n\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<MediaOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (MediaOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<MediaOption>(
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


        public static final MediaOption DEFAULT_INSTANCE;
        static {
            MediaOption defaultInstance = new MediaOption();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    MediaOption.class, defaultInstance);
        }

        public static MediaOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<MediaOption> PARSER;

        public static com.google.protobuf.Parser<MediaOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface MediaOptionOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        java.util.List<Long> getTagIdList();
        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        int getTagIdCount();
        /**
         * <pre>
         * 媒体标签 id
         * </pre>
         *
         * <code>repeated int64 tag_id = 3;</code>
         */
        long getTagId(int index);

        /**
         * <pre>
         * 穿山甲代码位id
         * </pre>
         *
         * <code>string adp_id = 4;</code>
         */
        String getAdpId();
        /**
         * <pre>
         * 穿山甲代码位id
         * </pre>
         *
         * <code>string adp_id = 4;</code>
         */
        com.google.protobuf.ByteString
        getAdpIdBytes();

        /**
         * <code>bool play_sounds = 7;</code>
         */
        boolean getPlaySounds();

        /**
         * <pre>
         * 激励广告回调类型
         * </pre>
         *
         * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
         */
        int getAwardCbTypeValue();
        /**
         * <pre>
         * 激励广告回调类型
         * </pre>
         *
         * <code>MediaOption.AwardCallbackType award_cb_type = 9;</code>
         */
        MediaOption.AwardCallbackType getAwardCbType();

        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string award_cb_url = 10;</code>
         */
        String getAwardCbUrl();
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;激励广告回调地址&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string award_cb_url = 10;</code>
         */
        com.google.protobuf.ByteString
        getAwardCbUrlBytes();
    }

    public  static final class Configuration extends
            com.google.protobuf.GeneratedMessageLite<
                    Configuration, Configuration.Builder> implements
            ConfigurationOrBuilder {
        private Configuration() {
            version_ = "";
            mediaOption_ = emptyProtobufList();
            installApps_ = emptyProtobufList();
            closeButtons_ = com.google.protobuf.MapFieldLite.emptyMapField();
            wxAppid_ = "";
            markets_ = emptyProtobufList();
            adConfigOptionV2_ = emptyProtobufList();
        }
        public static final int VERSION_FIELD_NUMBER = 1;
        public String version_;
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        public String getVersion() {
            return version_;
        }
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        public com.google.protobuf.ByteString
        getVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(version_);
        }
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        private void setVersion(
                String value) {
            value.getClass();
            version_ = value;
        }
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        private void clearVersion() {
            version_ = getDefaultInstance().getVersion();
        }
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        private void setVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            version_ = value.toStringUtf8();
        }

        public static final int MEDIA_OPTION_FIELD_NUMBER = 9;
        public com.google.protobuf.Internal.ProtobufList<MediaOption> mediaOption_;
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        public java.util.List<MediaOption> getMediaOptionList() {
            return mediaOption_;
        }
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        public java.util.List<? extends MediaOptionOrBuilder>
        getMediaOptionOrBuilderList() {
            return mediaOption_;
        }
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        public int getMediaOptionCount() {
            return mediaOption_.size();
        }
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        public MediaOption getMediaOption(int index) {
            return mediaOption_.get(index);
        }
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        public MediaOptionOrBuilder getMediaOptionOrBuilder(
                int index) {
            return mediaOption_.get(index);
        }
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        private void ensureMediaOptionIsMutable() {
            com.google.protobuf.Internal.ProtobufList<MediaOption> tmp = mediaOption_;
            if (!tmp.isModifiable()) {
                mediaOption_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        private void setMediaOption(
                int index, MediaOption value) {
            value.getClass();
            ensureMediaOptionIsMutable();
            mediaOption_.set(index, value);
        }
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        private void addMediaOption(MediaOption value) {
            value.getClass();
            ensureMediaOptionIsMutable();
            mediaOption_.add(value);
        }
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        private void addMediaOption(
                int index, MediaOption value) {
            value.getClass();
            ensureMediaOptionIsMutable();
            mediaOption_.add(index, value);
        }
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        private void addAllMediaOption(
                Iterable<? extends MediaOption> values) {
            ensureMediaOptionIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, mediaOption_);
        }
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        private void clearMediaOption() {
            mediaOption_ = emptyProtobufList();
        }
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        private void removeMediaOption(int index) {
            ensureMediaOptionIsMutable();
            mediaOption_.remove(index);
        }

        public static final int INSTALL_APPS_FIELD_NUMBER = 12;
        public com.google.protobuf.Internal.ProtobufList<String> installApps_;
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        public java.util.List<String>
        getInstallAppsList() {
            return installApps_;
        }
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        public int getInstallAppsCount() {
            return installApps_.size();
        }
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        public String getInstallApps(int index) {
            return installApps_.get(index);
        }
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        public com.google.protobuf.ByteString
        getInstallAppsBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(
                    installApps_.get(index));
        }
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        private void ensureInstallAppsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<String> tmp = installApps_;
            if (!tmp.isModifiable()) {
                installApps_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        private void setInstallApps(
                int index, String value) {
            value.getClass();
            ensureInstallAppsIsMutable();
            installApps_.set(index, value);
        }
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        private void addInstallApps(
                String value) {
            value.getClass();
            ensureInstallAppsIsMutable();
            installApps_.add(value);
        }
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        private void addAllInstallApps(
                Iterable<String> values) {
            ensureInstallAppsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, installApps_);
        }
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        private void clearInstallApps() {
            installApps_ = emptyProtobufList();
        }
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        private void addInstallAppsBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            ensureInstallAppsIsMutable();
            installApps_.add(value.toStringUtf8());
        }

        public static final class CloseButtonsDefaultEntryHolder {
            public static final com.google.protobuf.MapEntryLite<
                    Integer, String> defaultEntry =
                    com.google.protobuf.MapEntryLite
                            .<Integer, String>newDefaultInstance(
                                    com.google.protobuf.WireFormat.FieldType.INT32,
                                    0,
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "");
        }

        public com.google.protobuf.MapFieldLite<
                Integer, String> closeButtons_;
        private com.google.protobuf.MapFieldLite<Integer, String>
        internalGetCloseButtons() {
            return closeButtons_;
        }
        private com.google.protobuf.MapFieldLite<Integer, String>
        internalGetMutableCloseButtons() {
            if (!closeButtons_.isMutable()) {
                closeButtons_ = closeButtons_.mutableCopy();
            }
            return closeButtons_;
        }

        public int getCloseButtonsCount() {
            return internalGetCloseButtons().size();
        }
        /**
         * <pre>
         * 关闭按钮逻辑标识
         * </pre>
         *
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */

        public boolean containsCloseButtons(
                int key) {

            return internalGetCloseButtons().containsKey(key);
        }
        /**
         * Use {@link #getCloseButtonsMap()} instead.
         */
        @Deprecated
        public java.util.Map<Integer, String> getCloseButtons() {
            return getCloseButtonsMap();
        }
        /**
         * <pre>
         * 关闭按钮逻辑标识
         * </pre>
         *
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */

        public java.util.Map<Integer, String> getCloseButtonsMap() {
            return java.util.Collections.unmodifiableMap(
                    internalGetCloseButtons());
        }
        /**
         * <pre>
         * 关闭按钮逻辑标识
         * </pre>
         *
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */

        public String getCloseButtonsOrDefault(
                int key,
                String defaultValue) {

            com.google.protobuf.MapFieldLite<Integer, String> map =
                    internalGetCloseButtons();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         * 关闭按钮逻辑标识
         * </pre>
         *
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */

        public String getCloseButtonsOrThrow(
                int key) {

            com.google.protobuf.MapFieldLite<Integer, String> map =
                    internalGetCloseButtons();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        private java.util.Map<Integer, String>
        getMutableCloseButtonsMap() {
            return internalGetMutableCloseButtons();
        }

        public static final int WX_APPID_FIELD_NUMBER = 14;
        public String wxAppid_;
        /**
         * <pre>
         * 微信 appid
         * </pre>
         *
         * <code>string wx_appid = 14;</code>
         */
        public String getWxAppid() {
            return wxAppid_;
        }
        /**
         * <pre>
         * 微信 appid
         * </pre>
         *
         * <code>string wx_appid = 14;</code>
         */
        public com.google.protobuf.ByteString
        getWxAppidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(wxAppid_);
        }
        /**
         * <pre>
         * 微信 appid
         * </pre>
         *
         * <code>string wx_appid = 14;</code>
         */
        private void setWxAppid(
                String value) {
            value.getClass();
            wxAppid_ = value;
        }
        /**
         * <pre>
         * 微信 appid
         * </pre>
         *
         * <code>string wx_appid = 14;</code>
         */
        private void clearWxAppid() {
            wxAppid_ = getDefaultInstance().getWxAppid();
        }
        /**
         * <pre>
         * 微信 appid
         * </pre>
         *
         * <code>string wx_appid = 14;</code>
         */
        private void setWxAppidBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            wxAppid_ = value.toStringUtf8();
        }

        public static final int MARKETS_FIELD_NUMBER = 21;
        public com.google.protobuf.Internal.ProtobufList<String> markets_;
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        public java.util.List<String>
        getMarketsList() {
            return markets_;
        }
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        public int getMarketsCount() {
            return markets_.size();
        }
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        public String getMarkets(int index) {
            return markets_.get(index);
        }
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        public com.google.protobuf.ByteString
        getMarketsBytes(int index) {
            return com.google.protobuf.ByteString.copyFromUtf8(
                    markets_.get(index));
        }
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        private void ensureMarketsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<String> tmp = markets_;
            if (!tmp.isModifiable()) {
                markets_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        private void setMarkets(
                int index, String value) {
            value.getClass();
            ensureMarketsIsMutable();
            markets_.set(index, value);
        }
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        private void addMarkets(
                String value) {
            value.getClass();
            ensureMarketsIsMutable();
            markets_.add(value);
        }
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        private void addAllMarkets(
                Iterable<String> values) {
            ensureMarketsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, markets_);
        }
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        private void clearMarkets() {
            markets_ = emptyProtobufList();
        }
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        private void addMarketsBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            ensureMarketsIsMutable();
            markets_.add(value.toStringUtf8());
        }

        public static final int AD_CONFIG_OPTION_V2_FIELD_NUMBER = 22;
        public com.google.protobuf.Internal.ProtobufList<TargetOptionV2> adConfigOptionV2_;
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        public java.util.List<TargetOptionV2> getAdConfigOptionV2List() {
            return adConfigOptionV2_;
        }
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        public java.util.List<? extends TargetOptionV2OrBuilder>
        getAdConfigOptionV2OrBuilderList() {
            return adConfigOptionV2_;
        }
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        public int getAdConfigOptionV2Count() {
            return adConfigOptionV2_.size();
        }
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        public TargetOptionV2 getAdConfigOptionV2(int index) {
            return adConfigOptionV2_.get(index);
        }
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        public TargetOptionV2OrBuilder getAdConfigOptionV2OrBuilder(
                int index) {
            return adConfigOptionV2_.get(index);
        }
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        private void ensureAdConfigOptionV2IsMutable() {
            com.google.protobuf.Internal.ProtobufList<TargetOptionV2> tmp = adConfigOptionV2_;
            if (!tmp.isModifiable()) {
                adConfigOptionV2_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        private void setAdConfigOptionV2(
                int index, TargetOptionV2 value) {
            value.getClass();
            ensureAdConfigOptionV2IsMutable();
            adConfigOptionV2_.set(index, value);
        }
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        private void addAdConfigOptionV2(TargetOptionV2 value) {
            value.getClass();
            ensureAdConfigOptionV2IsMutable();
            adConfigOptionV2_.add(value);
        }
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        private void addAdConfigOptionV2(
                int index, TargetOptionV2 value) {
            value.getClass();
            ensureAdConfigOptionV2IsMutable();
            adConfigOptionV2_.add(index, value);
        }
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        private void addAllAdConfigOptionV2(
                Iterable<? extends TargetOptionV2> values) {
            ensureAdConfigOptionV2IsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, adConfigOptionV2_);
        }
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        private void clearAdConfigOptionV2() {
            adConfigOptionV2_ = emptyProtobufList();
        }
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        private void removeAdConfigOptionV2(int index) {
            ensureAdConfigOptionV2IsMutable();
            adConfigOptionV2_.remove(index);
        }

        public static Configuration parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Configuration parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Configuration parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Configuration parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Configuration parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Configuration parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Configuration parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Configuration parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Configuration parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Configuration parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Configuration parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Configuration parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Configuration prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Configuration, Builder> implements
                ConfigurationOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
             * </pre>
             *
             * <code>string version = 1;</code>
             */
            public String getVersion() {
                return instance.getVersion();
            }
            /**
             * <pre>
             * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
             * </pre>
             *
             * <code>string version = 1;</code>
             */
            public com.google.protobuf.ByteString
            getVersionBytes() {
                return instance.getVersionBytes();
            }
            /**
             * <pre>
             * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
             * </pre>
             *
             * <code>string version = 1;</code>
             */
            public Builder setVersion(
                    String value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            /**
             * <pre>
             * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
             * </pre>
             *
             * <code>string version = 1;</code>
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }
            /**
             * <pre>
             * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
             * </pre>
             *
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
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public java.util.List<MediaOption> getMediaOptionList() {
                return java.util.Collections.unmodifiableList(
                        instance.getMediaOptionList());
            }
            /**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public int getMediaOptionCount() {
                return instance.getMediaOptionCount();
            }/**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public MediaOption getMediaOption(int index) {
                return instance.getMediaOption(index);
            }
            /**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public Builder setMediaOption(
                    int index, MediaOption value) {
                copyOnWrite();
                instance.setMediaOption(index, value);
                return this;
            }
            /**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public Builder setMediaOption(
                    int index, MediaOption.Builder builderForValue) {
                copyOnWrite();
                instance.setMediaOption(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public Builder addMediaOption(MediaOption value) {
                copyOnWrite();
                instance.addMediaOption(value);
                return this;
            }
            /**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public Builder addMediaOption(
                    int index, MediaOption value) {
                copyOnWrite();
                instance.addMediaOption(index, value);
                return this;
            }
            /**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public Builder addMediaOption(
                    MediaOption.Builder builderForValue) {
                copyOnWrite();
                instance.addMediaOption(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public Builder addMediaOption(
                    int index, MediaOption.Builder builderForValue) {
                copyOnWrite();
                instance.addMediaOption(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public Builder addAllMediaOption(
                    Iterable<? extends MediaOption> values) {
                copyOnWrite();
                instance.addAllMediaOption(values);
                return this;
            }
            /**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public Builder clearMediaOption() {
                copyOnWrite();
                instance.clearMediaOption();
                return this;
            }
            /**
             * <pre>
             * 媒体优选参数
             * </pre>
             *
             * <code>repeated MediaOption media_option = 9;</code>
             */
            public Builder removeMediaOption(int index) {
                copyOnWrite();
                instance.removeMediaOption(index);
                return this;
            }

            /**
             * <pre>
             * 屏蔽设备内已安装的应用
             * </pre>
             *
             * <code>repeated string install_apps = 12;</code>
             */
            public java.util.List<String>
            getInstallAppsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getInstallAppsList());
            }
            /**
             * <pre>
             * 屏蔽设备内已安装的应用
             * </pre>
             *
             * <code>repeated string install_apps = 12;</code>
             */
            public int getInstallAppsCount() {
                return instance.getInstallAppsCount();
            }
            /**
             * <pre>
             * 屏蔽设备内已安装的应用
             * </pre>
             *
             * <code>repeated string install_apps = 12;</code>
             */
            public String getInstallApps(int index) {
                return instance.getInstallApps(index);
            }
            /**
             * <pre>
             * 屏蔽设备内已安装的应用
             * </pre>
             *
             * <code>repeated string install_apps = 12;</code>
             */
            public com.google.protobuf.ByteString
            getInstallAppsBytes(int index) {
                return instance.getInstallAppsBytes(index);
            }
            /**
             * <pre>
             * 屏蔽设备内已安装的应用
             * </pre>
             *
             * <code>repeated string install_apps = 12;</code>
             */
            public Builder setInstallApps(
                    int index, String value) {
                copyOnWrite();
                instance.setInstallApps(index, value);
                return this;
            }
            /**
             * <pre>
             * 屏蔽设备内已安装的应用
             * </pre>
             *
             * <code>repeated string install_apps = 12;</code>
             */
            public Builder addInstallApps(
                    String value) {
                copyOnWrite();
                instance.addInstallApps(value);
                return this;
            }
            /**
             * <pre>
             * 屏蔽设备内已安装的应用
             * </pre>
             *
             * <code>repeated string install_apps = 12;</code>
             */
            public Builder addAllInstallApps(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllInstallApps(values);
                return this;
            }
            /**
             * <pre>
             * 屏蔽设备内已安装的应用
             * </pre>
             *
             * <code>repeated string install_apps = 12;</code>
             */
            public Builder clearInstallApps() {
                copyOnWrite();
                instance.clearInstallApps();
                return this;
            }
            /**
             * <pre>
             * 屏蔽设备内已安装的应用
             * </pre>
             *
             * <code>repeated string install_apps = 12;</code>
             */
            public Builder addInstallAppsBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.addInstallAppsBytes(value);
                return this;
            }

            public int getCloseButtonsCount() {
                return instance.getCloseButtonsMap().size();
            }
            /**
             * <pre>
             * 关闭按钮逻辑标识
             * </pre>
             *
             * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
             */

            public boolean containsCloseButtons(
                    int key) {

                return instance.getCloseButtonsMap().containsKey(key);
            }

            public Builder clearCloseButtons() {
                copyOnWrite();
                instance.getMutableCloseButtonsMap().clear();
                return this;
            }
            /**
             * <pre>
             * 关闭按钮逻辑标识
             * </pre>
             *
             * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
             */

            public Builder removeCloseButtons(
                    int key) {

                copyOnWrite();
                instance.getMutableCloseButtonsMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getCloseButtonsMap()} instead.
             */
            @Deprecated
            public java.util.Map<Integer, String> getCloseButtons() {
                return getCloseButtonsMap();
            }
            /**
             * <pre>
             * 关闭按钮逻辑标识
             * </pre>
             *
             * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
             */

            public java.util.Map<Integer, String> getCloseButtonsMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getCloseButtonsMap());
            }
            /**
             * <pre>
             * 关闭按钮逻辑标识
             * </pre>
             *
             * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
             */

            public String getCloseButtonsOrDefault(
                    int key,
                    String defaultValue) {

                java.util.Map<Integer, String> map =
                        instance.getCloseButtonsMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <pre>
             * 关闭按钮逻辑标识
             * </pre>
             *
             * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
             */

            public String getCloseButtonsOrThrow(
                    int key) {

                java.util.Map<Integer, String> map =
                        instance.getCloseButtonsMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder putCloseButtons(
                    int key,
                    String value) {

                value.getClass();
                copyOnWrite();
                instance.getMutableCloseButtonsMap()
                        .put(key, value);
                return this;
            }

            public Builder putAllCloseButtons(
                    Map<Integer, String> values) {
                copyOnWrite();
                instance.getMutableCloseButtonsMap().putAll(values);
                return this;
            }

            /**
             * <pre>
             * 微信 appid
             * </pre>
             *
             * <code>string wx_appid = 14;</code>
             */
            public String getWxAppid() {
                return instance.getWxAppid();
            }
            /**
             * <pre>
             * 微信 appid
             * </pre>
             *
             * <code>string wx_appid = 14;</code>
             */
            public com.google.protobuf.ByteString
            getWxAppidBytes() {
                return instance.getWxAppidBytes();
            }
            /**
             * <pre>
             * 微信 appid
             * </pre>
             *
             * <code>string wx_appid = 14;</code>
             */
            public Builder setWxAppid(
                    String value) {
                copyOnWrite();
                instance.setWxAppid(value);
                return this;
            }
            /**
             * <pre>
             * 微信 appid
             * </pre>
             *
             * <code>string wx_appid = 14;</code>
             */
            public Builder clearWxAppid() {
                copyOnWrite();
                instance.clearWxAppid();
                return this;
            }
            /**
             * <pre>
             * 微信 appid
             * </pre>
             *
             * <code>string wx_appid = 14;</code>
             */
            public Builder setWxAppidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setWxAppidBytes(value);
                return this;
            }

            /**
             * <pre>
             * 应用商店
             * </pre>
             *
             * <code>repeated string markets = 21;</code>
             */
            public java.util.List<String>
            getMarketsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getMarketsList());
            }
            /**
             * <pre>
             * 应用商店
             * </pre>
             *
             * <code>repeated string markets = 21;</code>
             */
            public int getMarketsCount() {
                return instance.getMarketsCount();
            }
            /**
             * <pre>
             * 应用商店
             * </pre>
             *
             * <code>repeated string markets = 21;</code>
             */
            public String getMarkets(int index) {
                return instance.getMarkets(index);
            }
            /**
             * <pre>
             * 应用商店
             * </pre>
             *
             * <code>repeated string markets = 21;</code>
             */
            public com.google.protobuf.ByteString
            getMarketsBytes(int index) {
                return instance.getMarketsBytes(index);
            }
            /**
             * <pre>
             * 应用商店
             * </pre>
             *
             * <code>repeated string markets = 21;</code>
             */
            public Builder setMarkets(
                    int index, String value) {
                copyOnWrite();
                instance.setMarkets(index, value);
                return this;
            }
            /**
             * <pre>
             * 应用商店
             * </pre>
             *
             * <code>repeated string markets = 21;</code>
             */
            public Builder addMarkets(
                    String value) {
                copyOnWrite();
                instance.addMarkets(value);
                return this;
            }
            /**
             * <pre>
             * 应用商店
             * </pre>
             *
             * <code>repeated string markets = 21;</code>
             */
            public Builder addAllMarkets(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllMarkets(values);
                return this;
            }
            /**
             * <pre>
             * 应用商店
             * </pre>
             *
             * <code>repeated string markets = 21;</code>
             */
            public Builder clearMarkets() {
                copyOnWrite();
                instance.clearMarkets();
                return this;
            }
            /**
             * <pre>
             * 应用商店
             * </pre>
             *
             * <code>repeated string markets = 21;</code>
             */
            public Builder addMarketsBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.addMarketsBytes(value);
                return this;
            }

            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public java.util.List<TargetOptionV2> getAdConfigOptionV2List() {
                return java.util.Collections.unmodifiableList(
                        instance.getAdConfigOptionV2List());
            }
            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public int getAdConfigOptionV2Count() {
                return instance.getAdConfigOptionV2Count();
            }/**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public TargetOptionV2 getAdConfigOptionV2(int index) {
                return instance.getAdConfigOptionV2(index);
            }
            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public Builder setAdConfigOptionV2(
                    int index, TargetOptionV2 value) {
                copyOnWrite();
                instance.setAdConfigOptionV2(index, value);
                return this;
            }
            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public Builder setAdConfigOptionV2(
                    int index, TargetOptionV2.Builder builderForValue) {
                copyOnWrite();
                instance.setAdConfigOptionV2(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public Builder addAdConfigOptionV2(TargetOptionV2 value) {
                copyOnWrite();
                instance.addAdConfigOptionV2(value);
                return this;
            }
            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public Builder addAdConfigOptionV2(
                    int index, TargetOptionV2 value) {
                copyOnWrite();
                instance.addAdConfigOptionV2(index, value);
                return this;
            }
            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public Builder addAdConfigOptionV2(
                    TargetOptionV2.Builder builderForValue) {
                copyOnWrite();
                instance.addAdConfigOptionV2(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public Builder addAdConfigOptionV2(
                    int index, TargetOptionV2.Builder builderForValue) {
                copyOnWrite();
                instance.addAdConfigOptionV2(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public Builder addAllAdConfigOptionV2(
                    Iterable<? extends TargetOptionV2> values) {
                copyOnWrite();
                instance.addAllAdConfigOptionV2(values);
                return this;
            }
            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public Builder clearAdConfigOptionV2() {
                copyOnWrite();
                instance.clearAdConfigOptionV2();
                return this;
            }
            /**
             * <pre>
             * 优选参数
             * </pre>
             *
             * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
             */
            public Builder removeAdConfigOptionV2(int index) {
                copyOnWrite();
                instance.removeAdConfigOptionV2(index);
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Configuration();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "version_",
                            "mediaOption_",
                            MediaOption.class,
                            "installApps_",
                            "closeButtons_",
                            CloseButtonsDefaultEntryHolder.defaultEntry,
                            "wxAppid_",
                            "markets_",
                            "adConfigOptionV2_",
                            TargetOptionV2.class,
                    };
                    String info =
                            "\u0000\u0007\u0000\u0000\u0001\u0016\u0007\u0001\u0004\u0000\u0001\u0208" +
                                    "\t\u001b\f\u021a\r2\u000e\u0208\u0015\u021a\u0016\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Configuration> parser = PARSER;
                    if (parser == null) {
                        synchronized (Configuration.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Configuration>(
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


        public static final Configuration DEFAULT_INSTANCE;
        static {
            Configuration defaultInstance = new Configuration();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Configuration.class, defaultInstance);
        }

        public static Configuration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<Configuration> PARSER;

        public static com.google.protobuf.Parser<Configuration> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ConfigurationOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        String getVersion();
        /**
         * <pre>
         * &lt;sdk_dev_inner&gt;配置版本&lt;/sdk_dev_inner&gt;
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        com.google.protobuf.ByteString
        getVersionBytes();

        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        java.util.List<MediaOption> getMediaOptionList();
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        MediaOption getMediaOption(int index);
        /**
         * <pre>
         * 媒体优选参数
         * </pre>
         *
         * <code>repeated MediaOption media_option = 9;</code>
         */
        int getMediaOptionCount();

        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        java.util.List<String>
        getInstallAppsList();
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        int getInstallAppsCount();
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        String getInstallApps(int index);
        /**
         * <pre>
         * 屏蔽设备内已安装的应用
         * </pre>
         *
         * <code>repeated string install_apps = 12;</code>
         */
        com.google.protobuf.ByteString
        getInstallAppsBytes(int index);

        /**
         * <pre>
         * 关闭按钮逻辑标识
         * </pre>
         *
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        int getCloseButtonsCount();
        /**
         * <pre>
         * 关闭按钮逻辑标识
         * </pre>
         *
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        boolean containsCloseButtons(
                int key);
        /**
         * Use {@link #getCloseButtonsMap()} instead.
         */
        @Deprecated
        java.util.Map<Integer, String>
        getCloseButtons();
        /**
         * <pre>
         * 关闭按钮逻辑标识
         * </pre>
         *
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        java.util.Map<Integer, String>
        getCloseButtonsMap();
        /**
         * <pre>
         * 关闭按钮逻辑标识
         * </pre>
         *
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */

        /* nullable */
        String getCloseButtonsOrDefault(
                int key,
                /* nullable */
                String defaultValue);
        /**
         * <pre>
         * 关闭按钮逻辑标识
         * </pre>
         *
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */

        String getCloseButtonsOrThrow(
                int key);

        /**
         * <pre>
         * 微信 appid
         * </pre>
         *
         * <code>string wx_appid = 14;</code>
         */
        String getWxAppid();
        /**
         * <pre>
         * 微信 appid
         * </pre>
         *
         * <code>string wx_appid = 14;</code>
         */
        com.google.protobuf.ByteString
        getWxAppidBytes();

        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        java.util.List<String>
        getMarketsList();
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        int getMarketsCount();
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        String getMarkets(int index);
        /**
         * <pre>
         * 应用商店
         * </pre>
         *
         * <code>repeated string markets = 21;</code>
         */
        com.google.protobuf.ByteString
        getMarketsBytes(int index);

        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        java.util.List<TargetOptionV2> getAdConfigOptionV2List();
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        TargetOptionV2 getAdConfigOptionV2(int index);
        /**
         * <pre>
         * 优选参数
         * </pre>
         *
         * <code>repeated TargetOptionV2 ad_config_option_v2 = 22;</code>
         */
        int getAdConfigOptionV2Count();
    }

    /**
     * <pre>
     * sdk端已经定义过的sdk配置信息
     * </pre>
     */
    public  static final class ConfigEffectiveInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    ConfigEffectiveInfo, ConfigEffectiveInfo.Builder> implements
            ConfigEffectiveInfoOrBuilder {
        private ConfigEffectiveInfo() {
            configVersion_ = "";
        }
        public static final int CONFIG_VERSION_FIELD_NUMBER = 1;
        public String configVersion_;
        /**
         * <pre>
         * 配置生效的版本
         * </pre>
         *
         * <code>string config_version = 1;</code>
         */
        public String getConfigVersion() {
            return configVersion_;
        }
        /**
         * <pre>
         * 配置生效的版本
         * </pre>
         *
         * <code>string config_version = 1;</code>
         */
        public com.google.protobuf.ByteString
        getConfigVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(configVersion_);
        }
        /**
         * <pre>
         * 配置生效的版本
         * </pre>
         *
         * <code>string config_version = 1;</code>
         */
        private void setConfigVersion(
                String value) {
            value.getClass();
            configVersion_ = value;
        }
        /**
         * <pre>
         * 配置生效的版本
         * </pre>
         *
         * <code>string config_version = 1;</code>
         */
        private void clearConfigVersion() {
            configVersion_ = getDefaultInstance().getConfigVersion();
        }
        /**
         * <pre>
         * 配置生效的版本
         * </pre>
         *
         * <code>string config_version = 1;</code>
         */
        private void setConfigVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            configVersion_ = value.toStringUtf8();
        }

        public static final int EFFECTIVE_TIME_FIELD_NUMBER = 2;
        public long effectiveTime_;
        /**
         * <pre>
         * 本地配置生效的时间
         * </pre>
         *
         * <code>int64 effective_time = 2;</code>
         */
        public long getEffectiveTime() {
            return effectiveTime_;
        }
        /**
         * <pre>
         * 本地配置生效的时间
         * </pre>
         *
         * <code>int64 effective_time = 2;</code>
         */
        private void setEffectiveTime(long value) {

            effectiveTime_ = value;
        }
        /**
         * <pre>
         * 本地配置生效的时间
         * </pre>
         *
         * <code>int64 effective_time = 2;</code>
         */
        private void clearEffectiveTime() {

            effectiveTime_ = 0L;
        }

        public static ConfigEffectiveInfo parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConfigEffectiveInfo parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigEffectiveInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConfigEffectiveInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigEffectiveInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static ConfigEffectiveInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigEffectiveInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConfigEffectiveInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConfigEffectiveInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConfigEffectiveInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConfigEffectiveInfo parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static ConfigEffectiveInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ConfigEffectiveInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * sdk端已经定义过的sdk配置信息
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ConfigEffectiveInfo, Builder> implements
                ConfigEffectiveInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 配置生效的版本
             * </pre>
             *
             * <code>string config_version = 1;</code>
             */
            public String getConfigVersion() {
                return instance.getConfigVersion();
            }
            /**
             * <pre>
             * 配置生效的版本
             * </pre>
             *
             * <code>string config_version = 1;</code>
             */
            public com.google.protobuf.ByteString
            getConfigVersionBytes() {
                return instance.getConfigVersionBytes();
            }
            /**
             * <pre>
             * 配置生效的版本
             * </pre>
             *
             * <code>string config_version = 1;</code>
             */
            public Builder setConfigVersion(
                    String value) {
                copyOnWrite();
                instance.setConfigVersion(value);
                return this;
            }
            /**
             * <pre>
             * 配置生效的版本
             * </pre>
             *
             * <code>string config_version = 1;</code>
             */
            public Builder clearConfigVersion() {
                copyOnWrite();
                instance.clearConfigVersion();
                return this;
            }
            /**
             * <pre>
             * 配置生效的版本
             * </pre>
             *
             * <code>string config_version = 1;</code>
             */
            public Builder setConfigVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setConfigVersionBytes(value);
                return this;
            }

            /**
             * <pre>
             * 本地配置生效的时间
             * </pre>
             *
             * <code>int64 effective_time = 2;</code>
             */
            public long getEffectiveTime() {
                return instance.getEffectiveTime();
            }
            /**
             * <pre>
             * 本地配置生效的时间
             * </pre>
             *
             * <code>int64 effective_time = 2;</code>
             */
            public Builder setEffectiveTime(long value) {
                copyOnWrite();
                instance.setEffectiveTime(value);
                return this;
            }
            /**
             * <pre>
             * 本地配置生效的时间
             * </pre>
             *
             * <code>int64 effective_time = 2;</code>
             */
            public Builder clearEffectiveTime() {
                copyOnWrite();
                instance.clearEffectiveTime();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConfigEffectiveInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "configVersion_",
                            "effectiveTime_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ConfigEffectiveInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigEffectiveInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConfigEffectiveInfo>(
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


        public static final ConfigEffectiveInfo DEFAULT_INSTANCE;
        static {
            ConfigEffectiveInfo defaultInstance = new ConfigEffectiveInfo();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ConfigEffectiveInfo.class, defaultInstance);
        }

        public static ConfigEffectiveInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<ConfigEffectiveInfo> PARSER;

        public static com.google.protobuf.Parser<ConfigEffectiveInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ConfigEffectiveInfoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 配置生效的版本
         * </pre>
         *
         * <code>string config_version = 1;</code>
         */
        String getConfigVersion();
        /**
         * <pre>
         * 配置生效的版本
         * </pre>
         *
         * <code>string config_version = 1;</code>
         */
        com.google.protobuf.ByteString
        getConfigVersionBytes();

        /**
         * <pre>
         * 本地配置生效的时间
         * </pre>
         *
         * <code>int64 effective_time = 2;</code>
         */
        long getEffectiveTime();
    }

}
