/*
 * Offers one shared instance that supplies Path serializers and deserializers, created once from
 * PathTypeSupport when the class initializes. If that fails, a warning is logged and instance
 * stays null, so callers must check it before use.
 */
package json.pathsupport;

import f3.h_2;

import java.util.logging.Logger;

import n2.k_2;
import n2.o_2;

/**
 * Provides (de)serializers for java.nio.file.Path, if the JDK7 types can be loaded.
 */
public abstract class Java7TypeSupport
{
    public final static Java7TypeSupport instance;
    
    static {
        Java7TypeSupport i;
        try {
            i = h_2.i(PathTypeSupport.class, false);
        } catch (Throwable e) {
            Logger.getLogger(Java7TypeSupport.class.getName()).warning("Unable to load JDK7 types (java.nio.file.Path): no Java7 type support added");
            i = null;
        }
        instance = i;
    }
    
    /**
     * The implementation in PathTypeSupport returns null for types it does not handle.
     */
    public abstract k_2<?> findDeserializer(Class<?> rawType);

    public abstract o_2<?> findSerializer(Class<?> type);
}
