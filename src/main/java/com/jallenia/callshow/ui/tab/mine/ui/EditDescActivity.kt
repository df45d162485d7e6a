/*
 * Edits the profile description. It prefills from the stored user info, sends the trimmed text
 * under the key descr via saveUserInfo, and closes the screen from that call's callback.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.view.View
import android.widget.TextView
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.LoginManager
import unnamed.ActivityEditDescBinding
import unnamed.UserInfoViewModel

/**
 * 修改个人简介，保存成功后返回个人资料
 */
class EditDescActivity : AdBaseActivity<UserInfoViewModel, ActivityEditDescBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_edit_desc

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "个人简介"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.etDesc.setText(LoginManager.getUserInfo()?.descr)
        findViewById<TextView>(R.id.tv_right).apply {
            text = "保存"
            setOnClickListener {
                // No emptiness check is made here, so an empty or all-space field is sent as an
                // empty description.
                mViewModel.saveUserInfo(hashMapOf("descr" to mDataBinding.etDesc.text.toString().trim())) { finish() }
            }
        }
    }

    override fun initDataObserver() {
    }
}
