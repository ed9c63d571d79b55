/*
 * Offers one shared instance for reading java.beans annotations, created once when the class
 * initializes. If creating ConstructorPropertiesIntrospector fails, instance stays null, so
 * callers must check it before use.
 */
package json.pathsupport;

import f3.h_2;

import n2.y_2;

import v2.a_2;
import v2.l_2;

/**
 * Support for java.beans annotations, if they can be loaded.
 */
public abstract class AnnotationSupport
{
    public final static AnnotationSupport instance;
    
    static {
        AnnotationSupport i;
        try {
            i = h_2.i(ConstructorPropertiesIntrospector.class, false);
        } catch (Throwable e) {
            i = null;
        }
        instance = i;
    }
    
    public abstract y_2 findImplicitPropertyName(l_2 param);
    
    public abstract Boolean hasTransient(a_2 annotated);
    
    public abstract Boolean hasCreatorAnnotation(a_2 annotated);
}
