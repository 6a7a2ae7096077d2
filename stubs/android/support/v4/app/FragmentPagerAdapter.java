/*
 * Stand-in for the Android Support Library's FragmentPagerAdapter: ViewPager asks it for each page's view.
 */
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * The library returns the fragment; this returns its view.
     */
    public View instantiateItem(ViewGroup container, int position) {
        return mFragmentManager.createView(getItem(position), container);
    }
}
