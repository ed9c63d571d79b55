/*
 * Holds five integer constants naming array entries; the values ascend but skip 2130903041, so no
 * value can be derived from its neighbour.
 */
package com.bravarex.chat.core;

public final class R$array {
    public static final int assume_strong_biometrics_models = 2130903040;
    public static final int crypto_fingerprint_fallback_prefixes = 2130903042;
    public static final int crypto_fingerprint_fallback_vendors = 2130903043;
    public static final int delay_showing_prompt_models = 2130903044;
    public static final int hide_fingerprint_instantly_prefixes = 2130903045;

    private R$array() {
    }
}
