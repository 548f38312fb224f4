package bq.lm.com.component_base.base.event;

/**
 * The app's event bus: events are AbsEvent subclasses told apart by their tag.
 */
public interface IBus {

    void post(AbsEvent event);

    abstract class AbsEvent {
        public abstract int getTag();

        public abstract String getStr();
    }
}
