package com.tuya.smart.deviceconfig.viewutil

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView

/** Plays a step's video when it has one, else shows its gif. */
class GifOrVideoPlayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun setMedia(gif: String, video: String) {
        // The old view is removed so only one medium plays at a time.
        removeAllViews()
        // An empty string means no video, as optString gives for a missing key.
        if (video.isEmpty()) {
            addView(GifPlayView(context, null).apply { setSource(gif); start() })
        } else {
            addView(VideoView(context).apply { setVideoURI(Uri.parse(video)); start() })
        }
    }
}
