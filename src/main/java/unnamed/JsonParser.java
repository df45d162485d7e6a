package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one value from Lottie JSON (Lottie's ValueParser, which is package-private). */
public interface JsonParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
