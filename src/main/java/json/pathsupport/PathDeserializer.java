package json.pathsupport;

import e2.k_2;
import e2.l_2;
import e2.n_2;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.spi.FileSystemProvider;
import java.util.ServiceLoader;

import n2.g_2;

import s2.c0_2;

public class PathDeserializer extends c0_2
{
    private static final long serialVersionUID = 1;

    /**
     * Since there is no concept of "working drive" on most UNIX file systems, but
     * there <em>is</em> on so-called "DOS paths" (a.k.a Windows), we need to check
     * whether a drive letter before a colon may mean a local path rather than a
     * URI scheme. This is decided from the roots given by File#listRoots().
     */
    private static final boolean areWindowsFilePathsSupported;
    
    static {
        // A root such as "C:\" marks the platform as drive-letter based; UNIX roots are only "/".
        File[] rootArr = File.listRoots();
        boolean areWinPathsSupported = false;

        for (File rootDir : rootArr)
        {
            String path = rootDir.getPath();
            
            if (path.length() >= 2 && Character.isLetter(path.charAt(0))
                    && (path.charAt(1) == ':'))
            {
                // We'll assume Windows then, can leave immediately
                areWinPathsSupported = true;
                break;
            }
        }
        areWindowsFilePathsSupported = areWinPathsSupported;
    }
    
    public PathDeserializer() {
        super(Path.class);
    }
    
    @Override
    public Object deserialize(k_2 p, g_2 ctxt)
    	throws IOException, l_2
    {
        if (!p.q0(n_2.VALUE_STRING)) {
            ctxt.E(Path.class, p);
            // reporting the problem is expected to throw
            throw null;
        }
        String str = p.U();
        // Without a colon there can be no URI scheme, so "data/a.json" stays a path relative to
        // the working directory.
        if (str.indexOf(':') < 0) { // simple file path, use default file system
            return Paths.get(str);
        } else {
            // Without this check, "C:\data" would parse as a URI with scheme "C". On other
            // platforms such input still takes the URI route.
            if (areWindowsFilePathsSupported) { // colon needed, possibly Windows local file path
                if (((str.length() >= 2) && Character.isLetter(str.charAt(0))
                        && str.charAt(1) == ':'))
                    return Paths.get(str);
            }
            try {
                URI uri = new URI(str);

                try {
                    // Needs a provider for the scheme whose file system already exists; a "jar:"
                    // URI fails with FileSystemNotFoundException until that file system is
                    // created.
                    return Paths.get(uri);
                } catch (FileSystemNotFoundException e) {
                    try {
                        String scheme = uri.getScheme();
                        
                        // fall back to an installed provider for the URI's scheme
                        for (FileSystemProvider p2 : ServiceLoader.load(FileSystemProvider.class)) {
                            if (p2.getScheme().equalsIgnoreCase(scheme)) {
                                return p2.getPath(uri);
                            }
                        }
                        ctxt.A(handledType(), str, e);
                        throw null;
                    } catch (Throwable e0) {
                        // Anything thrown in this fallback, including the report above, is
                        // reported again with the first failure attached as suppressed.
                        e0.addSuppressed(e);
                        ctxt.A(handledType(), str, e0);
                        throw null;
                    }
                } catch (Throwable e) {
                    // Other failures of Paths.get, such as an unknown scheme, are reported against
                    // the input string.
                    ctxt.A(handledType(), str, e);
                    throw null;
                }
            } catch (URISyntaxException e) {
                ctxt.A(handledType(), str, e);
                throw null;
            }
        }
    }
}
