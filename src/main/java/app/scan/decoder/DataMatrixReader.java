/*
 * Decodes a Data Matrix symbol from a binarized image into a Result with text, raw bytes, corner
 * points and optional metadata. With the PURE_BARCODE hint it assumes an axis-aligned symbol and
 * samples module centres directly. Otherwise it finds four corners with Detector, treats the two
 * sides sorted first as the solid L-shaped edges, estimates the module counts, refines the open
 * corner and samples a grid. Both paths end in the shared Decoder.
 */
package app.scan.decoder;

import app.qr.decode.Decoder;

import app.detector.Detector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import s7.BarcodeFormat;
import s7.BinaryBitmap;
import s7.ChecksumException;
import s7.DecodeHintType;
import s7.FormatException;
import s7.NotFoundException;
import s7.Reader;
import s7.Result;
import s7.ResultMetadataType;
import s7.ResultPoint;

import w7.BitMatrix;
import w7.DecoderResult;

public final class DataMatrixReader implements Reader {
    /**
     * Shared empty array reported as the result points on the pure-barcode path, where no corners
     * are located.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * The decoder is the reader's only state and is reused for every call; reset leaves it
     * untouched.
     */
    public final Decoder decoder = new Decoder();

    @Override // s7.Reader
    public void reset() {
    }

