package Z4;

import android.os.Bundle;

/** Told of an analytics event: its origin, name and parameters. */
public interface J1_2 {
    void a(String origin, String name, Bundle params);
}
