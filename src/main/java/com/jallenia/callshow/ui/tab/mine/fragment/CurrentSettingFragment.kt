/*
 * Lists the active call-show and wallpaper settings together and lets the user switch one off. The
 * two lists load independently. Each observer stores its half in a field, and showSettings
 * rebuilds the adapter from both, so whichever list arrives second completes the display. Removing
 * goes through a confirm dialog and then reloads both lists.
 */
package com.jallenia.callshow.ui.tab.mine.fragment

import android.app.Dialog
import android.app.WallpaperManager
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssf.luckcallshow.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.data.model.CurrentSettings
import com.jallenia.callshow.ui.tab.mine.adapter.CurrentSettingAdapter
import com.jallenia.callshow.util.DialogHelper
import unnamed.FragmentCurrentSettingBinding
import unnamed.MineViewModel

/**
 * 当前设置：生效中的来电秀与视频壁纸，可关闭
 */
class CurrentSettingFragment : BaseFragment<MineViewModel, FragmentCurrentSettingBinding>() {
    private val adapter = CurrentSettingAdapter()
    /**
     * The last call-show and wallpaper lists received are kept separately so an update of one does
     * not drop the other.
     */
    private var callShows = listOf<CurrentSettings>()
    private var wallpapers = listOf<CurrentSettings>()

    override fun getLayoutId(): Int = R.layout.fragment_current_setting

    override fun initView() {
        mDataBinding.rvCurrentSetting.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvCurrentSetting.adapter = adapter
        adapter.setOnItemChildClickListener { _, _, position -> remove(adapter.data[position]) }
    }

    override fun initDataObserver() {
        mViewModel.curCallShowSettings.observe(viewLifecycleOwner) {
            callShows = it
            showSettings()
        }
        mViewModel.curWallpaperSettings.observe(viewLifecycleOwner) {
            wallpapers = it
            showSettings()
        }
    }

    override fun loadData() {
        mViewModel.loadCurCallShowSettings()
        mViewModel.loadCurWallpaperSettings()
    }

    private fun showSettings() {
        // Call shows come first, then wallpapers. For example, 1 call show and 2 wallpapers give 3
        // rows with the call show on top.
        adapter.setList(callShows + wallpapers)
        mDataBinding.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun remove(settings: CurrentSettings) {
        // lateinit lets the confirm callback dismiss the very dialog that showRemoveSettingsDialog
        // is still returning.
        lateinit var dialog: Dialog
        dialog = DialogHelper.showRemoveSettingsDialog(requireActivity(), settings.settingsType) {
            dialog.dismiss()
            // Type 1 is cleared through the view model and reloads only in its callback. Every
            // other type is handled as the wallpaper.
            if (settings.settingsType == 1) {
                mViewModel.removeCurrentCallShow { loadData() }
            } else {
                // 关闭视频壁纸即换回系统默认壁纸
                WallpaperManager.getInstance(requireContext()).clear()
                // This reload runs right after clear, with no callback to wait for.
                loadData()
            }
        }
    }
}
