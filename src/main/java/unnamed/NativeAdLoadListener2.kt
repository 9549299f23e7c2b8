/*
 * Turns a NativeAd delivered by the FL mix-native SDK into a NativeAdView wrapper and appends it
 * to the FunLinkFeedAd adapter's nativeAdViews. Template (express) ads reuse the SDK's media view.
 * Other ads fill an inflated layout from the ad material and register their views through
 * NativePrepareInfo. Each path ends with loadCallBack receiving a true pair. A null ad or an SDK
 * error sets adError and sends a false pair.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fl.saas.adx.api.mixNative.NativeAd
import com.fl.saas.adx.api.mixNative.NativeAdView
import com.fl.saas.adx.api.mixNative.NativeLoadListener
import com.fl.saas.adx.api.mixNative.NativePrepareInfo
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.util.Check
import com.fl.saas.adx.util.ViewHelper
import com.teltalor.sdk.R
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class NativeAdLoadListener2(private val adapter: FunLinkFeedAd, private val loadAd: LoadAd, private val context: Context) : NativeLoadListener {
    override fun onAdFailed(error: FLError?) {
        AdUtils.logWarn(FunLinkFeedAd.getSimpleName(adapter) + "___onAdFailed___code=" + error?.code + ",message=" + error?.msg, loadAd)
        // With a null error, error?.code.toString() yields the text "null" as the code.
        adapter.adError = AdError(error?.code.toString(), error?.msg)
        adapter.loadCallBack?.invoke(Pair.create(false, adapter))
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
        if (nativeAd != null) {
            FunLinkFeedAd.setNativeAd(adapter, nativeAd)
            // ecpm accumulates rather than being replaced: an adapter at 0 that loads ads priced
            // 120 then 80 ends at 200, while each wrapper keeps only its own ad's ecpm.
            adapter.ecpm += nativeAd.ecpm
            nativeAd.setNativeEventListener(FlNativeForwarder(adapter))
            val adView = NativeAdView(FunLinkFeedAd.getContext(adapter))
            if (nativeAd.isNativeExpress) {
                AdUtils.logWarn(FunLinkFeedAd.getSimpleName(adapter) + "___onNativeAdLoaded___模板渲染", loadAd)
                nativeAd.adMaterial.adMediaView?.let {
                    // The media view is detached from any earlier parent first and added at full
                    // width, wrapping its height (-1 and -2 are MATCH_PARENT and WRAP_CONTENT).
                    ViewHelper.removeParent(it)
                    adView.addView(it, FrameLayout.LayoutParams(-1, -2))
                    nativeAd.renderAdContainer(adView, null)
                    val prepareInfo = NativePrepareInfo()
                    prepareInfo.setActivity(FunLinkFeedAd.getContext(adapter))
                    nativeAd.prepare(prepareInfo)
                }

                // This happens whether or not adMediaView was present; without one, nothing is
                // rendered or prepared, but the wrapper is still added and success reported.
                adapter.nativeAdViews.add(com.teltalor.sdk.loadAd.model.NativeAdView(adView, nativeAd.ecpm))
                adapter.loadCallBack?.invoke(Pair.create(true, adapter))
            } else {
                AdUtils.logWarn(FunLinkFeedAd.getSimpleName(adapter) + "___onNativeAdLoaded___自渲染", loadAd)
                // The layout is inflated without a parent; every findViewById result is asserted
                // non-null, so a layout lacking any of these ids throws here.
                val render = View.inflate(FunLinkFeedAd.getContext(adapter), R.layout.layout_funlink_feed_mix_native, null)
                adView.addView(render, FrameLayout.LayoutParams(-1, -1))
                nativeAd.renderAdContainer(adView, render)
                val title = render.findViewById<TextView>(R.id.title)!!
                val mDesc = render.findViewById<TextView>(R.id.des)!!
                var mImage = render.findViewById<ImageView>(R.id.image)!!
                val mMediaView = render.findViewById<FrameLayout>(R.id.media_container)!!
                val mAdLogo = render.findViewById<ImageView>(R.id.iv_ad_logo)!!
                val mCloseView = render.findViewById<View>(R.id.iv_close)!!
                mCloseView.setOnClickListener { }
                val mCtaView = render.findViewById<TextView>(R.id.btn_action)!!
                val mNativeAdMaterial = nativeAd.adMaterial
                title.text = mNativeAdMaterial.title
                mDesc.text = mNativeAdMaterial.description
                // A null or empty callToAction is replaced by a fixed label.
                if (mNativeAdMaterial.callToAction.isNullOrEmpty()) {
                    mCtaView.text = "查看详情"
                } else {
                    mCtaView.text = mNativeAdMaterial.callToAction
                }

                // adType 3 with a media view puts that view into media_container and hides the
                // image; every other case loads an image URL.
                if (mNativeAdMaterial.adType == 3 && mNativeAdMaterial.adMediaView != null) {
                    mImage.visibility = View.GONE
                    ViewHelper.removeParent(mNativeAdMaterial.adMediaView)
                    mMediaView.addView(mNativeAdMaterial.adMediaView, ViewGroup.LayoutParams(-1, -1))
                } else {
                    var imageUrl = mNativeAdMaterial.mainImageUrl
                    if (imageUrl.isNullOrEmpty()) {
                        // Without a mainImageUrl, the URL comes from Check.findFirstNonNull over
                        // imageUrlList.
                        imageUrl = Check.findFirstNonNull(mNativeAdMaterial.imageUrlList)
                    }

                    AdUtils.logWarn("TEST___$imageUrl", null)
                    if (!imageUrl.isNullOrEmpty()) {
                        // context is cast to Activity, so a non-Activity context throws here; the
                        // drawable is set as the image view's background when Glide delivers it,
                        // which may be after success was already reported.
                        Glide.with(context as Activity).load(imageUrl).into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                mImage.background = resource
                            }
                        })
                    }
                }

                // A bitmap logo takes priority over a logo URL; with neither, the logo view is
                // left as inflated.
                if (mNativeAdMaterial.adLogo != null) {
                    mAdLogo.setImageBitmap(mNativeAdMaterial.adLogo)
                } else if (!mNativeAdMaterial.adLogoUrl.isNullOrEmpty()) {
                    Glide.with(context as Activity).load(mNativeAdMaterial.adLogoUrl).into(mAdLogo)
                }

                // The close, CTA and image views and the whole render view (as the click view) are
                // handed to the SDK through prepare before the wrapper is added and success is
                // sent.
                val mWmNativePrepareInfo = NativePrepareInfo()
                mWmNativePrepareInfo.setActivity(FunLinkFeedAd.getContext(adapter))
                mWmNativePrepareInfo.setCloseView(mCloseView)
                mWmNativePrepareInfo.setClickView(render)
                mWmNativePrepareInfo.setCtaView(mCtaView)
                mWmNativePrepareInfo.setImageView(mImage)
                nativeAd.prepare(mWmNativePrepareInfo)
                adapter.nativeAdViews.add(com.teltalor.sdk.loadAd.model.NativeAdView(adView, nativeAd.ecpm))
                adapter.loadCallBack?.invoke(Pair.create(true, adapter))
            }
        } else {
            AdUtils.logWarn(FunLinkFeedAd.getSimpleName(adapter) + "___onNativeAdLoaded___error___code=" + ErrorCodeEnum.get(30004)?.code + ",msg=" + ErrorCodeEnum.get(30004)?.content, loadAd)
            // A null nativeAd is treated as no fill, using the ErrorCodeEnum entry looked up under
            // 30004, with its content prefixed by onFeedAdLoad___.
            adapter.adError = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onFeedAdLoad___" + ErrorCodeEnum.get(30004)?.content)
            AdUtils.logWarn(FunLinkFeedAd.getSimpleName(adapter) + "___onFeedAdLoad___暂无广告填充", loadAd)
            adapter.loadCallBack?.invoke(Pair.create(false, adapter))
        }

    }
}
