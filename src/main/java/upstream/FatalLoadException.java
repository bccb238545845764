/*
 * An IOException subtype with no added state; only its type distinguishes it.
 */
package upstream;

import java.io.IOException;

public class FatalLoadException extends IOException {
}
