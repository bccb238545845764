package i1;

import android.os.Bundle;

import java.util.HashMap;

/** The push API's message codec; messages pass between host and Dart as objects, a Bundle as a map of its keys. */
public final class s_2 {
    public Object encode(Object value) {
        if (!(value instanceof Bundle)) {
            return value;
        }
        Bundle bundle = (Bundle) value;
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            map.put(key, encode(bundle.get(key)));
        }
        return map;
    }
}
