package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding the mapper builds for activity_web_view.
 */
public class ActivityWebViewBinding2 extends ActivityWebViewBinding {
    public ActivityWebViewBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
