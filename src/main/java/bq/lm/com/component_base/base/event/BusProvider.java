package bq.lm.com.component_base.base.event;

import com.blankj.rxbus.RxBus;

/**
 * The one bus the screens subscribe to; RxBusImpl posts on the same bus.
 */
public class BusProvider {

    public static RxBus getBus() {
        return RxBus.getDefault();
    }
}
