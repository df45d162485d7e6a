/*
 * Gives OkHttp call listeners a base class whose event hooks all have empty bodies, so a subclass
 * overrides only the events it needs. NONE is a shared instance that ignores every event, and
 * factoryOf wraps one listener in a Factory that hands back that same instance for each call, so
 * any state the listener keeps is shared by all calls.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Abstract though it declares no abstract methods; instances come from subclasses or from the
 * anonymous NONE.
 */
public abstract class CallEventListener extends EventListener {
    /**
     * A listener that ignores every event.
     */
    public static final CallEventListener NONE = new CallEventListener() {
    };

    /**
     * Returns a factory that hands out the given listener for every call.
     */
    static Factory factoryOf(final CallEventListener listener) {
        return new Factory() {
            @Override
            public CallEventListener create(Call call) {
                // The call argument is ignored and the captured listener is returned as is.
                return listener;
            }
        };
    }

    public void callStart(Call call) {
    }

    public void dnsStart(Call call, String domainName) {
    }

    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
    }

    public void requestHeadersSent(Call call, Request request) {
    }

    public void requestBodyStart(Call call) {
    }

    public void requestBodySent(Call call, long byteCount) {
    }

    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
    }

    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Route route) {
    }

    /**
     * The secure-connection hooks take only the call, with no handshake details.
     */
    public void secureConnectStart(Call call) {

    }

    public void secureConnectEnd(Call call) {

    }

    /**
     * Receives the route and the IOException that ended the connection attempt.
     */
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Route route, IOException ioe) {
    }

    public void connectionAcquired(Call call, Connection connection) {
    }

    public void connectionReleased(Call call, Connection connection) {
    }

    public void responseHeadersReceived(Call call, Response response) {
    }

    public void responseFinished(Call call, Response response) {
    }

    public void responseBodyBytes(Call call, long byteCount) {
    }

    public void callFailed(Call call, IOException ioe) {
    }

    public void callEnd(Call call) {
    }

    public void proxySelectStart(Call call) {
    }

    public void proxySelectEnd(Call call) {
    }

    /**
     * Nested factory whose create returns this class's listener type for a call.
     */
    public interface Factory {
        CallEventListener create(Call call);
    }
}
