package unnamed;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.tuya.smart.deviceconfig.auto.fragment.FreeScanWiredDeviceBindFragment;

/** Activates the wired device through its cloud and hands the outcome to the wired bind page. */
public class WiredDeviceBindPresenter extends DeviceBindPresenter implements WiredDeviceCloud.Callback {
    private final FreeScanWiredDeviceBindFragment view;

    public WiredDeviceBindPresenter(Activity activity, LifecycleOwner owner, FreeScanWiredDeviceBindFragment view) {
        super(activity, owner);
        this.view = view;
    }

    @Override
    public void startBind() {
        // deliver keeps both outcomes on the UI thread and away from a destroyed page, whichever
        // thread the cloud answers on.
        WiredDeviceCloud.activate(this);
    }

    @Override
    public void onActivated(String devId) {
        deliver(() -> view.finishWithResult(devId, true));
    }

    @Override
    public void onFailure(String error) {
        // The error text is dropped; the page gets only a null id and false.
        deliver(() -> view.finishWithResult(null, false));
    }
}
