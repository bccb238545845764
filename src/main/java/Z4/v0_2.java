package Z4;

/** Consent settings. */
public final class v0_2 {

    // The state a character stands for; an unknown character is UNINITIALIZED.
    public static s0_2 e(char code) {
        for (s0_2 state : s0_2.values()) {
            if (state.X == code) {
                return state;
            }
        }
        return s0_2.UNINITIALIZED;
    }
}
