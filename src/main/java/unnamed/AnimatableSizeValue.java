package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Lottie's animatable point, used for a shape's size. */
class AnimatableSizeValue extends AnimatablePointValue {
    /**
     * Keyframes go to the parent unchanged, and each PointF carries one size.
     */
    AnimatableSizeValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
