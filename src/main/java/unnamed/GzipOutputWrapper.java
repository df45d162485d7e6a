package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

// close() and finish() do nothing; closeBase() and finishBase() do the real work.
public class GzipOutputWrapper extends GZIPOutputStream {
    public GzipOutputWrapper(OutputStream outputStream) throws IOException {
        super(outputStream);
    }

    @Override
    public void close() {
    }

    @Override
    public void finish() {
    }

    /**
     * super.close() runs the overridden no-op finish(), so call finishBase() before closeBase() or
     * the gzip trailer is never written.
     */
    public void closeBase() throws IOException {
        super.close();
    }

    public void finishBase() throws IOException {
        super.finish();
    }
}
