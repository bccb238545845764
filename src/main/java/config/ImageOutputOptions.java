/*
 * Holds the option key for an image output's priority.
 */
package config;

public interface ImageOutputOptions {
    OptionKey OPTION_PRIORITY = new OptionKey("option.imageOutput.priority");
}
