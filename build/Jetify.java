import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Single-file program: java -cp 'target/jetifier/*' build/Jetify.java IN.aar OUT.aar [IN OUT ...]
 * Rewrites support-library references (android.support.*) of the given AARs to AndroidX.
 */
public class Jetify {
  public static void main(String[] a) throws Exception {
    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null);
    Set<FileMapping> m = new HashSet<>();
    for (int i = 0; i < a.length; i += 2) m.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
    p.transform2(m, false, false);
    System.out.println("[Jetify] " + m.size() + " AARs");
  }
}
