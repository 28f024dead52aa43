/*
 * Broadcasts events across the app through one shared instance: postWithCode wraps each event and
 * its integer code in a Message and pushes it into a single serialized PublishSubject.
 */
package cn.bridarex.android.rxbus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An app-wide event bus on RxJava: events are posted with a code, subscribers filter by it.
 */
public class RxBus {
    private static final RxBus instance = new RxBus();
    /**
     * toSerialized lets several threads post at once, and a PublishSubject passes each message
     * only to subscribers already subscribed when it is posted.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return instance;
    }

    public void postWithCode(int code, Object event) {
        bus.onNext(new Message(code, event));
    }

    public static class Message {
        public final int code;
        public final Object event;

        Message(int code, Object event) {
            this.code = code;
            this.event = event;
        }
    }
}
