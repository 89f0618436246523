/*
 * Process-wide holder of one android.media.MediaPlayer and the Surface it renders into. The caller
 * creates the player, gives it a data source and a PlayTextureView or SurfaceTexture, then
 * prepares. onPrepared starts playback and the progress loop, which posts the current position to
 * the VideoListener on the main thread every 100 ms while playing. The Surface is kept apart from
 * the player, so it survives reset and is attached to the next player created. Each player
 * callback and the background rotation lookup first check that their player is still mMediaPlayer,
 * so a player that was reset or replaced cannot change current state.
 */
package com.aldarix.hzks_app.ui.widget.Video.util;

import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import com.aldarix.hzks_app.ui.widget.Video.view.PlayTextureView;

import java.util.HashMap;

/**
 * 全局唯一的播放器，包装 android.media.MediaPlayer，画面输出到 PlayTextureView。
 * 用法：initMediaPLayer → setDataSource → setPlayTextureView/setSurfaceTexture → prepare，
 * 准备好后自动开始播放；播放中每 100 毫秒回调一次进度。reset 停止并释放当前播放。
 */
public class MediaPlayerTool {

    private static final String TAG = "MediaPlayerTool";
    private static final long PROGRESS_INTERVAL = 100;

    private static MediaPlayerTool sInstance;

    public interface VideoListener {
        /**
         * 开始播放
         */
        void onStart();

        /**
         * 视频的旋转角度
         */
        void onRotationInfo(int rotation);

        /**
         * 播放被停止（reset 或出错）
         */
        void onStop();

        /**
         * 播放到结尾
         */
        void onCompletion();

        /**
         * 播放进度（毫秒）
         */
        void onPlayProgress(long time);

        /**
         * 缓冲进度（百分比）
         */
        void onBufferProgress(int pro);
    }

    /**
     * Main-looper handler, so the progress loop and rotation results always run on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private VideoListener mVideoListener;
    private PlayTextureView mPlayTextureView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private String mDataSource;
    /**
     * True between onPrepared and reset. Until then, start and seekTo do nothing, and position and
     * duration return 0.
     */
    private boolean isPrepared;
    private int mRotation;
    /**
     * Remembered so that prepare applies it to each new player.
     */
    private float mVolume = 1f;

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop reposts itself only while playing, so it also ends on its own once playback
            // stops.
            if (mMediaPlayer != null && isPrepared && mMediaPlayer.isPlaying()) {
                if (mVideoListener != null) {
                    mVideoListener.onPlayProgress(mMediaPlayer.getCurrentPosition());
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /**
     * Lazily created singleton; synchronized so concurrent first calls get the same instance.
     */
    public static synchronized MediaPlayerTool getInstance() {
        if (sInstance == null) {
            sInstance = new MediaPlayerTool();
        }
        return sInstance;
    }

    private MediaPlayerTool() {
    }

    /**
     * 新建播放器（已有时沿用）
     */
    public void initMediaPLayer() {
        // An existing player is kept, with its data source and prepared state untouched.
        if (mMediaPlayer != null) {
            return;
        }
        isPrepared = false;
        mRotation = 0;
        final MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Ignores callbacks from a player that is no longer the current one.
                if (mp != mMediaPlayer) {
                    return;
                }
                isPrepared = true;
                // Preparation starts playback at once; there is no prepared-but-paused state.
                mp.start();
                if (mVideoListener != null) {
                    mVideoListener.onStart();
                }
                startProgress();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mMediaPlayer) {
                    return;
                }
                // Completion ends the progress loop; the player stays prepared, so start can play
                // it again.
                mHandler.removeCallbacks(mProgressRunnable);
                if (mVideoListener != null) {
                    mVideoListener.onCompletion();
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mp == mMediaPlayer && mVideoListener != null) {
                    mVideoListener.onBufferProgress(percent);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mp == mMediaPlayer && mPlayTextureView != null) {
                    // Passes the decoded frame size to the view.
                    mPlayTextureView.setVideoSize(width, height);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d(TAG, "error what=" + what + " extra=" + extra);
                if (mp == mMediaPlayer) {
                    reset();
                }
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener afterwards.
                return true;
            }
        });
        mMediaPlayer = player;
        // A Surface set while no player existed is attached now.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    /**
     * 播放地址：网络地址或本地文件路径
     */
    public void setDataSource(String url) {
        if (mMediaPlayer == null) {
            initMediaPLayer();
        }
        mDataSource = url;
        try {
            // A failure resets, which also clears mDataSource, so a following prepare does
            // nothing.
            mMediaPlayer.setDataSource(url);
        } catch (Exception e) {
            e.printStackTrace();
            reset();
        }
    }

