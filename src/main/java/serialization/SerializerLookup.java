/*
 * Abstract lookup with two methods. One finds a value serializer for a d0_2 context and a type,
 * the other a type serializer for a b0_2 and a type, and both may throw n2.l_2.
 */
package serialization;

import n2.b0_2;
import n2.d0_2;

public abstract class SerializerLookup
{
    public abstract n2.o_2<Object> findValueSerializer(d0_2 ctxt, n2.j_2 type) throws n2.l_2;
    public abstract x2.g_2 findTypeSerializer(b0_2 type, n2.j_2 javaType) throws n2.l_2;
}
