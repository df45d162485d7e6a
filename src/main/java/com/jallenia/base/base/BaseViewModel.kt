/*
 * ViewModel base that creates its repository lazily by reflection and runs work as coroutines in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared.
 */
package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenia.base.ext.getClazz
import com.jallenia.base.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel<R : BaseRepository<*>> : ViewModel() {
    /**
     * The resolved class needs a no-argument constructor; a failure surfaces on first access of
     * mRepository.
     */
    protected val mRepository: R by lazy { getClazz<R>(this).getDeclaredConstructor().newInstance() }

    // Runs block on the IO dispatcher, then passes its result to onSuccess or its error (after logging) to onError.
    fun <T> launch(
        block: suspend () -> T?,
        onSuccess: suspend (T?) -> Unit = {},
        onError: suspend (Throwable) -> Unit = {}
    ): Job {
        return viewModelScope.launch {
            // runCatching catches every Throwable, including CancellationException, so a cancelled
            // job is logged and passed to onError.
            runCatching {
                withContext(Dispatchers.IO) {
                    block.invoke()
                }
            }.onSuccess {
                // Only block runs on IO; onSuccess and onError run on viewModelScope's main
                // dispatcher, and exceptions thrown by onSuccess are not routed to onError.
                onSuccess.invoke(it)
            }.onFailure {
                it.run {
                    LogUtil.e(it)
                    onError.invoke(it)
                }
            }
        }
    }
}
