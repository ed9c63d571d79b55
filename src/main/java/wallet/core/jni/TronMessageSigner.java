/*
 * Signs a string message with a private key and checks a signature string against a public key
 * through native calls.
 */
package wallet.core.jni;

public final class TronMessageSigner {
    public static native String signMessage(PrivateKey priv, String message);

    public static native boolean verifyMessage(PublicKey pub, String signature, String message);
}
