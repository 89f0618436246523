// Stand-in for the EasyPhotos library: the chain started by EasyPhotos.createAlbum. start() adds
// a headless fragment that opens the system image picker (ACTION_GET_CONTENT, image/*) and,
// when a result comes back, turns each chosen uri into a Photo with a readable path (content
// uris are copied into the app's cache) and calls the callback on the main thread.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FileIOUtils;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AlbumBuilder {

    private static final String FRAGMENT_TAG = "EasyPhotos";

    private final FragmentActivity mActivity;
    private int mCount = 1;

    AlbumBuilder(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * 拍照时用的 FileProvider authority（系统选择器不提供相机，不用它）。
     */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    /**
     * 最多可选的图片数，大于 1 时允许多选。
     */
    public AlbumBuilder setCount(int count) {
        mCount = Math.max(1, count);
        return this;
    }

    public void start(SelectCallback callback) {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        Fragment old = manager.findFragmentByTag(FRAGMENT_TAG);
        if (old != null) {
            manager.beginTransaction().remove(old).commitNow();
        }
        PickerFragment fragment = new PickerFragment();
        fragment.mCount = mCount;
        fragment.mCallback = callback;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.pick();
    }

    /**
     * 无界面的 Fragment，负责打开系统选择器并接收结果。
     */
    public static class PickerFragment extends Fragment {
        private static final String TAG = "EasyPhotos";
        private static final int REQUEST_PICK = 0x0E45;

        int mCount = 1;
        SelectCallback mCallback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null) {
                // 界面重建后回调已丢失，不再等待结果
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @SuppressWarnings("deprecation")
        void pick() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mCount > 1);
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            SelectCallback callback = mCallback;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || callback == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<Photo> photos = new ArrayList<>();
            for (Uri uri : uris) {
                // The system picker cannot cap how many images are chosen, so this stub drops
                // every photo past the count, while the library's album stops the user from
                // choosing more.
                if (photos.size() >= mCount) {
                    break;
                }
                try {
                    photos.add(toPhoto(requireContext(), uri));
                } catch (IOException e) {
                    Log.w(TAG, "cannot read " + uri, e);
                }
            }
            if (!photos.isEmpty()) {
                // This stub always reports false for the original-image flag, while the library
                // reports whether the user chose originals.
                callback.onResult(photos, false);
            }
        }

        /**
         * file uri 直接用它的路径；content uri 复制到缓存目录后用副本的路径。
         */
        private static Photo toPhoto(Context context, Uri uri) throws IOException {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                return new Photo(file.getName(), uri, file.getAbsolutePath());
            }
            String name = queryName(context, uri);
            File copy = new File(new File(context.getCacheDir(), "easyphotos"), System.currentTimeMillis() + "_" + name);
            // writeFileFromIS 建好目录、写完后关闭输入流
            if (!FileIOUtils.writeFileFromIS(copy, context.getContentResolver().openInputStream(uri))) {
                throw new IOException("cannot copy " + uri);
            }
            return new Photo(name, uri, copy.getAbsolutePath());
        }

        private static String queryName(Context context, Uri uri) {
            String name = null;
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri,
                        new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "no display name for " + uri, e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (name == null || name.isEmpty()) {
                name = uri.getLastPathSegment() == null ? "image.jpg" : uri.getLastPathSegment();
            }
            // 只留文件名，去掉可能带的目录
            return new File(name).getName();
        }
    }
}
