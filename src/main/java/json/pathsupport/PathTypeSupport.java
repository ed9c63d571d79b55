/*
 * Matches Path types to their handlers, returning a new instance on each call, or null when no
 * handler applies.
 */
package json.pathsupport;

import java.nio.file.Path;

import n2.k_2;
import n2.o_2;

public class PathTypeSupport extends Java7TypeSupport
{
	public final Class<?> pathType = Path.class;
	
	@Override
	public k_2<?> findDeserializer(Class<?> rawType)
	{
		if (rawType == pathType)
			return new PathDeserializer();
		return null;
	}

	@Override
	public o_2<?> findSerializer(Class<?> type)
	{
		// The serializer matches any Path implementation class, while the deserializer needs the
		// exact Path class.
		if (pathType.isAssignableFrom(type))
			return new PathSerializer();
		return null;
	}

}
