package H;

import B.g0_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps the camera factory, repository and dependent listeners in step with the cameras present.
 * b and d announce an added or removed camera id, c the whole change.
 */
public abstract class C_2 {
    public final AtomicBoolean h_2 = new AtomicBoolean();
    public u.l_2 c;
    public G_2 d;
    public g0_2 e;
    public List g = new ArrayList();
    public final CopyOnWriteArrayList i = new CopyOnWriteArrayList();

    public abstract void b(String cameraId);

    public abstract void c(Set added, Set removed);

    public abstract void d(String cameraId);
}
