package com.welbetia.sdk.model;

/**
 * One ad as the HX service describes it: texts, images, video, app facts, display settings
 * (addC), reward, and which tracking reports have gone out.
 */
public class AdData2 {
    public String ldp;
    public String title;
    public String desc;
    public String imgUrl;
    public String appName;
    public String appIcon;
    public int downloadType;
    public AppInfo appInfo;
    public AddC addC;
    public Video video;
    public RewardInfo2 reward;
    /** Tracking urls by ReportEvent number. */
    public java.util.Map<Integer, java.util.List<String>> tracking;
    private boolean reportVideoStart;
    private boolean reportVideoComplete;
    private boolean reportVideoPlay3Seconds;
    private boolean reportVideoPlay5Seconds;
    private boolean reportVideoOneQuarter;
    private boolean reportVideoHalf;
    private boolean reportVideoThreeQuarter;

    public String getLdp() {
        return ldp;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public AddC getAddC() {
        return addC;
    }

    public Video getVideo() {
        return video;
    }

    public boolean isVideo() {
        return video != null && video.url != null;
    }

    public String getVideoUrl() {
        return video != null ? video.url : null;
    }

    public RewardInfo2 getReward() {
        return reward;
    }

    public boolean isReportVideoStart() {
        return reportVideoStart;
    }

    public void setReportVideoStart(boolean v) {
        reportVideoStart = v;
    }

    public boolean isReportVideoComplete() {
        return reportVideoComplete;
    }

    public void setReportVideoComplete(boolean v) {
        reportVideoComplete = v;
    }

    public boolean isReportVideoPlay3Seconds() {
        return reportVideoPlay3Seconds;
    }

    public void setReportVideoPlay3Seconds(boolean v) {
        reportVideoPlay3Seconds = v;
    }

    public boolean isReportVideoPlay5Seconds() {
        return reportVideoPlay5Seconds;
    }

    public void setReportVideoPlay5Seconds(boolean v) {
        reportVideoPlay5Seconds = v;
    }

    public boolean isReportVideoOneQuarter() {
        return reportVideoOneQuarter;
    }

    public void setReportVideoOneQuarter(boolean v) {
        reportVideoOneQuarter = v;
    }

    public boolean isReportVideoHalf() {
        return reportVideoHalf;
    }

    public void setReportVideoHalf(boolean v) {
        reportVideoHalf = v;
    }

    public boolean isReportVideoThreeQuarter() {
        return reportVideoThreeQuarter;
    }

    public void setReportVideoThreeQuarter(boolean v) {
        reportVideoThreeQuarter = v;
    }

    /** Display settings: interaction type, badge, close button side. */
    public static class AddC {
        public int type;
        public boolean hideBadge;
        public int closeLocation;

        public int getType() {
            return type;
        }

        public boolean isHideBadge() {
            return hideBadge;
        }

        public int getCloseLocation() {
            return closeLocation;
        }
    }

    /** The video: url, size in pixels, duration in seconds, first-frame and end images. */
    public static class Video {
        public String url;
        public int width;
        public int height;
        public int duration;
        public String videoImg;
        public String endImg;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getDuration() {
            return duration;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getEndImg() {
            return endImg;
        }
    }

    /** The app a download ad offers, with its compliance facts. */
    public static class AppInfo {
        public String name;
        public String version_name;
        public String ageLimit;
        public String developer;
        public String permission_url;
        public String privacy_url;
        public String description_url;
        public String icp_url;

        public String getName() {
            return name;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getAgeLimit() {
            return ageLimit;
        }

        public String getDeveloper() {
            return developer;
        }

        public String getPermission_url() {
            return permission_url;
        }

        public String getPrivacy_url() {
            return privacy_url;
        }

        public String getDescription_url() {
            return description_url;
        }

        public String getIcp_url() {
            return icp_url;
        }
    }

    /** The reward: its type and the condition for it. */
    public static class RewardInfo2 {
        public int type;
        public RewardCondition rewardCondition;

        public int getType() {
            return type;
        }

        public RewardCondition getRewardCondition() {
            return rewardCondition;
        }

        public static class RewardCondition {
            public int rewardSeconds;

            public int getRewardSeconds() {
                return rewardSeconds;
            }
        }
    }
}
