/*
 * Opens the video details screen with a list of video items and the index to play, putting them in
 * intent extras under the shared key constants. It starts that screen for a result with a
 * clip-reveal transition from the tapped view; the fragment variant also sends paging values.
 */
package com.aldarix.hzks_app.ui.widget.Video.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.aldarix.hzks_app.ui.activity.VideoDetailsActivity;
import com.aldarix.hzks_app.ui.bean.ViewVideoInfo;

import java.util.ArrayList;

public class IntentUtil {
    public static final String INTENT_DATA_LIST = "intent_data_list";
    public static final String INTENT_PLAY_POSITION = "intent_play_position";
    public static final String INTENT_PAGENUM = "pageNum";
    public static final String INTENT_PAGECOUNT = "pageCount";
    /**
     * Request code that the calling activity or fragment can match when the details screen returns
     * its result.
     */
    public static final int INTENT_PLAY_CODE = 0x0A;

    public static void gotoVideoDetailsActivity(Activity context, ArrayList<ViewVideoInfo.ResBean.ListBean> dataList, int position, View view){
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra(INTENT_DATA_LIST, dataList);
        intent.putExtra(INTENT_PLAY_POSITION, position);
        // The reveal begins from the tapped view's full bounds, from offset 0,0 at its width and
        // height, and grows to fill the new screen.
        ActivityCompat.startActivityForResult(context, intent, INTENT_PLAY_CODE,
                ActivityOptionsCompat.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight())
                        .toBundle());
    }

    public static void gotoVideoDetailsActivity(Activity context, Fragment fragment, ArrayList<ViewVideoInfo.ResBean.ListBean> dataList, int position, View view,int pageNum, int pageCount){
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra(INTENT_DATA_LIST, dataList);
        intent.putExtra(INTENT_PLAY_POSITION, position);
        intent.putExtra(INTENT_PAGENUM, pageNum);
        intent.putExtra(INTENT_PAGECOUNT, pageCount);
        // Starting through the fragment sends the result to the fragment's onActivityResult;
        // context is used only to build the intent.
        fragment.startActivityForResult(intent, INTENT_PLAY_CODE,
                ActivityOptionsCompat.makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight())
                        .toBundle());
    }

}
