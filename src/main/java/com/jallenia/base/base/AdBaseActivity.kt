/*
 * Base for activities whose layout is bound through DataBinding. onCreate sets the content view
 * and makes this activity the binding's lifecycle owner. It then obtains the ViewModel whose class
 * getClazz reads from the subclass declaration and registers with EventBus when regEvent says so.
 * Finally it runs initVar, initView, initDataObserver and loadData in that order. onDestroy undoes
 * the registration, empties the main-thread handler and cancels the coroutine scope. The ad
 * methods invoke their callbacks directly.
 */
package com.jallenia.base.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jallenia.base.ext.getClazz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.ToastUtil

/**
 * Activity 基类：布局由 DataBinding 加载，ViewModel 按第一个泛型参数反射创建，
 * 协程作用域与 Handler 随页面销毁，广告调用为占位实现（直接回调）
 */
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    protected lateinit var mDataBinding: DB
    protected lateinit var mViewModel: VM
    /**
     * Messages posted here go to handleMsg. Its default of false lets Handler fall back to its own
     * handleMessage, which does nothing.
     */
    protected val mHandler = Handler(Looper.getMainLooper()) { handleMsg(it) }

    abstract fun getLayoutId(): Int

    abstract fun initDataObserver()

    abstract fun initView()

    open fun initVar() {}

    open fun loadData() {}

    open fun handleMsg(msg: Message): Boolean = false

    /**
     * 返回 true 时注册 EventBus
     */
    open fun regEvent(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        // getClazz takes the first type argument of the nearest parameterized superclass, so VM
        // must stay the first type parameter of this class.
        mViewModel = ViewModelProvider(this)[getClazz<VM>(this)]
        if (regEvent()) EventBus.getDefault().register(this)
        initVar()
        initView()
        // The hooks run only after both lateinit fields are set, so any of them may read
        // mDataBinding and mViewModel.
        initDataObserver()
        loadData()
    }

    override fun onDestroy() {
        // regEvent is asked again here, so it must return the same value it returned in onCreate
        // for register and unregister to pair up.
        if (regEvent()) EventBus.getDefault().unregister(this)
        // Dropping every pending message and Runnable keeps queued work from reaching handleMsg
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        // Cancels the MainScope delegated above, and with it every coroutine launched from this
        // activity's scope.
        cancel()
        super.onDestroy()
    }

    fun showToast(msg: String) {
        ToastUtil.show(msg)
    }

    /**
     * 激励视频：依次回调展示、奖励校验、发放奖励、关闭
     */
    fun loadRewardAd(
        showDialogTip: Boolean = false,
        onAdShow: () -> Unit = {},
        onRewardVerify: () -> Unit = {},
        adClose: () -> Unit = {},
        onReward: () -> Unit = {}
    ) {
        // All four callbacks run synchronously on the caller's thread before loadRewardAd returns.
        onAdShow()
        onRewardVerify()
        onReward()
        adClose()
    }

    /**
     * 插屏广告：展示后回调 onShown
     */
    fun startInterstitial(onShown: (() -> Unit)? = null) {
        // With null nothing runs; otherwise onShown runs at once.
        onShown?.invoke()
    }

    /**
     * 热启动开屏广告：在 container 中展示，结束后回调 onDone
     */
    fun startHotLaunchSplash(container: ViewGroup, onDone: () -> Unit) {
        // onDone runs immediately, before this method returns.
        onDone()
    }
}
