/*
 * Base activity for the app's screens: onCreate runs a fixed sequence of route injection, layout,
 * view binding, status bar, permissions helper and presenter before the subclass hooks bindEvent()
 * and initData(), and onDestroy tears these down again. Subclasses supply the layout id, the
 * presenter and the data loading, and navigate by ARouter path. bindToLife() lets Rx streams end
 * with the screen through the destroyed subject.
 */
package bq.lm.com.component_base.base.mvp.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bq.lm.com.component_base.base.event.BusProvider;
import bq.lm.com.component_base.base.mvp.VDelegate;
import bq.lm.com.component_base.base.mvp.contract.XPresent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Base screen: lays out getLayoutId(), binds the views, injects the route extras, sets up the
 * status bar, attaches the presenter, then runs bindEvent() and initData().
 */
public abstract class XActivity<P> extends AppCompatActivity {
    protected Activity context;
    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;
    protected RxPermissions rxPermissions;
    private P p;
    private Unbinder unbinder;
    /**
     * Emits once, in onDestroy; streams composed with bindToLife() stop at that point, so their
     * callbacks do not run on a destroyed screen.
     */
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mActivity = this;
        // Injection runs before the layout and initData(), so fields filled from route extras are
        // already set when the subclass first reads them.
        ARouter.getInstance().inject(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        setImmersionBar();
        rxPermissions = new RxPermissions(this);
        // The presenter is made after the views are bound and is attached only if it extends
        // XPresent; a null from newP() leaves getP() returning null.
        p = newP();
        if (p instanceof XPresent) {
            ((XPresent) p).attachV(this);
        }
        // bindEvent() runs before initData(), so listeners are in place before any data starts
        // loading.
        bindEvent();
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract P newP();

    public abstract void initData(Bundle savedInstanceState);

    public void bindEvent() {
    }

    public boolean useEventBus() {
        return false;
    }

    protected void setImmersionBar() {
        mImmersionBar.init();
    }

    protected P getP() {
        return p;
    }

    protected VDelegate getvDelegate() {
        return VDelegate.get();
    }

    public void gotoActivity(String path) {
        ARouter.getInstance().build(path).navigation(this);
    }

    public void gotoActivity(String path, boolean finishSelf) {
        gotoActivity(path);
        // The next screen is launched from this one before it finishes, so this activity is still
        // a valid navigation source.
        if (finishSelf) {
            finish();
        }
    }

    public Postcard withValueActivity(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Ends the stream when this screen is destroyed. */
    public <T> ObservableTransformer<T, T> bindToLife() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    protected void onDestroy() {
        // The destroy signal goes out first, before the presenter detaches and the views unbind,
        // so bound streams end while the view is still whole.
        destroyed.onNext(this);
        if (useEventBus()) {
            BusProvider.getBus().unregister(context);
        }
        if (p instanceof XPresent) {
            ((XPresent) p).detachV();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
