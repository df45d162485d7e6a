/*
 * Reads one Lottie shape object from the JSON stream into a ShapeLayer, matching each key by its
 * index in SHAPE_KEYS and skipping the rest. A key that never appears leaves name, position or
 * size null, and hidden false.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeLayerParser {
    // Keys: name, position, size, hidden, direction
    private static JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("nm", "p", "s", "hd", "d");

    static ShapeLayer parseShapeLayer(JsonReader jsonReader, LottieComposition lottieComposition, int defaultDirection) throws IOException {
        AnimatableSizeValue animatableSizeValue = null;
        String name = null;
        // The flag starts from the caller's default and is true only for the value 3. A "d" key
        // overrides it: a default of 3 with "d": 1 gives false.
        boolean directionFlag = defaultDirection == 3;
        AnimatableValue<PointF, PointF> animatablePointValue = null;
        boolean hidden = false;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(SHAPE_KEYS)) {
                case 0:
                    name = jsonReader.nextString();
                    break;
                case 1:
                    animatablePointValue = PointParser.parsePoint(jsonReader, lottieComposition);
                    break;
                case 2:
                    animatableSizeValue = SizeParser.parseSize(jsonReader, lottieComposition);
                    break;
                case 3:
                    hidden = jsonReader.nextBoolean();
                    break;
                case 4:
                    directionFlag = jsonReader.nextInt() == 3;
                    break;
                default:
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // unknown keys cannot stop the loop.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        return new ShapeLayer(name, animatablePointValue, animatableSizeValue, directionFlag, hidden);
    }
}
