/*
 * Wraps the horizontal and vertical default images from a server response as ImageInfo values.
 * They are built in the constructor and printed by toString.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.ImageInfo;
import com.tapsdk.tapad.model.entities.TapAdResp;

/**
 * 内部实现：广告默认图片封装实体。
 * </p>
 * 该类负责封装从服务器响应中解析出的横向与纵向默认图片信息 [horizontalImage] 和 [verticalImage]。
 */
public final class DefaultImages {

    public final ImageInfo horizontalImage;
    public final ImageInfo verticalImage;

    public DefaultImages(TapAdResp.DefaultImageObject defaultImage) {
        // A missing image yields an empty ImageInfo, so neither field is null; defaultImage itself
        // must be non-null.
        this.horizontalImage = defaultImage.hasHorizontalImage()
                ? new ImageInfo(defaultImage.getHorizontalImage())
                : new ImageInfo();
        this.verticalImage = defaultImage.hasVerticalImage()
                ? new ImageInfo(defaultImage.getVerticalImage())
                : new ImageInfo();
    }

    @Override
    public String toString() {
        return "DefaultImages{" +
                "horizontalDefaultImageInfo=" + horizontalImage +
                ", verticalDefaultImageInfo=" + verticalImage + '}';
    }
}
