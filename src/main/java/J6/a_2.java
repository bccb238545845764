package J6;

import android.graphics.Point;
import android.graphics.Rect;

/** A barcode's values; each is null when the barcode lacks it. */
public interface a_2 {
    // Phone.
    I6.f_2 b();

    // Format.
    int c();

    // Driver licence.
    I6.c_2 d();

    // Bounding box.
    Rect i();

    // Raw bytes.
    byte[] j();

    // Raw value.
    String k();

    // Calendar event.
    n.b1_2 l();

    // Value type.
    int m();

    // Corner points.
    Point[] n();

    // E-mail.
    I6.d_2 o();

    // Geo point.
    I6.e p();

    // URL bookmark.
    I2.a_2 r();

    // SMS.
    I2.a_2 s();

    // Wi-Fi.
    B5.m_2 v();

    // Contact info.
    n.b1_2 z();
}
