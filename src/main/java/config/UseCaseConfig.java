/*
 * The readable options of a use case, with its capture-type key.
 */
package config;

public interface UseCaseConfig extends ReadableOptions {
    OptionKey OPTION_CAPTURE_TYPE = new OptionKey("option.captureType");
}
