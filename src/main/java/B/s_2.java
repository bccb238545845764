package B;

import java.util.List;
import java.util.Objects;

/** Identifies a camera by its ids and an optional compatibility id. */
public final class s_2 {
    public final List X;
    public final String Y;

    public s_2(List ids, String compatibilityId) {
        this.X = ids;
        this.Y = compatibilityId;
    }

    // The camera's id.
    public String a() {
        return (String) X.get(0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof s_2)) {
            return false;
        }
        s_2 other = (s_2) o;
        return X.equals(other.X) && Objects.equals(Y, other.Y);
    }

    @Override
    public int hashCode() {
        return Objects.hash(X, Y);
    }
}
