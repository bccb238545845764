package usecase;

import java.util.List;

/** Use cases bound together, with the effects applied to them. */
public class UseCaseBundle {
    public final List<UseCaseBase> useCases;

    public UseCaseBundle(List<UseCaseBase> useCases, List<Object> effects) {
        this.useCases = useCases;
    }
}
