/*
 * Reads a URI's data-source stream into a manifest of type T.
 */
package parsing;

import android.net.Uri;

import java.io.IOException;

import datasource.DataSourceInputStream;

public interface ManifestParser<T> {
    T loadMetadata(Uri uri, DataSourceInputStream input) throws IOException;
}
