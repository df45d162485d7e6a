/*
 * Hosts a vertical video feed in a ViewPager2. A single shared VideoView is moved into whichever
 * page is selected and started from the preload cache's play URL, and preloading pauses while the
 * pager scrolls and resumes when it settles. Selection runs through playPosition, which also asks
 * for more items near the end of the list and counts forward views for ad pacing kept in AdUtil.
 * The call show, wallpaper and ringtone buttons on each page either act directly or first pass a
 * free-settings dialog when ads are on; each then uses a preloaded file or downloads one, and
 * hands the path to the view model or a settings screen. EventBus events and a saved flag carry
 * the wallpaper result across fragment recreation, and the Aria registration made in initVar is
 * removed in onDestroy.
 */
package com.jallenia.callshow.ui.video.ui

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.app.WallpaperManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.luckcallshow.R
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.ad.util.InterstitialAdUtil
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.VideoMultiItem
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.CommonUtil
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.NetworkUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.ViewUtil
import com.jallenia.callshow.service.VideoWallpaperService
import com.jallenia.callshow.ui.func.ui.CallShowSetActivity
import com.jallenia.callshow.ui.func.ui.CheckPermissionActivity
import com.jallenia.callshow.ui.tab.home.ui.HottestVideoActivity
import com.jallenia.callshow.util.AriaDownloadCallback
import com.jallenia.callshow.util.AriaDownloadManagement
import com.jallenia.callshow.util.DialogHelper
import com.jallenia.callshow.util.PermissionUtil
import com.jallenia.callshow.util.PermissionsUtils
import com.jallenia.callshow.util.cache.PreloadManager
import com.jallenia.callshow.view.video.TikTokController
import com.jallenia.callshow.view.video.TikTokView
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityDestroyEvent
import unnamed.FragmentTiktokBinding
import unnamed.LikeUpdateEvent
import unnamed.ShareCallback
import unnamed.TikTokRenderViewFactory
import unnamed.TikTokViewModel
import unnamed.ToastUtil
import unnamed.VideoAdapter
import unnamed.WallpaperChangeEvent as VideoWallpaperEvent
import unnamed.WallpaperSettingsEvent
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * 短视频主页fragment
 */
class TikTokFragment : BaseFragment<TikTokViewModel, FragmentTiktokBinding>() {
    //加载更多回调接口
    interface LoadMoreListener {
        /**
         * Called from playPosition when the page being played is the second-to-last item, so the
         * host can fetch more and pass them to setVideos.
         */
        fun onLoadMore()
    }

    //是否向上滑动
    private var scrollingBackward = false
    /**
     * The page currently bound to the shared player. playPosition sets it only after it finds a
     * laid-out holder for that position, and onPageSelected ignores a page equal to it.
     */
    private var currentPosition = 0
    private var loadMoreListener: LoadMoreListener? = null
    /**
     * One player instance is reused for every page. playPosition detaches it from the previous
     * page's container before adding it to the selected one.
     */
    private var videoView: VideoView? = null
    private lateinit var tikTokAdapter: VideoAdapter
    private lateinit var mPreloadManager: PreloadManager
    /**
     * Controller attached to videoView. Each video start adds the selected page's TikTokView to it
     * as a control component.
     */
    private var videoController: TikTokController? = null

    /**
     * The ViewPager2's inner RecyclerView (child 0). playPosition scans its attached children to
     * find the holder for a position.
     */
    private lateinit var mViewPagerImpl: RecyclerView

    /**
     * The same list instance is given to tikTokAdapter. Type 1 items carry a VideoBean and type 2
     * items carry a feed ad, so every change here must be followed by the matching adapter notify
     * call.
     */
    private val datas = ArrayList<VideoMultiItem>()
    /**
     * Filled from the arguments in initVar, before initViewPager passes it to the adapter.
     */
    private val hiddenViewIds = ArrayList<Int>()
    private var showVideoLabel: Boolean = true

    //第一条数据位置，默认第一条
    private var initialIndex = 0

    /**
     * 0 means no pending download; 1, 2 and 3 mean call show, wallpaper and ringtone.
     * A finished download is followed up once, by the callback given to AriaDownloadManagement, so
     * nothing sets this and the same task's events through this fragment's proxy do nothing more.
     */
    private var pendingAction = 0 // 用于标识下载完成后需要执行的后续动作

    //视频是否暂停过
    private var videoPaused = false

