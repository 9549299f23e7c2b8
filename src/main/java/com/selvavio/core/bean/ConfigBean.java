/*
 * Holds one configuration tree: an app-level block and a list of per-slot blocks. Each nested
 * class is a Parcelable bean. Its fields use snake_case names while its accessors use camelCase,
 * and its setters store what they are given. Every class pairs writeToParcel with a Parcel
 * constructor that reads the same fields in the same order, and exposes a CREATOR that calls that
 * constructor. AppConfigBean carries a LogConfig through writeParcelable and readParcelable. The
 * outer bean's Parcel form holds just the slot list, rebuilt through SlotConfigBean.CREATOR.
 */
package com.selvavio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("unused")
public class ConfigBean implements Parcelable {

    /**
     * App-level settings. Null until setAppConfig is called; both constructors of this class leave
     * it null.
     */
    private AppConfigBean app_config;
    /**
     * Per-slot settings. A null list stays null through a Parcel round trip, because
     * writeTypedList writes a -1 length and createTypedArrayList returns null for it.
     */
    private List<SlotConfigBean> slot_config;

    /**
     * Log settings, parcelled as byte, int, byte: the two flags go out as single bytes around the
     * cache size.
     */
    public static class LogConfig implements Parcelable {
        /**
         * 是否立即上传日志
         */
        private boolean upload_now;
        /**
         * 缓存日志条数
         */
        private int cache_log_size;

        /**
         * Kept apart from SlotConfigBean.debug_log; nothing in this file links the two flags.
         */
        private boolean debug_log;

        /**
         * Entry point used when a LogConfig is read back, for example by readParcelable in
         * AppConfigBean; it delegates to the Parcel constructor.
         */
        public static final Creator<LogConfig> CREATOR = new Creator<LogConfig>() {
            @Override
            public LogConfig createFromParcel(Parcel in) {
                return new LogConfig(in);
            }

            @Override
            public LogConfig[] newArray(int size) {
                return new LogConfig[size];
            }
        };

        public boolean  isUploadNow() {
            return upload_now;
        }

        public void setUploadNow(boolean uploadNow) {
            upload_now = uploadNow;
        }

        public int getCacheLogSize() {
            return cache_log_size;
        }

        public void setCacheLogSize(int size) {
            cache_log_size = size;
        }

        public boolean isDebugLog() {
            return debug_log;
        }

        public void setDebugLog(boolean debug_log) {
            this.debug_log = debug_log;
        }

        /**
         * The write order here is the wire format. A Parcel has no field names, so the Parcel
         * constructor must read upload_now, cache_log_size and debug_log in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A boolean takes one byte: 1 for true, 0 for false.
            dest.writeByte(this.upload_now ? (byte) 1 : (byte) 0);
            dest.writeInt(this.cache_log_size);
            dest.writeByte(this.debug_log ? (byte) 1 : (byte) 0);
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Leaves both flags false and the cache size 0 until the setters run.
         */
        public LogConfig() {
        }

        public LogConfig(Parcel in) {
            // Any non-zero byte reads as true, so the 1 written for true comes back true and the 0
            // comes back false.
            this.upload_now = in.readByte() != 0;
            this.cache_log_size = in.readInt();
            this.debug_log = in.readByte() != 0;
        }
    }

    /**
     * App-level settings with a nested LogConfig and a string list. They are parcelled as fifteen
     * entries in declaration order.
     */
    public static class AppConfigBean implements Parcelable {
        private int id;
        private String name;
        private int media_id;
        private int access_type;
        private int traffic_type;
        private int os_type;
        private int app_store;
        private String download_url;
        private String android_pkg;
        private String ios_pkg;
        private int status;
        /**
         * Both timestamps are kept as plain strings; this class does no parsing or format check on
         * them.
         */
        private String create_time;
        private String update_time;
        /**
         * May be null. writeParcelable then records a null marker, and readParcelable returns null
         * for it.
         */
        private LogConfig log_config;
        /**
         * Null survives a round trip: writeStringList writes a -1 length, and
         * createStringArrayList returns null for it.
         */
        private List<String> app_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMediaId() {
            return media_id;
        }

