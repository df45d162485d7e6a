/*
 * A single-video card view drawn as either a pop-up card or a feed card, chosen by mode. bind
 * stores the item, params and source, then refresh inflates the matching layout and creates the
 * reporter. A click on the card, or on the empty placeholder when there is no item, opens the
 * draw-play activity through openDetail, which also logs a click event. Each attach to a window
 * sends a show callback carrying the item's group_id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 单个视频卡片
 */
class VideoSingleCardView extends FrameLayout {

    private int mode = 0; // 0 弹窗卡片，1 信息流卡片
    private FeedItem videoItem;
    private String source;
    @NonNull
    private DPWidgetVideoSingleCardParams params;
    private CardReporter reporter;

    public VideoSingleCardView(@NonNull Context context) {
        super(context);
    }

    /**
     * Binds right away, so the returned view is already inflated and populated.
     */
    public static VideoSingleCardView create(DPWidgetVideoSingleCardParams params, FeedItem videoItem, int mode, String source) {
        VideoSingleCardView v = new VideoSingleCardView(AppContext.a());
        v.bind(mode, videoItem, params, source);
        return v;
    }

    /**
     * The layout is bound before the reporter is created, so a click cannot arrive before reporter
     * exists on the first bind.
     */
    private void refresh() {
        bindViewInternal();
        bindReporter();
    }

    private void bindViewInternal() {
        if (mode == 1) {
            bindNewsCard();
        } else {
            bindVideoCard();
        }
    }

    private void bindReporter() {
        // The reporter is created only once. A later bind with a different mode or source keeps
        // the first scene and source.
        if (reporter == null) {
            // Kept as the scene for any mode other than 0 or 1.
            String scene = "pop_single_card";
            if (mode == 0) {
                scene = "pop_single_card";
            } else if (mode == 1) {
                scene = "inflow_single_card";
            }
            reporter = new CardReporter(null, source, scene, null);
        }
    }

