package com.tuya.smart.deviceconfig.viewutil

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import unnamed.R

/** One dot a step, the selected step's in blue. */
class StepIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun setCount(count: Int) {
        removeAllViews()
        // 8dp in pixels, e.g. 16 at density 2.0. The margins then add 8px at each side and 16px
        // above and below.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, size, size / 2, size) })
        }
        // The first step starts selected; a count of zero leaves nothing to color.
        setSelected(0)
    }

    fun setSelected(position: Int) {
        for (i in 0 until childCount) {
            // A position outside 0 until childCount selects no dot.
            getChildAt(i).setBackgroundColor(context.getColor(if (i == position) R.color.color_1989FA else R.color.config_495054))
        }
    }
}
