package c3;

import d2.j0_2;

import java.io.IOException;

import n2.d0_2;

/**
 * Writes the object id of a value, or a reference to an id already written.
 */
public final class t_2
{
    public final j0_2<?> a;
    
    /**
     * Flag set to indicate that entry was written.
     */
    public boolean c = false;

    /**
     * Id value of the object.
     */
    public Object b;
    
    public t_2(j0_2<?> gen) {
        this.a = gen;
    }

    /**
     * Sets c first, so b later treats the id as written. When g.b() is true, the id goes out
     * through a0 as a string, null stays null, and no property name is written.
     */
    public void a(e2.h_2 g, d0_2 provider,
            j_2 objectIdInfo) throws IOException
    {
        c = true;
        if (g.b()) {
            Object objectRef = b;
            g.a0((objectRef == null) ? null : String.valueOf(objectRef));
            return;
        }

        // Without a property name nothing is written.
        e2.q_2 propName = objectIdInfo.b;
        if (propName != null) {
            g.K(propName);
            objectIdInfo.d.f(b, g, provider);
        }
    }

    public boolean b(e2.h_2 g, d0_2 provider,
            j_2 objectIdInfo) throws IOException
    {
        // There is nothing to reference until an id exists and has been written, unless
        // objectIdInfo.e allows it anyway.
        if ((b == null) || (!c && !objectIdInfo.e)) {
            return false;
        }
        if (g.b()) {
            String.valueOf(b);
            throw new e2.f_2("No native support for writing Object Ids", g);
        }
        objectIdInfo.d.f(b, g, provider);
        return true;
    }
}
