// Stand-in for the UI library's animated check box: a square that is blue when checked and grey
// when not, toggles when tapped and tells its listener.
package com.tuya.smart.uispecs.component

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CheckBoxWithAnim(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var isChecked = false
        private set
    private var listener: OnCheckedChangeListener? = null

    init {
        setChecked(false, false)
        setOnClickListener { setChecked(!isChecked, true) }
    }

    fun setChecked(checked: Boolean, animate: Boolean) {
        isChecked = checked
        setBackgroundColor(if (checked) 0xFF1989FA.toInt() else 0xFFC8CDD3.toInt())
        listener?.onCheckedChanged(this, checked)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: CheckBoxWithAnim, isChecked: Boolean)
    }
}
