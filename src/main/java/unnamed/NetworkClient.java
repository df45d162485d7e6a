package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;

public class NetworkClient {

    private static volatile NetworkClient sInstance;
    private final Handler mainHandler;
    private HttpClient httpClient;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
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

    /**
     * Disk cache is 20 MiB; one timeout is 15 s and two more are 25 s each.
     */
    private NetworkClient() {
        File diskCacheDir = CacheDirs.a(AppContext.a());
        mainHandler = new Handler(Looper.getMainLooper());
        httpClient = new HttpClient.HttpClientBuilder()
                .b(new Cache(diskCacheDir, 20 * 1024 * 1024L))
                .c(ResponseInterceptor.a)
                .d(new ExceptionInterceptor(), ExceptionInterceptor.c)
                .a(15L, TimeUnit.SECONDS)
                .h(SchedulerFactory.b())
                .e(DispatcherFactory.b())
                .e(ServiceFactory.b())
                .g(25L, TimeUnit.SECONDS)
                .i(25L, TimeUnit.SECONDS)
                .f();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }
}
