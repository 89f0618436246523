/*
 * Shows one coach's details from a serialized bean passed in the intent extras under
 * "coachListBean". The coach's comma-separated photo field feeds an auto-turning banner. Relative
 * photo paths get a fixed server prefix. Tapping a banner page opens a full-screen dialog with a
 * horizontal, one-page-per-swipe gallery and a "current / total" counter. Banner turning follows
 * the activity lifecycle: it starts in onResume and stops in onPause. Any open dialog is dismissed
 * in onDestroy.
 */
package com.aldarix.hzks_app.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.ui.adapter.CoachProfileDialogAdapter;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.SelectDetailsInfo;
import com.aldarix.hzks_app.ui.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 教练介绍
 */
public class CoachProfileActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.id_ConvenientBanner)
    ConvenientBanner mConvenientBanner;
    /**
     * Set by ImageHolderView.createView each time the banner creates a page view; UpdateUI then
     * loads into whichever view this field holds.
     */
    private ImageView imageBanner;
    @BindView(R.id.iv_coach)
    ImageView mCoach;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_jobs)
    TextView mJobs;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.ll_jobs)
    LinearLayout mLlJobs;

    /**
     * Read once from the launching intent; setText takes every displayed value from it.
     */
    private SelectDetailsInfo.ResBean.CoachListBean coachListBean;
    /**
     * Kept so banner clicks can tell whether a dialog is already showing, and so onDestroy can
     * dismiss it.
     */
    private AlertDialog mPhotoDialog;
    private TextView mPagination;

    @OnClick({R.id.ll_back})
    public void onClickView(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    protected Object getContentView() {
        return R.layout.activity_coach_profile;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitle.setText("教练介绍");
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the launching intent carries no extras, and the cast expects
        // the key to hold this bean type.
        coachListBean = (SelectDetailsInfo.ResBean.CoachListBean) bundle.getSerializable("coachListBean");
        setText();
    }


    @Override
    protected void loadData() {

    }

    private void setText() {
        if (mCoach != null && coachListBean != null && !TextUtils.isEmpty(coachListBean.getPhoto())) {
            String str = coachListBean.getPhoto();
            // Splitting "a.jpg,b.jpg" gives two banner pages; a value without commas gives a
            // single page.
            String[] mStr = str.split(",");
            List<String> list = new ArrayList<>();
            if (mStr != null && mStr.length > 0) {
                for (int i = 0; i < mStr.length; i++) {
                    list.add(mStr[i]);
                }
                setBanner(list);
            }
        }

        if (mName != null && coachListBean.getUserName() != null) {
            mName.setText(coachListBean.getUserName());
        }
        if (mJobs != null && !TextUtils.isEmpty(coachListBean.getProfessional())) {
            mJobs.setText(coachListBean.getProfessional());
        } else {
            // An empty professional field hides the whole jobs row, not just its text.
            mLlJobs.setVisibility(View.GONE);
        }
        if (mContent != null && !TextUtils.isEmpty(coachListBean.getIntro())) {
            mContent.setText(coachListBean.getIntro());
        }

    }

    /**
     * Pages come from the URL list, with two indicator drawables centered horizontally. A page
     * click opens the gallery at that index unless a dialog is already on screen.
     */
    private void setBanner(final List<String> bannerList) {
        if (mConvenientBanner == null) {
            return;
        }
        //设置轮播要显示的item布局
        mConvenientBanner.setPages(
                new CBViewHolderCreator<ImageHolderView>() {
                    @Override
                    public ImageHolderView createHolder() {
                        return new ImageHolderView();
                    }
                }, bannerList)
                .setPageIndicator(new int[]{R.drawable.banner_point_3, R.drawable.banner_point_2})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (mPhotoDialog == null || !mPhotoDialog.isShowing()) {
                            showPhotoDialog(bannerList, position);
                        }
                    }
                });

        // Turning starts as soon as pages are set, in addition to the start in onResume.
        startBanner();
    }

    public void startBanner() {
        if (mConvenientBanner == null) {
            return;
        }
        // Auto-advances the banner every 3000 ms.
        mConvenientBanner.startTurning(3000);
    }

    public void stopBanner() {
        if (mConvenientBanner == null) {
            return;
        }
        mConvenientBanner.stopTurning();
    }


    class ImageHolderView implements Holder<String> {

        @Override
        public View createView(Context context) {
            imageBanner = new ImageView(context);
            imageBanner.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageBanner;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Values already starting with "http" are loaded as they are; any other value is
            // treated as a server path.
            if (data.startsWith("http")) {
                ImageLoadUtil.loadImage(CoachProfileActivity.this, data, imageBanner, R.mipmap.advert);
            } else {
                // A relative value such as "/img/a.jpg" gets the fixed server prefix placed in
                // front of it; R.mipmap.advert is the placeholder image.
                ImageLoadUtil.loadImage(CoachProfileActivity.this, "http://api.server.example" + data, imageBanner, R.mipmap.advert);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        startBanner();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops turning while the activity is not in front; onResume restarts it.
        stopBanner();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        if (mPhotoDialog != null && mPhotoDialog.isShowing()) {
            mPhotoDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Builds a full-screen gallery over the same URL list, opened at the tapped index. The counter
     * text is kept in step with the page that comes to rest after each swipe.
     */
    public void showPhotoDialog(final List<String> mBannerList, final int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        final View view = LayoutInflater.from(this).inflate(R.layout.photo_dialog, null);
        builder.setView(view);
        mPhotoDialog = builder.create();
        final RecyclerView photoList = (RecyclerView) view.findViewById(R.id.recyclerView);
        mPagination = (TextView) view.findViewById(R.id.tv_pagination);
        // The counter is 1-based: index 0 of 3 photos shows "1 / 3".
        mPagination.setText((index + 1) + " / " + mBannerList.size());
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // The snap helper makes each swipe settle on exactly one photo, which keeps the first
        // visible position equal to the page being shown.
        pagerSnapHelper.attachToRecyclerView(photoList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The scroll target is set before the manager is attached, so the list opens on the tapped
        // photo instead of the first.
        layoutManager.scrollToPositionWithOffset(index, 0);
        photoList.setLayoutManager(layoutManager);
        CoachProfileDialogAdapter dialogAdapter = new CoachProfileDialogAdapter(R.layout.photo_item);
        photoList.setAdapter(dialogAdapter);
        dialogAdapter.setNewData(mBannerList);

        dialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int poistion) {
                // Reads mPhotoDialog when clicked, so it dismisses whichever dialog instance the
                // field holds at that time.
                mPhotoDialog.dismiss();
            }
        });
        dialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.photoview:
                        mPhotoDialog.dismiss();
                        break;
                }

            }
        });
        photoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    //滚动停止
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Once scrolling stops, the first visible item is the snapped page, e.g.
                        // position 2 of 5 gives "3 / 5".
                        int currPosotion = layoutManager.findFirstVisibleItemPosition();
                        mPagination.setText((currPosotion + 1) + " / " + mBannerList.size());
                        break;
                    //开始拖动
                    case RecyclerView.SCROLL_STATE_DRAGGING:

                        int currposition = layoutManager.findFirstVisibleItemPosition();
                        break;
                    //开始物理滑动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
        builder.setView(view);
        // The instance created here is the one configured and shown below, and the click handlers
        // dismiss it through the field.
        mPhotoDialog = builder.create();
        Window dialogWindow = mPhotoDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialog_animation);
        // Removing the decor padding and setting MATCH_PARENT on both sides below makes the dialog
        // fill the screen.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        mPhotoDialog.show();
    }
}
