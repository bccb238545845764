package P4;

/** A geo point: latitude and longitude. */
public final class j8_2 {
    public double lat;
    public double lng;
}
