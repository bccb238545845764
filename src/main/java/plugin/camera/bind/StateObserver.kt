package plugin.camera.bind

import androidx.lifecycle.Observer

/** Hands each observed value to the callback. */
class StateObserver(private val callback: (Any?) -> Unit) : Observer {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
