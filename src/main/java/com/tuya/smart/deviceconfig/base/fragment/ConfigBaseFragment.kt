package com.tuya.smart.deviceconfig.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tuyasmart.stencil.base.fragment.BaseFragment

/** A configuration page that inflates [getLayoutId] and then sets its views up in [setupViews]. */
abstract class ConfigBaseFragment : BaseFragment() {

    abstract fun getLayoutId(): Int

    open fun setupViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, again when a page returns from the back stack with a
        // fresh view.
        setupViews()
    }

    override fun getPageName(): String = javaClass.simpleName
}
