package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;

/** Lottie's ellipse shape, under the name ShapeLayerParser builds. */
class ShapeLayer extends CircleShape {
    ShapeLayer(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size, boolean reversed, boolean hidden) {
        super(name, position, size, reversed, hidden);
    }
}
