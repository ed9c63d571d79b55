/*
 * Finds and decodes an Aztec code in a bitmap through two detection passes over the same black
 * matrix: the first with the detector flag false, the second with it true only when the first
 * yields no decoded result. Each pass detects, keeps the corner points and decodes. The surviving
 * result is turned into a Result stamped with the current time, and byte segments and the
 * error-correction level are attached when present.
 */
package app.barcode.aztec;

import java.util.List;
import java.util.Map;

import zxing.BarcodeFormat;
import zxing.BinaryBitmap;
import zxing.DecodeHintType;
import zxing.FormatException;
import zxing.NotFoundException;
import zxing.Reader;
import zxing.Result;
import zxing.ResultMetadataType;
import zxing.ResultPoint;
import zxing.ResultPointCallback;

import aztecdecoder.Decoder;
import aztecdetector.Detector;
import zxingcommon.DecoderResult;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image, retrying with the mirrored reading
   * if the first attempt fails.
   *
   * @return the decoded {@link Result}
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, FormatException {
    // One detector serves both passes, so the black matrix is computed once.
    Detector detector = new Detector(image.getBlackMatrix());
    ResultPoint[] points = null;
    DecoderResult decoderResult = null;
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    try {
        AztecDetectorResult detectorResult = detector.detect(false);
        points = detectorResult.points;
        decoderResult = new Decoder().decode(detectorResult);
        formatException = null;
    } catch (NotFoundException notFoundEx) {
      notFoundException = notFoundEx;
    }catch (FormatException formatEx) {
      formatException = formatEx;
    }

    // A null decoder result here means the first pass threw; a success skips the retry.
    if (decoderResult == null) {
      try {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = detectorResult.points;
        decoderResult = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException ex) {
        // If both passes fail, the first pass's exception wins over the second's, and a first-pass
        // NotFoundException beats a first-pass FormatException.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw ex;
      }
    }

    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // Points is non-null here because a decoded result implies the same pass's detection
        // succeeded; every point goes to the callback hint in order.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    Result result = new Result(decoderResult.text,
        decoderResult.rawBytes,
        decoderResult.numBits,
        points,
        BarcodeFormat.AZTEC,
        System.currentTimeMillis());

    List<byte[]> byteSegments = decoderResult.byteSegments;
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

}
