/*
 * Provides native helpers to sign and verify string messages, format a message together with an
 * address, and turn an input string into a payload string.
 */
package wallet.core.jni;

public final class TezosMessageSigner {
    public static native String signMessage(PrivateKey priv, String data);

    public static native boolean verifyMessage(PublicKey pub, String signature, String message);

    public static native String formatMessage(String message, String address);

    public static native String inputToPayload(String input);
}
