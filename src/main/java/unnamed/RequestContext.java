/*
 * Bundles a session, a callback, network, cache and TNC configuration, request info and a
 * timestamp behind plain getters and setters.
 */
package unnamed;

/**
 * Setters store the reference they get with no checks and no synchronization; a field never set
 * reads back as null, or 0 for the timestamp.
 */
public class RequestContext {
    private Session session;
    private Callback callback;
    private NetworkConfig networkConfig;
    private CacheConfig cacheConfig;
    private RequestInfo requestInfo;

    private TncConfig tncConfig;
    private long timestamp;

    public NetworkConfig getNetworkConfig() {
        return networkConfig;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setNetworkConfig(NetworkConfig networkConfig) {
        this.networkConfig = networkConfig;
    }

    public void setRequestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
    }

    /**
     * Same pattern as the other setters; passing null clears the field.
     */
    public void setTncConfig(TncConfig config) {
        tncConfig = config;
    }

    public TncConfig getTncConfig() {
        return tncConfig;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Session getSession() {
        return session;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public Callback getCallback() {
        return callback;
    }
}
