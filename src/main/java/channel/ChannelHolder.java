package channel;

/* The plug-in a view reports to. */
public final class ChannelHolder {
    public final Object plugin;

    public ChannelHolder(Object plugin) {
        this.plugin = plugin;
    }
}
