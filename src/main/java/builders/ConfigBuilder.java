package builders;

import config.MutableOptionsStore;

/** Builder whose options are gathered in config; kind 4 builds a preview. */
public class ConfigBuilder {
    public final Object config = MutableOptionsStore.create();

    public ConfigBuilder(int kind) {
    }
}
