package com.tuya.smart.deviceconfig.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.deviceconfig.base.activity.ConfigPlayVideoActivity;
import com.tuya.smart.deviceconfig.viewutil.GifPlayView;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import unnamed.ConfigDataCache;
import unnamed.ConfigNavigator;
import unnamed.LinkModeGuide;
import unnamed.LinkModeGuideManager;
import unnamed.R;
import unnamed.UrlRouter;

public class ResetDeviceFullPageFragment extends BaseFragment {

    private ImageView videoView;
    private ImageView switchStepImage;
    private LinearLayout checkBoxLayout;
    private TextView titleView;
    private GifPlayView gifView;
    private TextView switchStepView;
    private CheckBoxWithAnim checkBox;
    private TextView confirmDescView;
    private TextView nextView;
    private TextView stepView;
    private LinkModeGuide linkModeInfo;
    private int linkModeType;
    private boolean hasGuide;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.config_fragment_reset_device_full_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        titleView = view.findViewById(R.id.tvTitle);
        gifView = view.findViewById(R.id.gifPlayView);
        switchStepView = view.findViewById(R.id.tvSwitchStep);
        checkBox = view.findViewById(R.id.checkbox);
        confirmDescView = view.findViewById(R.id.tvConfirmDesc);
        nextView = view.findViewById(R.id.tvNext);
        stepView = view.findViewById(R.id.tvStep);
        videoView = view.findViewById(R.id.ivVideo);
        switchStepImage = view.findViewById(R.id.ivSwitchStep);
        checkBoxLayout = view.findViewById(R.id.llCheckBox);
        linkModeInfo = LinkModeGuideManager.Companion.getGuide();
        // Only the first link mode type is used; an empty list throws here, and a null guide from
        // the manager fails on the next line.
        linkModeType = ConfigDataCache.getCurrentConfig().getLinkModeTypes().get(0);
        stepView.setText(linkModeInfo.getStepTitle(linkModeType));
        gifView.setSource(linkModeInfo.getGifSource(linkModeType));
        confirmDescView.setText(linkModeInfo.getConfirmText(linkModeType));
        gifView.start();
        // 有无步骤
        hasGuide = !linkModeInfo.getSteps(linkModeType).isEmpty();
        stepView.setVisibility(View.VISIBLE);

        // Without a video URL the video button is hidden, so the click handler below can't start
        // playback with an empty URL.
        if (TextUtils.isEmpty(linkModeInfo.getVideoUrl(linkModeType))) {
            videoView.setVisibility(View.GONE);
        }

        if (!hasGuide) {
            switchStepView.setText(getString(R.string.ty_activator_reset_device_help));
        }
        switchStepView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With steps the tap goes to onHelpRequested, which shows the step-by-step guide;
                // without steps it opens the guide's help URL.
                if (hasGuide) {
                    onHelpRequested();
                } else {
                    openUrl(linkModeInfo.getHelpUrl(linkModeType));
                }
                ViewTrackerAgent.onClick(v);
            }
        });

        switchStepImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This image always calls onHelpRequested, whether or not steps exist.
                onHelpRequested();
                ViewTrackerAgent.onClick(v);
            }
        });
        checkBox.setOnCheckedChangeListener(new CheckBoxWithAnim.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBoxWithAnim view, boolean isChecked) {
                // Next stays usable only while the box is checked.
                nextView.setEnabled(isChecked);
            }
        });
        confirmDescView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description and its surrounding row both toggle the same checkbox, giving a
                // larger tap target; the second argument asks for the animated change.
                checkBox.setChecked(!checkBox.isChecked(), true);
                ViewTrackerAgent.onClick(v);
            }
        });
        checkBoxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked(), true);
                ViewTrackerAgent.onClick(v);
            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gif view is handed to the player along with the first link mode's video URL.
                ConfigPlayVideoActivity.Companion.start(getActivity(), linkModeInfo.getVideoUrl(linkModeType), gifView);
                ViewTrackerAgent.onClick(v);
            }
        });

        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigNavigator.goNext(getActivity(), ConfigNavigator.WIRED_DEVICE_BIND_PAGE);
                ViewTrackerAgent.onClick(v);
            }
        });

    }

    private void onHelpRequested() {
        getParentFragmentManager().beginTransaction().replace(getId(), new ResetDeviceMutiStepFragment()).addToBackStack(null).commit();
    }

    private void openUrl(String url) {
        UrlRouter.open(getContext(), url, "");
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
