/*
 * Turns one serialized input byte array into a serialized output byte array through a single
 * native call.
 */
package wallet.core.jni;

public final class THORChainSwap {
    public static native byte[] buildSwap(byte[] input);
}
