package json.pathsupport;

import d3.s0_2;

import e2.h_2;
import e2.n_2;

import java.io.IOException;
import java.nio.file.Path;

import l2.c_2;

import n2.d0_2;

import x2.g_2;

public class PathSerializer extends s0_2
{
    private static final long serialVersionUID = 1;

    public PathSerializer() { super(Path.class); }

    @Override
    public void f(Object value, h_2 gen, d0_2 provider)
        throws IOException
    {
        // Path.toUri returns an absolute URI, so a relative path is written in absolute form.
        gen.s0(((Path) value).toUri().toString());
    }

    @Override
    public void g(Object value, h_2 g, d0_2 serializers,
    		g_2 typeSer0)
        throws IOException
    {
        Path value0 = (Path) value;
        Class<?> valueType = Path.class;
        c_2 typeIdDef = typeSer0.d(value0, n_2.VALUE_STRING);

        // Field b is set to Path.class rather than value0's runtime class.
        typeIdDef.b = valueType;

        c_2 wrapped = typeSer0.e(g, typeIdDef);

        // This is the same string form as the untyped method, written between the two typeSer0
        // calls.
        g.s0(value0.toUri().toString());

        typeSer0.f(g, wrapped);
    }
}
