package unnamed

/** Holds the reset guide that the start loads. */
class LinkModeGuideManager {
    companion object {
        /**
         * Null until DeviceConfigActivity.onCreate loads it; readers use it with !!.
         */
        var guide: LinkModeGuide? = null
    }
}
