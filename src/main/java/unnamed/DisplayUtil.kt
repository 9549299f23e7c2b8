/*
 * Returns the display metrics of a context's resources through a static helper that Java can call.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics

abstract class DisplayUtil {
    companion object{
        @JvmStatic
        fun getDisplayMetrics(context: Context): DisplayMetrics {
            return context.resources.displayMetrics
        }
    }


}
