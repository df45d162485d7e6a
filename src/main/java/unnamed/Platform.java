/*
 * Platform hooks for an OkHttp client. One instance is chosen when the class loads and is returned
 * by get(). The base class supplies the defaults used when no candidate below matches. Its TLS
 * hooks do nothing and report no negotiated protocol, sockets connect through the plain Socket
 * API, and logging goes through java.util.logging. Trust roots come from the trust manager's
 * accepted issuers. getStackTraceForCloseable records a stack only when FINE logging is on, and
 * logCloseableLeak warns in either case.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.BasicTrustRootIndex;
import okhttp3.internal.tls.CertificateChainCleaner;
import okhttp3.internal.tls.TrustRootIndex;
import okio.Buffer;

/**
 * Access to platform-specific features; this class is the default fallback.
 */
public class Platform {
  private static final Platform PLATFORM = findPlatform();

  /**
   * Output is controlled through the logger named after OkHttpClient.
   */
  private static final Logger LOGGER = Logger.getLogger(OkHttpClient.class.getName());

  /**
   * Picks the first available platform implementation.
   */
  private static Platform findPlatform() {
    // The candidates are tried in this order and the first non-null result wins, so the order sets
    // priority.
    Platform android = AndroidPlatform.b();
    if (android != null) return android;

    Platform conscrypt = ConscryptPlatform.p();
    if (conscrypt != null) return conscrypt;

    Platform jdk8 = Jdk8Platform.b();
    if (jdk8 != null) return jdk8;

    return new Platform();
  }

  /**
   * Drops HTTP/1.0 from the list, for example [http/1.0, http/1.1, h2] becomes ["http/1.1", "h2"].
   */
  public static List<String> alpnProtocolNames(List<Protocol> protocols) {
    List<String> result = new ArrayList<>(protocols.size());
    for (int i = 0, size = protocols.size(); i < size; i++) {
      Protocol protocol = protocols.get(i);
      if (protocol == Protocol.HTTP_1_0) continue;
      result.add(protocol.toString());
    }
    return result;
  }

  public String getPrefix() {
    return "OkHttp";
  }

  /**
   * Returns the platform singleton.
   */
  public static Platform get() {
    return PLATFORM;
  }

  public void configureTlsExtensions(
      SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
  }

  public void afterHandshake(SSLSocket sslSocket) {
  }

  public String getSelectedProtocol(SSLSocket socket) {
    // null here means no negotiated protocol is reported.
    return null;
  }

  /**
   * Writes each protocol name except HTTP/1.0, prefixed by its length.
   */
  static byte[] concatLengthPrefixed(List<Protocol> protocols) {
    Buffer buffer = new Buffer();
    for (int i = 0, size = protocols.size(); i < size; i++) {
      Protocol protocol = protocols.get(i);
      if (protocol == Protocol.HTTP_1_0) continue;
      // Each name is preceded by one byte holding its length, for example [http/1.1, h2] gives 8,
      // "http/1.1", 2, "h2".
      buffer.writeByte(protocol.toString().length());
      buffer.writeUtf8(protocol.toString());
    }
    return buffer.readByteArray();
  }

  public void connectSocket(Socket socket, InetSocketAddress address,
      int connectTimeout) throws IOException {
    socket.connect(address, connectTimeout);
  }

  public void log(int level, String message, Throwable t) {
    // Level 5 maps to WARNING; every other level logs as INFO.
    Level logLevel = level == 5 ? Level.WARNING : Level.INFO;
    LOGGER.log(logLevel, message, t);
  }

  public boolean isCleartextTrafficPermitted(String hostname) {
    // Cleartext traffic is allowed for every host.
    return true;
  }

  public TrustRootIndex buildTrustRootIndex(X509TrustManager trustManager) {
    return new BasicTrustRootIndex(trustManager.getAcceptedIssuers());
  }

  public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
    return new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager));
  }

  /**
   * Returns a Throwable holding the current call stack when FINE logging is enabled, else null.
   */
  public Object getStackTraceForCloseable(String closer) {
    if (LOGGER.isLoggable(Level.FINE)) return new Throwable(closer);
    return null;
  }

  public void logCloseableLeak(String message, Object stackTrace) {
    // The hint about enabling FINE is added only when no allocation stack was captured. log(5,
    // ...) makes the message a warning either way.
    String warning = stackTrace == null
        ? (message + " To see where this was allocated, set the OkHttpClient logger level to "
            + "FINE: Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);")
        : message;
    log(5, warning, (Throwable) stackTrace);
  }
}
