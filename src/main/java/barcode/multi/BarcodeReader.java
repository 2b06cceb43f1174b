package barcode.multi;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Implementations read codes.
 */
public interface BarcodeReader {

  /**
   * Decodes the given image of a barcode.
   *
   * @param image image of a barcode object to decode
   * @param config optional hints to the decoder
   * @return readable data from the barcode
   * @throws NotFoundException if no barcode could be found
   * @throws FormatException if a detected barcode is not valid
   * @throws ChecksumException if the checksum of a detected barcode does not match
   */
  Result decode(BinaryBitmap image, Map<DecodeHintType, ?> config) throws NotFoundException, ChecksumException, FormatException;

  /**
   * Resets the state of the reader.
   */
  void reset();
}
