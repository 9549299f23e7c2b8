// Stand-in for the TapTap SDK's toast helper (served by no registry): a plain Android toast.
package com.taptap.sdk.kit.internal.utils

import android.widget.Toast
import com.taptap.sdk.kit.internal.TapTapKit

object TapToast {
    fun showToast(content: String) {
        Toast.makeText(TapTapKit.context, content, Toast.LENGTH_SHORT).show()
    }
}
