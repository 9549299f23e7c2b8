package unnamed

import android.content.Context
import android.util.DisplayMetrics

abstract class DisplayUtil {
    companion object{
        @JvmStatic
        fun getDisplayMetrics2(context: Context): DisplayMetrics {
            return context.resources.displayMetrics
        }
    }


}