    /**
     * 绑定信息流样式卡片
     */
    private void bindNewsCard() {
        // Clears earlier children first so that rebinding does not stack a second layout on top.
        removeAllViews();
        View.inflate(AppContext.a(), R.layout.ttdp_video_single_card_news_view, this);

        FrameLayout emptyView = findViewById(R.id.ttdp_video_single_card_empty_view);
        LinearLayout contentContainer = findViewById(R.id.ttdp_video_single_card_content_container);
        // With no item, only the placeholder is shown. Its click still calls openDetail, which
        // passes the null item along.
        if (videoItem == null) {
            emptyView.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.GONE);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail();
                }
            });
        } else {
            emptyView.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);

            DPRoundImageView ivCover = findViewById(R.id.ttdp_video_single_card_news_cover);
            ImageView ivPlay = findViewById(R.id.ttdp_video_single_card_news_play);
            TextView tvTitle = findViewById(R.id.ttdp_video_single_card_news_title);
            TextView tvDuration = findViewById(R.id.ttdp_video_single_card_news_duration);
            TextView tvOther = findViewById(R.id.ttdp_video_single_card_news_other);
            // Cannot be true here, since the outer branch already checked videoItem.
            if (videoItem == null) {
                return;
            }

            // 加载封面
            String coverUrl = null;
            // Prefers the URL from videoItem.x(), then the first entry of videoItem.v(). coverUrl
            // stays null when both are absent.
            if (videoItem.x() != null) {
                coverUrl = videoItem.x().a();
            }
            if (coverUrl == null) {
                if (videoItem.v() != null && !videoItem.v().isEmpty()) {
                    coverUrl = videoItem.v().get(0).a();
                }
            }
            // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, which halves the cover
            // bitmap's memory.
            ImageRequest request = ImageLoader.b(AppContext.a()).e(coverUrl).f("draw_video").e(Bitmap.Config.RGB_565).b();
            // The ConfigManager flag picks both the request variant and the scale type together: j
            // with CENTER_CROP when false, k with CENTER_INSIDE when true.
            if (!ConfigManager.A().l0()) {
                request.j();
                ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                request.k();
                ivCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            request.g(ivCover);
            ivCover.setCornerRadius(ConfigManager.A().t0());

            // The hide flags only change visibility; the title text is still set below.
            if (params != null && params.mIsHidePlay) {
                ivPlay.setVisibility(GONE);
            }
            if (params != null && params.mIsHideTitle) {
                tvTitle.setVisibility(View.GONE);
            }
            tvTitle.setText(videoItem.f());
            String time = TimeFormatter.i(videoItem.n());
            tvDuration.setText(time);

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String name = "小视频";
            // If videoItem.w().i() is "abc" and videoItem.s() yields 12, the line reads "小视频 abc
            // 12评论 ". The middle part is omitted when w() is null or its text is empty.
            StringBuilder sb = new StringBuilder();
            sb.append(name).append(" ");
            if (videoItem.w() != null && !TextUtils.isEmpty(videoItem.w().i())) {
                sb.append(videoItem.w().i()).append(" ");
            }
            sb.append(videoItem.s()).append("评论 ");


            if (params != null && params.mIsHideBottomInfo) {
                tvOther.setVisibility(View.GONE);
            }

            tvOther.setText(sb.toString());

            // The whole card is clickable. The order is: open detail, report the scene, then hand
            // group_id to the host listener.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetail();
                    if (reporter != null) {
                        reporter.f(params.mScene);
                    }
                    // 点击事件回调
                    if (params != null && params.mListener != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group_id", videoItem.a());
                        params.mListener.onDPClick(map);
                    }
                }
            });
        }
    }

    /**
     * 绑定视频卡片
     */
    private void bindVideoCard() {
        removeAllViews();
        View.inflate(AppContext.a(), R.layout.ttdp_video_single_card_view, this);

        FrameLayout emptyView = findViewById(R.id.ttdp_video_single_card_empty_view);
        FrameLayout contentContainer = findViewById(R.id.ttdp_video_single_card_content_container);
        if (videoItem == null) {
            emptyView.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.GONE);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail();
                }
            });
        } else {
            emptyView.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);

            ImageView ivCover = findViewById(R.id.ttdp_video_single_card_iv);
            TextView tvTitle = findViewById(R.id.ttdp_video_single_card_tv);
            RelativeLayout tvTitleBg = findViewById(R.id.ttdp_video_single_card_tv_bg);
            ImageView ivPlay = findViewById(R.id.ttdp_video_single_card_play);
            if (videoItem == null) {
                return;
            }

            // 加载封面
            String coverUrl = null;
            if (videoItem.x() != null) {
                coverUrl = videoItem.x().a();
            }
            if (coverUrl == null) {
                if (videoItem.v() != null && !videoItem.v().isEmpty()) {
                    coverUrl = videoItem.v().get(0).a();
                }
            }
            // Unlike the feed card, this always uses the j request variant with no config check,
            // and it sets no corner radius.
            ImageLoader.b(AppContext.a()).e(coverUrl).f("draw_video").e(Bitmap.Config.RGB_565).b().j().g(ivCover);

            if (params != null && params.mIsHidePlay) {
                ivPlay.setVisibility(GONE);
            }

            // The title background is hidden together with the title so no empty strip remains.
            if (params != null && params.mIsHideTitle) {
                tvTitle.setVisibility(View.GONE);
                tvTitleBg.setVisibility(View.GONE);
            }
            tvTitle.setText(videoItem.f());

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetail();
                    if (reporter != null) {
                        reporter.f(params.mScene);
                    }
                    // 点击事件回调
                    if (params != null && params.mListener != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group_id", videoItem.a());
                        params.mListener.onDPClick(map);
                    }
                }
            });
        }
    }

    /**
     * Mode 0 launches through u; every other mode goes through s. The click event is logged after
     * the launch call.
     */
    private void openDetail() {
        if (mode == 0) {
            DPDrawPlayActivity.u(videoItem, params.mVideoCardInnerAdCodeId, params.mVideoCardInnerNativeAdCodeId, params.mScene, params.mListener, params.mAdListener, params.mReportTopPadding);
        } else {
            DPDrawPlayActivity.s(videoItem, params.mVideoCardInnerAdCodeId, params.mVideoCardInnerNativeAdCodeId, params.mScene, params.mListener, params.mAdListener, params.mReportTopPadding);
        }
        reportClick();
    }

    /**
     * The label defaults to "video_pop" for any mode other than 1.
     */
    private void reportClick() {
        String label = "video_pop";
        if (mode == 0) {
            label = "video_pop";
        } else if (mode == 1) {
            label = "video_single_card";
        }
        EventReporter.a(label, params.mComponentPosition, params.mScene, videoItem, null);
    }

    /**
     * @param mode       0 弹窗卡片，1 信息流卡片
     * @param videoItem
     * @param params     视频参数
     * @param eventScene 事件来源
     */
    public void bind(int mode, FeedItem videoItem, @NonNull DPWidgetVideoSingleCardParams params, String eventScene) {
        // May be called again on an existing view. refresh rebuilds the layout, but the reporter
        // keeps its first settings.
        this.mode = mode;
        this.videoItem = videoItem;
        this.params = params;
        this.source = eventScene;
        refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.a("onAttachedToWindow");
        // Runs on every attach, so a card that is detached and reattached reports another show. A
        // card without an item reports none.
        if (params != null && params.mListener != null && videoItem != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", videoItem.a());
            params.mListener.onDPClientShow(map);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.a("onDetachedFromWindow");
    }
}
