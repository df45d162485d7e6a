/*
 * Holds one process-wide OkHttpClient and a Handler bound to the main looper, created lazily on
 * the first getInstance call. Callers use getHttpClient for requests and getMainHandler to post
 * results back to the UI thread. newServiceBuilder is static and does not touch the singleton.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class NetworkClient {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile NetworkClient sInstance;
    private final Handler mainHandler;
    private OkHttpClient httpClient;

    public static NetworkClient getInstance() {
        if (sInstance == null) {
            synchronized (NetworkClient.class) {
                if (sInstance == null) {
                    sInstance = new NetworkClient();
                }
            }
        }
        return sInstance;
    }

    public static ServiceBuilder newServiceBuilder() {
        return new ServiceBuilder();
    }

    private NetworkClient() {
        File diskCacheDir = CacheDirs.a(AppContext.a());
        mainHandler = new Handler(Looper.getMainLooper());
        // The disk cache is capped at 20 * 1024 * 1024 = 20,971,520 bytes. Connect timeout is 15
        // s; read and write timeouts are 25 s each.
        httpClient = new OkHttpClient.Builder()
                .cache(new Cache(diskCacheDir, 20 * 1024 * 1024L))
                .addInterceptor(ResponseInterceptor.a)
                .sslSocketFactory(new SystemTlsSocketFactory(), SystemTlsSocketFactory.c)
                .connectTimeout(15L, TimeUnit.SECONDS)
                .dispatcher(DispatcherFactory.b())
                .eventListenerFactory(EventListenerFactory.b())
                .dns(DnsFactory.b())
                .readTimeout(25L, TimeUnit.SECONDS)
                .writeTimeout(25L, TimeUnit.SECONDS)
                .build();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
