/*
 * A callback that receives option keys one at a time.
 */
package visitors;

import config.OptionKey;

public interface OptionVisitor {
    void visit(OptionKey key);
}
