/*
 * A Glide target that puts each loaded drawable into the ImageView held by a Ref, reading element
 * only when the drawable arrives. Clearing the load leaves the view as it is.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class ImageDrawableTarget(private val pic: Ref.ObjectRef<ImageView>) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        pic.element.setImageDrawable(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
