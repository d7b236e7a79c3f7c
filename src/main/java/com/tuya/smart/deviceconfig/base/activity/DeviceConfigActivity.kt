package com.tuya.smart.deviceconfig.base.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tuya.smart.deviceconfig.base.fragment.DeviceNotFoundFragment
import com.tuya.smart.deviceconfig.base.fragment.ResetDeviceFullPageFragment
import unnamed.ConfigDataCache
import unnamed.LinkModeGuide
import unnamed.LinkModeGuideManager
import unnamed.LinkModeType
import unnamed.R

/** The start: link mode types from the extra "linkModeTypes" (EZ without it), then the not-found page. */
class DeviceConfigActivity : FragmentActivity(), DeviceNotFoundFragment.DeviceStateClick {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the configuration holds EZ alone, [1]. Each creation, recreation
        // included, replaces the shared configuration.
        ConfigDataCache.currentConfig = ConfigDataCache.Config(intent.getIntegerArrayListExtra("linkModeTypes") ?: listOf(LinkModeType.EZ.type))
        // The guide is read whole before any page is added, so pages can ask it for texts from
        // their first view on.
        LinkModeGuideManager.guide = LinkModeGuide(resources.openRawResource(R.raw.link_mode_guide).bufferedReader().use { it.readText() })
        // This is set before any fragment attaches, so pages restored after recreation also get
        // the click callback.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment -> (fragment as? DeviceNotFoundFragment)?.setStateClick(this) }
        // Only a fresh start adds the first page; after recreation the fragment manager restores
        // it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, DeviceNotFoundFragment()).commit()
        }
    }

    override fun onLinkClick() {
        // The back stack entry lets back return to the not-found page.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, ResetDeviceFullPageFragment()).addToBackStack(null).commit()
    }
}
