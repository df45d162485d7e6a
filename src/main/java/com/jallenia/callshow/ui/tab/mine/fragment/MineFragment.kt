package com.jallenia.callshow.ui.tab.mine.fragment

import android.content.Intent
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cssf.luckcallshow.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.manager.LoginManager
import com.jallenia.callshow.ui.login.LoginOneKeyActivity
import com.jallenia.callshow.ui.tab.mine.ui.FeedbackActivity
import com.jallenia.callshow.ui.tab.mine.ui.HistorySettingsActivity
import com.jallenia.callshow.ui.tab.mine.ui.UserInfoActivity
import com.jallenia.sign_utils.activity.RedPacketActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FragmentMineBinding
import unnamed.LogoutEvent
import unnamed.MineViewModel

/**
 * 我的：用户信息、签到红包、历史设置、权限修复、意见反馈，下方为“我的喜欢”与“当前设置”
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {
    private var tab = 0
    // 列表所属账号的 token，换了账号时重新加载列表
    private var shownToken: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun regEvent(): Boolean = true

    override fun initDataObserver() {
    }

    override fun initView() {
        // 已绑定手机号的进入个人资料，游客先登录
        mDataBinding.llUser.setOnClickListener {
            val clazz = if (LoginManager.isBindMobile()) UserInfoActivity::class.java else LoginOneKeyActivity::class.java
            startActivity(Intent(requireContext(), clazz))
        }
        mDataBinding.tvRedPacket.setOnClickListener { startActivity(Intent(requireContext(), RedPacketActivity::class.java)) }
        mDataBinding.tvHistory.setOnClickListener { startActivity(Intent(requireContext(), HistorySettingsActivity::class.java)) }
        mDataBinding.tvFeedback.setOnClickListener { startActivity(Intent(requireContext(), FeedbackActivity::class.java)) }
        mDataBinding.tvTabLike.setOnClickListener { selectTab(0) }
        mDataBinding.tvTabSetting.setOnClickListener { selectTab(1) }
        shownToken = LoginManager.getUserInfo()?.token
        selectTab(tab)
    }

    override fun onResume() {
        super.onResume()
        showUserInfo()
        val token = LoginManager.getUserInfo()?.token
        if (token != shownToken) {
            shownToken = token
            selectTab(tab)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent) {
        showUserInfo()
    }

    private fun showUserInfo() {
        val userInfo = LoginManager.getUserInfo()
        mDataBinding.tvNickname.text = if (LoginManager.isBindMobile()) userInfo?.nickname else "点击登录"
        if (!userInfo?.headimgurl.isNullOrEmpty()) {
            Glide.with(this).load(userInfo?.headimgurl).into(mDataBinding.ivAvatar)
        }
    }

    private fun selectTab(index: Int) {
        tab = index
        listOf(mDataBinding.tvTabLike, mDataBinding.tvTabSetting).forEachIndexed { i, view ->
            view.setTextColor(if (i == index) ContextCompat.getColor(requireContext(), R.color.color_FF3966) else Color.GRAY)
        }
        val fragment = if (index == 0) MyFavoriteFragment() else CurrentSettingFragment()
        childFragmentManager.beginTransaction().replace(mDataBinding.flMineContainer.id, fragment).commit()
    }
}
