package usecase;

import java.util.List;

/** Use cases bound together, with the effects applied to them. */
public class UseCaseBundle {
    public final List<UseCaseBase> useCases;
    public final List<Object> effects;

    public UseCaseBundle(List<UseCaseBase> useCases, List<Object> effects) {
        this.useCases = useCases;
        this.effects = effects;
    }
}
