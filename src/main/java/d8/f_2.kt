package d8

/** Channel defaults. */
object f_2 {
    /** The default buffered capacity, from the system property kotlinx reads for it. */
    @JvmField
    val b: Int = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64)
}
