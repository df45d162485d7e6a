/*
 * Sends one HTTPS GET or POST and returns the response body as a string, or null. Each request
 * builds a TLS socket factory from the platform's default trust store, installs it as the default
 * for HttpsURLConnection, and opens the connection with a 5-second connect timeout. It writes the
 * body for a POST, then decodes a 2xx response using the charset from the Content-Type header, or
 * utf-8 when none is given. A single shared instance is created lazily through a holder class.
 */
package com.bytedance.sdk.openadsdk.api.plugin.http;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpClient {
    /**
     * The holder class is initialized on the first getInstance call, and class initialization
     * guarantees the instance is created only once across threads.
     */
    private static final class InstanceHolder {
        private static final HttpClient instance = new HttpClient();
    }

    public static HttpClient getInstance(){
        return InstanceHolder.instance;
    }

    private X509TrustManager getSystemTrustManager() throws IOException {
        TrustManager[] trustManagers;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509 trust manager is required. Any other result throws
            // IllegalStateException, which sendRequest catches like any other exception.
            if (trustManagers.length == 1 && (trustManagers[0] instanceof X509TrustManager)) {
                return (X509TrustManager) trustManagers[0];
            }
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
        } catch (GeneralSecurityException e) {
            throw new IOException("No System TLS", e);
        }
    }

    /**
     * Returns null for a non-2xx status, for a URL that is not https (the cast to
     * HttpsURLConnection fails), or for any other failure; the exception's stack trace is printed.
     */
    public String sendRequest(boolean isPost, String url, byte[] requestBody) {
        HttpsURLConnection urlConnection = null;
        String responseBody = null;
        try {
            URL requestUrl = new URL(url);
            SSLSocketFactory sslSocketFactory = createSocketFactory(getSystemTrustManager());
            // This sets the process-wide default factory, so it also applies to HttpsURLConnection
            // objects created later anywhere in the process.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);

            urlConnection = (HttpsURLConnection) requestUrl.openConnection();
            urlConnection.setConnectTimeout(5000);
            urlConnection.setHostnameVerifier(PluginHostnameVerifier.verifier);
            // POST is used only when isPost is true and the body is non-empty. Otherwise the
            // request is a GET, so isPost with an empty body still sends GET.
            if (isPost && requestBody != null && requestBody.length != 0) {
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setFixedLengthStreamingMode(requestBody.length);
                OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
                out.write(requestBody);
                out.flush();
                out.close();
            } else {
                urlConnection.setRequestMethod("GET");
            }
            int code = urlConnection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            // An unknown charset name makes the String constructor throw, so the method returns
            // null.
            String charset = parseCharset(urlConnection.getHeaderField("Content-Type"), "utf-8");
            responseBody = new String(readStream(urlConnection.getInputStream(), 1024), charset);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != urlConnection) {
                try {
                    urlConnection.disconnect();
                } catch (Exception ignored) {
                }
            }
        }
        return responseBody;
    }

    private static byte[] readStream(InputStream inputStream, int bufferSize) throws IOException {
        if (inputStream == null) {
            return null;
        }
        // A bufferSize below 1 falls back to a 1-byte buffer.
        int size = bufferSize < 1 ? 1 : bufferSize;
        byte[] buffer = new byte[size];
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        while (true) {
            // Reads until read returns -1, then closes both streams and returns all the collected
            // bytes.
            int len = inputStream.read(buffer);
            if (len == -1) {
                os.close();
                inputStream.close();
                return os.toByteArray();
            }
            os.write(buffer, 0, len);
        }
    }

    // Extracts the charset parameter from a Content-Type header value.
    private static String parseCharset(String contentType, String defaultValue) {
        if (contentType != null) {
            // The first segment (the media type) is skipped. The name match is case-sensitive and
            // a quoted value loses its quotes, so charset="utf-8" returns utf-8.
            String[] params = contentType.split(";", 0);
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                // Example: "text/html; charset=UTF-8" yields UTF-8, but "charset = UTF-8" does not
                // match, because the split name keeps its trailing space.
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1].replace("\"", "");
                }
            }
        }
        return defaultValue;
    }

    private SSLSocketFactory createSocketFactory(X509TrustManager trustManager) throws IOException {
        try {
            SSLContext socketContext = SSLContext.getInstance("TLS");
            // Null key managers and a null random source make the context use the platform
            // defaults; only the given trust manager decides which server certificates are
            // accepted.
            socketContext.init(null, new TrustManager[]{trustManager}, null);
            return socketContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException("No System TLS", e);
        }
    }
    private HttpClient(){}
}
