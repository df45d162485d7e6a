package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper builds for activity_web_view.
 */
public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {
    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is never called, so no view in the layout is looked up.
        super(bindingComponent, root);
    }
}
