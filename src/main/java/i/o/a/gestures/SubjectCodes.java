/*
 * Read-only lookup from subject display names to short codes; for example, "Mathematics" gives
 * "math". Keys match exactly, case included, and get returns null for an unknown name.
 */
package i.o.a.gestures;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SubjectCodes {

    public static final Map<String, String> subjects;

    static {
        subjects = Collections.unmodifiableMap(new HashMap<String, String>() {
            {
                put("Physics", "physics");
                put("Mathematics", "math");
                put("Chemistry", "chemistry");
                put("English", "english");
                put("Aptitude Test", "apt");
            }
        });
    }
}
