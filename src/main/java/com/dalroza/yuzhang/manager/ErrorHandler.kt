/*
 * Runs caller code so that exceptions are printed instead of thrown: safeLaunch runs suspend
 * blocks on one shared IO scope and shows a Toast with the message when given a Context, while
 * safeCall and safeOrNull return a fallback or null.
 */
package com.dalroza.yuzhang.manager

import android.content.Context
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ErrorHandler {

    /**
     * Prints throwables the try block misses, such as Errors, instead of passing them on.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun safeLaunch(
        context: Context? = null,
        block: suspend () -> Unit
    ) {
        scope.launch(handler) {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
                if (context != null) {
                    // Toasts need the main thread, but the failure is caught on an IO thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        android.widget.Toast.makeText(
                            context,
                            "操作失败: ${e.message}",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    fun <T> safeCall(defaultValue: T, block: () -> T): T {
        return try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    inline fun <T> safeOrNull(block: () -> T): T? {
        return try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
