// Stand-ins for the DP SDK's network pieces around its embedded okhttp (NetworkClient's
// interceptor, TLS factory, dispatcher, event-listener and dns factories, cache dir) and for its
// base-URL override (AppConfig, read by ApiUrls).
package unnamed

import android.content.Context
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.Interceptor
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object ResponseInterceptor {
    /** Passes each request on unchanged. */
    @JvmField
    val a = Interceptor { chain -> chain.proceed(chain.request()) }
}

/** TLS socket factory over the system trust store [c]. */
class SystemTlsSocketFactory : SSLSocketFactory() {
    private val delegate: SSLSocketFactory = SSLContext.getInstance("TLS").apply { init(null, arrayOf(c), null) }.socketFactory
    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket = delegate.createSocket(s, host, port, autoClose)
    override fun createSocket(host: String?, port: Int): Socket = delegate.createSocket(host, port)
    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket = delegate.createSocket(host, port, localHost, localPort)
    override fun createSocket(host: InetAddress?, port: Int): Socket = delegate.createSocket(host, port)
    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket = delegate.createSocket(address, port, localAddress, localPort)

    companion object {
        @JvmField
        val c: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }
}

object DispatcherFactory {
    @JvmStatic
    fun b() = Dispatcher()
}

object EventListenerFactory {
    @JvmStatic
    fun b() = EventListener.Factory { CallEventListener.NONE }
}

object DnsFactory {
    @JvmStatic
    fun b(): Dns = DnsResolver.SYSTEM
}

/** Builder of the SDK's API services; NetworkClient only creates it. */
class ServiceBuilder

object CacheDirs {
    @JvmStatic
    fun a(context: Context): File = File(context.cacheDir, "ttdp_net")
}

class AppConfig {
    /** Base-URL override; null or empty keeps the default host. */
    @JvmField
    var baseUrl: String? = null

    fun b(): String? = baseUrl

    companion object {
        @JvmField
        val a = AppConfig()
    }
}
