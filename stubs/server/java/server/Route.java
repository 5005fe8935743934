// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

/**
 * One API endpoint. The return value becomes BaseInfo.data of the envelope (or the whole body when
 * it is a Raw); throwing ApiError answers with that error code and message.
 */
public interface Route {
    Object handle(Req req);
}
