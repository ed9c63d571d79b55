package com.seltavex.architecture

import com.seltavex.architecture.data.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultTest {

    @Test
    fun successHoldsItsDataEvenNull() {
        val ok: Result<String> = Result.Success("x")
        assertTrue(ok.isSucceed())
        assertEquals("x", ok.data())
        assertEquals("x", ok.dataOrNull())
        val empty: Result<String?> = Result.Success(null)
        assertTrue(empty.isSucceed())
        assertNull(empty.data())
    }

    @Test
    fun errorGivesItsExceptionAndNoData() {
        val cause = IllegalStateException("boom")
        val failed: Result<Int> = Result.Error(cause)
        assertFalse(failed.isSucceed())
        assertSame(cause, failed.error())
        assertNull(failed.dataOrNull())
        assertEquals("message", Result.Error("message").error().message)
    }

    @Test(expected = IllegalStateException::class)
    fun dataOfAnErrorThrows() {
        Result.Error(Exception("no")).data()
    }

    @Test(expected = IllegalStateException::class)
    fun errorOfASuccessThrows() {
        Result.Success(1).error()
    }

    @Test
    fun loadingIsNeitherSuccessNorError() {
        val loading: Result<Int> = Result.Loading(0.5f)
        assertFalse(loading.isSucceed())
        assertNull(loading.dataOrNull())
        assertEquals(0.5f, (loading as Result.Loading).progress, 0f)
    }
}
