/*
 * Loads native library abrmodule once. A failure is stored as text in loadError rather than
 * thrown, loaded stays false, and a later call tries again.
 */
package unnamed;

public class NativeLibLoader {
  public static volatile boolean loaded = false;
  public static volatile String loadError = "";

  public static synchronized void loadNativeLibrary() {
    try {
      if (!loaded) {
        System.loadLibrary("abrmodule");
        loaded=true;
      }
    } catch(Throwable err) {
      loadError = err.toString();
    }
  }

}
