// Stand-in for com.lzy.okgo.model.Progress (OkGo 3.x): the upload or download state handed to
// uploadProgress/downloadProgress. Only the fields that the app reads.
package com.lzy.okgo.model;

public class Progress {
    /** Bytes transferred so far. */
    public long currentSize;
    /** Total bytes, or -1 when the length is unknown. */
    public long totalSize;
    /** currentSize / totalSize, from 0 to 1. */
    public float fraction;
}
