package registrars;

/* kind 0: provides the component registrar named by its class name. */
public final class RegistrarProvider {
    public final String name;

    public RegistrarProvider(int kind, String name) {
        this.name = name;
    }
}
