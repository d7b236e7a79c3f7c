package com.tuya.smart.deviceconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.deviceconfig.base.activity.ConfigPlayVideoActivity;
import com.tuya.smart.deviceconfig.base.activity.DeviceConfigActivity;
import com.tuya.smart.deviceconfig.base.fragment.ResetDeviceFullPageFragment;
import com.tuya.smart.deviceconfig.base.fragment.ResetDeviceMutiStepFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.ConfigDataCache;
import unnamed.R;
import unnamed.WiredDeviceCloud;

/**
 * Taps and commits post to the main looper, which Robolectric runs only when idled, hence the idle
 * after each.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigTest {
    /** A link mode of res/raw/link_mode_guide.json that has neither steps nor a video. */
    private static final int NO_STEPS = 2;
    /**
     * The guide video of the default EZ mode.
     */
    private static final String VIDEO = "https://example.com/reset-device.mp4";

    private DeviceConfigActivity activity;

    @After
    public void plugDeviceBackIn() {
        // The device id is static, so a test that unplugs it would otherwise leak into later
        // tests.
        WiredDeviceCloud.deviceId = "wired-device-01";
    }

    /** Starts the module as its launcher does. */
    private void start(Integer... linkModeTypes) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no types the extra is left out, so the activity falls back to EZ.
        if (linkModeTypes.length > 0) {
            intent.putIntegerArrayListExtra("linkModeTypes", new ArrayList<>(Arrays.asList(linkModeTypes)));
        }
        // setup takes the activity through resume, so the first page's views exist.
        activity = Robolectric.buildActivity(DeviceConfigActivity.class, intent).setup().get();
    }

    private void openFullPage(Integer... linkModeTypes) {
        start(linkModeTypes);
        TextView desc = view(R.id.tvDeviceStateDesc);
        Spanned text = (Spanned) desc.getText();
        // The first clickable span is the link part of the description.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(desc);
        // The page replace is posted; idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void tap(View view) {
        // performClick is false when no click listener runs, so a tap on a dead view fails.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment page() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private View step(int position) {
        // A step not yet created gives null here and the test fails.
        return page().getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + position).requireView();
    }

    private void assertBindResult(String configId, boolean configStatus) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(configId, result.getStringExtra("configId"));
        // The default is the opposite of the expected value, so a missing extra fails.
        assertEquals(configStatus, result.getBooleanExtra("configStatus", !configStatus));
    }

    /** Prints the texts on the screen; the README's start command. */
    private static void print(View view) {
        // isShown skips texts hidden by themselves or by an ancestor.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void startShowsDeviceNotFoundPageForEz() {
        start();
        print(activity.getWindow().getDecorView());
        // No extra yields EZ alone, whose type is 1.
        assertEquals(Collections.singletonList(1), ConfigDataCache.getCurrentConfig().getLinkModeTypes());
        TextView desc = view(R.id.tvDeviceStateDesc);
        Spanned text = (Spanned) desc.getText();
        String preText = activity.getString(R.string.ty_activator_reset_guide_text1);
        assertEquals(preText + activity.getString(R.string.ty_activator_reset_guide_text1_link), text.toString());
        // The link span starts right after the plain text, so only the link text is clickable.
        assertEquals(preText.length(), text.getSpanStart(text.getSpans(0, text.length(), ClickableSpan.class)[0]));
    }

    @Test
    public void linkOpensFullPageGuideWhoseNextGoesOnOnlyWhileConfirmed() {
        openFullPage(1, NO_STEPS);
        assertTrue(page() instanceof ResetDeviceFullPageFragment);
        assertEquals("Reset the device", ((TextView) view(R.id.tvStep)).getText().toString());
        assertEquals("The indicator blinks quickly", ((TextView) view(R.id.tvConfirmDesc)).getText().toString());
        assertNotNull(((ImageView) view(R.id.gifPlayView)).getDrawable());
        View next = view(R.id.tvNext);
        // Next waits for confirmation; the box, its text and its row each toggle it.
        assertFalse(next.isEnabled());
        tap(view(R.id.checkbox));
        assertTrue(next.isEnabled());
        tap(view(R.id.tvConfirmDesc));
        assertFalse(next.isEnabled());
        tap(view(R.id.llCheckBox));
        assertTrue(next.isEnabled());
        tap(next);
        assertBindResult("wired-device-01", true);
    }

    @Test
    public void failedBindGivesConfigStatusFalse() {
        // Activation then fails; the @After method plugs the device back in.
        WiredDeviceCloud.deviceId = null;
        openFullPage();
        tap(view(R.id.checkbox));
        tap(view(R.id.tvNext));
        // A failed bind still finishes with RESULT_OK; only configId and configStatus tell the
        // failure.
        assertBindResult(null, false);
    }

    @Test
    public void withoutStepsSwitchOpensHelpUrlAndNoVideo() {
        openFullPage(NO_STEPS);
        TextView switchStep = view(R.id.tvSwitchStep);
        assertEquals(activity.getString(R.string.ty_activator_reset_device_help), switchStep.getText().toString());
        // A mode without a video hides the video button.
        assertEquals(View.GONE, view(R.id.ivVideo).getVisibility());
        tap(switchStep);
        // getNextStartedActivity takes the intent off Robolectric's record, so each one is read
        // once.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/reset-help", browser.getDataString());
    }

    @Test
    public void switchShowsStepByStepGuideAndBackReturns() {
        openFullPage();
        tap(view(R.id.ivSwitchStep));
        assertTrue(page() instanceof ResetDeviceMutiStepFragment);
        // Back must lead from the steps to the full page, not out of the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page() instanceof ResetDeviceFullPageFragment);
        // The switch text and its icon both open the steps.
        tap(view(R.id.tvSwitchStep));
        assertTrue(page() instanceof ResetDeviceMutiStepFragment);
    }

    @Test
    public void videoButtonsPlayGuideVideo() {
        openFullPage();
        tap(view(R.id.ivVideo));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfigPlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // Robolectric only records started activities, so the player is built from the intent.
        ConfigPlayVideoActivity player = Robolectric.buildActivity(ConfigPlayVideoActivity.class, play).setup().get();
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(VIDEO, shadowOf(video).getVideoURIString());

        tap(view(R.id.tvSwitchStep));
        // A step's video button opens the same guide video as the full page.
        tap(step(0).findViewById(R.id.ivVideo));
        assertEquals(VIDEO, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void stepsMoveByBackAndNextAndLastConfirmedNextBinds() {
        openFullPage();
        tap(view(R.id.tvSwitchStep));
        ViewGroup pager = view(R.id.mViewPager);
        ViewGroup indicator = view(R.id.mStepIndicator);
        // Swipes are off, so steps move only by their buttons.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // The first step has no way back, and the confirm row shows only on the last.
        assertFalse(step(0).findViewById(R.id.tvBack).isEnabled());
        assertEquals(View.GONE, step(0).findViewById(R.id.llConfirm).getVisibility());
        tap(step(0).findViewById(R.id.tvNext));
        tap(step(1).findViewById(R.id.tvBack));
        tap(step(0).findViewById(R.id.tvNext));
        tap(step(1).findViewById(R.id.tvNext));
        // After two Nexts the third dot is the selected, blue one.
        assertEquals(activity.getColor(R.color.color_1989FA), ((ColorDrawable) indicator.getChildAt(2).getBackground()).getColor());

        View last = step(2);
        assertEquals(View.VISIBLE, last.findViewById(R.id.llConfirm).getVisibility());
        // On the last step Next waits for the confirm box, as on the full page.
        assertFalse(last.findViewById(R.id.tvNext).isEnabled());
        tap(last.findViewById(R.id.mCheckBox));
        tap(last.findViewById(R.id.tvNext));
        assertBindResult("wired-device-01", true);
    }
}
