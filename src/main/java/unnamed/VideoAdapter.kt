/*
 * Binds a mixed list of video rows and ad rows through the quick-adapter multi-item API. Each
 * video row gets action icons chosen by ad flags, a preload task for its URL, a title with up to
 * two clickable hashtag labels, a cover image, like state and a hotness banner. Ad rows host the
 * ad's express view. Like taps go out through likeListener, and label taps open TikTokActivity
 * with the keyword. Detaching a video row removes its preload task by URL, which pairs with the
 * add made in bindVideoItem.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.luckcallshow.R
import com.jallenia.base.ad.util.AdUtil
import com.jallenia.base.data.bean.VideoBean
import com.jallenia.base.data.model.VideoMultiItem
import com.jallenia.base.manager.AdManager
import com.jallenia.base.util.CommonUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.callshow.ui.video.ui.TikTokActivity
import com.jallenia.callshow.util.PackageUtil
import com.jallenia.callshow.util.cache.PreloadManager
import com.jallenia.callshow.view.video.TikTokView
import com.like.LikeButton

/**
 * 每条视频列表的适配器
 */
class VideoAdapter(
    private val datas: MutableList<VideoMultiItem>,
    private val hideViewIds: List<Int>,
    private val showTitleLabels: Boolean
) : BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder>(datas) {

    /**
     * Gets each like toggle with the row position read at tap time. While it is null, taps change
     * only the button itself.
     */
    var likeListener: OnLikeChangeListener? = null



    /**
     * Registers one layout per item type; convert dispatches on these same constants.
     */
    init {
        //添加不同布局类型
        addItemType(
            VIDEO_TYPE,
            R.layout.video_item_tik_tok
        )
        addItemType(
            AD_TYPE,
            R.layout.video_item_ad
        )
        val packageName = ""
        if (!TextUtils.isEmpty(packageName)) {
            // Views listed here are reported through the adapter's child-click callback. This list
            // adds tv_share to the seven ids in the other branch.
            addChildClickViewIds(
                R.id.tv_share,
                R.id.tv_ringtone,
                R.id.tv_lockscreen,
                R.id.tv_color_ringtone,
                R.id.ll_Hottest,
                R.id.fl_callshow,
                R.id.fl_wallpaper,
                R.id.tv_similar_video
            )
        } else {
            addChildClickViewIds(
                R.id.tv_ringtone,
                R.id.tv_lockscreen,
                R.id.tv_color_ringtone,
                R.id.ll_Hottest,
                R.id.fl_callshow,
                R.id.fl_wallpaper,
                R.id.tv_similar_video
            )
        }
    }

    /**
     * A video row needs a non-null videoBean, because the !! throws otherwise. An ad row whose ad
     * is null is not touched.
     */
    override fun convert(holder: BaseViewHolder, item: VideoMultiItem) {
        when (holder.itemViewType) {
            VIDEO_TYPE -> bindVideoItem(holder, item.videoBean!!)
            AD_TYPE -> {
                holder.itemView.tag = holder
                item.ad?.let { ad ->
                    val fmMain = holder.getView<FrameLayout>(R.id.fl_main)
                    val expressAdView = ad.expressAdView
                    // A View can have only one parent, so the ad view is detached from any earlier
                    // container before it is added here. The container is also emptied so that it
                    // holds just this ad.
                    ViewUtil.removeFromParent(expressAdView);
                    fmMain.removeAllViews()
                    fmMain.addView(expressAdView)
                }
            }
        }
    }


    /**
     * Chooses the reward drawable when ads are showing and the button's ad-first flag is set; the
     * fl_ ids also require the Fortunecallshow package. Otherwise it uses the normal drawable. For
     * example, tv_wallpaper with ads on and wallpaperAdFirst true gets imageIdReward.
     */
    private fun setActionDrawable(textView: TextView, imageId: Int,imageIdReward:Int) {
        val highlight = when (textView.id) {
            R.id.fl_callshow -> PackageUtil.isFortunecallshow() &&AdManager.isShowAd() && AdUtil.callShowAdFirst
            R.id.fl_wallpaper -> PackageUtil.isFortunecallshow() &&AdManager.isShowAd() && AdUtil.wallpaperAdFirst
            R.id.tv_call_show -> AdManager.isShowAd() && AdUtil.callShowAdFirst
            R.id.tv_ringtone -> AdManager.isShowAd() && AdUtil.ringtoneAdFirst
            R.id.tv_wallpaper -> AdManager.isShowAd() && AdUtil.wallpaperAdFirst
            else -> false
        }
        // getDrawable may return null; the ?. then skips setBounds, and the button ends up with no
        // icon.
        val drawable = if (highlight) {
            ContextCompat.getDrawable(context, imageIdReward)
        } else {
            ContextCompat.getDrawable(context, imageId)
        }
        //drawable最小范围恢复
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // The ringtone button, and every button in the Fortunecallshow package, show the icon
        // above the text; the others show it to the left.
        if(textView.id==R.id.tv_ringtone){
            textView.setCompoundDrawables(null, drawable, null, null)
        }else if(PackageUtil.isFortunecallshow()){
            textView.setCompoundDrawables(null, drawable, null, null)
        }else{
            textView.setCompoundDrawables(drawable, null, null, null)
        }
    }

    private fun bindVideoItem(holder: BaseViewHolder, videoBean: VideoBean) {
        // Read once at bind time and used only as the preload position; the like callbacks read
        // the position again on each tap.
        val position = holder.layoutPosition
        val tiktokView = holder.getView<TikTokView>(R.id.tiktok_View)
        val ivThumbnail = tiktokView.findViewById<ImageView>(R.id.iv_thumbnail)
        // The Fortunecallshow package uses the fl_ ids for the call-show and wallpaper roles, so
        // these two variables point to different views in each package.
        val tvCallShow =if(PackageUtil.isFortunecallshow()){ holder.getView<TextView>(R.id.fl_callshow)}else{holder.getView<TextView>(R.id.tv_call_show)} //设置来电秀
        val tvWallpaper =if(PackageUtil.isFortunecallshow()){ holder.getView<TextView>(R.id.fl_wallpaper)}else{holder.getView<TextView>(R.id.tv_wallpaper)}  //设置壁纸
        val tvRingtone = holder.getView<TextView>(R.id.tv_ringtone)  //设置铃声
        val tvShare = holder.getView<View>(R.id.tv_share)  //分享
        tvShare.visibility = if (!TextUtils.isEmpty("")) View.VISIBLE else View.GONE

        // Each package has its own reward icons; the normal icons are the same in both.
        if(PackageUtil.isFortunecallshow()){
            setActionDrawable(tvCallShow, R.drawable.icon_set_call_show,R.drawable.icon_reward_video_laidx)
            setActionDrawable(tvWallpaper, R.drawable.icon_set_wallpaper,R.drawable.icon_reward_video_biz)
            setActionDrawable(tvRingtone, R.drawable.icon_video_ringtone,R.drawable.icon_reward_video_lins)
        }else{
            setActionDrawable(tvCallShow, R.drawable.icon_set_call_show,R.drawable.icon_reward_video)
            setActionDrawable(tvWallpaper, R.drawable.icon_set_wallpaper,R.drawable.icon_reward_video)
            setActionDrawable(tvRingtone, R.drawable.icon_video_ringtone,R.drawable.icon_ringtone_reward)
        }

//预加载操作
        val preloadManager = PreloadManager.getInstance(context)
        // Keyed by URL, so onViewDetachedFromWindow can remove the task using the same videoUrl.
        preloadManager.addPreloadTask(videoBean.videoUrl, position)

        if (showTitleLabels) { //如果展示标签的话，说明当前的列表样式是 标题 #标签一 #标签二
            bindTitleWithLabels(holder, videoBean)
        } else {
            // Plain title without labels; in this branch no movement method is set.
            holder.setText(com.jallenia.ad.R.id.tv_title, videoBean.title)
        }


        //视频封面图
        Glide.with(context).load(videoBean.coverImgUrl).into(ivThumbnail)

        holder.itemView.tag = holder
        //如果标签列表不为空，则显示,
        val labels = videoBean.labels
        // A null labels list counts as empty through ?: true.
        holder.setGone(R.id.tv_similar_video, labels?.isEmpty() ?: true)
        val likeButton = holder.getView<LikeButton>(R.id.btn_like)
        likeButton.isLiked = videoBean.isLike
        // Each bind replaces the listener, so a recycled button reports only for the row it is
        // showing now.
        likeButton.setOnLikeListener(object : LikeListenerAdapter() {
            override fun onLiked(likeButton: LikeButton) {
                // The position is read at tap time, so items inserted or removed above the row
                // since it was bound do not shift the reported index.
                likeListener?.onLikeChanged(true, holder.layoutPosition)
            }

            override fun onUnliked(likeButton: LikeButton) {
                likeListener?.onLikeChanged(false, holder.layoutPosition)
            }
        })

        //显示点赞数
        val tvLikeNum = holder.getView<TextView>(R.id.tv_like_num)
        tvLikeNum.text = CommonUtil.getUnitNum(videoBean.likeNum)

        //mLlHottest 是否最热来电秀
        val mLlHottest = holder.getView<LinearLayout>(R.id.ll_Hottest)
        // Reset to GONE first, so a recycled holder from a hot video does not keep the banner. For
        // example, heatValueRanking 3 shows 今日最热来电秀No.3.
        mLlHottest.visibility = View.GONE
        //最热来电秀
        if (videoBean.heatValue > 0) { //视频的热值 热值>0 则为热门视频 且显示排名
            mLlHottest.visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_today_ranking)
                .setText("今日最热来电秀No." + videoBean.heatValueRanking)
            holder.getView<TextView>(R.id.tv_play_count)
                .setText("今日播放" + CommonUtil.getUnitNum(videoBean.heatValue))
        }


        //隐藏指定隐藏的View
        try {
            // Runs last, so the ids in hideViewIds override any visibility set above. An exception
            // is printed rather than thrown, after the rest of the row is already bound.
            for (hideViewId in hideViewIds) {
                holder.setGone(hideViewId, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定通用标签列表（标题 #标签 #标签两项）
     */
    private fun bindTitleWithLabels(
        holder: BaseViewHolder,
        videoBean: VideoBean
    ) {

        val spannableString = SpannableStringBuilder(videoBean.title)
        val labels = videoBean.labels
        // Only the first two labels are used. Each is appended as "#label " and gets a click span
        // and a bold span over the same range. For example, title "Hi" with labels a and b gives
        // "Hi#a #b ", with spans 2..5 and 5..8.
        if (!labels.isNullOrEmpty()) {
            val label1 = labels[0]
            val start1 = spannableString.length
            spannableString.append("#$label1 ")
            val end1 = spannableString.length
            // EXCLUSIVE_EXCLUSIVE means text later inserted at either edge is not covered by the
            // span.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openTopicSearch(label1)
                }

                // White with no underline replaces ClickableSpan's default link styling, since
                // super is not called.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(com.jallenia.ad.R.color.white)
                    ds.isUnderlineText = false
                }
            }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                start1,
                end1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //判断标签是否弄了第二个
            if (labels.size > 1) {
                val label2 = labels[1]
                val start2 = spannableString.length
                spannableString.append("#$label2 ")
                val end2 = spannableString.length
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        openTopicSearch(label2)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = context.resources.getColor(com.jallenia.ad.R.color.white)
                        ds.isUnderlineText = false
                    }
                }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start2,
                    end2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        val tvTitle = holder.getView<TextView>(com.jallenia.ad.R.id.tv_title)
        // Without LinkMovementMethod the ClickableSpans would receive no taps.
        tvTitle.movementMethod = LinkMovementMethod.getInstance()
        tvTitle.text = spannableString
    }


    /**
     * Implemented by the host, which receives the new like state and the row's position when
     * tapped.
     */
    interface OnLikeChangeListener {
        fun onLikeChanged(like: Boolean, position: Int)
    }

    /**
     * 跳转到话题搜索
     * @param keyword
     */
    fun openTopicSearch(keyword: String) {
        // Passes businessType 2 and the label text as extras, starting from the adapter's context.
        val intent = Intent(context, TikTokActivity::class.java)
        intent.putExtra("businessType", 2)
        intent.putExtra("keyword", keyword)
        context.startActivity(intent)
    }

    /**
     * 移除屏幕时触发操作，用于清除预加载内容
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // runCatching absorbs a position outside datas, since layoutPosition can be -1 or stale
        // once the row is detached. Ad items have no videoBean and are skipped.
        runCatching {
            datas[holder.layoutPosition].videoBean?.let {
                val preloadManager = PreloadManager.getInstance(context)
                preloadManager.removePreloadTask(it.videoUrl)
            }
        }
    }

    /**
     * A row's view type must be one of these for convert to bind it; any other type binds nothing.
     */
    companion object {
        /**
         * 视频类型
         */
        const val VIDEO_TYPE = 1

        /**
         * 广告类型
         */
        const val AD_TYPE = 2

    }


}
