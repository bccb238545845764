package firebase.messaging.handlers

import android.os.Bundle

/** The push plug-in's settings, read from an intent's extras. */
class v_2(@JvmField val extras: Bundle)
