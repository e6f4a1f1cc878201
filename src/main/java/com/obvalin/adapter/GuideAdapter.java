/*
 * Pages a fixed set of four guide screens, one GuideFragment per layout resource, for a ViewPager.
 */
package com.obvalin.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obvalin.R;
import com.obvalin.ui.fragment.GuideFragment;

import java.util.ArrayList;

public class GuideAdapter extends FragmentPagerAdapter {

    int[] layouts = {R.layout.guid_1, R.layout.guid_2, R.layout.guid_3, R.layout.guid_4};
    ArrayList<Fragment> fragments = new ArrayList<>();

    public GuideAdapter(FragmentManager fm) {
        super(fm);

        // All fragments are created up front in layout order, so page i always shows layouts[i]
        // and getCount returns 4.
        for (int i = 0; i < layouts.length; i++) {
            fragments.add(new GuideFragment(layouts[i]));
        }
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
