// Stand-in for the okhttputils library: a callback that saves the response body to a file and
// reports the download progress.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * This stub has only the two-argument constructor, while the library also offers constructors that
 * use a default download folder and take the file name from the response when none is given.
 */
public abstract class FileCallback extends AbsCallback<File> {

    /** 下载进度回调的最短间隔 */
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String mDestFileDir;
    private final String mDestFileName;

    /**
     * @param destFileDir  保存的目录，不存在时创建
     * @param destFileName 保存的文件名，已有的同名文件被覆盖
     */
    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public File convertResponse(Response response) throws Exception {
        File dir = new File(mDestFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, mDestFileName);
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        final long total = body.contentLength();
        final long start = System.currentTimeMillis();
        long current = 0;
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS || current == total) {
                    lastReport = now;
                    postProgress(current, total, start, now);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        if (total <= 0) {
            // 长度未知时，结束时报告一次 100%
            postProgress(current, current, start, System.currentTimeMillis());
        }
        return file;
    }

    private void postProgress(final long current, final long total, long start, long now) {
        final float progress = total > 0 ? current * 1f / total : 0f;
        final long speed = current * 1000 / Math.max(1, now - start);
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, total, progress, speed);
            }
        });
    }
}
