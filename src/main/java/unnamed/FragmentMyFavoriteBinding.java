/*
 * Holds the list and the empty-state text of the favourites layout. The id table gives them slots
 * 1 and 2, and the public constructor has mapBindings fill a three-slot array. The private
 * constructor runs the base constructor, then casts both slots.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cssf.luckcallshow.R;

/**
 * Binding of fragment_my_favorite: the views MyFavoriteFragment reads.
 */
public class FragmentMyFavoriteBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_like, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }
    @NonNull
    public final RecyclerView rvLike;
    @NonNull
    public final TextView tvEmpty;

    public FragmentMyFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 plus the two mapped ids. A view added to the table must raise
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentMyFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // A view of another type at slot 1 makes this cast throw.
        this.rvLike = (RecyclerView) bindings[1];
        this.tvEmpty = (TextView) bindings[2];
    }
}
