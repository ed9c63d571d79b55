/*
 * Abstract property writer that gets a value from a bean through extractValue and writes it in one
 * of two forms. serializeAsElement writes the value alone, and puts the null serializer or g.M()
 * in place of a null or suppressed value. serializeAsField first writes the name through g.K, and
 * drops null and suppressed values entirely. Both pick a serializer the same way: the fixed
 * _serializer if set, otherwise one cached in _dynamicSerializers for the value's runtime class,
 * otherwise findDynamicSerializer. The constructor derives the needs-default flag and the
 * suppressable value from the inclusion setting and passes them to PropertyBase.
 */
package serialization;

import n2.d0_2;

public abstract class PropertyWriter extends PropertyBase
{
    private static final long serialVersionUID = 1L;

    public PropertyWriter()
    {
    }

    /**
     * Writes the property value without a field name; a null or suppressed
     * value is written as null.
     */
    @Override
    public void serializeAsElement(Object bean,
            e2.h_2 g, d0_2 prov)
        throws Exception
    {
        Object value = extractValue(bean, g, prov);
        if (value == null) {
            if (_nullSerializer != null) {
                _nullSerializer.f(null, g, prov);
            } else {
                g.M();
            }
            return;
        }
        // A runtime-class lookup happens only when no serializer was fixed at construction. A miss
        // in the map falls back to findDynamicSerializer.
        n2.o_2<Object> ser = _serializer;
        if (ser == null) {
            Class<?> cls = value.getClass();
            c3.l_2 map = _dynamicSerializers;
            ser = map.c(cls);
            if (ser == null) {
                ser = findDynamicSerializer(map, cls, prov);
            }
        }
        // MARKER_FOR_EMPTY hands the decision to ser.d(prov, value), while any other suppressable
        // value is compared with equals. For example, a suppressable value of Integer 0 makes a
        // value of 0 be written like null.
        if (_suppressableValue != null) {
            if (MARKER_FOR_EMPTY == _suppressableValue) {
                if (ser.d(prov, value)) {
                    if (_nullSerializer != null) {
                        _nullSerializer.f(null, g, prov);
                    } else {
                        g.M();
                    }
                    return;
                }
            } else {
                if (_suppressableValue.equals(value)) {
                    if (_nullSerializer != null) {
                        _nullSerializer.f(null, g, prov);
                    } else {
                        g.M();
                    }
                    return;
                }
            }
        }
        // A value that is the bean itself goes through handleSelfReference before it is written.
        if (value == bean) {
            handleSelfReference(prov, ser);
        }
        if (_typeSerializer == null) {
            ser.f(value, g, prov);
        } else {
            ser.g(value, g, prov, _typeSerializer);
        }
    }

    /**
     * Writes the field name and the property value; a null value is only
     * written when a null serializer is set, a suppressed value is skipped.
     */
    @Override
    public void serializeAsField(Object bean,
            e2.h_2 g, d0_2 prov)
        throws Exception
    {
        Object value = extractValue(bean, g, prov);
        if (value == null) {
            if (_nullSerializer != null) {
                // With a null serializer, the field name is still written and the null serializer
                // then handles the value. Without one, the field is left out.
                g.K(_name);
                _nullSerializer.f(null, g, prov);
            }
            // otherwise will omit field altogether
            return;
        }
        n2.o_2<Object> ser = _serializer;
        if (ser == null) {
            Class<?> cls = value.getClass();
            c3.l_2 map = _dynamicSerializers;
            ser = map.c(cls);
            if (ser == null) {
                ser = findDynamicSerializer(map, cls, prov);
            }
        }
        // Suppression is checked before g.K, so a suppressed field leaves no name behind.
        if (_suppressableValue != null) {
            if (MARKER_FOR_EMPTY == _suppressableValue) {
                if (ser.d(prov, value)) {
                    return;
                }
            } else {
                if (_suppressableValue.equals(value)) {
                    return;
                }
            }
        }
        if (value == bean) {
            handleSelfReference(prov, ser);
        }
        g.K(_name);
        if (_typeSerializer == null) {
            ser.f(value, g, prov);
        } else {
            ser.g(value, g, prov, _typeSerializer);
        }
    }

    public PropertyWriter(v2.r_2 config, f3.b_2 def,
            n2.j_2 type, n2.o_2<?> ser, x2.g_2 typeSer,
            n2.j_2 serType, d2.r_2.b_2 inclusion,
            Class<?>[] includeInViews)
    {
        super(config, config.q(), def,
                type, ser, typeSer, serType,
                needsDefault(inclusion),
                suppressable(inclusion), includeInViews
                );
    }

    /**
     * Returns true for any value inclusion other than ALWAYS and USE_DEFAULTS, for example
     * NON_NULL. A null inclusion returns false.
     */
    private static boolean needsDefault(d2.r_2.b_2 inclusion) {
        if (inclusion != null) {
            d2.r_2.a_2 valueIncl = inclusion._valueInclusion;
            if ((valueIncl != d2.r_2.a_2.ALWAYS)
                    && (valueIncl != d2.r_2.a_2.USE_DEFAULTS)) {
                return true;
            }
        }
        return false;
    }

    private static Object suppressable(d2.r_2.b_2 inclusion) {
        if (inclusion == null) {
            return Boolean.FALSE;
        }
        d2.r_2.a_2 valueIncl = inclusion._valueInclusion;
        // ALWAYS, NON_NULL and USE_DEFAULTS give null, so nothing is suppressed. Every other
        // inclusion gives MARKER_FOR_EMPTY, which defers to the serializer's d check.
        if ((valueIncl == d2.r_2.a_2.ALWAYS)
                || (valueIncl == d2.r_2.a_2.NON_NULL)
                || (valueIncl == d2.r_2.a_2.USE_DEFAULTS)) {
            return null;
        }
        return MARKER_FOR_EMPTY;
    }

    /*
    /**********************************************************************
    /* Abstract methods
    /**********************************************************************
     */

    public abstract Object extractValue(Object bean, e2.h_2 g, d0_2 prov) throws Exception;

    /**
     * Subclasses implement this to build a variant of the writer from the given unwrapper, member,
     * config and type.
     */
    public abstract PropertyWriter unwrappingWriter(p2.h_2<?> unwrapper, v2.b_2 member, v2.r_2 config, n2.j_2 type);
}
