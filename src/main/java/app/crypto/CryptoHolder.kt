/*
 * Holds the secp256k1 curve parameters, built only on first read, and registers the Spongy Castle
 * JCE provider when the object is first initialized.
 */
package app.crypto

import java.security.Security
import org.spongycastle.asn1.sec.SECNamedCurves
import org.spongycastle.asn1.x9.X9ECParameters
import org.spongycastle.jce.provider.BouncyCastleProvider
import org.spongycastle.jce.spec.ECParameterSpec

object CryptoHolder {

    val curveSpec: Lazy<ECParameterSpec> = lazy {
        val p: X9ECParameters = SECNamedCurves.getByName("secp256k1")
        ECParameterSpec(p.curve, p.g, p.n, p.h, p.seed)
    }

    init {
        // Register Spongy Castle
        try {
            // A failure here is only printed, so initializing the object never throws.
            Security.addProvider(BouncyCastleProvider())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
