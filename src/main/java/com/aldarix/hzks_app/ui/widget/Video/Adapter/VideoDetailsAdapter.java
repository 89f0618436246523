/*
 * Fills a list of full-size course video items from ViewVideoInfo list entries. Each bind clears
 * progress left over from a reused holder and shows the title, the source and an optional
 * description. It loads the cover into the background view through Glide with a center-crop
 * followed by a blur. It also sizes the touch view to fit a fixed 660 by 400 video into the
 * window. setData and setPause both replace state and rebind every row.
 */
package com.aldarix.hzks_app.ui.widget.Video.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.bean.ViewVideoInfo;
import com.aldarix.hzks_app.ui.utils.BlurTransformation;
import com.aldarix.hzks_app.ui.widget.Video.util.MyUtil;
import com.aldarix.hzks_app.ui.widget.Video.util.StatusBarUtil;
import com.aldarix.hzks_app.ui.widget.Video.view.PlayTextureView;
import com.aldarix.hzks_app.ui.widget.Video.view.VideoTouchView;

import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * 课程视频详情list的Adapter
 */
public class VideoDetailsAdapter extends RecyclerView.Adapter {
    private boolean isPause;
    private Context mContext;
    private ArrayList<ViewVideoInfo.ResBean.ListBean> mainVideoBeanList;

    public VideoDetailsAdapter(Context context, ArrayList<ViewVideoInfo.ResBean.ListBean> mainVideoBeanList) {
        mContext = context;
        this.mainVideoBeanList = mainVideoBeanList;
    }

    public void setData(ArrayList<ViewVideoInfo.ResBean.ListBean> list) {
        mainVideoBeanList = list;
        notifyDataSetChanged();
    }

    /**
     * 暂停或播放
     */
    public void setPause(boolean pause) {
        isPause = pause;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML root's layout params are dropped; MyViewHolder sets
        // MATCH_PARENT in both directions instead.
        return new MyViewHolder(View.inflate(mContext, R.layout.item_video_details, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        MyViewHolder mHolder = (MyViewHolder) holder;
        ViewVideoInfo.ResBean.ListBean bean = mainVideoBeanList.get(position);
        // Reset first, because a recycled holder still shows the previous item's progress text and
        // bars.
        mHolder.tv_progress.setText("");
        mHolder.pb_play_progress.setSecondaryProgress(0);
        mHolder.pb_play_progress.setProgress(0);
        // The size is fixed at 660 by 400, not read from the bean; setVideoSize below uses the
        // same numbers.
        mHolder.playTextureView.setVideoSize(660, 400);
        // An empty or null description hides the text view, so it takes no space.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            mHolder.tv_content.setVisibility(View.VISIBLE);
            mHolder.tv_content.setText(bean.getDescription());
        } else {
            mHolder.tv_content.setText("");
            mHolder.tv_content.setVisibility(View.GONE);
        }
        mHolder.tv_title.setText(bean.getTitle());
        mHolder.tv_name.setText(bean.getSource());
        // The cover is loaded into iv_bg with GlideBlurTransformation, so the background shows a
        // cropped, blurred version of it.
        Glide.with(mContext)
                .load(bean.getCoverSrc())
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(mContext)))
                .into(mHolder.iv_bg);
        setVideoSize(mHolder, 660, 400);
    }

    /**
     * 设置视频 宽高
     *
     * @param myViewHolder
     * @param width
     * @param height
     */
    private void setVideoSize(MyViewHolder myViewHolder, int width, int height) {
        // Aspect ratio of the video; for 660 by 400 it is 1.65.
        float videoRadio = width * 1.0f / height* 1.0f;
        int widthPixels = MyUtil.getWindowWidth();
        // The height branch uses the window height plus the status bar, while screenRadio below
        // uses the window height alone.
        int heightPixels = MyUtil.getWindowHeight() + StatusBarUtil.getStatusHeight(mContext);
        float screenRadio = MyUtil.getWindowWidth() * 1.0f / MyUtil.getWindowHeight();
        ViewGroup.LayoutParams layoutParams = myViewHolder.videoTouchView.getLayoutParams();
        // A video wider than the window fills the width; a narrower one fills the height. Example
        // with a 1080 by 1920 window: screenRadio is 0.5625, 1.65 is larger, so the width is 1080
        // and the height is (int)(1080 / 1.65) = 654.
        if (videoRadio >= screenRadio) {
            //以屏幕宽为准
            layoutParams.width = widthPixels;
            layoutParams.height = (int) (layoutParams.width / videoRadio);
        } else {
            //以屏幕高 为准
            layoutParams.height = heightPixels;
            // Example: a video ratio of 0.5 with a height of 2000 (window plus status bar) gives a
            // width of 1000; the cast truncates any fraction.
            layoutParams.width = (int) (layoutParams.height * videoRadio);
        }
        myViewHolder.videoTouchView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // The list from the constructor or setData must not be null, or this call throws.
        return mainVideoBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_cover ,iv_bg ,iv_pause;
        private ImageView iv_avatar;
        private TextView tv_name,tv_title ,tv_content;
        public ProgressBar pb_video ;
        public ProgressBar pb_play_progress;
        public TextView tv_progress;
        public RelativeLayout rl_change_progress ,rl_Layout;
        public ImageView iv_change_progress ;
        public TextView tv_change_progress;
        public VideoTouchView videoTouchView;
        public PlayTextureView playTextureView;

        public MyViewHolder(View itemView) {
            super(itemView);
            videoTouchView = itemView.findViewById(R.id.videoTouchView);
            playTextureView = itemView.findViewById(R.id.playTextureView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            pb_video = itemView.findViewById(R.id.pb_video);
            pb_play_progress = itemView.findViewById(R.id.pb_play_progress);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            rl_change_progress = itemView.findViewById(R.id.rl_change_progress);
            iv_change_progress = itemView.findViewById(R.id.iv_change_progress);
            tv_change_progress = itemView.findViewById(R.id.tv_change_progress);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_pause = itemView.findViewById(R.id.iv_pause);
            tv_title = itemView.findViewById(R.id.tv_title);
            rl_Layout = itemView.findViewById(R.id.rl_Layout);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            // Makes each item as large as the RecyclerView in both directions.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Glide 的模糊处理
     */
    public class GlideBlurTransformation extends CenterCrop {

        private Context context;

        public GlideBlurTransformation(Context context) {
            this.context = context;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Center-crops to the requested size first, then passes the result to blurBitmap with
            // 25.0F and half the target width and height, for example 540 by 960 for a 1080 by
            // 1920 target.
            Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
            return BlurTransformation.getInstance().blurBitmap(context, transform, 25.0F, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }
}
