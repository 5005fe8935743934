/*
 * Turns the server envelope into its payload for the model layer.
 */
package app.teltetec.base;

import rx.Observable;
import rx.functions.Func1;

public class RxResultHelper {

    /**
     * Unwraps the envelope: data on success, the server's msg as an error otherwise.
     */
    public static <T> Observable.Transformer<BaseInfo<T>, T> handleResult() {
        return new Observable.Transformer<BaseInfo<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseInfo<T>> observable) {
                return observable.flatMap(new Func1<BaseInfo<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseInfo<T> info) {
                        // Example: code 1 emits data; any other code, such as 0 with msg "x", ends
                        // the stream with a ServerException whose message "x" RxSubscriber passes
                        // to _onError.
                        if (info.success()) {
                            return Observable.just(info.data);
                        }
                        return Observable.error(new ServerException(info.msg));
                    }
                });
            }
        };
    }
}
