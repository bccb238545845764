/*
 * The priorities an option value can be held at: only OPTIONAL.
 */
package config;

public enum OptionPriority {
    OPTIONAL
}
