package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_today_gas_price (a tools screen): a top bar, a title row and a list.
 * ActivityTodayGasPriceBinding maps them.
 */
public abstract class TitleItemBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RecyclerView rcv;
    @NonNull
    public final View top;

    protected TitleItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llTitle, RecyclerView rcv, View top) {
        super(bindingComponent, root, localFieldCount);
        this.llTitle = llTitle;
        this.rcv = rcv;
        this.top = top;
    }
}
