// Stand-in for Tiny 1.x (com.zxy.tiny, not served): only the members this app calls.
package com.zxy.tiny.callback;

/** Told, on the main thread, where the compressed file is, or why there is none. */
public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
