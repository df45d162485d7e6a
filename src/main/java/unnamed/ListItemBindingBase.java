/*
 * Holds the seven views of a list item for a binding subclass. The subclass finds the views and
 * passes them in. This constructor hands bindingComponent, root and localFieldCount to
 * ViewDataBinding, then stores each view in a final public field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the tools module's list_item: a header with an icon, three lines of text and a list.
 * ListItemBinding maps them.
 */
public abstract class ListItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RelativeLayout rlHeader;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;

    protected ListItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView ivIcon, LinearLayout llContent, RecyclerView rvList, RelativeLayout rlHeader,
            TextView tvFirst, TextView tvSecond, TextView tvThird) {
        // localFieldCount goes straight to ViewDataBinding as the number of observable fields the
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        // @NonNull is not checked here: whatever the subclass passes, null included, is stored as
        // it is.
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.rvList = rvList;
        this.rlHeader = rlHeader;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }
}
