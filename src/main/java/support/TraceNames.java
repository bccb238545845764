package support;

public final class TraceNames {
    private TraceNames() {
    }

    // Trace section names are cut to the 127 characters that android.os.Trace accepts.
    public static String tagged(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
