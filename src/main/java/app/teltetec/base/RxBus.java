/*
 * Routes named events between screens. Each register call gets its own PublishSubject, stored in a
 * list under the tag, and post emits the content to every subject in that list.
 */
package app.teltetec.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * The app-wide event bus: one subject per event name, so a post reaches every screen that listens.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Map<Object, List<Subject>> mSubjects = new HashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject> list = mSubjects.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            mSubjects.put(tag, list);
        }
        // A PublishSubject delivers only posts made after subscription; earlier events are not
        // replayed.
        Subject<T, T> subject = PublishSubject.create();
        list.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable observable) {
        List<Subject> list = mSubjects.get(tag);
        if (list != null) {
            // Removal matches because RxManager passes back the same subject that register
            // returned; the tag is dropped once its list is empty.
            list.remove(observable);
            if (list.isEmpty()) {
                mSubjects.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> list;
        synchronized (this) {
            // The list is copied under the lock and emitted outside it, so a handler may register
            // or unregister during delivery without altering the list being looped over.
            list = mSubjects.get(tag) == null ? null : new ArrayList<>(mSubjects.get(tag));
        }
        if (list != null) {
            for (Subject subject : list) {
                subject.onNext(content);
            }
        }
    }
}
