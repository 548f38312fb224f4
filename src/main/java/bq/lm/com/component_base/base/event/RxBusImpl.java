package bq.lm.com.component_base.base.event;

/**
 * Posts events to BusProvider's bus, where the subscribed screens get them on the main thread.
 */
public class RxBusImpl implements IBus {
    private static final RxBusImpl INSTANCE = new RxBusImpl();

    public static RxBusImpl get() {
        return INSTANCE;
    }

    @Override
    public void post(AbsEvent event) {
        BusProvider.getBus().post(event);
    }
}
