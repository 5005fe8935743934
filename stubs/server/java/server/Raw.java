// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

/** A route result sent as the whole body, without the BaseInfo envelope (a String is sent verbatim). */
public final class Raw {
    public final Object body;

    public Raw(Object body) {
        this.body = body;
    }
}
