package com.bririvan.sdk.platform.bean;

import java.util.List;

/**
 * Plain data holder. The string fields start empty, but the setters accept null. imgList starts
 * null and getImgList returns null until it is set. The list is stored and returned by reference,
 * so caller changes show through.
 */
public class DMAdInfo {
    /**
     * 广告ID
     */
    public String id = "";
    /**
     * 广告标题
     */
    public String adTitle = "";
    /**
     * 广告描述
     */
    public String adDesc = "";
    /**
     * 广告logo地址
     */
    public String adLogo = "";
    /**
     * 广告图片列表
     */
    public List<String> imgList;

    @Override
    public String toString() {
        // Used for logging. An unset imgList prints as null.
        return "AdInfo{" +
                "id='" + id + '\'' +
                ", adTitle='" + adTitle + '\'' +
                ", adDesc='" + adDesc + '\'' +
                ", adLogo='" + adLogo + '\'' +
                ", imgList=" + imgList +
                '}';
    }

    /**
     * 获取广告描述
     * @return 广告描述
     */
    public String getAdDesc() {
        return adDesc;
    }

    /**
     * 获取广告logo
     * @return 广告logo
     */
    public String getAdLogo() {
        return adLogo;
    }

    /**
     * 获取广告标题
     * @return 广告标题
     */
    public String getAdTitle() {
        return adTitle;
    }

    /**
     * 获取广告ID
     * @return 广告ID
     */
    public String getId() {
        return id;
    }


    /**
     * 返回图片列表url
     *
     * @return 图片列表
     */
    public List<String> getImgList() {
        return imgList;
    }

    /**
     * 设置广告描述
     * @param adDesc 广告描述
     */
    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    /**
     * 设置广告logo
     * @param adLogo 广告logo
     */
    public void setAdLogo(String adLogo) {
        this.adLogo = adLogo;
    }

    /**
     * 设置广告标题
     * @param adTitle 广告标题
     */
    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    /**
     * 设置广告id
     * @param id 广告id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置图片地址列表
     * @param imgList 图片地址列表
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
