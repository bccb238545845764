package H;

import java.util.List;

/** A module that depends on the list of camera ids. */
public interface e0_2 {
    void a(List ids);
}
