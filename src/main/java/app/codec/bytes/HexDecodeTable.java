/*
 * Builds a 128-entry lookup from ASCII codes to digit values 0 to 35, so both '7' (code 55) and
 * 'a' or 'A' map to their values by plain indexing.
 */
package app.codec.bytes;

import java.util.Arrays;

public final class HexDecodeTable {

    // Maps ASCII digits and letters to their digit values, -1 elsewhere
    public static final byte[] table;

    static {
        byte[] digits = new byte[128];
        table = digits;
        // Fills with -1 first, so every code that is not a digit or letter stays -1.
        Arrays.fill(digits, (byte) -1);
        for (int i = 0; i <= 9; i++) {
            table[i + 48] = (byte) i;
        }
        for (int letter = 0; letter < 26; letter++) {
            byte[] values = table;
            byte b = (byte) (letter + 10);
            values[letter + 65] = b;
            // Upper and lower case get the same value, so 'B' (66) and 'b' (98) both map to 11.
            values[letter + 97] = b;
        }
    }
}
