package com.tuya.smart.deviceconfig.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.activator.guide.api.bean.LinkModeStepBean;
import com.tuya.smart.deviceconfig.viewutil.CustomViewPager;
import com.tuya.smart.deviceconfig.viewutil.StepIndicator;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

import java.util.List;

import unnamed.ConfigDataCache;
import unnamed.ConfigNavigator;
import unnamed.LinkModeGuide;
import unnamed.LinkModeGuideManager;
import unnamed.R;
import unnamed.ResetStepPagerAdapter;

public class ResetDeviceMutiStepFragment extends BaseFragment {

    private LinkModeGuide linkModeInfo;
    private CustomViewPager viewPager;
    private StepIndicator stepIndicator;
    private ResetStepPagerAdapter adapter;
    private int linkModeType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.config_fragment_reset_device_step_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        viewPager =  view.findViewById(R.id.mViewPager);
        stepIndicator =  view.findViewById(R.id.mStepIndicator);
        linkModeInfo = LinkModeGuideManager.Companion.getGuide();
        // The same first-link-mode choice as the full-page reset screen, so both screens show
        // steps for the same type.
        linkModeType = ConfigDataCache.getCurrentConfig().getLinkModeTypes().get(0);
        List<LinkModeStepBean> stepBeanList = linkModeInfo.getSteps(linkModeType);
        // With no steps no adapter is set, and moveStep then does nothing.
        if (stepBeanList == null || stepBeanList.isEmpty()) {
            return;
        }
        adapter = new ResetStepPagerAdapter(getChildFragmentManager(), stepBeanList, linkModeInfo.getVideoUrl(linkModeType), linkModeType);
        viewPager.setAdapter(adapter);
        // Swiping is turned off so that steps change only through prevStep and nextStep.
        viewPager.setPagingEnabled(false);
        // Keeping every step page alive means a page keeps its state when the user moves back.
        viewPager.setOffscreenPageLimit(stepBeanList.size());
        stepIndicator.setCount(stepBeanList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                stepIndicator.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void prevStep() {
        moveStep(false);
    }

    /**
     * The pager clamps out-of-range indices, so prevStep on the first page leaves the page
     * unchanged.
     */
    private void moveStep(boolean move2Next) {
        if (viewPager.getAdapter() == null) {
            return;
        }
        viewPager.setCurrentItem(move2Next ? viewPager.getCurrentItem() + 1 : viewPager.getCurrentItem() - 1);
    }

    public void nextStep() {
        // Past the last, confirmed step the configuration goes on as from the full page.
        if (viewPager.getCurrentItem() == adapter.getCount() - 1) {
            ConfigNavigator.goNext(getActivity(), ConfigNavigator.WIRED_DEVICE_BIND_PAGE);
            return;
        }
        moveStep(true);
    }

    @Override
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
