/*
 * Option keys for a target's class and for its name.
 */
package targets;

import config.OptionKey;

public interface TargetOptions {
    OptionKey OPTION_TARGET_CLASS = new OptionKey("option.target.class");
    OptionKey OPTION_TARGET_NAME = new OptionKey("option.target.name");
}
