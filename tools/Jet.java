// Build step: rewrites android.support.* to androidx.* in the support-library AARs (in out pairs) with jetifier-processor.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.processor.*;
import java.io.File;
import java.util.*;

public class Jet {
    public static void main(String[] a) {
        Config c = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor p = Processor.Companion.createProcessor3(c, false, false, true, false, true, null);
        Set<FileMapping> s = new HashSet<>();
        // Arguments are consumed as input/output pairs; an odd trailing argument is silently
        // ignored, and no arguments yields an empty set.
        for (int i = 0; i + 1 < a.length; i += 2) s.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
        p.transform2(s, true, false);
    }
}
