/*
 * Glide target that puts a loaded bitmap into a native ad logo view and makes it visible; clearing
 * does nothing, so the last bitmap stays shown.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.anythink.nativead.api.ATNativeImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LogoImageTarget(private val logoView: ATNativeImageView) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        logoView.setImageBitmap(resource)
        logoView.visibility = View.VISIBLE
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
