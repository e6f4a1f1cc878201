/*
 * Process-wide event bus held in a static singleton; the subject is serialized so send may be
 * called from several threads at once.
 */
package com.obvalin.widget.rxjava;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * RxJava 2 事件总线：send 发出的事件交给此后订阅 toObservable 的所有人。
 */
public class RxBusO {

    private static final RxBusO INSTANCE = new RxBusO();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBusO getRxBusSingleton() {
        return INSTANCE;
    }

    public void send(Object event) {
        // Events are delivered on the sender's thread, and with no subscriber they are dropped.
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
