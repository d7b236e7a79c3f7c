package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.tuya.smart.deviceconfig.auto.fragment.FreeScanWiredDeviceBindFragment;

public class ConfigNavigator {
    public static final int WIRED_DEVICE_BIND_PAGE = 4;

    /** Shows the configuration page numbered {@code page} in the activity. */
    public static void goNext(FragmentActivity activity, int page) {
        // Only the wired bind page is handled. No back stack entry is added, so back does not
        // return here.
        if (page == WIRED_DEVICE_BIND_PAGE) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new FreeScanWiredDeviceBindFragment()).commit();
        }
    }
}
