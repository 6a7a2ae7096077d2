/*
 * Stand-in for the Android Support Library's ViewPager: shows one page at a time below its PagerTabStrip,
 * each page's fragment made once, when it is first shown.
 */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ViewPager extends LinearLayout {

    private FragmentPagerAdapter mAdapter;
    private View[] mPages;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        mAdapter = adapter;
        // No page shows until setCurrentItem; the library shows page 0.
        mPages = new View[adapter.getCount()];
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PagerTabStrip) {
                ((PagerTabStrip) getChildAt(i)).setTitles(this, adapter);
            }
        }
    }

    public void setCurrentItem(int item) {
        if (mPages[item] == null) {
            mPages[item] = mAdapter.instantiateItem(this, item);
            addView(mPages[item], new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        for (View page : mPages) {
            if (page != null) {
                page.setVisibility(page == mPages[item] ? VISIBLE : GONE);
            }
        }
    }
}
