/*
 * Exercises three network helpers of the ad SDK code. The shared provider stores typed values
 * through a content provider and reads them back as text; the plugin HttpClient posts a body to a
 * local HTTPS server whose self-made certificate the JVM is told to trust; and TncManager's
 * IpManager counts failures per host. The HTTPS test sets JVM-wide trust-store properties and
 * clears them afterwards.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.bytedance.sdk.adtnc.provider.AdTNCDefaultProvider
import com.bytedance.sdk.adtnc.provider.MultiProcessSharedProvider
import com.bytedance.sdk.openadsdk.api.plugin.http.HttpClient
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

@RunWith(RobolectricTestRunner::class)
class AdTncTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun sharedProviderInsertsQueriesAndClearsThroughTheResolver() {
        // The provider finds its authority in the manifest under its own class name.
        Robolectric.setupContentProvider(MultiProcessSharedProvider::class.java, "com.cssf.luckcallshow.AdTNCSharedProvider")
        val provider = AdTNCDefaultProvider()
        // Values of three types go into one map and are stored with their type name.
        provider.saveMapToProvider(app, mapOf("host" to "api.example.com", "retry" to 3, "on" to true))

        assertEquals("api.example.com", provider.getProviderString(app, "host", "none"))
        assertEquals("3", provider.getProviderString(app, "retry", "none"))
        // Integers and booleans come back as text; true reads as "1".
        assertEquals("1", provider.getProviderString(app, "on", "none"))
        assertEquals("none", provider.getProviderString(app, "missing", "none"))
        // The "all" query lists every stored entry, with the key in column 0 and the type name in
        // column 2.
        val all = app.contentResolver.query(MultiProcessSharedProvider.buildUri(app, "key", "all"), null, null, null, null)!!
        val types = mutableMapOf<String, String>()
        while (all.moveToNext()) types[all.getString(0)] = all.getString(2)
        all.close()
        assertEquals(mapOf("host" to "string", "retry" to "integer", "on" to "boolean"), types)

        // Although the URI names "host", this delete also removes "retry", as the next asserts
        // show.
        app.contentResolver.delete(MultiProcessSharedProvider.buildUri(app, "host", "string"), null, null)
        assertEquals("none", provider.getProviderString(app, "host", "none"))
        assertEquals("none", provider.getProviderString(app, "retry", "none"))
    }

    @Test
    fun pluginClientPostsItsBodyOverHttps() {
        // A localhost certificate in a trust store the JVM's default trust manager reads.
        val store = File.createTempFile("trust", ".p12").apply { delete() }
        // waitFor blocks until keytool has written the store, before it is loaded.
        ProcessBuilder("keytool", "-genkeypair", "-keystore", store.path, "-storepass", "secret", "-alias", "local",
            "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "san=dns:localhost").start().waitFor()
        // The same store serves as the server's key store here and as the client's trust store
        // through the properties below.
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } }
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance("PKIX").apply { init(keys, "secret".toCharArray()) }.keyManagers, null, null)
        })
        server.createContext("/") { ex ->
            val reply = (ex.requestMethod + " " + String(ex.requestBody.readBytes())).toByteArray()
            ex.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        // These must be set before the JVM's default SSL context is first created, since it reads
        // them then.
        System.setProperty("javax.net.ssl.trustStore", store.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "secret")
        try {
            val url = "https://localhost:${server.address.port}/api"
            assertEquals("POST 广告", HttpClient.getInstance().sendRequest(true, url, "广告".toByteArray()))
        } finally {
            // Clearing in finally keeps later tests from inheriting this trust store even when the
            // assert fails.
            System.clearProperty("javax.net.ssl.trustStore")
            System.clearProperty("javax.net.ssl.trustStorePassword")
            server.stop(0)
            store.delete()
        }
    }

    @Test
    fun tncManagerCountsAHostsFailuresUntilItsNextSuccess() {
        val tnc = TncManager().init(TncContext { app }) as TncManager
        // ipManager is private, so it is read by reflection to see the per-host counts.
        val ipManager = TncManager::class.java.getDeclaredField("ipManager").apply { isAccessible = true }.get(tnc) as IpManager
        fun request(url: String, ip: String) = object : TncRequest {
            override fun getUrl() = url
            override fun getIp() = ip
        }
        val feed = request("https://api.example.com/feed", "127.0.0.1")

        tnc.onError(feed, IOException("timeout"))
        tnc.onError(feed, IOException("reset"))
        // An ftp URL is not counted, so only the two https errors remain.
        tnc.onError(request("ftp://api.example.com/feed", "127.0.0.1"), IOException("refused"))
        assertEquals(2, ipManager.failureCount("api.example.com"))

        // A response without the address it came from is not a success for the host.
        tnc.onResponse(request("https://api.example.com/feed", ""), TncResponse { 200 })
        assertEquals(2, ipManager.failureCount("api.example.com"))
        tnc.onResponse(feed, TncResponse { 200 })
        // A response that carries its address resets the host's count to 0.
        assertEquals(0, ipManager.failureCount("api.example.com"))
    }
}
