/*
 * Holds one shared byte-array ordering that compares bytes as unsigned values, with shorter
 * prefixes sorting first. A class initializer picks the ordering once: it tries a nested class
 * named by unsafeComparatorName and falls back to the plain loop in LexicographicComparator.
 */
package app.codec.bytes;

import java.util.Comparator;

public class ByteArrayComparator {
    public static final Comparator<byte[]> comparator;
    public static final String unsafeComparatorName = ByteArrayComparator.class.getName() + "$UnsafeComparator";

    public enum LexicographicComparator implements Comparator<byte[]> {
        INSTANCE;

        LexicographicComparator() {
        }

        @Override // java.util.Comparator
        public int compare(byte[] bArr, byte[] bArr2) {
            int min = Math.min(bArr.length, bArr2.length);
            for (int i = 0; i < min; i++) {
                // Masking with 255 makes bytes unsigned, so for {1, -1} against {1, 2} the second
                // step gives 255 - 2 = 253, a positive result.
                int i2 = (bArr[i] & 255) - (bArr2[i] & 255);
                if (i2 != 0) {
                    return i2;
                }
            }
            // When all shared bytes match, the shorter array sorts first: {1} against {1, 0} gives
            // 1 - 2 = -1.
            return bArr.length - bArr2.length;
        }
    }

    static {
        Comparator<byte[]> comparator2;
        try {
            // Takes the first enum constant of the named class. Any Throwable, such as a failed
            // class load or a null constant array, lands in the fallback.
            comparator2 = (Comparator) Class.forName(unsafeComparatorName).getEnumConstants()[0];
        } catch (Throwable unused) {
            comparator2 = LexicographicComparator.INSTANCE;
        }
        comparator = comparator2;
    }
}
