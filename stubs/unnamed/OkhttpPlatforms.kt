// Stand-ins for okhttp 3's platform probes (AndroidPlatform / ConscryptPlatform / Jdk9Platform
// .buildIfSupported), which okhttp 4 keeps internal. Each returns a Platform when its TLS stack is
// present, else null, so unnamed.Platform falls through to the next candidate.
package unnamed

import javax.net.ssl.SSLParameters

private fun present(className: String) = try {
    Class.forName(className); true
} catch (e: ClassNotFoundException) {
    false
}

class AndroidPlatform : Platform() {
    companion object {
        @JvmStatic
        fun b(): Platform? = if (present("com.android.org.conscrypt.SSLParametersImpl")) AndroidPlatform() else null
    }
}

class ConscryptPlatform : Platform() {
    companion object {
        @JvmStatic
        fun p(): Platform? = if (present("org.conscrypt.Conscrypt")) ConscryptPlatform() else null
    }
}

class Jdk8Platform : Platform() {
    companion object {
        /** ALPN through SSLParameters.setApplicationProtocols (JDK 9+, backported to 8u252). */
        @JvmStatic
        fun b(): Platform? = try {
            SSLParameters::class.java.getMethod("setApplicationProtocols", Array<String>::class.java)
            Jdk8Platform()
        } catch (e: NoSuchMethodException) {
            null
        }
    }
}
