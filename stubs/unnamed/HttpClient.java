// Stand-in for the DP SDK's embedded, renamed okhttp client: an okhttp3.OkHttpClient built through
// the SDK's renamed builder methods, which NetworkClient calls.
package unnamed;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    HttpClient(OkHttpClient.Builder builder) {
        super(builder);
    }

    public static class HttpClientBuilder {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public HttpClientBuilder a(long timeout, TimeUnit unit) { builder.connectTimeout(timeout, unit); return this; }

        public HttpClientBuilder b(Cache cache) { builder.cache(cache); return this; }

        public HttpClientBuilder c(Interceptor interceptor) { builder.addInterceptor(interceptor); return this; }

        public HttpClientBuilder d(SSLSocketFactory factory, X509TrustManager trustManager) { builder.sslSocketFactory(factory, trustManager); return this; }

        public HttpClientBuilder e(EventListener.Factory factory) { builder.eventListenerFactory(factory); return this; }

        public HttpClientBuilder e(Dns dns) { builder.dns(dns); return this; }

        public HttpClientBuilder g(long timeout, TimeUnit unit) { builder.readTimeout(timeout, unit); return this; }

        public HttpClientBuilder h(Dispatcher dispatcher) { builder.dispatcher(dispatcher); return this; }

        public HttpClientBuilder i(long timeout, TimeUnit unit) { builder.writeTimeout(timeout, unit); return this; }

        public HttpClient f() { return new HttpClient(builder); }
    }
}
