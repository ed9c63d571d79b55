/*
 * Drives LoadingViewModel.request under Robolectric, recording every Loading value the model
 * emits, and checks success delivery, how a thrown IOException is mapped, the fallback to
 * GlobalErrorHandler when onFail is absent, and how apiCall turns an HttpResult envelope into a
 * Result.
 */
package com.seltavex.architecture

import android.os.Looper
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.exception.ApiException
import com.seltavex.architecture.ext.apiCall
import com.seltavex.architecture.mvvm.GlobalErrorHandler
import com.seltavex.architecture.mvvm.Loading
import com.seltavex.architecture.mvvm.LoadingViewModel
import com.seltavex.architecture.mvvm.request
import com.seltavex.architecture.net.HttpResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RequestTest {

    private val loadings = ArrayList<Loading>()
    private lateinit var model: LoadingViewModel
    /**
     * Read when the test instance is built, before any test swaps it; tearDown puts it back so a
     * replaced handler does not leak into later tests.
     */
    private val defaultHandler = GlobalErrorHandler.handler

    @Before
    fun setUp() {
        Arch.init(RuntimeEnvironment.getApplication(), true)
        model = LoadingViewModel()
        // observeForever needs no lifecycle owner, so each Loading the model emits is recorded in
        // order.
        model.loading.observeForever { loadings.add(it) }
    }

    @After
    fun tearDown() {
        GlobalErrorHandler.handler = defaultHandler
    }

    /**
     * Robolectric's main looper runs queued work only when idled, so each test calls this before
     * asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun successReachesOnSuccessBetweenLoadingAndDismiss() {
        var got: String? = null
        model.request<String> {
            onRequest { Result.Success("data") }
            onSuccess { got = it }
        }
        idle()
        assertEquals("data", got)
        // Exactly two emissions: the first field goes from true to false while the second stays
        // true.
        assertEquals(listOf(Loading(true, true), Loading(false, true)), loadings)
    }

    @Test
    fun aThrownIOExceptionBecomesTheNetworkApiException() {
        var failure: Throwable? = null
        var success = false
        model.request<String> {
            // Thrown rather than returned as Result.Error: request catches it and hands onFail an
            // ApiException with code 4 and the network error text.
            onRequest { throw IOException("socket closed") }
            onSuccess { success = true }
            onFail { failure = it }
        }
        idle()
        assertTrue(!success)
        val e = failure as ApiException
        assertEquals(4, e.code)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.arch_error_network), e.message)
        assertEquals(Loading(false, true), loadings.last())
    }

    @Test
    fun anErrorWithoutOnFailGoesToTheGlobalHandler() {
        var handled: Throwable? = null
        GlobalErrorHandler.handler = { handled = it }
        // With loading = false nothing is emitted, and with no onFail the error goes to
        // GlobalErrorHandler.handler.
        model.request<Int>(loading = false) {
            onRequest { Result.Error(ApiException("server says no")) }
        }
        idle()
        assertEquals("server says no", handled?.message)
        assertTrue("no loading state without loading", loadings.isEmpty())
    }

    @Test
    fun apiCallMapsTheEnvelope() = runBlocking {
        // Code 0 yields the data; code 1001 becomes an ApiException carrying the envelope's code
        // and message.
        val ok = apiCall { HttpResult(0, null, listOf(1, 2)) }
        assertEquals(listOf(1, 2), ok.data())
        val refused = apiCall { HttpResult(1001, "token expired", null as String?) }
        val e = refused.error() as ApiException
        assertEquals(1001, e.code)
        assertEquals("token expired", e.message)
        // An UnknownHostException maps to code 2 here, where the IOException through request gave
        // 4; on error dataOrNull is null.
        val thrown = apiCall<String> { throw java.net.UnknownHostException("x") }
        assertEquals(2, (thrown.error() as ApiException).code)
        assertNull(thrown.dataOrNull())
    }
}
