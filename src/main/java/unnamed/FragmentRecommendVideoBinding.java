/*
 * Exposes the root of the layout as a FrameLayout. With no id table, mapBindings fills a one-slot
 * array that holds only the root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_recommend_video: its root is the container RecommendVideoFragment puts its
 * TikTokFragment in.
 */
public class FragmentRecommendVideoBinding extends NoVariableBinding {
    @NonNull
    public final FrameLayout flVideo;

    public FragmentRecommendVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentRecommendVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot 0 is the root itself, so the root must be a FrameLayout or this cast throws.
        this.flVideo = (FrameLayout) bindings[0];
    }
}
