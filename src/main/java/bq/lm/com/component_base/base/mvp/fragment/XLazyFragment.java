package bq.lm.com.component_base.base.mvp.fragment;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;

/**
 * A fragment that runs initData() when it is first shown, and onResumeLazy() each time it is
 * shown (resumed while not hidden, or shown again).
 */
public abstract class XLazyFragment<P> extends XFragment<P> {
    protected ImmersionBar mImmersionBar;
    private Bundle savedState;
    private boolean initialised;

    @Override
    void onViewReady(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        initialised = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onShown();
        }
    }

    private void onShown() {
        if (!initialised) {
            initialised = true;
            mImmersionBar = ImmersionBar.with(this);
            initData(savedState);
        }
        initImmersionBar();
        onResumeLazy();
    }

    protected void onResumeLazy() {
    }
}
