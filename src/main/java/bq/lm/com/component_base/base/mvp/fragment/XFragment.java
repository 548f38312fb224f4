/*
 * Base fragment for the app: the attaching activity is kept as context, the view is inflated from
 * getLayoutId(), and once it exists onViewCreated binds the views, builds and attaches the
 * presenter, then calls onViewReady. Here onViewReady runs initData() and initImmersionBar()
 * straight away; being package-private, it lets a lazy subclass in this package delay them.
 * onDestroyView detaches the presenter and unbinds, so both live only as long as the view.
 */
package bq.lm.com.component_base.base.mvp.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import bq.lm.com.component_base.base.mvp.VDelegate;
import bq.lm.com.component_base.base.mvp.contract.XPresent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base fragment: inflates getLayoutId(), binds the views, attaches the presenter, then runs
 * initData() and initImmersionBar().
 */
public abstract class XFragment<P> extends Fragment {
    protected Activity context;
    private P p;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context c) {
        super.onAttach(c);
        // The cast requires the host to be an Activity; any other Context here throws
        // ClassCastException.
        context = (Activity) c;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made each time the view is created, so a fragment whose view is
        // destroyed and rebuilt works with a fresh one.
        p = newP();
        if (p instanceof XPresent) {
            ((XPresent) p).attachV(this);
        }
        onViewReady(savedInstanceState);
    }

    /** Runs once the views are bound; a lazy fragment waits until it is first shown. */
    void onViewReady(Bundle savedInstanceState) {
        // Runs on every view creation, not only the first, with data setup ahead of the status bar
        // hook.
        initData(savedInstanceState);
        initImmersionBar();
    }

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initData(Bundle savedInstanceState);

    public void initImmersionBar() {
    }

    protected P getP() {
        return p;
    }

    protected VDelegate getvDelegate() {
        return VDelegate.get();
    }

    public void gotoActivity(String path) {
        // Navigates from the attached activity, so this needs the fragment to be attached, when
        // onAttach has set context.
        ARouter.getInstance().build(path).navigation(context);
    }

    public Postcard withValueActivity(String path) {
        return ARouter.getInstance().build(path);
    }

    @Override
    public void onDestroyView() {
        // Detaching before unbinding means late presenter answers see hasV() false instead of
        // reaching unbound views.
        if (p instanceof XPresent) {
            ((XPresent) p).detachV();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
