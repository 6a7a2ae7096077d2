/*
 * Stand-in for the Android Support Library's FragmentTransaction: replace() and commit(), which puts the
 * fragment's view in its container at once.
 */
package android.support.v4.app;

import android.view.ViewGroup;

public class FragmentTransaction {

    private final FragmentManager mManager;
    private int mContainerViewId;
    private Fragment mFragment;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mContainerViewId = containerViewId;
        mFragment = fragment;
        return this;
    }

    /**
     * Runs at once; the library's commit is scheduled.
     */
    public int commit() {
        ViewGroup container = mManager.findContainer(mContainerViewId);
        container.removeAllViews();
        container.addView(mManager.createView(mFragment, container));
        return 0;
    }
}
