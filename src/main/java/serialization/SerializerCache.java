/*
 * Stores serializers keyed by b0_2 in a HashMap created with capacity 64. Both lookups wrap their
 * key in a new b0_2 with false as the second argument and read under the instance lock, so class
 * keys and type keys share one map.
 */
package serialization;

import f3.b0_2;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializerCache
{

    public final HashMap<b0_2, n2.o_2<Object>> _sharedMap;

    public final AtomicReference<c3.m_2> _readOnlyMap;
    public SerializerCache()
    {
        _sharedMap = new HashMap<b0_2, n2.o_2<Object>>(64);
        _readOnlyMap = new AtomicReference<c3.m_2>();
    }

    public n2.o_2<Object> findClassSerializer(Class<?> key) {
        // HashMap is not thread-safe, so reads lock on this instance, and any writer must take the
        // same lock.
        synchronized(this) {
            return _sharedMap.get(new b0_2(key, false));
        }
    }

    public n2.o_2<Object> findTypedSerializer(n2.j_2 key) {
        synchronized(this) {
            return _sharedMap.get(new b0_2(key, false));
        }
    }
}
