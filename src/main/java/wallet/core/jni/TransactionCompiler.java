/*
 * Exposes native calls that each take a CoinType and exchange serialized transaction data as byte
 * arrays. The input can be built from plain string fields, and its pre-image hashes can be
 * requested. The input can then be compiled together with signatures that were made elsewhere. The
 * two compile calls differ in what comes with the signatures: one takes DataVector lists of
 * hashes, the other DataVector lists of public keys plus a single PublicKeyType.
 */
package wallet.core.jni;

public final class TransactionCompiler {
    public static native byte[] preImageHashes(CoinType coinType, byte[] txInputData);

    public static native byte[] compileWithSignatures(CoinType coinType, byte[] txInputData, DataVector hashes, DataVector signatures);

    public static native byte[] buildInput(CoinType coinType, String fromAddress, String toAddress, String amount, String asset, String memo, String chainId);

    public static native byte[] compileWithSignaturesAndPubKeyType(CoinType coinType, byte[] txInputData, DataVector signatures, DataVector publicKeys, PublicKeyType publicKeyType);
}
