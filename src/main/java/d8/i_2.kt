package d8

/** The marker of a failed channel result (j_2.a). */
class i_2
