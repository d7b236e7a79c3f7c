package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean
import com.tuya.smart.deviceconfig.base.fragment.ResetDeviceSingleStepFragment

/** One ResetDeviceSingleStepFragment a step of the reset guide. */
class ResetStepPagerAdapter(
    fragmentManager: FragmentManager,
    private val steps: List<LinkModeStepBean>,
    private val videoUrl: String,
    private val linkModeType: Int
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = steps.size

    /**
     * Only the shown step is resumed. FragmentPagerAdapter calls getItem only for a position
     * without a fragment and tags it "android:switcher:<pager id>:<position>".
     */
    override fun getItem(position: Int): Fragment = ResetDeviceSingleStepFragment().apply {
        arguments = Bundle().apply {
            putSerializable("model", steps[position])
            putBoolean("isFirst", position == 0)
            // With one step it is both first and last.
            putBoolean("isLast", position == steps.size - 1)
            putString("video_url", videoUrl)
            putInt("link_mode", linkModeType)
        }
    }
}