    companion object FragmentFactory {
        /**
         * fragment传参
         */
        fun newInstance(
            index: Int = 0,
            videoList: ArrayList<VideoBean> = arrayListOf(),
            hideViewIds: ArrayList<Int> = arrayListOf(),
            showVideoLabel: Boolean = true
        ): TikTokFragment {
            val fragment = TikTokFragment()
            // The keys written here are read back in initVar. showVideoLabel is always written, so
            // the false default of getBoolean there is not used for instances built by this
            // factory.
            val args = Bundle()
            args.putInt("index", index)
            args.putParcelableArrayList("data", videoList)//第一页数据
            args.putIntegerArrayList("hide_view_ids", hideViewIds)
            args.putBoolean("show_video_label", showVideoLabel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok
    }

    /**
     * Creates the looping player and its controller, and adds a listener that shows an
     * interstitial when a pause is followed by playback on the same page. Example: pause on page
     * 3, resume on page 3, page 3 not yet in playedPositions and the agreement accepted gives one
     * interstitial, and page 3 is recorded so later pause and resume cycles there show none. Page
     * 0 is recorded but never shows the ad.
     */
    private fun initVideoView() {
        videoView = VideoView(requireContext())
        videoView?.apply {
            setLooping(true)
            setRenderViewFactory(TikTokRenderViewFactory.create())
            videoController = TikTokController(requireContext())
            setVideoController(videoController)
        }
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            // The pager page at the most recent pause, compared with the page when playback
            // resumes.
            private var lastPosition = 0
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    BaseVideoView.STATE_PAUSED -> {
                        videoPaused = true
                        lastPosition = mDataBinding.viewPager.currentItem
                    }
                    BaseVideoView.STATE_PLAYING -> {
                        if (videoPaused) {
                            if (lastPosition == mDataBinding.viewPager.currentItem&&!playedPositions.contains(mDataBinding.viewPager.currentItem)) {
                                val isAccept = MMKVUtil.get("is_accept_agreement", false) as Boolean
                                if (isAccept&&mDataBinding.viewPager.currentItem > 0) {
                                    showInterstitialAd()
                                }
                                playedPositions.add(mDataBinding.viewPager.currentItem)
                            }
                            // Cleared whether or not an ad was shown, so a later playing state
                            // that follows no pause does nothing.
                            videoPaused = false
                        }
                    }
                }
            }
        })
    }
    /**
     * 已经有播放后插屏的position
     */
    private var playedPositions:MutableList<Int> = mutableListOf()
    private fun initViewPager() {
        with(mDataBinding.viewPager) {
            // Keeps up to four pages on each side laid out, so they remain children of the inner
            // RecyclerView that playPosition searches.
            offscreenPageLimit = 4
            tikTokAdapter = VideoAdapter(datas, hiddenViewIds, showVideoLabel)
            adapter = tikTokAdapter
            // Shown while datas is empty, that is until arguments or setVideos supply items.
            tikTokAdapter.setEmptyView(R.layout.common_list_loading_layout)
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The page where the current drag began, used as the reference for the scroll
                // direction.
                private var lastPosition = 0
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        lastPosition = mDataBinding.viewPager.currentItem
                    }
                    // Preloading around currentPosition resumes only when scrolling settles.
                    // During dragging or settling it is paused, in the direction last recorded.
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        mPreloadManager.resumePreload(currentPosition, scrollingBackward)
                    } else {
                        mPreloadManager.pausePreload(currentPosition, scrollingBackward)
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Direction is judged against the page where the drag began. Starting on page
                    // 5, a reported position of 4 sets scrollingBackward to true, and 5 leaves it
                    // unchanged.
                    if (position == lastPosition) return
                    scrollingBackward = position < lastPosition
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // A page that is already playing is not restarted. The call is posted so that
                    // the selected page can be laid out before playPosition looks for its holder.
                    if (position == currentPosition) return
                    post { playPosition(position) }
                }
            })
            mViewPagerImpl = this.getChildAt(0) as RecyclerView
        }

    }

    /**
     * Ads that can be inserted into the feed. maybeShowFeedAd reads only the first entry, and
     * onDestroy destroys every entry except AdUtil.drawFeedAd.
     */
    private var feedAds: MutableList<TTNativeExpressAd> = mutableListOf()
    private fun onFeedAdSlotHit() {
    }


    /**
     * Called after each video start. It does nothing when ads are off or when the last scroll went
     * backward. Both AdUtil counters are incremented first, and an interstitial is shown when
     * watchedNumForInteractionAd equals interstitialAdInterval exactly.
     */
    private fun maybeShowFeedAd() {
        if (!AdManager.isShowAd()||scrollingBackward) return
        AdUtil.apply {
        watchedNumForInteractionAd++
        watchedNumForDrawFeedAd++
        if (watchedNumForInteractionAd == interstitialAdInterval) {
            // 此处展示插屏广告
            showInterstitialAd()
        }
        // 0 is reached only from -1. At that count the first feed ad, if there is one, goes in
        // right after the current page.
        when (watchedNumForDrawFeedAd) {
            0 -> {
                if (feedAds.isNotEmpty()) {
                    val feedAd = feedAds.first()
                    // The insert at currentItem + 1 is mirrored by notifyItemInserted at the same
                    // index, so the adapter stays in step with datas.
                    datas.add(mDataBinding.viewPager.currentItem + 1, VideoMultiItem(null, feedAd, 2))
                    tikTokAdapter.notifyItemInserted(mDataBinding.viewPager.currentItem + 1)
                }
                return
            }

            else -> {
                if (watchedNumForDrawFeedAd == drawFeedAdInterval) {
                    if (feedAds.isNotEmpty()) {
                        val feedAd = feedAds.first()

                    } else {
                        val feedAd = drawFeedAd ?: return
                    }
                } else if (watchedNumForDrawFeedAd == drawFeedAdInterval - 2) {
                    onFeedAdSlotHit()
                    return
                }

            }
        }
        }
    }



    /**
     * 设置来电秀
     */
    private fun setCallShow(videoBean: VideoBean) {
        // When ads are off, prepareCallShow runs at once. Otherwise it runs only after the type 1
        // free-settings dialog confirms. On the first confirmation callShowAdFirst is cleared and
        // every page is rebound, so the current page is posted to playPosition again to put the
        // player back.
        MobclickAgent.onEvent(Utils.getApp(), "user_callshows_set")
        if (!AdManager.isShowAd()) {
            prepareCallShow(videoBean)
        } else {
            DialogHelper.showFreeSettingsDialog(
                requireActivity(),
                1,
                videoBean.id
            ) {
                AdUtil.run {
                    callShowSetVideoIds.add(videoBean.id)
                    freeSetCallShow = true
                    if (callShowAdFirst) {
                        callShowAdFirst = false
                        tikTokAdapter.notifyDataSetChanged()
                        videoView?.post { playPosition(mDataBinding.viewPager.currentItem)  }
                    }
                }
                prepareCallShow(videoBean)
            }
        }
    }

    /**
     * 准备下载或复制视频
     */
    private  fun prepareCallShow(videoBean: VideoBean) {
        // A true result means stop. Either the fragment is detached, or CheckPermissionActivity
        // has already been opened because a permission is missing.
        if (checkPermissionsGranted()) return
        // The loading dialog is closed by openCallShowSet or by the failure branch below.
        LoadingUtils.showLoadingDialog(requireActivity(), cancelable = true)
        val preloadManager = PreloadManager.getInstance(Utils.getApp())
        // A file already in the preload cache is used directly, so no download is needed.
        if (preloadManager.isPreloaded(videoBean.videoUrl)) {
            val videoCachePath = preloadManager.getPreloadedFile(videoBean.videoUrl)
            openCallShowSet(requireContext(),videoBean, videoCachePath)
            return
        }
        AriaDownloadManagement.instance.startOneDownloadFile(
            requireActivity(),
            videoBean.videoUrl,
            videoBean.id,
            object : AriaDownloadCallback {
                // Set by onDownloadPath and read on completion, so the path callback has to arrive
                // first.
                private var filePath = ""

                override fun onDownloadPath(path: String) {
                    this.filePath = path
                }
                override fun onDownloadComplete(isSuccess: Boolean) {
                    if (isSuccess) {
                        openCallShowSet(requireContext(),videoBean, filePath)
                    } else {
                        LoadingUtils.closeDialog()
                        ToastUtil.e("下载失败，请重试")
                    }
                }


                override fun onDownloadProgress(progress: Int) {

                }
            }
        )
    }

    /**
     * Closes the loading dialog and passes the bean and file path to CallShowSetActivity under the
     * extras videoBean and videoCachePath.
     */
    private fun openCallShowSet(context: Context,videoBean: VideoBean, filePath: String) {
        LoadingUtils.closeDialog()
        val intent = Intent(context, CallShowSetActivity::class.java).apply {
            putExtra("videoBean", videoBean)
            putExtra("videoCachePath", filePath)
        }
        context.startActivity(intent)
    }

    /**
     * 设置来电彩铃
     */
    private fun setRingtone(
        videoBean: VideoBean,
        isCheckSettingsPermission: Boolean = false
    ) {
        MobclickAgent.onEvent(Utils.getApp(), "user_ring_set")
        // Both branches use this action. Without ringtone permission it starts the storage and
        // write-settings permission flow instead of downloading, so no download begins in this
        // call.
        val action = {
            if (!PermissionUtil.isGrantRingtone()) requestWriteStoragePermission()
            else downloadRingtone(videoBean)
        }
        if (!AdManager.isShowAd()) {
            action()
        } else {
            // Dialog type 3. isCheckSettingsPermission is true only when this is re-run from
            // onShowRingtoneSettingsEvent.
            DialogHelper.showFreeSettingsDialog(
                requireActivity(),
                3,
                videoBean.id,
                isCheckSettingsPermission
            ) {
                AdUtil.run {
                    ringtoneSetVideoIds.add(videoBean.id)
                    action()
                    // Set after the action has started, and cleared again by applyRingtoneFile
                    // once the view model reports back.
                    freeSetRingtone = true
                    if (ringtoneAdFirst) {
                        ringtoneAdFirst = false
                        tikTokAdapter.notifyDataSetChanged()
                        videoView?.post { playPosition(mDataBinding.viewPager.currentItem) }
                    }
                }
            }
        }
    }

    /**
     * 设置壁纸
     */
    private fun setWallpaper(videoBean: VideoBean) {

        // Follows setCallShow with dialog type 2, but the action first asks for write-storage
        // permission. Only on a grant does it show loading and then use the preloaded file or a
        // fresh download.
        MobclickAgent.onEvent(Utils.getApp(), "user_wallpaper_set")
        val action = {

            PermissionUtil.requestWriteExternalPermission(this) { granted, _, deniedList ->
                if (granted) {
                    LoadingUtils.showLoadingDialog(requireActivity(), cancelable = true)
                    // A preloaded file is applied at once, and the permission callback returns
                    // without downloading.
                    if (PreloadManager.getInstance(Utils.getApp()).isPreloaded(videoBean.videoUrl)) {
                        val videoCachePath = PreloadManager.getInstance(Utils.getApp()).getPreloadedFile(videoBean.videoUrl)
                        applyWallpaperFile(videoBean,videoCachePath)
                        return@requestWriteExternalPermission
                    }
                    AriaDownloadManagement.instance.startOneDownloadFile(
                        requireActivity(),
                        videoBean.videoUrl,
                        videoBean.id,
                        object : AriaDownloadCallback {
                            // Filled by onDownloadPath before completion is reported.
                            private var filePath = ""
                            override fun onDownloadPath(path: String) {
                                this.filePath = path
                            }
                            override fun onDownloadComplete(isSuccess: Boolean) {
                                if (isSuccess) {
                                    applyWallpaperFile(videoBean, filePath)
                                } else {
                                    LoadingUtils.closeDialog()
                                    ToastUtil.e("下载失败，请重试")
                                }
                            }

                            override fun onDownloadProgress(progress: Int) {
                            }
                        }
                    )
                }

                // 只要有一个权限被拒绝，就会执行
                if (!granted && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Shown only when the denial is permanent and the system will no longer show a
                    // rationale. An ordinary denial shows nothing.
                    ToastUtil.e("未开启该应用存储权限，无法设置壁纸")
                }
            }

        }
        if (!AdManager.isShowAd()) {
            action()
        } else {
            DialogHelper.showFreeSettingsDialog(
                requireActivity(),
                2,
                videoBean.id
            ) {
                AdUtil.run {
                    wallpaperSetVideoIds.add(videoBean.id)
                    action()
                    // Stays true until onWallpaperSettingsEvent sets it to the opposite of
                    // event.isSet.
                    freeSetWallpaper = true
                    if (wallpaperAdFirst) {
                        wallpaperAdFirst = false
                        tikTokAdapter.notifyDataSetChanged()
                        videoView?.post { playPosition(mDataBinding.viewPager.currentItem) }
                    }
                }
            }
        }

    }

    //是否检查了权限
    private fun checkPermissionsGranted(): Boolean {
        // Returns true when the caller must stop and false when it may go on.
        if (context == null || activity == null) return true
        if (!PermissionsUtils.isPermissionsAll(requireContext())) {
            startActivity(Intent(requireContext(), CheckPermissionActivity::class.java))
            return true
        }
        return false
    }

    /**
     * 请求存储权限
     */
    private fun requestWriteStoragePermission() {
        // On a grant it checks only the write-settings permission; if that is missing, pre-request
        // dialog type 1 leads to the system settings screen. On a denial it shows dialog type 2,
        // then opens the app settings page if the first denied permission can no longer be
        // requested, or asks again by calling itself.
        PermissionUtil.requestWriteExternalPermission(this) { granted, _, deniedList ->
            if (granted) {//若成功开启存储权限
                if (!PermissionUtil.isGrantedWriteSettings()) {//未获得修改系统设置权限,展示一次
                    DialogHelper.showPreReqPermissionDialog(
                        requireActivity(),
                        1
                    ) {
                        //引导用户开启权限
                        PermissionUtil.requestWriteSettingsPemission(requireActivity())
                    }
                }
            } else {
                //未获得开启存储权限,展示一次
                val denyStorageList = deniedList[0]
                DialogHelper.showPreReqPermissionDialog(
                    requireActivity(),
                    2
                ) {
                    //判断用户是否勾选了不在询问，如果勾选了,就要去设置页手动开启权限
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), denyStorageList)) {
                        PermissionUtil.toSelfSettingsActivity(requireContext())
                    } else {
                        requestWriteStoragePermission()
                    }
                }
            }
        }
    }

    /**
     * 下载彩铃资源
     */
    private fun downloadRingtone(videoBean: VideoBean) {
        // Unlike call show and wallpaper, the cached case takes getPlayUrl and strips the file:
        // scheme to turn it into a filesystem path for the ringtone.
        LoadingUtils.showLoadingDialog(requireActivity(), cancelable = true)
        val preloadManager = PreloadManager.getInstance(Utils.getApp())
        if (preloadManager.isPreloaded(videoBean.videoUrl)) {
            val cachePath = preloadManager.getPlayUrl(videoBean.videoUrl)
            applyRingtoneFile(videoBean,cachePath.replace("file:", ""))
            return
        }
        AriaDownloadManagement.instance.startOneDownloadFile(
            requireActivity(),
            videoBean.videoUrl,
            videoBean.id,
            object : AriaDownloadCallback {
                private var filePath = ""

                override fun onDownloadPath(path: String) {
                    this.filePath = path
                }

                // On success the downloaded path goes to the view model. On failure the dialog is
                // closed and an error toast is shown.
                override fun onDownloadComplete(isSuccess: Boolean) {
                    if (isSuccess) {
                        applyRingtoneFile(videoBean, filePath)
                    } else {
                        LoadingUtils.closeDialog()
                        ToastUtil.e("下载失败，请重试")
                    }
                }

                override fun onDownloadProgress(progress: Int) {
                }

            }
        )
    }

    override fun initDataObserver() {
    }

    /**
     * Fields set here are read when initViewPager builds the adapter, so this must run before
     * initView.
     */
    override fun initVar() {
        // Registers this fragment so Aria task events reach its listener proxy. onDestroy
        // unregisters it.
        Aria.download(this).register()
        mPreloadManager = PreloadManager.getInstance(requireContext())
        //获取传递过来的参数
        arguments?.let {
            initialIndex = it.getInt("index")
            val firstDataList = it.getParcelableArrayList<VideoBean>("data") ?: ArrayList()
            // An empty or missing list leaves datas empty, and the loading view stays until
            // setVideos supplies items.
            if (firstDataList.isNotEmpty()) {
                datas.clear();datas.addAll(firstDataList.toMultiItems())
            }

            val hideViewIds = it.getIntegerArrayList("hide_view_ids") ?: ArrayList()
            if (hideViewIds.isNotEmpty()) {
                this@TikTokFragment.hiddenViewIds.addAll(hideViewIds)
            }
            // Defaults to false when the key is absent, unlike the field's default of true.
            showVideoLabel = it.getBoolean("show_video_label")
        }

    }

    override fun initView() {
        initVideoView()
        initViewPager()
        // Posted so that the pager has pages to search. Index 0 is played directly because
        // onPageSelected ignores a position equal to currentPosition, which starts at 0. Any other
        // index plays through onPageSelected after setCurrentItem.
        mDataBinding.viewPager.post {
            if (initialIndex == 0) { playPosition(0) }
            else mDataBinding.viewPager.setCurrentItem(initialIndex, false)
        }
        bindAdapterListeners()
    }

    private fun bindAdapterListeners() {
        tikTokAdapter.apply {
            likeListener = object : VideoAdapter.OnLikeChangeListener {
                override fun onLikeChanged(liked: Boolean, position: Int) {
                    val videoBean = data[position].videoBean!!
                    MobclickAgent.onEvent(Utils.getApp(), "user_tags")
                    // The callback updates the bean in place and sets the like-count TextView
                    // directly instead of rebinding the item, then posts LikeUpdateEvent for other
                    // listeners.
                    mViewModel.likeVideo(videoBean.id) {
                        videoBean.isLike = it.isLike
                        videoBean.likeNum = it.likeNum
                        val tvLikeNum =
                            getViewByPosition(position, R.id.tv_like_num) as TextView
                        tvLikeNum.text = CommonUtil.getUnitNum(it.likeNum)
                        EventBus.getDefault().post(LikeUpdateEvent())
                    }
                }
            }
            // Handlers read videoBean with !!, so they expect video items (type 1).
            setOnItemChildClickListener { adapter, view, position ->
                val videoBean = data[position].videoBean!!
                when (view.id) {
                    R.id.fl_callshow -> setCallShow(videoBean)
                    R.id.fl_wallpaper -> setWallpaper(videoBean)
                    R.id.ll_Hottest -> startActivity(Intent(requireActivity(), HottestVideoActivity::class.java))
                    R.id.tv_color_ringtone -> {
                        MobclickAgent.onEvent(Utils.getApp(), "user_colorring_set")
                        DialogHelper.showOrderRingtoneDialog(
                            requireActivity(),
                            videoBean.id
                        )
                    }
                    R.id.tv_ringtone -> {
                        setRingtone(videoBean)
                    }
                    R.id.tv_share -> {
                        // Choice 1 shares with the flag true and choice 2 with false. Any other
                        // choice does nothing.
                        val shareCallback= ShareCallback()
                        DialogHelper.showShareVideoDialog(requireContext()) { whichClickItem ->
                            when(whichClickItem) {
                                1 -> {
                                    shareCallback.share("",true)
                                }
                                2 -> {
                                    shareCallback.share("",false)
                                }
                            }
                        }

                    }
                    R.id.tv_similar_video -> {
                        // Opens the feed activity with businessType 2, searching by the video's
                        // first label when it has one.
                        val intent=Intent(requireContext(),TikTokActivity::class.java)
                        intent.putExtra("businessType",2)
                        intent.putExtra("keyword",videoBean.labels?.takeIf { it.isNotEmpty() }?.get(0) ?: "")
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Finds the attached holder whose layoutPosition matches. If none is laid out yet, nothing
     * happens and currentPosition is unchanged. A video item gets the shared player moved in and
     * started, and an ad item pauses the player.
     */
    private fun playPosition(position: Int) {
        // Returns when the list is empty. With no network it only shows a toast.
        if (datas.isEmpty()) return
        if (!NetworkUtil.isConnected) {
            ToastUtil.e("加载失败");
            return
        }
        for (i in 0 until mViewPagerImpl.childCount) {
            val holder = mViewPagerImpl.getChildAt(i).tag as? BaseViewHolder
            if (holder == null || holder.layoutPosition != position) continue

            currentPosition = position
            // Example: with 10 items, playing position 8 requests more.
            if (currentPosition == datas.size - 2) loadMoreListener?.onLoadMore()

            when (holder.itemViewType) {
                1 -> {
                    MobclickAgent.onEvent(Utils.getApp(), "user_video")
                    // Released and removed from its old parent first, because a view can have only
                    // one parent before addView.
                    videoView?.release()
                    ViewUtil.removeFromParent(videoView)
                    val videoUrl = datas[position].videoBean?.videoUrl
                    val playUrl = mPreloadManager.getPlayUrl(videoUrl)
                    LogUtil.e("startPlay: position: $position  url: $playUrl")
                    videoView?.setUrl(playUrl)
                    val tiktokView = holder.getView<TikTokView>(R.id.tiktok_View)
                    val container = holder.getView<ConstraintLayout>(R.id.cl_container)
                    videoController?.addControlComponent(tiktokView, true)
                    // Index 0 puts the video under the page's other views, such as the controls
                    // and buttons.
                    container.addView(videoView, 0)
                    videoView?.start()
                    // Runs only for video pages, so ad pages do not advance the ad counters.
                    maybeShowFeedAd()
                }

                2 -> {
                    videoView?.pause()
                }
            }
            break
        }
    }

    override fun loadData() {
        // A counter of -2 fires the slot hook once at load, the same as the interval-minus-two
        // case in maybeShowFeedAd.
        if (AdUtil.watchedNumForDrawFeedAd == -2) onFeedAdSlotHit()
    }

    override fun onPause() {
        super.onPause()
        // The pause is delayed 200 ms after onPause; a resume within that time cancels it.
        mHandler.postDelayed({
            videoView?.pause()
        }, 200)

    }

    override fun onResume() {
        super.onResume()
        // This also drops any other message pending on this handler.
        mHandler.removeCallbacksAndMessages(null)
        // Resumes only when the current page is a video, so ad pages stay paused.
        if (tikTokAdapter.getItemViewType(mDataBinding.viewPager.currentItem) == 1) videoView?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        LoadingUtils.closeDialog()
        videoView?.release()
        // Cancels and removes this fragment's Aria tasks before unregistering it.
        Aria.download(this).removeAllTask(true)
        Aria.download(this).unRegister()
        val iterator = feedAds.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // The shared AdUtil.drawFeedAd is skipped so that it can still be used after this
            // fragment is gone.
            if (AdUtil.drawFeedAd != next) next.destroy()
        }
    }

    private fun showInterstitialAd() {
        // Does nothing when the fragment has no activity. While InterstitialAdUtil.initShow is
        // false, the start gets a callback that calls initShowComplete; after that the plain start
        // is used.
        val adActivity=this.activity as AdBaseActivity<*, *>?
        if (InterstitialAdUtil.initShow) {
            adActivity?.startInterstitial()
        } else {
            adActivity?.startInterstitial {
                InterstitialAdUtil.initShowComplete()
            }
        }
    }
    /**
     * 下载任务完成回调
     */
    fun onDownloadTaskComplete(task: DownloadTask?) {
        // Acts on the video on the current page, not on the video the task downloaded. The action
        // is chosen by pendingAction, and pendingAction is reset to 0 afterwards.
        if (tikTokAdapter.data.size <= 0) {
            ToastUtil.e("请稍后重试")
            return
        }
        if (tikTokAdapter.data.getOrNull(mDataBinding.viewPager.currentItem) == null) {
            ToastUtil.e("请稍后重试")
            return
        }
        val videoBean = tikTokAdapter.data[mDataBinding.viewPager.currentItem].videoBean!!
        if (task != null){
            when (pendingAction) {
                1 ->openCallShowSet(requireContext(), videoBean, task.filePath)
                2 -> applyWallpaperFile(videoBean, task.filePath)
                3 -> applyRingtoneFile(videoBean, task.filePath)
            }
        }else{
            LogUtil.e("TikTokFragment-onTaskComplete: task is null")
        }
        pendingAction = 0
    }

    /**
     * 下载任务失败回调
     */
    fun onDownloadTaskFail(task: DownloadTask?) {
        // The loading dialog is closed on every failure. A failed result dialog appears only when
        // an action is pending, and pendingAction is then reset.
        LoadingUtils.closeDialog()
        if (pendingAction != 0) {
            DialogHelper.showSettingsResultDialog(true, requireActivity(), pendingAction, false)
            pendingAction = 0
        }
    }
    /**
     * 下载任务进度回调
     */
    fun onDownloadTaskRunning(task: DownloadTask?) {
    }
    private fun applyRingtoneFile(videoBean: VideoBean, filePath: String) {

        // The view model's boolean result goes to the type 3 result dialog. freeSetRingtone is
        // cleared whether or not it succeeded.
        mViewModel.setRingtoneFile(videoBean, filePath) {
            AdUtil.run {
                freeSetRingtone = false
            }

            LoadingUtils.closeDialog()
            DialogHelper.showSettingsResultDialog(true, requireActivity(), 3, it)
        }
    }

    private fun applyWallpaperFile(videoBean: VideoBean, filePath: String) {
        // Only a successful save goes further. On failure the loading dialog is just closed.
        mViewModel.setWallpaperFile(videoBean, filePath) {
            LoadingUtils.closeDialog()
            if (it) {
                // 检查当前动态壁纸是否是自己
                val wallpaperInfo =
                    WallpaperManager.getInstance(Utils.getApp()).wallpaperInfo
                // If this app's VideoWallpaperService is already the live wallpaper, an event lets
                // the running service switch videos. Otherwise the system live-wallpaper chooser
                // is opened with the service preselected.
                if (wallpaperInfo != null && wallpaperInfo.serviceName == VideoWallpaperService::class.java.name) {
                    EventBus.getDefault().post(VideoWallpaperEvent())
                } else {
                    try {
                        // Any error from clearing is swallowed so that the chooser still opens.
                        WallpaperManager.getInstance(Utils.getApp()).clear()
                    } catch (ignored: Throwable) {
                    }
                    // 直接跳转到当前应用的动态壁纸选择页面
                    val intent =
                        Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(requireContext(), VideoWallpaperService::class.java)
                    )
                    requireContext().startActivity(intent)

                }
            }
        }
    }

    /**
     * 收到当前Activity的事件后，重新设置当前视频的彩铃
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRingtoneSettingsEvent(event: ActivityDestroyEvent) {
        // Returns on an ad page, which has no bean. Otherwise it acts only when the event names
        // this fragment's host activity, and then re-runs setRingtone with the settings-permission
        // check turned on.
        val videoBean =
            tikTokAdapter.data[mDataBinding.viewPager.currentItem].videoBean ?: return
        if (activity.hashCode() == event.activityHash)
            setRingtone(videoBean, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val isResult =
            MMKVUtil.get("WallpaperSettingsEvent",false) as Boolean? ?: return
        if (isResult) {
            MMKVUtil.save("WallpaperSettingsEvent", isResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A flag saved by onWallpaperSettingsEvent before the fragment was recreated shows a
        // successful wallpaper result here.
        val isResult =  MMKVUtil.get("WallpaperSettingsEvent",false) as Boolean? ?: return
        if (isResult) {
            val resultDialog = DialogHelper.showSettingsResultDialog(
                false,
                requireActivity(),
                2,
                true
            )
            // The 2 s wait runs on IO, and the dismiss runs on the main thread. If lifecycleScope
            // is cancelled before then, the flag stays true and the next view creation shows the
            // result again.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(2000)
                withContext(Dispatchers.Main) {
                    resultDialog.dismiss()
                    MMKVUtil.save("WallpaperSettingsEvent", false)
                }
            }
        }
    }

    /**
     * 启用EventBus
     * @return true/false
     */
    override fun regEvent(): Boolean {
        return true
    }

    /**
     * 壁纸设置完成后的EventBus监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWallpaperSettingsEvent(event: WallpaperSettingsEvent) {
        //为了fragment重建后也能够展示壁纸设置结果
        if (event.isSet) {
            MMKVUtil.save("WallpaperSettingsEvent", true)
        }
        //标记壁纸资源为未设置状态
        AdUtil.freeSetWallpaper = !event.isSet
        // The flag and AdUtil.freeSetWallpaper above are updated even when the fragment is
        // detached. Only the dialog is skipped.
        if (isDetached) return
        // Shows the real outcome and closes it after 2 s, clearing the saved flag at the same
        // time.
        val resultDialog = DialogHelper.showSettingsResultDialog(
            false,
            requireActivity(),
            2,
            event.isSet
        )
        lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            withContext(Dispatchers.Main) {
                resultDialog.dismiss()
                MMKVUtil.save("WallpaperSettingsEvent", false)
            }
        }
    }

    /**
     * 追加视频并跳转到指定位置
     */
    fun appendVideosAndSeek(videos: List<VideoBean>, targetIndex: Int) {
        // datas is appended and then passed back to setList as the same instance. The jump skips
        // animation, and playback starts through onPageSelected unless targetIndex equals
        // currentPosition.
        initialIndex = targetIndex
        datas.addAll(videos.toMultiItems())
        tikTokAdapter.setList(datas)
        mDataBinding.viewPager.setCurrentItem(targetIndex, false)
    }

    /**
     * 设置加载更多监听
     */
    fun setLoadMoreListener(loadMoreListener: LoadMoreListener?) {
        this.loadMoreListener = loadMoreListener
    }

    fun setVideos(videos: List<VideoBean>, isRefresh: Boolean) {
        // On a refresh, or when the list is empty, the list is replaced and the first page played.
        // Otherwise only the new range is announced. Example: 10 items plus 5 new gives
        // notifyItemRangeInserted(10, 5).
        if (isRefresh) datas.clear()
        if (datas.isEmpty()) {
            datas.addAll(videos.toMultiItems())
            tikTokAdapter.setList(datas)
            mDataBinding.viewPager.post { playPosition(0) }
        } else {
            val oldSize = datas.size
            datas.addAll(videos.toMultiItems())
            tikTokAdapter.notifyItemRangeInserted(oldSize, datas.size - oldSize)
        }
    }

    private fun List<VideoBean>.toMultiItems(): List<VideoMultiItem> {
        // Every item becomes view type 1 with a bean and no ad.
        return map { VideoMultiItem(it, null, 1) }
    }


}
