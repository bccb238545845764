/*
 * Holds one shared default instance of an empty settings type.
 */
package apisettings;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
