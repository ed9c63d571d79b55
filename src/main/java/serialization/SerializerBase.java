/*
 * Abstract base over u_2. Its constructors pass an x_2, the metadata of a v2.r_2, or another
 * SerializerBase straight to the superclass.
 */
package serialization;

import n2.x_2;

import v2.u_2;

public abstract class SerializerBase
        extends u_2
{
    private static final long serialVersionUID = 1L;

    public SerializerBase(x_2 native_qualifier) {
        super(native_qualifier);
    }

    public SerializerBase(v2.r_2 nodeFactory) {
        super(nodeFactory.getMetadata());
    }

    public SerializerBase(SerializerBase src) {
        super(src);
    }
}
