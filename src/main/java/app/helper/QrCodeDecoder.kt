/*
 * Reads a barcode's text from an image using ZXing. The URI entry point only loads a Bitmap and
 * hands it to the bitmap decoder. That decoder enables product, industrial, QR, Data Matrix, Aztec
 * and PDF417 formats with try-harder hints. It then tries three binarizations in turn until one
 * succeeds. Every failure, including a missing image, gives null instead of an exception.
 */
package app.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.InvertedLuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import android.util.Log
import java.util.EnumMap
import java.util.Vector

object QrCodeDecoder {

    /**
     * These lists are joined into one POSSIBLE_FORMATS hint, so a single reader covers every
     * format group.
     */
    private val PRODUCT_FORMATS = listOf(
        BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
        BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED
    )
    private val INDUSTRIAL_FORMATS = listOf(
        BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
        BarcodeFormat.CODABAR
    )
    private val QR_CODE_FORMATS = listOf(BarcodeFormat.QR_CODE)
    private val DATA_MATRIX_FORMATS = listOf(BarcodeFormat.DATA_MATRIX)
    private val AZTEC_PDF417_FORMATS = listOf(BarcodeFormat.AZTEC, BarcodeFormat.PDF_417)

    /**
     * A null uri, a stream that cannot be opened, or an image that cannot be decoded all end in
     * null.
     */
    fun decodeQrFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        var bitmap: Bitmap? = null
        try {
            // If openInputStream returns null, the bitmap stays null and decodeQrFromBitmap
            // returns null.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                bitmap = BitmapFactory.decodeStream(inputStream)
            }
        } catch (e: Exception) {
            Log.d("QrCodeDecoder", e.message ?: "")
            return null
        }
        return decodeQrFromBitmap(bitmap)
    }

    fun decodeQrFromBitmap(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val hints: MutableMap<DecodeHintType, Any> = EnumMap(DecodeHintType::class.java)
        val vector: Vector<BarcodeFormat> = Vector()
        vector.addAll(PRODUCT_FORMATS)
        vector.addAll(INDUSTRIAL_FORMATS)
        vector.addAll(QR_CODE_FORMATS)
        vector.addAll(DATA_MATRIX_FORMATS)
        vector.addAll(AZTEC_PDF417_FORMATS)
        // Decoded bytes are read as UTF-8, and TRY_HARDER trades speed for accuracy.
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        hints[DecodeHintType.TRY_HARDER] = true
        hints[DecodeHintType.POSSIBLE_FORMATS] = vector
        var rawResult: Result? = null
        val source: RGBLuminanceSource
        val multiFormatReader: MultiFormatReader
        try {
            multiFormatReader = MultiFormatReader()
            multiFormatReader.setHints(hints)
            val width = bitmap.width
            val height = bitmap.height
            // One ARGB int per pixel with a stride of width. For example, a 100x50 bitmap fills
            // 5000 entries.
            val data = IntArray(width * height)
            bitmap.getPixels(data, 0, width, 0, 0, width, height)
            source = RGBLuminanceSource(width, height, data)
        } catch (e: Exception) {
            Log.d("QrCodeDecoder", e.message ?: "")
            return null
        }
        // Falls back to an inverted image, then to a global histogram binarizer
        var decoded = false
        try {
            // First attempt: the hybrid binarizer on the image as it is. decodeWithState reuses
            // the hints set above.
            rawResult = multiFormatReader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            decoded = true
        } catch (e: Exception) {
            rawResult = null
        }
        if (!decoded) {
            try {
                // Second attempt: the same binarizer on inverted luminance, which reads light
                // codes on dark backgrounds.
                rawResult = multiFormatReader.decodeWithState(
                    BinaryBitmap(HybridBinarizer(InvertedLuminanceSource(source)))
                )
                decoded = true
            } catch (ignored: Exception) {
            }
        }
        if (!decoded) {
            try {
                // Last attempt: the global histogram binarizer on the original image.
                rawResult = multiFormatReader.decodeWithState(BinaryBitmap(GlobalHistogramBinarizer(source)))
            } catch (ignored: Exception) {
            }
        }
        try {
            // Clears the reader's state after the attempts. A failure here is only logged.
            multiFormatReader.reset()
        } catch (e: Exception) {
            Log.d("QrCodeDecoder", e.message ?: "")
        }
        // Null when all three attempts failed.
        return rawResult?.text
    }
}
