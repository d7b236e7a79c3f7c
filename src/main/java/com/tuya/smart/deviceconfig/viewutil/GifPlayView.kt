package com.tuya.smart.deviceconfig.viewutil

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView

/** Shows an image or animation given by its URI. */
class GifPlayView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {

    fun setSource(source: String) {
        // A still image's drawable is not Animatable, so start() then does nothing.
        setImageURI(Uri.parse(source))
    }

    /** Starts the animation, when the source is one. */
    fun start() {
        (drawable as? Animatable)?.start()
    }
}
