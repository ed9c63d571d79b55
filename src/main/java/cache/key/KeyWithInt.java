/*
 * Combines a wrapped CacheKey with an int seed, so keys that differ only by seed digest and
 * compare as different.
 */
package cache.key;

import androidx.annotation.NonNull;

import key.CacheKey;

import util.HashUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 一个{@link CacheKey}，包装另一个{@link CacheKey}并额外散列一个整数。
 */
public final class KeyWithInt implements CacheKey {
    public final int seed;
    public final CacheKey key;

    public KeyWithInt(int seed, CacheKey key) {
        this.seed = seed;
        this.key = key;
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        // The wrapped key's bytes go in first, then the seed as four big-endian bytes; for seed 1
        // those are 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(seed).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof KeyWithInt) {
            KeyWithInt other = (KeyWithInt) o;
            // key must not be null here, since equals is called on it.
            return seed == other.seed && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(key, seed);
    }
}
