package app.barcode.aztec;

import zxing.ResultPoint;

import zxingcommon.BitMatrix;
import zxingcommon.DetectorResult;

/**
 * <p>Encapsulates the result of detecting a barcode in an image. This includes the raw
 * matrix of black/white pixels corresponding to the barcode, and possibly points of interest
 * in the image, like the location of finder patterns or corners of the barcode in the image.</p>
 *
 */
public final class AztecDetectorResult extends DetectorResult {

  /**
   * Symbol parameters found during detection, carried with the bit matrix for the decoder.
   */
  public final boolean compact;
  public final int dataBlocks;
  public final int layers;

  public AztecDetectorResult(BitMatrix bits,
                      ResultPoint[] points,
                      boolean compact,
                      int dataBlocks,
                      int layers) {
    super(bits, points);
    this.compact = compact;
    this.dataBlocks = dataBlocks;
    this.layers = layers;
  }

}
