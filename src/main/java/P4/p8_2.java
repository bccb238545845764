/*
 * Mutable barcode record filled by assigning its public fields, as Example does with cornerPoints;
 * fields left unset stay null or zero.
 */
package P4;

import android.graphics.Point;

/** A barcode read by the barcode model. */
public final class p8_2 {
    public int format;
    public String rawValue;
    public byte[] rawBytes;
    public Point[] cornerPoints;
    public int valueType;
    public i8_2 email;
    public l8_2 phone;
    public m8 sms;
    public o8_2 wifi;
    public n8_2 url;
    public j8_2 geoPoint;
    public f8_2 calendarEvent;
    public g8_2 contactInfo;
    public h8 driverLicense;
}
