/*
 * Consent types, matched by name against stored granted lists.
 */
package app.plugins.host;

public enum ConsentType {
    ANALYTICS_STORAGE
}
