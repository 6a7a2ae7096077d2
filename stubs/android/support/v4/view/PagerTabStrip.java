/*
 * Stand-in for the Android Support Library's PagerTabStrip: shows every page title of its ViewPager;
 * tapping one selects that page.
 */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows every page title, and tapping one selects its page; the library strip shows only the
 * previous, current and next titles.
 */
public class PagerTabStrip extends LinearLayout {

    public PagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setTitles(final ViewPager pager, FragmentPagerAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
