/*
 * Signs a string message with a private key and checks a signature string against a public key,
 * all in native code.
 */
package wallet.core.jni;

public final class StarkExMessageSigner {
    public static native String signMessage(PrivateKey priv, String data);

    public static native boolean verifyMessage(PublicKey pub, String signature, String message);
}
