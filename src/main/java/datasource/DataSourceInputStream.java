package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

/* Reads an opened data source as a stream. */
public final class DataSourceInputStream extends FilterInputStream {
    public DataSourceInputStream(InputStream source) {
        super(source);
    }
}
