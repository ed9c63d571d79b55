/*
 * A singleton CacheKey that adds no bytes to a digest, so hashing with it gives the same digest as
 * hashing nothing extra.
 */
package cache.key;

import androidx.annotation.NonNull;

import key.CacheKey;

import java.security.MessageDigest;

/**
 * 不向消息摘要写入任何数据的空签名。
 */
public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // empty method
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
