/*
 * Builds a main-looper coroutine dispatcher once, when this file is initialized, from the
 * asynchronous Handler that createHandler returns. Any exception along the way is caught by
 * runCatching, so mainDispatcher is null and nothing is thrown.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

// 主线程调度器，创建失败时为 null
@JvmField
val mainDispatcher: HandlerDispatcher? = runCatching {
    val handler = createHandler(Looper.getMainLooper(), true)
    handler.asCoroutineDispatcher()
}.getOrNull()

@VisibleForTesting
internal fun createHandler(looper: Looper, async: Boolean): Handler {
    // A non-async request needs no reflection and returns an ordinary Handler.
    if (!async) {
        return Handler(looper)
    }
    // 通过反射调用 Handler.createAsync 创建异步 Handler
    return Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler
}
