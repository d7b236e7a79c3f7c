// Stand-in for the analytics tracker: a tap is not reported anywhere.
package com.tuya.android.tracker.core

import android.view.View

object ViewTrackerAgent {
    @JvmStatic
    fun onClick(view: View) {
    }
}
