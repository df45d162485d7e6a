package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_recommend_video. Its screen is not in the project yet, so it has no fields.
 */
public class FragmentRecommendVideoBinding extends NoVariableBinding {
    public FragmentRecommendVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
