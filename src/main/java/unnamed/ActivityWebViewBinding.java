package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Views of activity_web_view that WebViewActivity reads;
 * the mapper builds ActivityWebViewBinding2, which maps them.
 */
public abstract class ActivityWebViewBinding extends NoVariableBinding {

    protected ActivityWebViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
