/*
 * Checks MultiFormatReader against barcodes drawn with ZXing's own writer. Decoding checks a QR
 * code and a CODE_128 code. setHints checks that POSSIBLE_FORMATS picks which readers are used and
 * their order, and that a QR-only reader fails on a 1D code.
 */
package barcode.multi

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.oned.MultiFormatOneDReader
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Test

class MultiFormatReaderTest {

    private fun image(text: String, format: BarcodeFormat): BinaryBitmap {
        // QR codes are drawn at 200 by 200; 1D codes at 200 by 60.
        val m = MultiFormatWriter().encode(text, format, 200, if (format == BarcodeFormat.QR_CODE) 200 else 60)
        // Pixel index it maps to x = it % width and y = it / width. Set modules become opaque
        // black, and the others -1, which is opaque white.
        val pixels = IntArray(m.width * m.height) { if (m[it % m.width, it / m.width]) 0xFF000000.toInt() else -1 }
        return BinaryBitmap(HybridBinarizer(RGBLuminanceSource(m.width, m.height, pixels)))
    }

    @Test
    fun decodesQrAndOneDimensionalCodes() {
        val reader = MultiFormatReader()
        assertEquals("https://127.0.0.1/join?c=42", reader.decodeWithFallback(image("https://127.0.0.1/join?c=42", BarcodeFormat.QR_CODE)).text)
        val code = reader.decode(image("ABC-123", BarcodeFormat.CODE_128), null)
        assertEquals(BarcodeFormat.CODE_128, code.barcodeFormat)
        assertEquals("ABC-123", code.text)
    }

    @Test
    fun hintsChooseAndOrderTheReaders() {
        val reader = MultiFormatReader()
        // QR alone as the possible format leaves only QRCodeReader.
        reader.setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
        assertEquals(listOf(QRCodeReader::class.java), reader.readers.map { it.javaClass })
        try {
            // With only the QR reader, the CODE_128 image must throw NotFoundException.
            reader.decodeWithFallback(image("ABC-123", BarcodeFormat.CODE_128))
            throw AssertionError("a QR-only reader read a 1D code")
        } catch (e: NotFoundException) {
        }

        reader.setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to emptyList<BarcodeFormat>()))
        // An empty format list gives six readers, starting with MultiFormatOneDReader.
        assertEquals(6, reader.readers.size)
        assertEquals(MultiFormatOneDReader::class.java, reader.readers.first().javaClass)
        reader.setHints(mapOf(DecodeHintType.TRY_HARDER to false, DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.EAN_13, BarcodeFormat.QR_CODE)))
        // The QR reader comes first although EAN_13 is listed first in the hint.
        assertEquals(listOf(QRCodeReader::class.java, MultiFormatOneDReader::class.java), reader.readers.map { it.javaClass })
    }
}
