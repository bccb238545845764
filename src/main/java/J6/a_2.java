package J6;

import android.graphics.Point;
import android.graphics.Rect;

/** A barcode's values; each is null when the barcode lacks it. */
public interface a_2 {
    I6.f_2 getPhone();

    int getFormat();

    I6.c_2 getDriverLicense();

    Rect getBoundingBox();

    byte[] getRawBytes();

    String getRawValue();

    n.b1_2 getCalendarEvent();

    int getValueType();

    Point[] getCornerPoints();

    I6.d_2 getEmail();

    I6.e getGeoPoint();

    I2.a_2 getUrl();

    I2.a_2 getSms();

    B5.m_2 getWifi();

    n.b1_2 getContactInfo();
}
