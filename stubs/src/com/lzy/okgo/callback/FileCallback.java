// Stand-in for com.lzy.okgo.callback.FileCallback (OkGo 3.x): saves the body as destFileDir/
// destFileName, reporting downloadProgress on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Writes the response body to a file named destFileName inside destFileDir, creating the folder
 * first, and posts throttled downloadProgress to the main thread. Both names are used exactly as
 * given, with no fallback when either is null.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        okhttp3.ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        long total = body.contentLength();
        long current = 0;
        long lastRefresh = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = System.currentTimeMillis();
                // Like OkGo, progress is posted at most every 300 ms, and once at the end.
                if (now - lastRefresh >= 300 || current == total) {
                    lastRefresh = now;
                    postProgress(current, total);
                }
            }
            out.flush();
        } finally {
            response.close();
        }
        if (total < 0 || current != total) {
            postProgress(current, total);
        }
        return file;
    }

    private void postProgress(long current, long total) {
        final Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total;
        progress.fraction = total > 0 ? (float) current / total : 0;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
