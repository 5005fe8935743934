package app.teltetec.base;

/**
 * A failure the server reported in the envelope; the message is the server's msg.
 */
public class ServerException extends RuntimeException {
    /**
     * Unchecked so it can travel through Observable.error and be told apart in
     * RxSubscriber.onError.
     */
    public ServerException(String msg) {
        super(msg);
    }
}
