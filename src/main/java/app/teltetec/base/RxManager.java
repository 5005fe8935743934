/*
 * Groups one screen's subscriptions. on registers a listener with the app-wide RxBus and delivers
 * its events on the main thread, add takes request subscriptions, and clear cancels all of them
 * and unregisters the listeners.
 */
package app.teltetec.base;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * A screen's requests and event listeners, released together by clear().
 */
public class RxManager {
    private final RxBus mRxBus = RxBus.getInstance();
    private final Map<String, Observable<?>> mObservables = new HashMap<>();
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public <T> void on(String eventName, Action1<T> action1) {
        Observable<T> observable = mRxBus.register(eventName);
        mObservables.put(eventName, observable);
        // Errors on the event stream are printed rather than rethrown.
        mSubscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void add(Subscription m) {
        mSubscriptions.add(m);
    }

    public void clear() {
        // CompositeSubscription.clear unsubscribes without closing the composite, so the manager
        // can take new subscriptions after clear.
        mSubscriptions.clear();
        for (Map.Entry<String, Observable<?>> entry : mObservables.entrySet()) {
            mRxBus.unregister(entry.getKey(), entry.getValue());
        }
        mObservables.clear();
    }

    public void post(Object tag, Object content) {
        mRxBus.post(tag, content);
    }
}
