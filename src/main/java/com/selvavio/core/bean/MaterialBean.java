/*
 * Carries one ad creative: a title, a description, image and video lists, and optional
 * app-download and mini-program blocks. Each block is a nested Parcelable bean with its own
 * CREATOR. The outer writeToParcel emits the two lists, then the two strings, then the two nested
 * beans, and the Parcel constructor reads them back in that same order. Field declaration order
 * plays no part in the format; only the write order does. The lists travel through writeList and
 * readList, which store each element with its class name. AdAppBean and WxInfoBean go through
 * writeParcelable and readParcelable.
 */
package com.selvavio.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class MaterialBean implements Parcelable {
    /**
     * Plain strings. Nothing here checks that they, or any of the blocks below, match the kind of
     * ad.
     */
    private String title;
    private String desc;
    private List<ImgBean> imgs; //图片列表，图文时必填
    private List<VideoBean> videos; //视频列表，视频时必填
    private AdAppBean ad_app; //app广告信息，下载类广告时必填
    private WxInfoBean wx_info; //微信小程序，小程序广告时必填

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Accessor names say ImgList and VideoList while the fields are imgs and videos. The getters
     * return the stored list itself, so changes a caller makes show up in this bean.
     */
    public List<ImgBean> getImgList() {
        return imgs;
    }

    public void setImgList(List<ImgBean> imgList) {
        this.imgs = imgList;
    }

    public List<VideoBean> getVideoList() {
        return videos;
    }

    public void setVideoList(List<VideoBean> videoList) {
        this.videos = videoList;
    }

    public AdAppBean getAdApp() {
        return ad_app;
    }

    public void setAdApp(AdAppBean adApp) {
        this.ad_app = adApp;
    }

    public WxInfoBean getWxInfo() {
        return wx_info;
    }

    public void setWxInfo(WxInfoBean wxInfo) {
        this.wx_info = wxInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the size, then each element tagged with its type and class name, so
        // readList can rebuild ImgBean objects. A null list is written with a -1 size.
        dest.writeList(this.imgs);
        dest.writeList(this.videos);
        // The two strings come after both lists, and the constructor reads them at that same
        // position.
        dest.writeString(this.title);
        dest.writeString(this.desc);
        // A null bean is written as a null class name and comes back null from readParcelable.
        dest.writeParcelable(this.ad_app, flags);
        dest.writeParcelable(this.wx_info, flags);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public MaterialBean() {
    }

    /**
     * Fresh ArrayLists are created before reading because readList fills an existing list. For a
     * -1 size it adds nothing. So an imgs list that was null when written comes back empty, not
     * null, while a null ad_app stays null.
     */
    public MaterialBean(Parcel in) {
        this.imgs = new ArrayList<>();
        // ImgBean's class loader resolves the class name stored with each element.
        in.readList(this.imgs, ImgBean.class.getClassLoader());
        this.videos = new ArrayList<>();
        in.readList(this.videos, VideoBean.class.getClassLoader());
        this.title = in.readString();
        this.desc = in.readString();
        this.ad_app = in.readParcelable(AdAppBean.class.getClassLoader());
        this.wx_info = in.readParcelable(WxInfoBean.class.getClassLoader());
    }

    /**
     * Entry point for reading a MaterialBean back from a Parcel; it calls the Parcel constructor.
     */
    public static final Creator<MaterialBean> CREATOR = new Creator<MaterialBean>() {
        @Override
        public MaterialBean createFromParcel(Parcel source) {
            return new MaterialBean(source);
        }

        @Override
        public MaterialBean[] newArray(int size) {
            return new MaterialBean[size];
        }
    };

    /**
     * Parcelled as url, width, height, and the Parcel constructor reads the same three in that
     * order.
     */
    public static class ImgBean implements Parcelable {
        private String url; //图片地址
        private int width; //图片宽，单位像素
        private int height; //图片高，单位像素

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        public ImgBean() {
        }

        /**
         * Width and height come back exactly as written; a url written as null comes back null.
         */
        public ImgBean(Parcel in) {
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        /**
         * Found by class name when readList meets an ImgBean element in the outer bean's Parcel
         * form.
         */
        public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
            @Override
            public ImgBean createFromParcel(Parcel source) {
                return new ImgBean(source);
            }

            @Override
            public ImgBean[] newArray(int size) {
                return new ImgBean[size];
            }
        };
    }

    /**
     * Same layout as ImgBean, with duration appended as a fourth int at the end.
     */
    public static class VideoBean implements Parcelable {
        private String url; //视频地址
        private int width; //视频宽，单位像素
        private int height; //视频高，单位像素
        private int duration; //视频时间，单位秒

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

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is url, width, height, duration. The constructor must match it, since width and
         * height are both ints and a swap would go unnoticed.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeInt(this.duration);
        }

        public VideoBean() {
        }

        public VideoBean(Parcel in) {
            this.url = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
            this.duration = in.readInt();
        }

        /**
         * Found by class name when readList meets a VideoBean element.
         */
        public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
            @Override
            public VideoBean createFromParcel(Parcel source) {
                return new VideoBean(source);
            }

            @Override
            public VideoBean[] newArray(int size) {
                return new VideoBean[size];
            }
        };
    }

    /**
     * Parcelled as fifteen entries in declaration order: three strings, an int, a float, an int,
     * then nine strings.
     */
    public static class AdAppBean implements Parcelable {
        private String app_name; //应用名称
        private String icon_url; //应用图标
        private String package_name; //包名
        private int comment_count; //评论数量
        private float score; //分数
        /**
         * Limited to int range, so the largest size it can hold is 2147483647 bytes.
         */
        private int package_size; //下载包大小，单位Byte
        private String package_md5; //MD5
        private String app_version; //版本号
        private String desc_url; //应用详情页url
        private String privacy_url; //隐私协议文档
        private String permission_url; //权限协议文档
        private String developer; //开发者
        private String download_url; //远程APK的下载地址
        private String app_beian; //应用备案号
        private String app_age; //适用年龄

        public String getAppName() {
            return app_name;
        }

        public void setAppName(String appName) {
            this.app_name = appName;
        }

        public String getIconUrl() {
            return icon_url;
        }

        public void setIconUrl(String iconUrl) {
            this.icon_url = iconUrl;
        }

        public String getPackageName() {
            return package_name;
        }

        /**
         * Unlike the setters near it, this one takes a parameter named pkgName; it still sets
         * package_name.
         */
        public void setPackageName(String pkgName) {
            this.package_name = pkgName;
        }

        public int getCommentCount() {
            return comment_count;
        }

        public void setCommentCount(int commentCount) {
            this.comment_count = commentCount;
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

        public void setPackageSize(int appSize) {
            this.package_size = appSize;
        }

        public String getPackageMd5() {
            return package_md5;
        }

        public void setPackageMd5(String appMd5) {
            this.package_md5 = appMd5;
        }

        public String getAppVersion() {
            return app_version;
        }

        public void setAppVersion(String appVersion) {
            this.app_version = appVersion;
        }

        public String getDescUrl() {
            return desc_url;
        }

        public void setDescUrl(String descUrl) {
            this.desc_url = descUrl;
        }

        public String getPrivacyUrl() {
            return privacy_url;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacy_url = privacyUrl;
        }

        public String getPermissionUrl() {
            return permission_url;
        }

        public void setPermissionUrl(String permissionUrl) {
            this.permission_url = permissionUrl;
        }

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public String getDownloadUrl() {
            return download_url;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.download_url = downloadUrl;
        }

        public String getAppBeiAn() {
            return app_beian;
        }

        public void setAppBeiAn(String mAppBeiAn) {
            this.app_beian = mAppBeiAn;
        }

        public String getAppAge() {
            return app_age;
        }

        public void setAppAge(String app_age) {
            this.app_age = app_age;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The int, float and int sit between package_name and package_md5. The constructor reads
         * them as int, float, int at that same spot; swapping them would misread every string
         * after them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.app_name);
            dest.writeString(this.icon_url);
            dest.writeString(this.package_name);
            dest.writeInt(this.comment_count);
            dest.writeFloat(this.score);
            dest.writeInt(this.package_size);
            dest.writeString(this.package_md5);
            dest.writeString(this.app_version);
            dest.writeString(this.desc_url);
            dest.writeString(this.privacy_url);
            dest.writeString(this.permission_url);
            dest.writeString(this.developer);
            dest.writeString(this.download_url);
            dest.writeString(this.app_beian);
            dest.writeString(this.app_age);
        }

        public AdAppBean() {
        }

        /**
         * Reads the fifteen entries in the order writeToParcel wrote them; strings written as null
         * come back null.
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
            this.download_url = in.readString();
            this.app_beian = in.readString();
            this.app_age = in.readString();
        }

        /**
         * Used by readParcelable in the outer constructor, which looks this field up on the class
         * named in the Parcel.
         */
        public static final Creator<AdAppBean> CREATOR = new Creator<AdAppBean>() {
            @Override
            public AdAppBean createFromParcel(Parcel source) {
                return new AdAppBean(source);
            }

            @Override
            public AdAppBean[] newArray(int size) {
                return new AdAppBean[size];
            }
        };
    }

    /**
     * Two strings, written and read as program_id then program_path; either may be null.
     */
    public static class WxInfoBean implements Parcelable {
        private String program_id; //微信小程序原始id
        private String program_path; //直达路径

        public String getProgramId() {
            return program_id;
        }

        public void setProgramId(String programId) {
            this.program_id = programId;
        }

        public String getProgramPath() {
            return program_path;
        }

        public void setProgramPath(String programPath) {
            this.program_path = programPath;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.program_id);
            dest.writeString(this.program_path);
        }

        public WxInfoBean() {
        }

        public WxInfoBean(Parcel in) {
            this.program_id = in.readString();
            this.program_path = in.readString();
        }

        /**
         * Used by readParcelable in the outer constructor to rebuild the mini-program block.
         */
        public static final Creator<WxInfoBean> CREATOR = new Creator<WxInfoBean>() {
            @Override
            public WxInfoBean createFromParcel(Parcel source) {
                return new WxInfoBean(source);
            }

            @Override
            public WxInfoBean[] newArray(int size) {
                return new WxInfoBean[size];
            }
        };
    }

}
