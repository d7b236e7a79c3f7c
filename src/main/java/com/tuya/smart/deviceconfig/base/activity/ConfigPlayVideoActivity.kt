package com.tuya.smart.deviceconfig.base.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.VideoView

/** Plays a guide's video full screen. */
class ConfigPlayVideoActivity : Activity() {

    companion object {
        /** Opens the player for [url], growing out of [view]. */
        fun start(activity: Activity?, url: String, view: View) {
            // With a null activity nothing opens. The animation grows from the view's whole
            // bounds.
            activity?.startActivity(
                Intent(activity, ConfigPlayVideoActivity::class.java).putExtra("url", url),
                ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.width, view.height).toBundle()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(videoView)
        // The extra "url" must be set, as this page has no other source.
        videoView.setVideoURI(Uri.parse(intent.getStringExtra("url")))
        // Starting before preparation is fine: VideoView plays once the URI is prepared.
        videoView.start()
    }
}
