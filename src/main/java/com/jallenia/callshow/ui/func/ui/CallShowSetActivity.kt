/*
 * Screen where the user previews a chosen video and saves it as the call show. Launch extras
 * supply the video data and a local file path, and the file plays on a loop. A contacts screen
 * returns a result whose count is shown. The save button hands both extras to the view model, then
 * reports the outcome in a dialog before closing, while playback follows the activity's pause,
 * resume and destroy.
 */
package com.jallenia.callshow.ui.func.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cssf.luckcallshow.R
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.Contacts
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.clickDelay
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.util.PackageUtil
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityCallShowSetBinding
import unnamed.CallShowSetViewModel
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory

class CallShowSetActivity :
    AdBaseActivity<CallShowSetViewModel, ActivityCallShowSetBinding>() {
    // 视频信息
    private lateinit var videoBean: VideoBean
    private lateinit var videoCachePath: String

    companion object {
        /**
         * Request code matched in onActivityResult to tell the contacts screen's reply apart.
         */
        private const val REQUEST_CONTACTS = 1
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_call_show_set
    }

    override fun initVar() {
        // 接收外部传递过来的视频参数
        videoBean = intent.getParcelableExtra("videoBean")!!
        // A missing path becomes an empty string and is passed as is to the player and to the save
        // call; a missing videoBean throws on the line above.
        videoCachePath = intent.getStringExtra("videoCachePath") ?: ""
    }

    override fun initView() {
        // Only the isFortunecallshow variant asks for dark status-bar text; both place the bar
        // above statusBarView.
        if (PackageUtil.isFortunecallshow()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mDataBinding.statusBarView)
                .init()
        } else {
            ImmersionBar.with(this)
                .titleBar(mDataBinding.statusBarView)
                .init()
        }
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "设置来电秀"
        // 配置视频播放
        mDataBinding.videoView.run {
            // 设置播放器工厂
            setPlayerFactory(IjkPlayerFactory.create())
            // 设置播放地址
            setUrl(videoCachePath)
            // Looping keeps the preview running until the user leaves the screen.
            setLooping(true)
            // 开始播放
            start()
        }
        initListener()

    }

    private fun initListener() {
        // 返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(::onBackClick)
        // 去设置联系人
        mDataBinding.contactsView.setOnClickListener(::onSetClick)
        // 保存设置
        mDataBinding.tvSet.clickDelay { submitCallShowSettings() }
    }

    /**
     * 点击返回
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 跳转联系人设置
     */
    private fun onSetClick(view: View) {
        startActivityForResult(Intent(this, ContactsSetActivity::class.java), REQUEST_CONTACTS)
    }

    /**
     * 联系人页确认后交回的联系人
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CONTACTS && resultCode == RESULT_OK) {
            // A null intent or missing extra yields an empty list, so the label reads zero
            // contacts; the list is not kept, only its size.
            val selectedContacts = data?.getParcelableArrayListExtra<Contacts>(ContactsSetActivity.EXTRA_CONTACTS).orEmpty()
            mDataBinding.contactsView.text = "已选择${selectedContacts.size}位联系人"
        }
    }

    /**
     * 保存设置
     */
    private fun submitCallShowSettings() {
        LoadingUtils.showLoadingDialog(this)
        // The callback closes the loading dialog, stores the inverse of success in
        // AdUtil.freeSetCallShow, then shows the result dialog, whose callback finishes the
        // screen.
        mViewModel.submitSettings(videoBean, videoCachePath) { success ->
            LoadingUtils.closeDialog()
            AdUtil.freeSetCallShow = !success
            DialogHelper.showSettingsResultDialog(true, this, 1, success) { finish() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the loading dialog in case the save callback never arrived, then frees the
        // player.
        LoadingUtils.closeDialog()
        mDataBinding.videoView.release()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.videoView.resume()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.videoView.pause()
    }
}
