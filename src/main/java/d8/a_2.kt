package d8

/** A channel's buffer overflow strategy; m_2 hands it on to kotlinx's BufferOverflow of the same name. */
enum class a_2 {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