        public void setMediaId(int mediaId) {
            this.media_id = mediaId;
        }

        public int getAccessType() {
            return access_type;
        }

        public void setAccessType(int accessType) {
            this.access_type = accessType;
        }

        public int getTrafficType() {
            return traffic_type;
        }

        public void setTrafficType(int trafficType) {
            this.traffic_type = trafficType;
        }

        public int getOsType() {
            return os_type;
        }

        public void setOsType(int osType) {
            this.os_type = osType;
        }

        public int getAppStore() {
            return app_store;
        }

        public void setAppStore(int appStore) {
            this.app_store = appStore;
        }

        public String getDownloadUrl() {
            return download_url;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.download_url = downloadUrl;
        }

        public String getAndroidPkg() {
            return android_pkg;
        }

        public void setAndroidPkg(String androidPkg) {
            this.android_pkg = androidPkg;
        }

        public String getIosPkg() {
            return ios_pkg;
        }

        public void setIosPkg(String iosPkg) {
            this.ios_pkg = iosPkg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return create_time;
        }

        public void setCreateTime(String createTime) {
            this.create_time = createTime;
        }

        public String getUpdateTime() {
            return update_time;
        }

        public void setUpdateTime(String updateTime) {
            this.update_time = updateTime;
        }

        public LogConfig getLogConfig() {
            return log_config;
        }

        public void setLogConfig(LogConfig logConfig) {
            this.log_config = logConfig;
        }

        public List<String> getAppList() {
            return app_list;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getAppList.
         */
        public void setAppList(List<String> appList) {
            this.app_list = appList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.media_id);
            dest.writeInt(this.access_type);
            dest.writeInt(this.traffic_type);
            dest.writeInt(this.os_type);
            dest.writeInt(this.app_store);
            dest.writeString(this.download_url);
            dest.writeString(this.android_pkg);
            dest.writeString(this.ios_pkg);
            dest.writeInt(this.status);
            dest.writeString(this.create_time);
            dest.writeString(this.update_time);
            // Writes the LogConfig's class name before its fields, so the reader can find
            // LogConfig.CREATOR by name.
            dest.writeParcelable(this.log_config, flags);
            dest.writeStringList(this.app_list);
        }

        public AppConfigBean() {
        }

        public AppConfigBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.media_id = in.readInt();
            this.access_type = in.readInt();
            this.traffic_type = in.readInt();
            this.os_type = in.readInt();
            this.app_store = in.readInt();
            this.download_url = in.readString();
            this.android_pkg = in.readString();
            this.ios_pkg = in.readString();
            this.status = in.readInt();
            this.create_time = in.readString();
            this.update_time = in.readString();
            // LogConfig's class loader is passed so that the class name stored in the Parcel can
            // be resolved to that class.
            this.log_config = in.readParcelable(LogConfig.class.getClassLoader());
            // Returns a new ArrayList, or null when a null list was written.
            this.app_list = in.createStringArrayList();
        }

