// Stand-in for Fragmentation (me.yokeyword.fragmentation) SupportFragment; own code.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * Reports visibility: visible while resumed and not hidden.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean mSupportVisible;

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    /**
     * Only resume, pause and hide changes count here; Fragmentation's own tracking also weighs
     * parent fragment visibility and ViewPager visibility hints.
     */
    private void dispatchSupportVisible(boolean visible) {
        if (mSupportVisible == visible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }
}
