/*
 * Checks three helpers: the system DNS resolver on localhost, an AES round trip with a
 * 16-character key, and reading one query parameter from a URL.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetUtilsTest {
    @Test
    fun systemDnsResolvesLocalhostToLoopback() {
        val addresses = DnsResolver.SYSTEM.lookup("localhost")
        // At least one address must come back for localhost, and every one returned must be
        // loopback.
        assertTrue(addresses.isNotEmpty() && addresses.all { it.isLoopbackAddress })
    }

    @Test
    fun aesEncryptsAndDecryptsBackOnlyWithTheSameKey() {
        val key = "0123456789abcdef"
        val secret = AesUtils.encryptString("来电秀", key)
        assertEquals("来电秀", String(AesUtils.decrypt(secret, key)!!, Charsets.UTF_8))
        // Decrypting with a different key gives null rather than throwing or returning wrong
        // bytes.
        assertNull(AesUtils.decrypt(secret, "fedcba9876543210"))
        // The string and byte-array entry points give identical ciphertext, so the same key and
        // input always encrypt the same way.
        assertArrayEquals(secret, AesUtils.encrypt("来电秀".toByteArray(), key))
    }

    @Test
    fun queryParserReadsAParameterAndGivesNullForAMissingOne() {
        assertEquals("42", QueryParser.INSTANCE.getQueryParam("https://m.example.com/video?id=42", "id"))
        // A parameter absent from the query gives null.
        assertNull(QueryParser.INSTANCE.getQueryParam("https://m.example.com/video?id=42", "page"))
    }
}
