// Stand-in for the guide API's step bean: one step of a reset guide.
package com.tuya.smart.activator.guide.api.bean

import java.io.Serializable

class LinkModeStepBean(val title: String, val iconUrl: String?, val videoUrl: String?) : Serializable
