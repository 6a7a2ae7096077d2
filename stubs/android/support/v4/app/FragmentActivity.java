/*
 * Stand-in for the Android Support Library's FragmentActivity: only the members this app calls.
 */
package android.support.v4.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {

    final List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onDestroy() {
        for (Fragment fragment : mFragments) {
            fragment.onDestroyView();
        }
        super.onDestroy();
    }

    /**
     * Returns a new manager on each call, unlike the library's single one.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this);
    }
}