        /**
         * Used wherever an AppConfigBean is read back from a Parcel; it calls the Parcel
         * constructor above.
         */
        public static final Creator<AppConfigBean> CREATOR = new Creator<AppConfigBean>() {
            @Override
            public AppConfigBean createFromParcel(Parcel source) {
                return new AppConfigBean(source);
            }

            @Override
            public AppConfigBean[] newArray(int size) {
                return new AppConfigBean[size];
            }
        };
    }

    /**
     * Settings for one slot. The Parcel form is a long, a string, fifteen ints, an int array, one
     * more int and two boolean bytes.
     */
    public static class SlotConfigBean implements Parcelable {
        /**
         * The only long field, written with writeLong and read with readLong, so all 64 bits
         * survive.
         */
        private long slot_id;
        private String media_slot_key;
        private int secure;
        private int slot_type;
        private int bid_type;
        private int timeout;
        private int bid_floor;
        private int countdown;
        private int video_sound;
        private int close_countdown;
        private int req_freq;
        private int imp_freq;
        private int min_req_interval;
        private int shake_sensitivity;
        private int min_slide_distance;
        private int full_screen_click;
        private int template_type;
        /**
         * A null array survives a round trip: writeIntArray writes -1 for it, and createIntArray
         * returns null.
         */
        private int[] template_styles;
        private int charge_type;
        /**
         * This slot's own flag, separate from LogConfig.debug_log.
         */
        private boolean debug_log;
        private boolean drcr;

        public long getSlotId() {
            return slot_id;
        }

        public void setSlotId(long slotId) {
            this.slot_id = slotId;
        }

        public String getMediaSlotKey() {
            return media_slot_key;
        }

        public void setMediaSlotKey(String mediaSlotKey) {
            this.media_slot_key = mediaSlotKey;
        }

        public int getSecure() {
            return secure;
        }

        public void setSecure(int secure) {
            this.secure = secure;
        }

        public int getSlotType() {
            return slot_type;
        }

        public void setSlotType(int slotType) {
            this.slot_type = slotType;
        }

        public int getBidType() {
            return bid_type;
        }

        public void setBidType(int bid_type) {
            this.bid_type = bid_type;
        }

        public int getTimeout() {
            return timeout;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public int getBidFloor() {
            return bid_floor;
        }

        public void setBidFloor(int bid_floor) {
            this.bid_floor = bid_floor;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public int getVideoSound() {
            return video_sound;
        }

        public void setVideoSound(int videoSound) {
            this.video_sound = videoSound;
        }

        public int getCloseCountdown() {
            return close_countdown;
        }

        public void setCloseCountdown(int close_countdown) {
            this.close_countdown = close_countdown;
        }

        public int getReqFreq() {
            return req_freq;
        }

        public void setReqFreq(int req_freq) {
            this.req_freq = req_freq;
        }


        public int getImpFreq() {
            return imp_freq;
        }

        public void setImpFreq(int imp_freq) {
            this.imp_freq = imp_freq;
        }

        public int getMinReqInterval() {
            return min_req_interval;
        }

        public void setMinReqInterval(int min_req_interval) {
            this.min_req_interval = min_req_interval;
        }

        public int getShakeSensitivity() {
            return shake_sensitivity;
        }

        public void setShakeSensitivity(int shake_sensitivity) {
            this.shake_sensitivity = shake_sensitivity;
        }

        public int getMinSlideDistance() {
            return min_slide_distance;
        }

        public void setMinSlideDistance(int min_slide_distance) {
            this.min_slide_distance = min_slide_distance;
        }

        public int getFullScreenClick() {
            return full_screen_click;
        }

        public void setFullScreenClick(int full_screen_click) {
            this.full_screen_click = full_screen_click;
        }

        public int getTemplateType() {
            return template_type;
        }

        public void setTemplateType(int template_type) {
            this.template_type = template_type;
        }

        public int[] getTemplateStyles() {
            return template_styles;
        }

        /**
         * Stores the array reference, and getTemplateStyles returns that same array, so writes
         * into it change this bean.
         */
        public void setTemplateStyles(int[] template_styles) {
            this.template_styles = template_styles;
        }

        public int getChargeType() {
            return charge_type;
        }

        public void setChargeType(int chargeType) {
            this.charge_type = chargeType;
        }

        public boolean isDebugLog() {
            return debug_log;
        }

        public void setDebugLog(boolean debugLog) {
            this.debug_log = debugLog;
        }

        public boolean isDrcr() {
            return drcr;
        }

        public void setDrcr(boolean drcr) {
            this.drcr = drcr;
        }

        public SlotConfigBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.slot_id);
            dest.writeString(this.media_slot_key);
            dest.writeInt(this.secure);
            dest.writeInt(this.slot_type);
            dest.writeInt(this.bid_type);
            dest.writeInt(this.timeout);
            dest.writeInt(this.bid_floor);
            dest.writeInt(this.countdown);
            dest.writeInt(this.video_sound);
            dest.writeInt(this.close_countdown);
            dest.writeInt(this.req_freq);
            dest.writeInt(this.imp_freq);
            dest.writeInt(this.min_req_interval);
            dest.writeInt(this.shake_sensitivity);
            dest.writeInt(this.min_slide_distance);
            dest.writeInt(this.full_screen_click);
            dest.writeInt(this.template_type);
            // Writes the length and then each element. An empty array comes back as a zero-length
            // array, not null.
            dest.writeIntArray(this.template_styles);
            dest.writeInt(this.charge_type);
            dest.writeByte(this.debug_log ? (byte) 1 : (byte) 0);
            dest.writeByte(this.drcr ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads in exactly the order writeToParcel wrote. Reading one entry out of place would
         * shift every later field by one slot.
         */
        public SlotConfigBean(Parcel in) {
            this.slot_id = in.readLong();
            this.media_slot_key = in.readString();
            this.secure = in.readInt();
            this.slot_type = in.readInt();
            this.bid_type = in.readInt();
            this.timeout = in.readInt();
            this.bid_floor = in.readInt();
            this.countdown = in.readInt();
            this.video_sound = in.readInt();
            this.close_countdown = in.readInt();
            this.req_freq = in.readInt();
            this.imp_freq = in.readInt();
            this.min_req_interval = in.readInt();
            this.shake_sensitivity = in.readInt();
            this.min_slide_distance = in.readInt();
            this.full_screen_click = in.readInt();
            this.template_type = in.readInt();
            this.template_styles = in.createIntArray();
            this.charge_type = in.readInt();
            // As in LogConfig, any non-zero byte reads as true.
            this.debug_log = in.readByte() != 0;
            this.drcr = in.readByte() != 0;
        }

        /**
         * Passed by ConfigBean to createTypedArrayList to rebuild each list element.
         */
        public static final Creator<SlotConfigBean> CREATOR = new Creator<SlotConfigBean>() {
            @Override
            public SlotConfigBean createFromParcel(Parcel source) {
                return new SlotConfigBean(source);
            }

            @Override
            public SlotConfigBean[] newArray(int size) {
                return new SlotConfigBean[size];
            }
        };
    }

    public AppConfigBean getAppConfig() {
        return app_config;
    }

    public void setAppConfig(AppConfigBean appConfig) {
        this.app_config = appConfig;
    }

    public List<SlotConfigBean> getSlotConfig() {
        return slot_config;
    }

    public void setSlotConfig(List<SlotConfigBean> slotConfig) {
        this.slot_config = slotConfig;
    }

    /**
     * Both fields start null.
     */
    public ConfigBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the list size, then for each element a presence marker followed by
        // that SlotConfigBean's fields. No class names are written, so the reader must supply
        // SlotConfigBean.CREATOR itself.
        dest.writeTypedList(slot_config);
    }

    public ConfigBean(Parcel in) {
        // Restores only slot_config, matching writeToParcel, so app_config is null on a bean built
        // here.
        this.slot_config = in.createTypedArrayList(SlotConfigBean.CREATOR);
    }

    /**
     * Entry point for reading a ConfigBean back from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ConfigBean> CREATOR = new Parcelable.Creator<ConfigBean>() {
        @Override
        public ConfigBean createFromParcel(Parcel source) {
            return new ConfigBean(source);
        }

        @Override
        public ConfigBean[] newArray(int size) {
            return new ConfigBean[size];
        }
    };
}
