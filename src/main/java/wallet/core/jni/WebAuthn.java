/*
 * Provides native helpers that each read a signature byte array to rebuild a message with a given
 * origin, to return its RS values, or to recover a PublicKey.
 */
package wallet.core.jni;

public final class WebAuthn {
    public static native byte[] reconstructOriginalMessage(byte[] signature, byte[] origin);

    public static native byte[] getRSValues(byte[] signature);

    public static native PublicKey getPublicKey(byte[] signature);
}
