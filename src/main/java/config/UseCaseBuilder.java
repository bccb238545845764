package config;

// Builds a use case config over a mutable options store.
public interface UseCaseBuilder {
    MutableOptions asBundle();

    UseCaseConfig toBuilder();
}
