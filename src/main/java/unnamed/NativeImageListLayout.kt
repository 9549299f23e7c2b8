/*
 * Horizontal row of ATNativeImageView children, one per image URL, each weighted 1 so they share
 * the width equally.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.anythink.nativead.api.ATNativeImageView

internal class NativeImageListLayout(context: Context) : LinearLayout(context) {
    var padding = 0

    init {
        orientation = HORIZONTAL
        val d = context.resources.displayMetrics.density
        padding = (5.0f / (if (d <= 0) 1.0f else d) + 0.5f).toInt()
    }

    fun addImages(imageList: List<String>, w: Int, h: Int) {
        removeAllViews()
        val len = imageList.size
        for (path in imageList) {
            val totalWidth = resources.displayMetrics.widthPixels
            val view = ATNativeImageView(context)
            view.setImage(path)
            view.setPadding(padding, padding, padding, padding)
            // Height is the screen width divided among the images at 600/1024, or at h/w when both
            // are positive; e.g. width 1080, 3 images: 1080*600/3/1024 = 210 px, or with w=600,
            // h=400, 240 px. An empty list adds nothing.
            val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalWidth * 600 / len / 1024)
            if (w > 0 && h > 0) {
                layoutParams.height = totalWidth * h / len / w
            }
            layoutParams.weight = 1f
            addView(view, layoutParams)
        }
    }
}