    @Override // s7.Reader
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the hint key matters; its value is never read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix blackMatrix = image.getBlackMatrix();
            int[] topLeftOnBit = blackMatrix.getTopLeftOnBit();
            int[] bottomRightOnBit = blackMatrix.getBottomRightOnBit();
            // Either bound being null means no black pixel was found, so there is nothing to
            // sample.
            if (topLeftOnBit == null || bottomRightOnBit == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int width = blackMatrix.width;
            int x = topLeftOnBit[0];
            int y = topLeftOnBit[1];
            // walk along the first black run to measure one module
            for (; x < width && blackMatrix.get(x, y); x++) {
            }
            if (x == width) {
                throw NotFoundException.getNotFoundInstance();
            }
            // The top edge of a Data Matrix symbol alternates dark and light modules, so the first
            // black run is one module wide. A run from x=10 that ends before x=14 gives a
            // moduleSize of 4.
            int moduleSize = x - topLeftOnBit[0];
            if (moduleSize == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            int top = topLeftOnBit[1];
            int bottom = bottomRightOnBit[1];
            int left = topLeftOnBit[0];
            // Integer division rounds the span down to whole modules: bounds from x=10 to x=89
            // with a moduleSize of 4 give 80 / 4 = 20 columns.
            int matrixWidth = (bottomRightOnBit[0] - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            // sample in the middle of each module
            int nudge = moduleSize / 2;
            // With a moduleSize of 4 the nudge is 2, so the first sample is at (left + 2, top + 2)
            // and later samples step by 4 pixels.
            int startY = top + nudge;
            int startX = left + nudge;
            BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                int sampleY = row * moduleSize + startY;
                for (int column = 0; column < matrixWidth; column++) {
                    if (blackMatrix.get(column * moduleSize + startX, sampleY)) {
                        bits.set(column, row);
                    }
                }
            }
            decoderResult = decoder.decode(bits);
            points = NO_POINTS;
        } else {
            Detector detector = new Detector(image.getBlackMatrix());
            ResultPoint[] cornerPoints = detector.rectangleDetector.detect();
            ResultPoint pointA = cornerPoints[0];
            ResultPoint pointB = cornerPoints[1];
            ResultPoint pointC = cornerPoints[2];
            ResultPoint pointD = cornerPoints[3];
            // The four sides pair A with B and C, and D with B and C. A and D are therefore
            // treated as opposite corners, as are B and C.
            ArrayList sides = new ArrayList<>(4);
            sides.add(detector.transitionsBetween(pointA, pointB));
            sides.add(detector.transitionsBetween(pointA, pointC));
            sides.add(detector.transitionsBetween(pointB, pointD));
            sides.add(detector.transitionsBetween(pointC, pointD));
            Collections.sort(sides, new Detector.ResultPointsAndTransitionsComparator(null));
            // The two finder edges of a Data Matrix are solid and cross few colour boundaries. The
            // first two sides after sorting are taken as those edges.
            Detector.ResultPointsAndTransitions shortest = (Detector.ResultPointsAndTransitions) sides.get(0);
            Detector.ResultPointsAndTransitions secondShortest = (Detector.ResultPointsAndTransitions) sides.get(1);
            // The endpoints of the two chosen sides are tallied. When the sides form an L, their
            // common corner appears twice and the other two once each, giving three distinct keys.
            HashMap<ResultPoint, Integer> pointCount = new HashMap<>();
            Detector.increment(pointCount, shortest.from);
            Detector.increment(pointCount, shortest.to);
            Detector.increment(pointCount, secondShortest.from);
            Detector.increment(pointCount, secondShortest.to);
            ResultPoint firstSingle = null;
            ResultPoint sharedCorner = null;
            ResultPoint secondSingle = null;
            for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
                ResultPoint point = entry.getKey();
                if (entry.getValue().intValue() == 2) {
                    sharedCorner = point;
                } else if (firstSingle == null) {
                    firstSingle = point;
                } else {
                    secondSingle = point;
                }
            }
            // If the two chosen sides are opposite rather than adjacent, no endpoint is counted
            // twice, sharedCorner stays null, and the symbol is rejected.
            if (firstSingle == null || sharedCorner == null || secondSingle == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            ResultPoint[] corners = {firstSingle, sharedCorner, secondSingle};
            // orderBestPatterns reorders the array in place. The code treats index 1 as the corner
            // joining the finder edges and names indexes 0 and 2 bottom-right and top-left.
            ResultPoint.orderBestPatterns(corners);
            ResultPoint bottomRight = corners[0];
            ResultPoint bottomLeft = corners[1];
            ResultPoint topLeft = corners[2];
            // the corner that lies on neither of the two shortest sides
            ResultPoint topRight = pointA;
            // pointCount holds three of the four corners, so exactly one of A to D is absent. That
            // corner becomes topRight, where the two non-solid edges meet.
            if (pointCount.containsKey(pointA)) {
                if (!pointCount.containsKey(pointB)) {
                    topRight = pointB;
                } else if (!pointCount.containsKey(pointC)) {
                    topRight = pointC;
                } else {
                    topRight = pointD;
                }
            }
            int topTransitions = detector.transitionsBetween(topLeft, topRight).transitions;
            int rightTransitions = detector.transitionsBetween(bottomRight, topRight).transitions;
            // An odd transition count is rounded up to even before 2 is added: 17 transitions give
            // 18 and then 20, and 18 transitions also give 20.
            int dimensionTop = ((topTransitions & 1) == 1 ? topTransitions + 1 : topTransitions) + 2;
            int dimensionRight = ((rightTransitions & 1) == 1 ? rightTransitions + 1 : rightTransitions) + 2;
            BitMatrix bits;
            // The symbol counts as square unless one dimension is at least 7/4 of the other. 20 by
            // 20 passes because 80 < 140 both ways; 12 by 36 fails because 144 is not below 84.
            if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                // square symbol
                int dimension = Math.min(dimensionRight, dimensionTop);
                // Each candidate pushes topRight outward by one module step. candidateFromTop
                // moves along the top edge's direction and candidateFromRight along the right
                // edge's direction; each step is the opposite parallel side's length divided by
                // the dimension.
                float stepTop = Detector.distance(bottomLeft, bottomRight) / (float) dimension;
                int topSide = Detector.distance(topLeft, topRight);
                ResultPoint candidateFromTop = new ResultPoint(
                        (topRight.x - topLeft.x) / topSide * stepTop + topRight.x,
                        stepTop * ((topRight.y - topLeft.y) / topSide) + topRight.y);
                float stepRight = Detector.distance(bottomLeft, topLeft) / (float) dimension;
                int rightSide = Detector.distance(bottomRight, topRight);
                ResultPoint candidateFromRight = new ResultPoint(
                        (topRight.x - bottomRight.x) / rightSide * stepRight + topRight.x,
                        stepRight * ((topRight.y - bottomRight.y) / rightSide) + topRight.y);
                // If both candidates lie inside the image, the one whose transition counts from
                // topLeft and from bottomRight are closer to equal wins, with ties going to
                // candidateFromTop. If only one is valid it is used; if neither is, topRight stays
                // as detected.
                ResultPoint corrected = candidateFromRight;
                if (!detector.isValid(candidateFromTop)) {
                    if (!detector.isValid(candidateFromRight)) {
                        corrected = null;
                    }
                } else if (!detector.isValid(candidateFromRight)
                        || Math.abs(detector.transitionsBetween(topLeft, candidateFromTop).transitions - detector.transitionsBetween(bottomRight, candidateFromTop).transitions)
                        <= Math.abs(detector.transitionsBetween(topLeft, candidateFromRight).transitions - detector.transitionsBetween(bottomRight, candidateFromRight).transitions)) {
                    corrected = candidateFromTop;
                }
                if (corrected != null) {
                    topRight = corrected;
                }
                // Takes the larger of the two corrected edge counts plus one, rounded up to even:
                // counts of 17 and 18 give 19 and then 20.
                int dimensionCorrected = Math.max(detector.transitionsBetween(topLeft, topRight).transitions, detector.transitionsBetween(bottomRight, topRight).transitions) + 1;
                if ((dimensionCorrected & 1) == 1) {
                    dimensionCorrected++;
                }
                // The corners passed to sampleGrid are ordered topLeft, bottomLeft, bottomRight,
                // topRight, with equal width and height.
                bits = Detector.sampleGrid(detector.image, topLeft, bottomLeft, bottomRight, topRight, dimensionCorrected, dimensionCorrected);
            } else {
                // rectangular symbol
                float stepTop = Detector.distance(bottomLeft, bottomRight) / (float) dimensionTop;
                int topSide = Detector.distance(topLeft, topRight);
                ResultPoint candidateFromTop = new ResultPoint(
                        (topRight.x - topLeft.x) / topSide * stepTop + topRight.x,
                        stepTop * ((topRight.y - topLeft.y) / topSide) + topRight.y);
                float stepRight = Detector.distance(bottomLeft, topLeft) / (float) dimensionRight;
                int rightSide = Detector.distance(bottomRight, topRight);
                ResultPoint candidateFromRight = new ResultPoint(
                        (topRight.x - bottomRight.x) / rightSide * stepRight + topRight.x,
                        stepRight * ((topRight.y - bottomRight.y) / rightSide) + topRight.y);
                ResultPoint corrected = candidateFromRight;
                if (!detector.isValid(candidateFromTop)) {
                    if (!detector.isValid(candidateFromRight)) {
                        corrected = null;
                    }
                } else if (detector.isValid(candidateFromRight)) {
                    // A candidate's error is how far its two transition counts stray from
                    // dimensionTop and dimensionRight. The smaller error wins, and ties go to
                    // candidateFromTop.
                    int errorTop = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidateFromTop).transitions)
                            + Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidateFromTop).transitions);
                    int errorRight = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidateFromRight).transitions)
                            + Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidateFromRight).transitions);
                    if (errorTop <= errorRight) {
                        corrected = candidateFromTop;
                    }
                } else {
                    corrected = candidateFromTop;
                }
                if (corrected != null) {
                    topRight = corrected;
                }
                // Each side is rounded up to even on its own, without the extra one added in the
                // square case: counts of 23 and 35 become 24 and 36.
                int correctedTop = detector.transitionsBetween(topLeft, topRight).transitions;
                int correctedRight = detector.transitionsBetween(bottomRight, topRight).transitions;
                if ((correctedTop & 1) == 1) {
                    correctedTop++;
                }
                if ((correctedRight & 1) == 1) {
                    correctedRight++;
                }
                bits = Detector.sampleGrid(detector.image, topLeft, bottomLeft, bottomRight, topRight, correctedTop, correctedRight);
            }
            points = new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight};
            decoderResult = decoder.decode(bits);
        }
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
        List list = decoderResult.byteSegments;
        // Byte segments and the error correction level are added as metadata only when the decoder
        // supplied them.
        if (list != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, list);
        }
        String str = decoderResult.ecLevel;
        if (str != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, str);
        }
        return result;
    }
}
