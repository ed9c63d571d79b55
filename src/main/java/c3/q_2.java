package c3;

import d3.t0_2;

import java.io.IOException;

import n2.c0_2;
import n2.d0_2;

/**
 * Serializer for beans without any properties: writes an empty object,
 * or reports a problem when empty beans are not allowed.
 */
public class q_2 extends t0_2<Object>
{
    public q_2() { super(Object.class); }
    public q_2(Class<?> type) { super(type, false); }

    /**
     * Every value counts as empty, so a property set to suppress empty values always drops this
     * one.
     */
    @Override
    public boolean d(d0_2 provider, Object value) {
        return true;
    }

    @Override
    public void f(Object value, e2.h_2 jgen, d0_2 provider) throws IOException
    {
        // The feature check runs before any output is written for the value.
        if (provider.J(c0_2.FAIL_ON_EMPTY_BEANS)) {
            p(provider, value);
        }
        jgen.o0();
        jgen.J();
    }

    @Override
    public final void g(Object bean, e2.h_2 gen, d0_2 provider,
            x2.g_2 typeSer)
        throws IOException
    {
        if (provider.J(c0_2.FAIL_ON_EMPTY_BEANS)) {
            p(provider, bean);
        }
        // only the type prefix and suffix are written
        typeSer.f(gen, typeSer.e(gen, typeSer.d(bean, e2.n_2.START_OBJECT)));
    }

    /**
     * bean must be non-null, since its runtime class name goes into the message; _handledType is
     * passed separately.
     */
    public void p(d0_2 provider, Object bean) throws n2.l_2 {
        provider.l(_handledType, String.format(
"No serializer found for class %s and no properties discovered to create BeanSerializer" +
" (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)", bean.getClass().getName()));
    }
}
