/*
 * Static helpers for ad rendering. One loads a remote icon URL into an ImageView through Glide,
 * with centre crop, rounded corners and transparent placeholder and error images. The other
 * reports whether an ad carries at least one material. Both methods keep no state and do not
 * depend on each other.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tapsdk.tapad.log.TapADLogger;
import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.MaterialInfo;

import java.util.List;

/**
 * 内部实现：广告数据处理工具类。
 * </p>
 * 该类提供静态方法，用于协助处理与广告投放相关的业务逻辑。
 * </p>
 * 主要功能：
 * 1. 视觉元素加载：
 *    负责处理应用图标的加载 [loadAppIcon]，支持圆角变换以及加载失败时的异常捕获。
 * 2. 数据有效性校验：
 *    判定广告结构是否具备素材 [hasMaterials]。
 */
public final class AdDataUtils {

    /**
     * 加载应用图标
     *
     * @param context   上下文
     * @param imageView 图标视图
     * @param iconUrl   图标URL
     * @param cornerRadiusDp 应用图标圆角半径
     */
    public static void loadAppIcon(
            Context context,
            ImageView imageView,
            String iconUrl,
            float cornerRadiusDp) {
        // A null or empty URL clears any earlier image, so a reused view does not keep a stale
        // icon.
        if (TextUtils.isEmpty(iconUrl)) {
            imageView.setImageDrawable(null);
            return;
        }

        try {
            // The float radius is truncated to int before RoundedCorners, which applies it in
            // pixels, so 8.7 becomes 8.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .transform(new RoundedCorners((int) cornerRadiusDp))// 应用图标圆角半径
                    .placeholder(android.R.color.transparent)
                    .error(android.R.color.transparent);

            Glide.with(context)
                    .load(iconUrl)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            // Only exceptions thrown while starting the request reach this catch; a failed
            // asynchronous load shows the transparent error drawable instead.
            TapADLogger.e("AdDataUtils: Failed to load app icon: " + iconUrl, e);
        }
    }

    /**
     * 检查广告是否包含素材
     *
     * @param adInfo 广告信息
     * @return true 表示有素材
     */
    public static boolean hasMaterials(AdInfo adInfo) {
        // This returns true only when adInfo, its materialInfo and the materials list are all
        // non-null and the list has at least one element; a null anywhere along that chain gives
        // false.
        if (adInfo != null) {
            MaterialInfo materialInfo = adInfo.materialInfo;
            if (materialInfo != null) {
                List allMaterials = materialInfo.allMaterials;
                return allMaterials != null && !allMaterials.isEmpty();
            }
        }
        return false;
    }
}
