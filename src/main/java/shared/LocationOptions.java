/*
 * Options for location updates; useMslAltitude is false unless set.
 */
package shared;

public class LocationOptions {
    public boolean useMslAltitude;
}
