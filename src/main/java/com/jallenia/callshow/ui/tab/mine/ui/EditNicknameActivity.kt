/*
 * Edits the nickname. It prefills from the stored user info, rejects blank input, saves under the
 * key nickname through saveUserInfo, and finishes in its callback.
 */
package com.jallenia.callshow.ui.tab.mine.ui

import android.view.View
import android.widget.TextView
import com.cssf.luckcallshow.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.manager.LoginManager
import unnamed.ActivityEditNicknameBinding
import unnamed.ToastUtil
import unnamed.UserInfoViewModel

/**
 * 修改昵称，保存成功后返回个人资料
 */
class EditNicknameActivity : AdBaseActivity<UserInfoViewModel, ActivityEditNicknameBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_edit_nickname

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "修改昵称"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.etNickname.setText(LoginManager.getUserInfo()?.nickname)
        findViewById<TextView>(R.id.tv_right).apply {
            text = "保存"
            setOnClickListener {
                val nickname = mDataBinding.etNickname.text.toString().trim()
                // Because the text is trimmed first, input of only spaces counts as empty and
                // shows the prompt instead of being saved.
                if (nickname.isEmpty()) {
                    ToastUtil.show("请输入昵称")
                } else {
                    // finish runs only from the save callback, not right after the request is
                    // made.
                    mViewModel.saveUserInfo(hashMapOf("nickname" to nickname)) { finish() }
                }
            }
        }
    }

    override fun initDataObserver() {
    }
}
