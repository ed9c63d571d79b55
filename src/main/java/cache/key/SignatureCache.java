/*
 * Holds one map from String to CacheKey in a static field, shared by every caller in the process.
 */
package cache.key;

import key.CacheKey;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SignatureCache {
    public static final ConcurrentMap<String, CacheKey> keyCache = new ConcurrentHashMap<>();
}
