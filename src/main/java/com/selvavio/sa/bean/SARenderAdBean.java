/*
 * Holds the creative parts of one rendered ad (image and video lists, title and description texts,
 * app details and a program id/path pair) and moves them through Android Parcels. Each bean writes
 * its fields in a fixed order in writeToParcel and reads them back in the same order in its Parcel
 * constructor, which its CREATOR calls. The outer bean hands lists to the nested CREATORs and
 * single objects to writeParcelable/readParcelable. Getters and setters store and return the same
 * references they are given.
 */
package com.selvavio.sa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Outer bean whose six fields are parcelled as two typed lists followed by four nested
 * Parcelables.
 */
public class SARenderAdBean implements Parcelable {
    /**
     * Written with writeTypedList, so the elements carry no class name and are rebuilt through
     * ImgBean.CREATOR; a null list is written as a null marker and comes back as null.
     */
    private List<ImgBean> imgList;
    private List<VideoBean> videoList;
    /**
     * Title and desc share TitleBean because each carries only a single text.
     */
    private TitleBean title;
    private TitleBean desc;
    private AdAppBean ad_app;
    private WxInfoBean wx_info;

    /**
     * Leaves every field null; writeToParcel and the Parcel constructor both handle those nulls
     * through Parcel's null markers.
     */
    public SARenderAdBean() {}

