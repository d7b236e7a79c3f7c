package com.tuya.smart.deviceconfig.auto.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tuyasmart.stencil.base.fragment.BaseFragment;

import unnamed.DeviceBindPresenter;

/** Base of the pages that bind a device found by a free scan through their presenter. */
public abstract class FreeScanDeviceBindFragment extends BaseFragment {
    private DeviceBindPresenter presenter;

    protected abstract DeviceBindPresenter createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists from onCreate on, so onDestroy can always end it. The bind starts
        // once per creation, again after recreation.
        presenter = createPresenter();
        presenter.startBind();
    }

    public void finishActivity() {
        Activity activity = getActivity();
        // getActivity is null once the fragment is detached; finishing then does nothing.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
