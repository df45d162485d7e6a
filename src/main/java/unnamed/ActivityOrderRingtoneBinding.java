package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * Views of activity_order_ringtone that OrderRingtoneActivity reads;
 * the mapper builds ActivityOrderRingtoneBindingImpl, which maps them.
 */
public abstract class ActivityOrderRingtoneBinding extends NoVariableBinding {
    @NonNull
    public final View titleBar;
    @NonNull
    public final WebView webView;

    /**
     * Views arrive already cast by ActivityOrderRingtoneBindingImpl. The argument order must match
     * its slot order.
     */
    protected ActivityOrderRingtoneBinding(Object bindingComponent, View root,
            View titleBar,
            WebView webView) {
        super(bindingComponent, root);
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
