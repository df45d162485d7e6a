package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.R

// 列表加载更多样式
class LoadMoreViewHolderFactory : BaseLoadMoreView() {

    override fun getLoadComplete(holder: BaseViewHolder): View {
        // Each state view is looked up by id inside the root inflated by getRootView.
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        // The root layout comes from the com.cssf.luckcallshow R class while the child ids come
        // from com.jallenia.ad.R, so that layout must contain all four load_more ids.
        return parent.getItemView(com.cssf.luckcallshow.R.layout.common_list_load_more_layout)
    }
}
