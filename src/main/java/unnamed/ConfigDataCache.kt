package unnamed

/** The device configuration under way, set by the start. */
object ConfigDataCache {
    @JvmStatic
    var currentConfig: Config? = null

    class Config(val linkModeTypes: List<Int>)
}
