package com.seltavex.architecture

import com.seltavex.architecture.ext.bytes2Hex
import com.seltavex.architecture.ext.checkString
import com.seltavex.architecture.ext.formatDuration
import com.seltavex.architecture.ext.hex2Bytes
import com.seltavex.architecture.ext.sha256
import com.seltavex.architecture.ext.sha256Bytes
import com.seltavex.architecture.util.ArithUtils
import com.seltavex.architecture.util.FileUtils
import com.seltavex.architecture.util.FinanceUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class FormatHelpersTest {

    @Test
    fun hexRoundTripsAndAcceptsPrefixAndOddLength() {
        val bytes = byteArrayOf(0x0a, 0xff.toByte(), 0x00, 0x7f)
        assertEquals("0aff007f", bytes.bytes2Hex())
        assertArrayEquals(bytes, "0aff007f".hex2Bytes())
        assertArrayEquals(bytes, "0x0AFF007F".hex2Bytes())
        assertArrayEquals(byteArrayOf(0x0a, 0xbc.toByte()), "abc".hex2Bytes())
        assertEquals("", ByteArray(0).bytes2Hex())
    }

    @Test(expected = IllegalArgumentException::class)
    fun hexRejectsNonHexDigits() {
        "zz".hex2Bytes()
    }

    @Test
    fun sha256MatchesTheStandardVector() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", "abc".sha256())
        assertEquals(32, "abc".toByteArray().sha256Bytes().size)
    }

    @Test
    fun plainNumbersAreCutNotRounded() {
        assertEquals("0.00001", FinanceUtils.getPlainNum(1.0E-5, 8))
        assertEquals("12.3456", FinanceUtils.getPlainNum(12.3456789, 4))
        assertEquals("100", FinanceUtils.getPlainNum(100.0, 2))
        assertEquals("0", FinanceUtils.getPlainNum(0.0001, 2))
    }

    @Test
    fun divisionIsDecimal() {
        assertEquals(0.3333333333, ArithUtils.div(1.0, 3), 0.0)
        assertEquals(0.3, ArithUtils.add(0.1, 0.2), 0.0)
        assertEquals(2.35, ArithUtils.round(2.345, 2), 0.0)
    }

    @Test
    fun extensionIsLowerCaseWithoutDot() {
        assertEquals("jpg", FileUtils.getExtension("a/b/Photo.JPG"))
        assertEquals("", FileUtils.getExtension("README"))
        assertEquals("", FileUtils.getExtension(null))
        assertEquals("gz", FileUtils.getExtension("x.tar.gz"))
    }

    @Test
    fun durationsAndDecimalStrings() {
        assertEquals("01:02:05", 3725L.formatDuration())
        assertEquals("01:05", 65.formatDuration())
        assertEquals("00:01:05", 65.formatDuration(true))
        assertEquals("3.14", "3.14159".checkString(2))
        assertEquals("5.00", "5".checkString(2))
        assertEquals("3", "3.9".checkString(0))
    }
}
