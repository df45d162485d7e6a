package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Views of activity_front_splash that FrontActivity reads: the included loading layout with its
 * own binding, and the container of the splash ad. The mapper builds ActivityFrontSplashBindingImpl.
 */
public abstract class ActivityFrontSplashBinding extends NoVariableBinding {
    @NonNull
    public final IncludeSplashLayoutLoadingBinding progressLayout;
    @NonNull
    public final FrameLayout splashAdContainer;

    /**
     * Takes views already found and cast by the subclass. progressLayout must not be null, since
     * the subclass registers it and runs its bindings.
     */
    protected ActivityFrontSplashBinding(Object bindingComponent, View root,
            IncludeSplashLayoutLoadingBinding progressLayout, FrameLayout splashAdContainer) {
        super(bindingComponent, root);
        this.progressLayout = progressLayout;
        this.splashAdContainer = splashAdContainer;
    }
}
