package unnamed;

import android.view.View;

/**
 * Binding of activity_web_view. WebViewActivity looks its views up by id, so it has no fields;
 * the mapper builds ActivityWebViewBindingImpl.
 */
public abstract class ActivityWebViewBinding extends NoVariableBinding {

    /**
     * Only the root is kept, and no view in the layout gets a field.
     */
    protected ActivityWebViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
