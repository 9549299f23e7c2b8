package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.bumptech.glide.Glide
import com.teltalor.sdk.R
import kotlin.jvm.internal.Ref

/**
 * dp conversion and the binding of a TopOn self-render material to the feed layout's views
 * (layout_topon_feed_native).
 */
object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Fills title, description, call to action, icon, main image (or the image list) and logo from
     * the material, and hands the views to prepareInfo: the clickable ones, the CTA and the close view.
     */
    @JvmStatic
    fun bindSelfRenderView(context: Context, material: ATNativeMaterial?, selfRenderView: View?, prepareInfo: ATNativePrepareInfo?) {
        if (material == null || selfRenderView == null) return
        val title = selfRenderView.findViewById<TextView>(R.id.native_title)!!
        val desc = selfRenderView.findViewById<TextView>(R.id.native_desc)!!
        val cta = selfRenderView.findViewById<TextView>(R.id.native_cta)!!
        val icon = selfRenderView.findViewById<ImageView>(R.id.native_icon)!!
        val mainImage = selfRenderView.findViewById<FrameLayout>(R.id.native_main_image)!!
        val logo = selfRenderView.findViewById<ATNativeImageView>(R.id.native_logo)!!
        title.text = material.title
        desc.text = material.descriptionText
        cta.text = material.callToActionText
        if (!material.iconImageUrl.isNullOrEmpty()) {
            Glide.with(context).load(material.iconImageUrl)
                .into(ImageDrawableTarget(Ref.ObjectRef<ImageView>().apply { element = icon }))
        }
        mainImage.removeAllViews()
        val images = material.imageUrlList
        if (images != null && images.size > 1) {
            val list = NativeImageListLayout(context)
            list.addImages(images, material.mainImageWidth, material.mainImageHeight)
            mainImage.addView(list)
        } else if (!material.mainImageUrl.isNullOrEmpty()) {
            val image = ATNativeImageView(context)
            image.setImage(material.mainImageUrl)
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            mainImage.addView(image, params)
            selfRenderView.viewTreeObserver.addOnGlobalLayoutListener(
                MainImageLayoutListener(selfRenderView, context, material.mainImageWidth, material.mainImageHeight, params)
            )
        }
        logo.visibility = View.GONE
        if (!material.adChoiceIconUrl.isNullOrEmpty()) {
            Glide.with(context).asBitmap().load(material.adChoiceIconUrl).into(LogoImageTarget(logo))
        }
        prepareInfo?.clickViewList = arrayListOf(title, desc, icon, mainImage, cta)
        prepareInfo?.ctaView = cta
        prepareInfo?.closeView = selfRenderView.findViewById(R.id.native_close)
    }
}
