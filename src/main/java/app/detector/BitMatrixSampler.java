/*
 * Wraps one bit matrix with geometry helpers: rounded point distances, a per-point counter, a
 * bounds test, grid sampling from a four-corner region and counting colour changes along a line.
 * countTransitions reads pixels through the matrix's c method and returns a TransitionPair, and
 * DistanceComparator sorts those pairs by ascending change count. The constructor builds the
 * x7.a_2 sampler from the same matrix, so both fields share one image.
 */
package app.detector;

import app.crypto2.AppUtilsKt;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import s7.k_2;
import s7.q_2;

import w7.b_2;
import w7.f_2;
import w7.j_2;

public final class BitMatrixSampler {
    public final b_2 image;
    public final x7.a_2 sampler;

    public BitMatrixSampler(b_2 bitMatrix) throws k_2 {
        this.image = bitMatrix;
        this.sampler = new x7.a_2(bitMatrix, 10, bitMatrix.a / 2, bitMatrix.b / 2);
    }

    public static int distance(q_2 first, q_2 second) {
        return AppUtilsKt.roundToInt(AppUtilsKt.distance(first.a, first.b, second.a, second.b));
    }

    /**
     * A point seen for the first time counts from 0, so its first call stores 1.
     */
    public static void incrementCount(Map<q_2, Integer> map, q_2 point) {
        Integer num = map.get(point);
        if (num == null) {
            num = 0;
        }
        map.put(point, Integer.valueOf(num.intValue() + 1));
    }

    /**
     * The grid corners are inset by half a cell, so a width of 21 gives x values 0.5 and 20.5.
     * They are paired in order with first, fourth, third and second, so first goes to (0.5, 0.5)
     * and second goes to (0.5, dimensionY - 0.5).
     */
    public static b_2 sampleGrid(b_2 bitMatrix, q_2 first, q_2 second, q_2 third, q_2 fourth, int dimensionX, int dimensionY) throws k_2 {
        float f = dimensionX;
        return f_2.a.a(bitMatrix, dimensionX, dimensionY, j_2.a(0.5f, 0.5f, f - 0.5f, 0.5f, f - 0.5f, dimensionY - 0.5f, 0.5f, dimensionY - 0.5f, first.a, first.b, fourth.a, fourth.b, third.a, third.b, second.a, second.b));
    }

    /**
     * x may equal 0 but y must be above 0, and both must stay below the matrix's a and b.
     */
    public final boolean isInside(q_2 point) {
        float x = point.a;
        if (x >= 0.0f) {
            b_2 bitMatrix = this.image;
            if (x < bitMatrix.a) {
                float y = point.b;
                if (y > 0.0f && y < bitMatrix.b) {
                    return true;
                }
            }
        }
        return false;
    }

    // Walks the line between both points (Bresenham) and counts colour changes
    public final TransitionPair countTransitions(q_2 from, q_2 to) {
        int fromX = (int) from.a;
        int fromY = (int) from.b;
        int toX = (int) to.a;
        int toY = (int) to.b;
        // Swapping a steep line's axes lets the loop step along the longer axis, and each read
        // swaps them back through the steep ternaries.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting at minus half of dx centres the minor-axis steps. From (0,0) to (4,2) the loop
        // reads (0,0), (1,0), (2,1) and (3,1), then stops before x reaches 4, so the end pixel is
        // never read.
        int error = (-dx) / 2;
        int yStep = fromY < toY ? 1 : -1;
        int xStep = fromX < toX ? 1 : -1;
        // Seeding with the start pixel's colour means the first read counts no change.
        boolean lastColor = this.image.c(steep ? fromY : fromX, steep ? fromX : fromY);
        int transitions = 0;
        int x = fromX;
        int y = fromY;
        for (; x != toX; x += xStep) {
            boolean color = this.image.c(steep ? y : x, steep ? x : y);
            if (color != lastColor) {
                transitions++;
                lastColor = color;
            }
            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        return new TransitionPair(from, to, transitions);
    }

    public static final class DistanceComparator implements Serializable, Comparator<TransitionPair> {
        public DistanceComparator() {
        }

        @Override // java.util.Comparator
        public int compare(TransitionPair transitionPair, TransitionPair transitionPair2) {
            // The subtraction cannot overflow, because counts are non-negative and never exceed
            // the number of loop steps.
            return transitionPair.transitions - transitionPair2.transitions;
        }
    }

    public static final class TransitionPair {
        public final q_2 from;
        public final q_2 to;
        public final int transitions;

        public TransitionPair(q_2 from, q_2 to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        public String toString() {
            return this.from + "/" + this.to + '/' + this.transitions;
        }
    }
}
