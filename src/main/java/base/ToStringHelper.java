package base;

import app.plugins.host.PluginHandler;

/* Builds "Name{value, value}" from a chain of value holders (PluginHandler kind 4: target the value, holder the next). */
public final class ToStringHelper {
    private final String className;
    private final PluginHandler head = new PluginHandler(4, (byte) 0);
    public Object tail = head;

    public ToStringHelper(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        String separator = "";
        for (PluginHandler holder = (PluginHandler) head.holder; holder != null; holder = (PluginHandler) holder.holder) {
            builder.append(separator).append(holder.target);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
