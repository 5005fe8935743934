package server;

/**
 * One API endpoint. The return value becomes BaseInfo.data of the envelope (or the whole body when
 * it is a Raw); throwing ApiError answers with that error code and message.
 */
public interface Route {
    Object handle(Req req);
}
