/*
 * Declares one builder method per kind of type: basic, collection, array, reference, map,
 * collection-like and map-like. Each builder takes the b0_2 context, the type and an n2.c_2. The
 * container builders also take an element type serializer and an element value serializer, and the
 * two map builders add a key serializer. The nested DefaultSerializerBuilders sends reference
 * types to buildBasicSerializer with only the context, type and description.
 */
package serialization;

import n2.b0_2;

public interface SerializerBuilders
{
    public n2.o_2<?> buildBasicSerializer(b0_2 ctxt,
            n2.j_2 type, n2.c_2 beanDesc);

    public n2.o_2<?> buildCollectionSerializer(b0_2 ctxt,
            e3.d_2 type, n2.c_2 beanDesc,
            x2.g_2 elementTypeSerializer, n2.o_2<Object> elementValueSerializer);

    public n2.o_2<?> buildArraySerializer(b0_2 ctxt,
            e3.a_2 type, n2.c_2 beanDesc,
            x2.g_2 elementTypeSerializer, n2.o_2<Object> elementValueSerializer);

    public n2.o_2<?> buildReferenceSerializer(b0_2 config,
            e3.i_2 refType, n2.c_2 beanDesc,
            x2.g_2 contentTypeSerializer, n2.o_2<Object> contentValueSerializer);

    public n2.o_2<?> buildMapSerializer(b0_2 ctxt,
            e3.f_2 type, n2.c_2 beanDesc,
            n2.o_2<Object> keySerializer,
            x2.g_2 elementTypeSerializer, n2.o_2<Object> elementValueSerializer);

    public n2.o_2<?> buildCollectionLikeSerializer(b0_2 ctxt,
            e3.e_2 type, n2.c_2 beanDesc,
            x2.g_2 elementTypeSerializer, n2.o_2<Object> elementValueSerializer);

    public n2.o_2<?> buildMapLikeSerializer(b0_2 ctxt,
            e3.g_2 type, n2.c_2 beanDesc,
            n2.o_2<Object> keySerializer,
            x2.g_2 elementTypeSerializer,
            n2.o_2<Object> elementValueSerializer);

    /**
     * Base that hands reference types to the basic serializer builder.
     */
    abstract class DefaultSerializerBuilders
            implements SerializerBuilders
    {
        /**
         * The content type serializer and content value serializer are not passed on. How a
         * reference type is built is left to buildBasicSerializer in a subclass.
         */
        @Override
        public n2.o_2<?> buildReferenceSerializer(b0_2 config,
                e3.i_2 refType, n2.c_2 beanDesc,
                x2.g_2 contentTypeSerializer, n2.o_2<Object> contentValueSerializer)
        {
            return buildBasicSerializer(config, refType, beanDesc);
        }

        @Override
        public n2.o_2<?> buildBasicSerializer(b0_2 ctxt,
                n2.j_2 type, n2.c_2 beanDesc)
        {
            throw null;
        }
    }
}
