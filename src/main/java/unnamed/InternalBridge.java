/*
 * Declares abstract hooks into OkHttp's connection pool, headers, response builder and TLS
 * connection specs, reached through one static INSTANCE. INSTANCE holds null until code assigns a
 * concrete subclass, so every call through it depends on that assignment happening first.
 * Implementations decide how pooled connections are found, reused and released.
 */
package unnamed;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.http.ExchangeCodec;

public abstract class InternalBridge {
    public static InternalBridge INSTANCE;

    public abstract int builderCode(Response.Builder builder);

    public abstract RealConnection getConnection(ConnectionPool pool, Address address, Call call, Interceptor.Chain chain);

    public abstract ExchangeCodec getCodec(ConnectionPool pool);

    public abstract Socket openSocket(ConnectionPool pool, Address address, Call call);

    public abstract void applyConnectionSpec(ConnectionSpec spec, SSLSocket socket, boolean isFallback);

    public abstract void addLine(Headers.Builder builder, String line);

    public abstract void addHeader(Headers.Builder builder, String name, String value);

    public abstract boolean equalsAddress(Address first, Address second);

    public abstract boolean isReusable(ConnectionPool pool, RealConnection connection);

    public abstract void releaseConnection(ConnectionPool pool, RealConnection connection);
}
