// Stand-in for the app framework's base fragment: an androidx Fragment that names its page.
package com.tuyasmart.stencil.base.fragment

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    abstract fun getPageName(): String
}
