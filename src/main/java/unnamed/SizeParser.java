package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

/**
 * Reads a size, the point value under "k" (Lottie's AnimatableValueParser.parsePoint is
 * package-private; its public point reader is used).
 */
class SizeParser {
    private static final JsonReader.Options NAMES = JsonReader.Options.of("k");

    static AnimatableSizeValue parseSize(JsonReader reader, LottieComposition composition) throws IOException {
        AnimatableSizeValue size = new AnimatableSizeValue(Collections.emptyList());
        reader.beginObject();
        while (reader.hasNext()) {
            if (reader.selectName(NAMES) == 0) {
                size = new AnimatableSizeValue(AnimatablePathValueParser.parse(reader, composition).getKeyframes());
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        return size;
    }
}
