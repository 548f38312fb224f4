package bq.lm.com.component_base.base.mvp.contract;

/**
 * Base presenter: the screen attaches itself on create and detaches on destroy, so answers that
 * arrive late check hasV() before they touch the view.
 */
public class XPresent<V> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public void detachV() {
        v = null;
    }

    protected V getV() {
        return v;
    }

    protected boolean hasV() {
        return v != null;
    }
}
