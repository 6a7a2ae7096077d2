/*
 * Stand-in for the Android Support Library's FragmentManager: it attaches fragments to its activity
 * and creates their views; the activity destroys them.
 */
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {

    private final FragmentActivity mActivity;

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    View createView(Fragment fragment, ViewGroup container) {
        fragment.mActivity = mActivity;
        mActivity.mFragments.add(fragment);
        // Unlike the library, skips onAttach, onStart and onResume.
        fragment.onCreate(null);
        return fragment.onCreateView(mActivity.getLayoutInflater(), container, null);
    }

    ViewGroup findContainer(int containerViewId) {
        return mActivity.findViewById(containerViewId);
    }
}
