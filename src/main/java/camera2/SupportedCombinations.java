package camera2;

import java.util.HashMap;
import java.util.Map;

/* The supported-combination table of each camera, by camera id. */
public final class SupportedCombinations {
    public final Map<String, CombinationTable> tables = new HashMap<>();
}
