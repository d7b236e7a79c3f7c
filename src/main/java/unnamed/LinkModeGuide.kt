package unnamed

import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean
import org.json.JSONObject

/** The reset guide of each link mode type, read from the guide data (res/raw/link_mode_guide.json). */
class LinkModeGuide(json: String) {
    private val modes = JSONObject(json)

    /**
     * Keys are the type numbers as strings, e.g. "1" for EZ. getJSONObject throws JSONException
     * for a type without an entry.
     */
    private fun mode(linkModeType: Int) = modes.getJSONObject(linkModeType.toString())

    fun getStepTitle(linkModeType: Int): String = mode(linkModeType).getString("stepTitle")

    fun getGifSource(linkModeType: Int): String = mode(linkModeType).getString("gifSource")

    fun getConfirmText(linkModeType: Int): String = mode(linkModeType).getString("confirmText")

    /**
     * optString gives an empty string for a missing videoUrl or helpUrl instead of throwing.
     */
    fun getVideoUrl(linkModeType: Int): String = mode(linkModeType).optString("videoUrl")

    fun getHelpUrl(linkModeType: Int): String = mode(linkModeType).optString("helpUrl")

    fun getSteps(linkModeType: Int): List<LinkModeStepBean> {
        val steps = mode(linkModeType).getJSONArray("steps")
        return (0 until steps.length()).map {
            val step = steps.getJSONObject(it)
            // A step needs a title; a missing icon or video gives an empty string.
            LinkModeStepBean(step.getString("title"), step.optString("iconUrl"), step.optString("videoUrl"))
        }
    }
}
