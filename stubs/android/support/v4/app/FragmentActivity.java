/*
 * Stand-in for the Android Support Library's FragmentActivity: only the members this app calls.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(this);
    }
}
