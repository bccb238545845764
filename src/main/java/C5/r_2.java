package C5;

import java.util.Map;

/** A source of session settings. */
public interface r_2 {
    Map f();
}
