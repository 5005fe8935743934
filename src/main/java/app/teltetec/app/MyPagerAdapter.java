package app.teltetec.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages and tab titles for the TabLayout + ViewPager screens. Keeps the callers' lists, so pages
 * added to them later show after notifyDataSetChanged.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list alone.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched to pages by index; the title list needs at least as many entries as
        // the fragment list, or this throws.
        return mTitles.get(position);
    }
}