    /**
     * 播放画面所在的控件；其 SurfaceTexture 可用时交给播放器
     */
    public void setPlayTextureView(PlayTextureView playTextureView) {
        mPlayTextureView = playTextureView;
        // Replaces any surface listener the view already had.
        playTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                setSurfaceTexture(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Only the surface in use is detached; the player stops rendering into it before
                // the Surface wrapper is released.
                if (surface == mSurfaceTexture) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setSurface(null);
                    }
                    releaseSurface();
                }
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * 画面输出到这个 SurfaceTexture；null（控件还没准备好）时等控件回调
     */
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        // Passing the current texture again is a no-op and keeps the existing Surface.
        if (surfaceTexture == null || surfaceTexture == mSurfaceTexture) {
            return;
        }
        // The old Surface wrapper is released before a new one is made for the new texture.
        releaseSurface();
        mSurfaceTexture = surfaceTexture;
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    /**
     * 播放器当前使用的 SurfaceTexture，可用来恢复最后的画面
     */
    public SurfaceTexture getAvailableSurfaceTexture() {
        return mSurfaceTexture;
    }

    /**
     * 异步准备，准备好后开始播放
     */
    public void prepare() {
        if (mMediaPlayer == null || TextUtils.isEmpty(mDataSource)) {
            return;
        }
        try {
            // Volume is set before preparing, so it already applies when playback starts.
            mMediaPlayer.setVolume(mVolume, mVolume);
            mMediaPlayer.prepareAsync();
            // The rotation lookup runs alongside preparation and reads the source separately, not
            // through the player.
            readRotation(mMediaPlayer, mDataSource);
        } catch (Exception e) {
            e.printStackTrace();
            reset();
        }
    }

    /**
     * 旋转角度要从文件信息里读，网络地址读取较慢，放到子线程
     */
    private void readRotation(final MediaPlayer player, final String source) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // Sources starting with http use the overload that takes request headers
                    // (empty here); all others are passed as local paths.
                    if (source.startsWith("http")) {
                        retriever.setDataSource(source, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(source);
                    }
                    final String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    if (!TextUtils.isEmpty(rotation)) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The value is dropped if the player was reset or replaced while
                                // reading.
                                if (player != mMediaPlayer) {
                                    return;
                                }
                                mRotation = Integer.parseInt(rotation);
                                if (mVideoListener != null) {
                                    mVideoListener.onRotationInfo(mRotation);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.d(TAG, "rotation unknown: " + e.getMessage());
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public void start() {
        // Works only after preparation, and restarts the progress loop.
        if (mMediaPlayer != null && isPrepared) {
            mMediaPlayer.start();
            startProgress();
        }
    }

    public void pause() {
        if (mMediaPlayer != null && isPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        // Progress stops even when nothing was playing.
        mHandler.removeCallbacks(mProgressRunnable);
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && isPrepared && mMediaPlayer.isPlaying();
    }

    /**
     * 跳到指定位置（毫秒）
     */
    public void seekTo(long time) {
        if (mMediaPlayer != null && isPrepared) {
            // The listener gets the target time at once rather than waiting for the seek to
            // complete.
            mMediaPlayer.seekTo((int) time);
            if (mVideoListener != null) {
                mVideoListener.onPlayProgress(time);
            }
        }
    }

    public long getCurrentPosition() {
        return mMediaPlayer != null && isPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mMediaPlayer != null && isPrepared ? mMediaPlayer.getDuration() : 0;
    }

    public int getRotation() {
        return mRotation;
    }

    public void setVolume(float volume) {
        mVolume = volume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public void setVideoListener(VideoListener videoListener) {
        mVideoListener = videoListener;
    }

    /**
     * 停止并释放当前播放，通知 onStop；之后需重新 initMediaPLayer
     */
    public void reset() {
        mHandler.removeCallbacks(mProgressRunnable);
        if (mMediaPlayer == null) {
            return;
        }
        // The field is cleared before reset and release, so any callback that arrives from this
        // player fails the current-player check.
        MediaPlayer player = mMediaPlayer;
        mMediaPlayer = null;
        isPrepared = false;
        mDataSource = null;
        try {
            player.reset();
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onStop is reported only when a player existed; the Surface and the listener remain for
        // the next player.
        if (mVideoListener != null) {
            mVideoListener.onStop();
        }
    }

    private void startProgress() {
        // Removing first keeps at most one progress chain on the handler.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
    }

    private void releaseSurface() {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Only the reference to the SurfaceTexture is dropped; the texture itself is not released
        // here.
        mSurfaceTexture = null;
    }
}
