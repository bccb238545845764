/*
 * A builder whose mutableConfig is made by MutableOptionsStore.create when the builder is created.
 */
package usecase;

import config.MutableOptions;
import config.MutableOptionsStore;

public class AnalysisBuilder {
    public final MutableOptions mutableConfig = MutableOptionsStore.create();

    public AnalysisBuilder(int kind) {
    }
}
