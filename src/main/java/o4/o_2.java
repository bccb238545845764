package o4;

/** Times video frame release: i is the display's frame period in ns, j the time ahead it may release. */
public class o_2 {
    public long i;
    public long j;
}
