/*
 * Corrects a byte block in place by Reed-Solomon decoding over GenericGF.o, turning a
 * ReedSolomonException into the exception from d_2.a().
 */
package d8;

import s7.d_2;
import y7.GenericGF;
import y7.ReedSolomonDecoder;
import y7.ReedSolomonException;

public final class c_2 {

    public final ReedSolomonDecoder a = new ReedSolomonDecoder(GenericGF.o);

    // num 0 corrects all codewords, otherwise only every other one starting at index num - 1
    public final void a(byte[] data, int offset, int oriDatalen, int eccBytes, int num) throws d_2 {
        // Example: 10 data and 6 ecc bytes with num 2 keep odd indices 1 to 15, giving 8 codewords
        // with 3 ecc.
        int totalLength = (oriDatalen + eccBytes) / (num == 0 ? 1 : 2);
        int[] dataIntArr = new int[totalLength];

        for (int i = 0; i < oriDatalen + eccBytes; i++) {
            if (num == 0 || i % 2 == (num - 1)) {
                dataIntArr[i / (num == 0 ? 1 : 2)] = data[i + offset] & 0xFF;
            }
        }
        try {
            a.decode(dataIntArr, eccBytes / (num == 0 ? 1 : 2));
        } catch (ReedSolomonException e) {
            throw d_2.a();
        }
        // Only the data positions are copied back, so corrected ecc codewords stay in dataIntArr.
        for (int i = 0; i < oriDatalen; i++) {
            if (num == 0 || i % 2 == (num - 1)) {
                data[i + offset] = (byte) dataIntArr[i / (num == 0 ? 1 : 2)];
            }
        }
    }
}
