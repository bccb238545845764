package u;

import java.util.List;

/** The camera factory: takes the camera ids present and reports those it can use. */
public interface l_2 {
    Iterable a();

    void e(List ids);
}
