/*
 * Base for builders whose build returns ImmutableValues, as ListBuilder does.
 */
package collect;

public abstract class CollectionBuilder {
    public abstract ImmutableValues build();
}
