package unnamed;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Binds a device for the page that creates it, starts it and ends it when destroyed. */
public abstract class DeviceBindPresenter {
    private final Activity activity;
    private final LifecycleOwner owner;

    protected DeviceBindPresenter(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public abstract void startBind();

    /** Ends the presenter; one with work still pending stops it here. */
    public void onDestroy() {
    }

    /** Runs an outcome on the UI thread while the page that owns the bind is still there. */
    protected void deliver(Runnable outcome) {
        // runOnUiThread runs at once when already on the UI thread; otherwise it posts.
        activity.runOnUiThread(() -> {
            // The state is checked when the outcome runs, not when it is posted, so a page
            // destroyed in between never gets it.
            if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                outcome.run();
            }
        });
    }
}
