/*
 * A player overlay layer that inflates an error view and a replay panel, then forwards their
 * clicks to listeners supplied from outside. The overridden BaseLayer callbacks toggle the replay
 * panel's visibility and pass a flag to errorView.c. The unused callbacks are left empty. getView
 * returns the layer itself, so the inflated children are what the host displays.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPErrorView;

public class ErrorLayerView extends BaseLayer {

    private DPErrorView errorView;
    private View retryLayout;
    private TextView tipText;
    private ImageView retryBtn;
    /**
     * Invoked from the error view's retry listener, separate from the replay button's listener
     * below.
     */
    private View.OnClickListener retryClickListener;
    /**
     * Invoked from the replay button, after the replay panel has been hidden.
     */
    private View.OnClickListener onDrawRetryClick;

    public ErrorLayerView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children become children of this layer directly
        // rather than a separate root.
        LayoutInflater.from(context).inflate(R.layout.ttdp_layer_error, this, true);
        errorView = findViewById(R.id.ttdp_layer_error_error);
        retryLayout = findViewById(R.id.ttdp_layer_error_replay_layout);
        tipText = findViewById(R.id.ttdp_layer_error_replay_tip);
        retryBtn = findViewById(R.id.ttdp_layer_error_replay_btn);

        // The panel is hidden before the callback runs, so it disappears even when no replay
        // listener has been set.
        retryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLayout.setVisibility(View.GONE);

                if (onDrawRetryClick != null) {
                    onDrawRetryClick.onClick(v);
                }
            }
        });

        // With no listener set, a retry click on the error view does nothing.
        errorView.setRetryListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryClickListener != null) {
                    retryClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void a() {
        
    }

    @Override
    public void a(int arg1, int arg2) {
        
    }

    /**
     * Hides the replay panel and passes false to errorView.c; c does the same but shows the panel.
     */
    @Override
    public void b() {
        errorView.c(false);
        retryLayout.setVisibility(View.GONE);
    }
    
    @Override
    public void c() {
        retryLayout.setVisibility(View.VISIBLE);
        errorView.c(false);
    }

    @Override
    public void a(long arg1) {
        
    }

    @Override
    public void b(int arg1, int arg2) {
        
    }

    @Override
    public void a(PlayerStateEvent arg1) {
        
    }

    /**
     * All three arguments are ignored. The replay panel is hidden and true is passed to
     * errorView.c, the only callback here that passes true.
     */
    @Override
    public void b(int arg1, String arg2, Throwable arg3) {
        retryLayout.setVisibility(View.GONE);
        errorView.c(true);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Passes the flag straight through to errorView.c without touching the replay panel.
     */
    public void setErrorViewShow(boolean isNotWifi) {
        errorView.c(isNotWifi);
    }

    public void setOnClickRePlay(View.OnClickListener clickListener) {
        onDrawRetryClick = clickListener;
    }

    public void setOnClickRetry(View.OnClickListener clickListener) {
        retryClickListener = clickListener;
    }

    public void setRetryLayoutVisible(boolean visible) {
        retryLayout.setVisibility(visible ? VISIBLE : GONE);
    }

}