    @Override
    public int describeContents() {
        // 0 declares that no contents need special marshalling such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the two lists, then title, desc, ad_app and wx_info. The
        // Parcel constructor must read in exactly this order, or one field's bytes would be taken
        // as another's.
        dest.writeTypedList(this.imgList);
        dest.writeTypedList(this.videoList);
        // writeParcelable records the class name before the contents, which lets readParcelable
        // rebuild each nested bean; flags pass through unchanged.
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.desc, flags);
        dest.writeParcelable(this.ad_app, flags);
        dest.writeParcelable(this.wx_info, flags);
    }

    public SARenderAdBean(Parcel in) {
        // Typed lists need the element CREATOR here because no class name was written for their
        // elements.
        this.imgList = in.createTypedArrayList(ImgBean.CREATOR);
        this.videoList = in.createTypedArrayList(VideoBean.CREATOR);
        // The class loader resolves the class name that writeParcelable recorded; title and desc
        // both use TitleBean's loader because both were written as TitleBean.
        this.title = in.readParcelable(TitleBean.class.getClassLoader());
        this.desc = in.readParcelable(TitleBean.class.getClassLoader());
        this.ad_app = in.readParcelable(AdAppBean.class.getClassLoader());
        this.wx_info = in.readParcelable(WxInfoBean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by its name CREATOR when unparcelling, so the name
     * and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<SARenderAdBean> CREATOR = new Parcelable.Creator<SARenderAdBean>() {
        @Override
        public SARenderAdBean createFromParcel(Parcel source) {
            return new SARenderAdBean(source);
        }

        @Override
        public SARenderAdBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new SARenderAdBean[size];
        }
    };

    public List<ImgBean> getImgList() {
        return imgList;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show up in this bean and in any
     * parcel written afterwards.
     */
    public void setImgList(List<ImgBean> imgList) {
        this.imgList = imgList;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoBean> videoList) {
        this.videoList = videoList;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    public TitleBean getDesc() {
        return desc;
    }

    public void setDesc(TitleBean desc) {
        this.desc = desc;
    }

    /**
     * The accessor names are camel case while the field stays ad_app.
     */
    public AdAppBean getAdApp() {
        return ad_app;
    }

    public void setAdApp(AdAppBean ad_app) {
        this.ad_app = ad_app;
    }

    public WxInfoBean getWx_info() {
        return wx_info;
    }

    public void setWx_info(WxInfoBean wx_info) {
        this.wx_info = wx_info;
    }

    /**
     * One image asset: a url and an integer width and height, parcelled in that order.
     */
    public static class ImgBean implements Parcelable {
        private String url;
        private int width;
        private int height;
        public ImgBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The reads in the Parcel constructor follow this same order: url, width, height.
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        /**
         * Reads must mirror writeToParcel; reading height before width would swap the values, so
         * 640 by 100 would come back as 100 by 640.
         */
        public ImgBean(Parcel in) {
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        /**
         * Used by the outer bean's createTypedArrayList to rebuild each image element.
         */
        public static final Parcelable.Creator<ImgBean> CREATOR = new Parcelable.Creator<ImgBean>() {
            @Override
            public ImgBean createFromParcel(Parcel source) {
                return new ImgBean(source);
            }

            @Override
            public ImgBean[] newArray(int size) {
                return new ImgBean[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Same layout as ImgBean with a fourth int, duration, appended last on the wire.
     */
    public static class VideoBean implements Parcelable {
        private String url;
        private int width;
        private int height;
        private int duration;

        public VideoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The four values are written in fixed order. Swapping width and height here without
            // swapping the reads would exchange them silently, so 1280 by 720 would come back as
            // 720 by 1280.
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeInt(this.duration);
        }

        /**
         * Reads mirror the write order exactly, ending with duration.
         */
        public VideoBean(Parcel in) {
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.duration = in.readInt();
        }

        /**
         * Used by the outer bean's createTypedArrayList to rebuild each video element.
         */
        public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
            @Override
            public VideoBean createFromParcel(Parcel source) {
                return new VideoBean(source);
            }

            @Override
            public VideoBean[] newArray(int size) {
                return new VideoBean[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Duration is a plain int; the shown code fixes no unit for it.
         */
        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * Wraps one text string; the outer bean uses it for both title and desc.
     */
    public static class TitleBean implements Parcelable {
        private String text;
        public TitleBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null text is written as a null string and read back as null.
            dest.writeString(this.text);
        }

        public TitleBean(Parcel in) {
            this.text = in.readString();
        }

        public static final Parcelable.Creator<TitleBean> CREATOR = new Parcelable.Creator<TitleBean>() {
            @Override
            public TitleBean createFromParcel(Parcel source) {
                return new TitleBean(source);
            }

            @Override
            public TitleBean[] newArray(int size) {
                return new TitleBean[size];
            }
        };

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Fourteen app-detail values: eleven strings, two ints and one float, all parcelled in
     * declaration order.
     */
    public static class AdAppBean implements Parcelable  {
        private String app_name;
        private String icon_url;
        private String package_name;
        private int comment_count;
        private float score;
        private int package_size;
        private String package_md5;
        private String app_version;
        private String desc_url;
        private String privacy_url;
        private String permission_url;
        private String developer;
        private String app_beian;
        private String app_age;

        public AdAppBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The mixed types make the order critical: comment_count is read with readInt and
            // score with readFloat, so a shifted read would reinterpret bytes as the wrong type.
            dest.writeString(this.app_name);
            dest.writeString(this.icon_url);
            dest.writeString(this.package_name);
            dest.writeInt(this.comment_count);
            // Score is the only float in these beans and must be read back with readFloat.
            dest.writeFloat(this.score);
            // Package_size is an int, so it cannot hold values above 2147483647.
            dest.writeInt(this.package_size);
            dest.writeString(this.package_md5);
            dest.writeString(this.app_version);
            dest.writeString(this.desc_url);
            dest.writeString(this.privacy_url);
            dest.writeString(this.permission_url);
            dest.writeString(this.developer);
            dest.writeString(this.app_beian);
            dest.writeString(this.app_age);
        }

        /**
         * The reads mirror writeToParcel one for one, fourteen values in total.
         */
        public AdAppBean(Parcel in) {
            this.app_name = in.readString();
            this.icon_url = in.readString();
            this.package_name = in.readString();
            this.comment_count = in.readInt();
            this.score = in.readFloat();
            this.package_size = in.readInt();
            this.package_md5 = in.readString();
            this.app_version = in.readString();
            this.desc_url = in.readString();
            this.privacy_url = in.readString();
            this.permission_url = in.readString();
            this.developer = in.readString();
            this.app_beian = in.readString();
            this.app_age = in.readString();
        }

        /**
         * Used by the outer bean's readParcelable once the recorded class name resolves to
         * AdAppBean.
         */
        public static final Parcelable.Creator<AdAppBean> CREATOR = new Parcelable.Creator<AdAppBean>() {
            @Override
            public AdAppBean createFromParcel(Parcel source) {
                return new AdAppBean(source);
            }

            @Override
            public AdAppBean[] newArray(int size) {
                return new AdAppBean[size];
            }
        };

        /**
         * The accessors use camel-case names over the snake_case fields, for example getAppName
         * for app_name.
         */
        public String getAppName() {
            return app_name;
        }

        public void setAppName(String app_name) {
            this.app_name = app_name;
        }

        public String getIconUrl() {
            return icon_url;
        }

        public void setIconUrl(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getPackageName() {
            return package_name;
        }

        public void setPackageName(String package_name) {
            this.package_name = package_name;
        }

        public int getCommentCount() {
            return comment_count;
        }

        public void setCommentCount(int comment_count) {
            this.comment_count = comment_count;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getPackageSize() {
            return package_size;
        }

        public void setPackageSize(int package_size) {
            this.package_size = package_size;
        }

        public String getPackageMd5() {
            return package_md5;
        }

        public void setPackageMd5(String package_md5) {
            this.package_md5 = package_md5;
        }

        public String getAppVersion() {
            return app_version;
        }

        public void setAppVersion(String app_version) {
            this.app_version = app_version;
        }

        public String getDescUrl() {
            return desc_url;
        }

        public void setDescUrl(String desc_url) {
            this.desc_url = desc_url;
        }

        public String getPrivacyUrl() {
            return privacy_url;
        }

        public void setPrivacyUrl(String privacy_url) {
            this.privacy_url = privacy_url;
        }

        public String getPermissionUrl() {
            return permission_url;
        }

        public void setPermissionUrl(String permission_url) {
            this.permission_url = permission_url;
        }

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        /**
         * Getter and setter for the app_beian field.
         */
        public String getAppBeiAn() {
            return app_beian;
        }

        public void setAppBeiAn(String app_beian) {
            this.app_beian = app_beian;
        }

        public String getAppAge() {
            return app_age;
        }

        public void setAppAge(String app_age) {
            this.app_age = app_age;
        }
    }

    /**
     * A pair of strings, program_id then program_path, parcelled in that order.
     */
    public static class WxInfoBean implements Parcelable {
        private String program_id;
        private String program_path;

        public WxInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor reads the id first and then the path; swapping either side
            // alone would exchange the two.
            dest.writeString(this.program_id);
            dest.writeString(this.program_path);
        }

        public WxInfoBean(Parcel in) {
            this.program_id = in.readString();
            this.program_path = in.readString();
        }

        public static final Parcelable.Creator<WxInfoBean> CREATOR = new Parcelable.Creator<WxInfoBean>() {
            @Override
            public WxInfoBean createFromParcel(Parcel source) {
                return new WxInfoBean(source);
            }

            @Override
            public WxInfoBean[] newArray(int size) {
                return new WxInfoBean[size];
            }
        };

        /**
         * These accessors keep the snake_case field names, unlike AdAppBean's camel-case
         * accessors.
         */
        public String getProgram_id() {
            return program_id;
        }

        public void setProgram_id(String program_id) {
            this.program_id = program_id;
        }

        public String getProgram_path() {
            return program_path;
        }

        public void setProgram_path(String program_path) {
            this.program_path = program_path;
        }
    }
}
