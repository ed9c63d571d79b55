/*
 * Extends b3.c_2 with a name transformer that it folds, through h, into each value serializer it
 * resolves or is given. It writes the field name before a value only when that serializer's e() is
 * false. f resolves a serializer per runtime class and caches it in _dynamicSerializers. l reads
 * and writes one property, and j yields a renamed copy with a combined transformer.
 */
package c3;

import n2.d0_2;

/**
 * Property writer that hands its name transformer on to the value serializer;
 * the field name is only written when that serializer does not unwrap.
 */
public class r_2 extends b3.c_2
{
    private static final long serialVersionUID = 1L;

    public final f3.r_2 _nameTransformer;
    
    public r_2(b3.c_2 base, f3.r_2 unwrapper) {
        super(base, base._name);
        _nameTransformer = unwrapper;
    }

    public r_2(r_2 base,
            f3.r_2 unwrapper, i2.l_2 name) {
        super(base, name);
        _nameTransformer = unwrapper;
    }

    @Override
    public n2.o_2<Object> f(l_2 map,
            Class<?> type, d0_2 provider)
        throws n2.l_2
    {
        n2.o_2<Object> prop;
        if (_nonTrivialBaseType != null) {
            n2.j_2 subtype = provider.d(_nonTrivialBaseType, type);
            prop = provider.A(subtype, this);
        } else {
            prop = provider.y(type, this);
        }
        f3.r_2 t = _nameTransformer;
        // When the serializer's e() is true and it is an s_2, its own transformer is combined with
        // this one in an f3.r_2.a_2, with this one given first.
        if (prop.e() && prop instanceof s_2) {
            f3.r_2 nested = ((s_2) prop)._nameTransformer;
            t = new f3.r_2.a_2(t, nested);
        }
        prop = prop.h(t);
        // The result of b is stored back, so later values of the same class are found by map.c in
        // l without resolving again.
        _dynamicSerializers = _dynamicSerializers.b(type, prop);
        return prop;
    }
    
    @Override
    public void i(n2.o_2<Object> ser) {
        // A null serializer reaches super.i unchanged.
        if (ser != null) {
            f3.r_2 t = _nameTransformer;
            if (ser.e() && ser instanceof s_2) {
                f3.r_2 nested = ((s_2) ser)._nameTransformer;
                t = new f3.r_2.a_2(t, nested);
            }
            ser = ser.h(t);
        }
        super.i(ser);
    }
    
    @Override
    public void l(Object bean, e2.h_2 g, d0_2 prov)
        throws Exception
    {
        // The accessor method is used when present, otherwise the field; a null value writes
        // nothing, not even the name.
        Object value = (_accessorMethod == null) ? _field.get(bean) : _accessorMethod.invoke(bean, (Object[]) null);
        if (value == null) {
            return;
        }
        n2.o_2<Object> ser = _serializer;
        if (ser == null) {
            Class<?> cls = value.getClass();
            l_2 map = _dynamicSerializers;
            ser = map.c(cls);
            if (ser == null) {
                ser = f(map, cls, prov);
            }
        }
        if (_suppressableValue != null) {
            // MARKER_FOR_EMPTY is matched by identity and lets the serializer's d decide
            // emptiness; any other suppressable value is matched by equals.
            if (MARKER_FOR_EMPTY == _suppressableValue) {
                if (ser.d(prov, value)) {
                    return;
                }
            } else if (_suppressableValue.equals(value)) {
                return;
            }
        }
        // For non-nulls, simple check for direct cycles
        if (value == bean) {
            g(prov, ser);
        }
        // When e() is true the name is skipped and the serializer writes its content without it.
        if (!ser.e()) {
            g.K(_name);
        }
        if (_typeSerializer == null) {
            ser.f(value, g, prov);
        } else {
            ser.g(value, g, prov, _typeSerializer);            
        }
    }

    @Override
    public b3.c_2 j(f3.r_2 transformer) {
        // The new name is the transformer applied to the current simple name, and the new
        // transformer is combined with the existing one, so repeated calls to j stack their
        // transformers.
        String simple = transformer.a(_name._value);
        f3.r_2.a_2 chained = new f3.r_2.a_2(transformer, _nameTransformer);
        return new r_2(this, chained, new i2.l_2(simple));
    }
}
