// Stand-in for the Luban library: compresses images on a background thread. Each image is
// decoded with BitmapFactory sampling (longest side brought down towards 1280 px), turned upright
// from its EXIF orientation and written as JPEG into the target folder, under the name the
// rename listener gives. Images at or under ignoreBy KB, and those the filter rejects, are copied
// into the target folder unchanged. onStart/onSuccess/onError arrive on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    /** 采样后最长边不小于这个值 */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        /** 不超过这个大小（KB）的图片不压缩 */
        private int mIgnoreSizeKb = 100;
        private String mTargetDir;
        private CompressionPredicate mPredicate;
        private OnRenameListener mRenameListener;
        private OnCompressListener mCompressListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            mPaths.add(path);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            mIgnoreSizeKb = sizeKb;
            return this;
        }

        /**
         * 输出目录，不设置时用应用缓存目录下的 luban。
         */
        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            mRenameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        /**
         * 在后台线程依次处理加载的图片。
         */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> paths = new ArrayList<>(mPaths);
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final String path : paths) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mCompressListener != null) {
                                    mCompressListener.onStart();
                                }
                            }
                        });
                        try {
                            final File result = compress(path);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mCompressListener != null) {
                                        mCompressListener.onSuccess(result);
                                    }
                                }
                            });
                        } catch (final Throwable e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mCompressListener != null) {
                                        mCompressListener.onError(e);
                                    }
                                }
                            });
                        }
                    }
                }
            }, "Luban");
            worker.setDaemon(true);
            worker.start();
        }

        private File compress(String path) throws IOException {
            if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
                throw new FileNotFoundException(String.valueOf(path));
            }
            File source = new File(path);
            File dir = TextUtils.isEmpty(mTargetDir) ? new File(mContext.getCacheDir(), "luban") : new File(mTargetDir);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = mRenameListener == null ? null : mRenameListener.rename(path);
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis() + ".jpg";
            }
            File target = new File(dir, name);

            boolean wanted = mPredicate == null || mPredicate.apply(path);
            // Filtered-out images and images at or under ignoreBy are copied into the target
            // folder in this stub, and the copy is what onSuccess receives. The Luban library
            // instead returns the original file unchanged.
            if (!wanted || source.length() <= mIgnoreSizeKb * 1024L) {
                if (!target.getCanonicalPath().equals(source.getCanonicalPath()) && !FileUtils.copy(source, target)) {
                    throw new IOException("cannot copy " + path);
                }
                return target;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int longest = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            // This picks the largest power of two that keeps the sampled longest side at or above
            // 1280. For example, 4032 px gives a sampleSize of 2 (2016 px), and 2000 px stays at
            // 1. Luban chooses its sample size by its own thresholds, which also weigh the aspect
            // ratio.
            while (longest / (sampleSize * 2) >= MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            // 读不出 EXIF 时 getRotateDegree 返回 -1，不旋转
            int degrees = ImageUtils.getRotateDegree(path);
            if (degrees > 0) {
                bitmap = ImageUtils.rotate(bitmap, degrees, 0, 0, true);
            }
            if (!ImageUtils.save(bitmap, target, Bitmap.CompressFormat.JPEG, JPEG_QUALITY, true)) {
                throw new IOException("cannot write " + target);
            }
            return target;
        }
    }
}
