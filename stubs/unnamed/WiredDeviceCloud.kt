// Stand-in for the wired device and the cloud that activates it (hosts, not rebuilt): activation
// answers with the id of the device on the wire, or fails when no device answers.
package unnamed

object WiredDeviceCloud {
    /** The id of the device plugged in; null when none answers. */
    @JvmField
    var deviceId: String? = "wired-device-01"

    @JvmStatic
    fun activate(callback: Callback) {
        val id = deviceId
        if (id != null) callback.onActivated(id) else callback.onFailure("no wired device answered")
    }

    interface Callback {
        fun onActivated(devId: String)
        fun onFailure(error: String)
    }
}
