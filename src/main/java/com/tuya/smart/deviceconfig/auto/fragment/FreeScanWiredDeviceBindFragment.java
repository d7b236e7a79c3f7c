package com.tuya.smart.deviceconfig.auto.fragment;

import android.app.Activity;
import android.content.Intent;

import unnamed.DeviceBindPresenter;
import unnamed.WiredDeviceBindPresenter;

public class FreeScanWiredDeviceBindFragment extends FreeScanDeviceBindFragment {

    // 设置presenter
    @Override
    protected DeviceBindPresenter createPresenter() {
        return new WiredDeviceBindPresenter(getActivity(), this,this);
    }


    /**
     * Hands the result to the host activity as extras "configId" and "configStatus", then closes
     * it; RESULT_OK is sent even when configStatus is false.
     */
    public void finishWithResult(String configId, boolean configStatus) {
        Intent intent = new Intent();
        intent.putExtra("configId", configId);
        intent.putExtra("configStatus", configStatus);

        Activity activity = getActivity();
        // The fragment may already be detached, in which case no result is set but finishActivity
        // still runs.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }

        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
