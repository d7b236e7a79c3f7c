package com.tuya.smart.deviceconfig.base.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tuyasmart.stencil.base.fragment.BaseFragment;

import unnamed.R;

/**
 * 蓝牙配网失败结果页
 */
public class DeviceNotFoundFragment extends BaseFragment {
    private TextView descView;

    private DeviceStateClick stateClick;

    public DeviceNotFoundFragment() {
    }

    public void setStateClick(DeviceStateClick stateClick) {
        this.stateClick = stateClick;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bluescan_device_not_find, container, false);
        initViews(root);
        return root;
    }

    private void initViews(View root) {
        descView = root.findViewById(R.id.tvDeviceStateDesc);
        setupResetGuideText();
    }



    /**
     * Builds one line of plain text followed by a tappable link; the link span starts at preText's
     * length, so both strings must be appended in this order.
     */
    private void setupResetGuideText() {
        String preText = getString(R.string.ty_activator_reset_guide_text1);
        String linkText = getString(R.string.ty_activator_reset_guide_text1_link);
        int preTextLength = preText.length();
        int linkTextLength = linkText.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(preText);
        spannableStringBuilder.append(linkText);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text appended later at a span's end would also take that
        // span's style.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.config_495054)), 0, preTextLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link color and the absence of underline are applied here because a
                // ClickableSpan draws its own paint over the text.
                ds.setColor(getResources().getColor(R.color.color_1989FA));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // The tap does nothing until a DeviceStateClick is set.
                if (stateClick != null) {
                    stateClick.onLinkClick();
                }
            }
        }, preTextLength, preTextLength + linkTextLength, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the press background.
        descView.setMovementMethod(LinkMovementMethod.getInstance());
        descView.setHighlightColor(Color.TRANSPARENT);
        descView.setText(spannableStringBuilder);
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }



    public interface DeviceStateClick{

        void onLinkClick();
    }


}
