/*
 * Answers the java.beans hooks from @ConstructorProperties and @Transient. Each method returns
 * null when the annotation is absent, so null means no answer and differs from false.
 */
package json.pathsupport;

import java.beans.ConstructorProperties;
import java.beans.Transient;

import n2.y_2;

import v2.a_2;
import v2.h_2;
import v2.l_2;

public class ConstructorPropertiesIntrospector extends AnnotationSupport
{

	@Override
	public y_2 findImplicitPropertyName(l_2 param)
	{
		h_2 owner;
		
		// The name comes from the owner's annotation at the parameter's position. For example,
		// with {"x","y"}, index 1 gives "y" and index 2 gives null.
		if ((owner = param._owner) != null)
        {
            ConstructorProperties props;
            
            if ((props = owner.c(ConstructorProperties.class)) != null)
            {
                String[] names;
                int index = param._index;
                
                if ((names = props.value()).length > index)
                {
                    return y_2.a(names[index]);
                }
            }
        }
        return null;
	}

	@Override
	public Boolean hasTransient(a_2 annotated)
	{
		Transient trans = annotated.c(Transient.class);

        // A present @Transient yields its value, which may be false.
        return (trans == null) ? null : trans.value();
	}

	@Override
	public Boolean hasCreatorAnnotation(a_2 annotated)
	{
		ConstructorProperties ann;
        // The presence of @ConstructorProperties alone marks a creator; its names are not
        // inspected.
        return ((ann = annotated.c(ConstructorProperties.class)) == null) ? null : Boolean.TRUE;
	}

}
