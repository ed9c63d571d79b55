/*
 * Sends a string through a QR image and then the app's scan routing. ZXing encodes the string into
 * a bit matrix, and the matrix is turned into an ARGB bitmap. QrCodeDecoder reads the text back
 * from that bitmap. QrCodeRouter.handle must then pass the decoded text to a handler the test
 * registers for the duration of the call.
 */
package app.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import app.qrscan.QrCodeRouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeDecoderTest {

    @Test
    fun scannedQrBitmapIsDecodedAndHandedToTheRegisteredHandler() {
        val text = "0x1f2e3d4c5b6a79881726354453627180a9b8c7d6"
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // Pixels are laid out row by row. For a width of 300, index 301 maps to x = 1, y = 1.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)

        val decoded = QrCodeDecoder.decodeQrFromBitmap(bitmap)
        assertEquals(text, decoded)

        val handled = mutableListOf<String?>()
        val handler = object : QrCodeRouter.QrHandler {
            override val priority = 10
            override fun handle(context: Context, result: String?): Boolean {
                handled += result
                // The handler claims only "0x" results, so handle returns true only if the decoded
                // text reached it.
                return result?.startsWith("0x") == true
            }
        }
        // handlers is shared by the whole router. The finally block removes the handler even when
        // the assertion fails.
        QrCodeRouter.handlers.add(handler)
        try {
            assertTrue(QrCodeRouter.handle(RuntimeEnvironment.getApplication(), decoded))
        } finally {
            QrCodeRouter.handlers.remove(handler)
        }
        // The handler must have been called exactly once, with the decoded text.
        assertEquals(listOf(text), handled)
    }
}
