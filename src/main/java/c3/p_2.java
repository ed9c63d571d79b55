/*
 * Wraps a delegate b together with a fixed value a, so that each plain write call f becomes the
 * delegate's four-argument g call carrying a. a(provider, property) rebuilds the wrapper only when
 * provider.F gives back a different delegate.
 */
package c3;

import java.io.IOException;

import n2.d0_2;

/**
 * Serializer that always writes its value through the wrapped serializer
 * together with the configured type serializer.
 */
public final class p_2 extends n2.o_2<Object> implements b3.i_2 {
    public final x2.g_2 a;
    public final n2.o_2<Object> b;

    public p_2(x2.g_2 typeSerializer, n2.o_2<?> serializer) {
        this.a = typeSerializer;
        this.b = (n2.o_2<Object>) serializer;
    }

    @Override
    public n2.o_2<?> a(d0_2 provider, n2.d_2 property) throws n2.l_2 {
        n2.o_2 serializer = this.b;
        if (serializer instanceof b3.i_2) {
            serializer = provider.F(serializer, property);
        }
        // Identity, not equals, decides; an unchanged delegate returns this and no new wrapper is
        // allocated.
        if (serializer == this.b) {
            return this;
        }
        return new p_2(a, serializer);
    }

    @Override
    public Class<Object> c() {
        return Object.class;
    }

    @Override
    public void f(Object value, e2.h_2 g, d0_2 provider) throws IOException {
        b.g(value, g, provider, a);
    }

    @Override
    public void g(Object value, e2.h_2 g, d0_2 provider, x2.g_2 typeSerializer) throws IOException {
        // Here the caller's typeSerializer is passed on and the stored a is ignored, unlike in f.
        b.g(value, g, provider, typeSerializer);
    }
}
