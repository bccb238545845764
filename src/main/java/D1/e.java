package D1;

public class e {
}
