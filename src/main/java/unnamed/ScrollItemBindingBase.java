package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The image of the sign_utils module's scroll_item, a scrolling page of one picture.
 * ScrollItemBinding maps it.
 */
public abstract class ScrollItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivContent;

    protected ScrollItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView ivContent) {
        super(bindingComponent, root, localFieldCount);
        this.ivContent = ivContent;
    }
}
