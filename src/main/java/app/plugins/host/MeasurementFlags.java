/*
 * Keeps flag defaults as static objects whose value can be overridden at runtime through set; a
 * flag that was never set answers its default.
 */
package app.plugins.host;

/* Measurement flags with their defaults; isEnabled answers a boolean flag for an app. */
public final class MeasurementFlags {
    public static final Flag classifyTriggerErrors = new Flag(false);
    public static final Flag maxTriggerRetryDelay = new Flag(8);
    public static final Flag sendDmaConsent = new Flag(true);

    /**
     * True only when the value is Boolean TRUE; a non-Boolean, such as the default 8, answers
     * false. get does not use appId.
     */
    public boolean isEnabled(String appId, Flag flag) {
        return Boolean.TRUE.equals(flag.get(appId));
    }

    public static final class Flag {
        private final Object defaultValue;
        /**
         * volatile, so a set on one thread is seen by readers on others; get reads it once, so the
         * null test and the return use the same value.
         */
        private volatile Object value;

        Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Object get(String appId) {
            Object current = value;
            return current != null ? current : defaultValue;
        }

        public void set(Object value) {
            this.value = value;
        }
    }
}
