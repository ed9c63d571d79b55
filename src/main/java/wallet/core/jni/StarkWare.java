/*
 * Derives a private key from a derivation path and a signature string through one native call.
 */
package wallet.core.jni;

public final class StarkWare {
    public static native PrivateKey getStarkKeyFromSignature(DerivationPath path, String signature);
}
