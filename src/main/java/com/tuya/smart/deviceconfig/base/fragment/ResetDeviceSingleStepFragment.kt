package com.tuya.smart.deviceconfig.base.fragment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean
import com.tuya.smart.deviceconfig.base.activity.ConfigPlayVideoActivity
import com.tuya.smart.deviceconfig.viewutil.GifOrVideoPlayView
import com.tuya.smart.uispecs.component.CheckBoxWithAnim
import unnamed.LinkModeHelper
import unnamed.LinkModeType
import unnamed.R

class ResetDeviceSingleStepFragment : ConfigBaseFragment() {

    private var isLast: Boolean = false
    private var model: LinkModeStepBean? = null
    private var isFirst: Boolean = false
    private var linkMode: Int = LinkModeType.EZ.type
    private var videoUrl = ""



    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Arguments are read in onAttach so they are in place before setupViews builds the UI;
            // missing keys fall back to false, 0 or an empty string.
            model = it.getSerializable("model") as LinkModeStepBean?
            isFirst = it.getBoolean("isFirst")
            isLast = it.getBoolean("isLast")
            videoUrl = it.getString("video_url") ?: ""
            linkMode = it.getInt("link_mode")
        }
    }

    override fun getLayoutId(): Int = R.layout.config_fragment_reset_device_step

    override fun setupViews() {
        super.setupViews()

        model?.let {
            requireView().findViewById<TextView>(R.id.tvDesc).text = it.title
            // The first step has no previous step, so back is disabled there.
            requireView().findViewById<TextView>(R.id.tvBack).isEnabled = !isFirst
            requireView().findViewById<GifOrVideoPlayView>(R.id.gifOrVideoPlayView).setMedia(it.iconUrl ?: "", it.videoUrl ?: "")

            if (isLast) {
                requireView().findViewById<TextView>(R.id.tvNext).isEnabled = false
                requireView().findViewById<LinearLayout>(R.id.llConfirm).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvConfirmDesc).setOnClickListener {
                    // Toggles with animation; the checked-change listener below then mirrors the
                    // new state onto tvNext, so tapping the label is equivalent to tapping the
                    // box.
                    requireView().findViewById<CheckBoxWithAnim>(R.id.mCheckBox).setChecked(!requireView().findViewById<CheckBoxWithAnim>(R.id.mCheckBox).isChecked, true)
                }
                requireView().findViewById<LinearLayout>(R.id.llCheckBox).setOnClickListener {
                    requireView().findViewById<CheckBoxWithAnim>(R.id.mCheckBox).setChecked(!requireView().findViewById<CheckBoxWithAnim>(R.id.mCheckBox).isChecked, true)
                }
                // tvNext starts disabled on the last step and becomes enabled only while the
                // confirmation box is checked, so the user cannot advance without confirming the
                // reset.
                requireView().findViewById<CheckBoxWithAnim>(R.id.mCheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
                    requireView().findViewById<TextView>(R.id.tvNext).isEnabled = isChecked
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvNext).isEnabled = true
                requireView().findViewById<LinearLayout>(R.id.llConfirm).visibility = View.GONE
            }
            // Set even when llConfirm is hidden, so the text is ready whatever the step.
            requireView().findViewById<TextView>(R.id.tvConfirmDesc).text = LinkModeHelper.instance.get().getDesc(linkMode)
        }

        requireView().findViewById<TextView>(R.id.tvNext).setOnClickListener {
            (parentFragment as ResetDeviceMutiStepFragment).nextStep()
        }

        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            (parentFragment as ResetDeviceMutiStepFragment).prevStep()
        }

        // check if url empty
        if (TextUtils.isEmpty(videoUrl)) {
            requireView().findViewById<ImageView>(R.id.ivVideo).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.ivVideo).setOnClickListener {
                ConfigPlayVideoActivity.start(activity, videoUrl, requireView().findViewById(R.id.tvDesc))
            }
        }

    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


}
