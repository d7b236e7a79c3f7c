package unnamed

import java.util.function.Supplier

class LinkModeHelper {
    /** The text that the user confirms before leaving the reset guide of [linkMode]. */
    fun getDesc(linkMode: Int): String = LinkModeGuideManager.guide!!.getConfirmText(linkMode)

    companion object {
        val instance = Supplier { LinkModeHelper() }
    }
}
