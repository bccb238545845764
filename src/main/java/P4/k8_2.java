package P4;

/** A person's name: formatted name, pronunciation, prefix, first, middle, last and suffix. */
public final class k8_2 {
    public String formattedName;
    public String pronunciation;
    public String prefix;
    public String first;
    public String middle;
    public String last;
    public String suffix;
}
