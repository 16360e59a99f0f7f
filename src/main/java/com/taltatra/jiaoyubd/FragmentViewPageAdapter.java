/*
 * Supplies a ViewPager with fragments from a caller-owned list, one page per entry in list order.
 */
package com.taltatra.jiaoyubd;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：按列表顺序给出页面，getItem 返回列表中的同一实例。
 */
public class FragmentViewPageAdapter extends FragmentPagerAdapter {

    /**
     * Held as given, not copied; may be null, which getCount reports as zero pages.
     */
    private final List<Fragment> mFragmentList;

    public FragmentViewPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
