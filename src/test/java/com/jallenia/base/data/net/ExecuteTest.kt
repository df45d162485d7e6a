package com.jallenia.base.data.net

import com.jallenia.callshow.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ExecuteTest {
    @get:Rule
    val standIn = StandIn()

    @Test
    fun anErrorEnvelopeOrAThrownCallIsAFailure() = runBlocking {
        // liking needs a login: the stand-in answers with code 401
        assertEquals(Result.Failure(401, "请先登录"), execute { getApi().likeVideo(hashMapOf("id" to "1001")) })
        assertEquals(Result.Failure(-1, "offline"), execute<Any> { throw IOException("offline") })

        standIn.server.stop()
        val refused = execute { getApi().getAppConfig(HashMap()) }
        assertEquals(-1, (refused as Result.Failure).code)
    }
}
