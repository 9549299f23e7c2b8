package com.tapsdk.tapad;

import android.text.TextUtils;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.TagDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Display summary of an AdInfo. title is never null. The other text fields and tags may be null,
 * and tapScore is 0 without app info.
 */
public final class AdInfoData2 {

    /**
     * 广告标题 (必需字段)
     * 从 appInfo.appName 或 btnName 或 materialInfo.title 提取
     */
    public final String title;

    /**
     * 广告副标题/描述 (可选字段)
     * 从 appInfo.appDescription 或 materialInfo.description 提取
     */
    public final String description;

    /**
     * 广告图标链接 (可选字段)
     * 从 appInfo.appIcon 或 materialInfo.imageInfoList[0] 提取
     */
    public final String iconUrl;

    /**
     * App包名/ID (可选字段)
     * 从 appInfo.packageName 提取
     */
    public final String appId;

    /**
     * 亮点标签列表 (可选字段)
     * 从 highlightTags 提取并清洗，只保留 2-30 字符的标签
     */
    public final ArrayList<String> tags;

    /**
     * TapTap 评分 (可选字段)
     * 从 appInfo.tapScore 提取
     */
    public final float tapScore;

    /**
     * Builder类
     */
    public static final class AdInfoDataBuilder {
        /**
         * Fields are set directly; there are no setters.
         */
        public String title;
        public String description;
        public String iconUrl;
        public String appId;
        public List<String> tags;
        public float tapScore;

    }

    /**
     * 构造函数，通过 Builder 创建实例
     * @param builder Builder 实例
     */
    public AdInfoData2(AdInfoDataBuilder builder) {
        this.title = builder.title != null ? builder.title : "";
        this.description = builder.description;
        this.iconUrl = builder.iconUrl;
        this.appId = builder.appId;
        // The tags are copied, so later changes to the builder's list do not reach this instance.
        this.tags = builder.tags != null ? new ArrayList<>(builder.tags) : null;
        this.tapScore = builder.tapScore;
    }

    /**
     * 根据 AdInfo 创建 AdInfoData 实例
     * @param adInfo 要转换的 AdInfo
     * @return AdInfoData 实例（空 AdInfo 返回 null，空 title 返回 null）
     */
    public static AdInfoData2 fromAdInfo(AdInfo adInfo) {
        // 空值检查：AdInfo 为空时返回 null
        if (adInfo == null) {
            return null;
        }

        AdInfoDataBuilder builder = new AdInfoDataBuilder();

        // 提取标题 - 优先级：appInfo.appName > btnName > materialInfo.title
        String title = null;
        // Empty strings count as missing, so an empty app name falls through to btnName, then to
        // the material title.
        if (adInfo.appInfo != null && !TextUtils.isEmpty(adInfo.appInfo.appName)) {
            title = adInfo.appInfo.appName;
        } else if (!TextUtils.isEmpty(adInfo.btnName)) {
            title = adInfo.btnName;
        } else if (adInfo.materialInfo != null && !TextUtils.isEmpty(adInfo.materialInfo.title)) {
            title = adInfo.materialInfo.title;
        }

        // 空 title 返回 null
        if (title == null) {
            // This holds even when a description, icon or tags were available.
            return null;
        }
        builder.title = title;

        // 提取描述 - 优先级：appInfo.appDescription > materialInfo.description
        String description = null;
        if (adInfo.appInfo != null && !TextUtils.isEmpty(adInfo.appInfo.appDescription)) {
            description = adInfo.appInfo.appDescription;
        } else if (adInfo.materialInfo != null && !TextUtils.isEmpty(adInfo.materialInfo.description)) {
            description = adInfo.materialInfo.description;
        }
        builder.description = description;

        // 提取图标链接 - 优先级：appInfo.appIcon > materialInfo.imageInfoList[0]
        String iconUrl = null;
        // Only the first image is considered. If it is null or has an empty URL, later images are
        // not tried.
        if (adInfo.appInfo != null && adInfo.appInfo.appIcon != null && !TextUtils.isEmpty(adInfo.appInfo.appIcon.imageUrl)) {
            iconUrl = adInfo.appInfo.appIcon.imageUrl;
        } else if (adInfo.materialInfo != null
            && adInfo.materialInfo.imageInfoList != null
            && !adInfo.materialInfo.imageInfoList.isEmpty()
            && adInfo.materialInfo.imageInfoList.get(0) != null
            && !TextUtils.isEmpty(((ImageInfo) adInfo.materialInfo.imageInfoList.get(0)).imageUrl)) {
            iconUrl = ((ImageInfo) adInfo.materialInfo.imageInfoList.get(0)).imageUrl;
        }
        builder.iconUrl = iconUrl;

        // 提取App包名 - appInfo.packageName
        if (adInfo.appInfo != null && !TextUtils.isEmpty(adInfo.appInfo.packageName)) {
            builder.appId = adInfo.appInfo.packageName;
        }

        // 提取 TapScore 评分 - appInfo.tapScore
        if (adInfo.appInfo != null) {
            // Copied as is. Without app info it keeps the float default of 0.
            builder.tapScore = adInfo.appInfo.tapScore;
        }

        // 提取亮点标签 - highlightTags 清洗
        ArrayList<String> cleanedTags = new ArrayList<>();
        if (adInfo.highlightTags != null && !adInfo.highlightTags.isEmpty()) {
            for (TagDetail tag : adInfo.highlightTags) {
                if (tag != null && !TextUtils.isEmpty(tag.text)) {
                    // Length is checked after trimming. For example, "  A  " trims to length 1 and
                    // is dropped, and a 31-character tag is dropped too.
                    String cleaned = tag.text.trim();
                    // 只保留 2-30 字符的标签（包括2和30）
                    if (cleaned.length() > 1 && cleaned.length() <= 30) {
                        cleanedTags.add(cleaned);
                    }
                }
            }
        }
        // 如果清洗后为空，保持为 null
        if (!cleanedTags.isEmpty()) {
            builder.tags = cleanedTags;
        }

        // 构建并返回 AdInfoData
        return new AdInfoData2(builder);
    }

    @Override
    public final String toString() {
        return "AdInfoData{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", appId='" + appId + '\'' +
                ", tags=" + tags +
                ", tapScore=" + tapScore +
                '}';
    }
}
