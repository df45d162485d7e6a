/*
 * Holds the four views of activity_call_show_set. The public constructor has mapBindings walk the
 * root's view tree once into a five-slot array, placing each view whose id is in sViewsWithIds.
 * The private constructor then casts each slot to its field's type.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.cssf.luckcallshow.R;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding of activity_call_show_set: the views CallShowSetActivity reads.
 */
public class ActivityCallShowSetBinding extends NoVariableBinding {
    /** Slot of each view in the bindings array; slot 0 is the root. */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 4 after slot 0, so the array needs length 5; a slot at or past the
        // array length would index out of bounds.
        sViewsWithIds.put(R.id.contacts_view, 1);
        sViewsWithIds.put(R.id.status_bar_view, 2);
        sViewsWithIds.put(R.id.tv_set, 3);
        sViewsWithIds.put(R.id.video_view, 4);
    }
    @NonNull
    public final TextView contactsView;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final TextView tvSet;
    @NonNull
    public final VideoView videoView;

    public ActivityCallShowSetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityCallShowSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.contactsView = (TextView) bindings[1];
        this.statusBarView = (View) bindings[2];
        this.tvSet = (TextView) bindings[3];
        this.videoView = (VideoView) bindings[4];
    }
}
