/*
 * Hosts five tab fragments in R.id.content and switches between them from a bottom RadioGroup.
 * initViews reads the "page" extra, checks the matching radio button and adds or shows the
 * starting fragment. Each later tab change hides the fragment under mFragmentTag, finds or creates
 * the next one by tag, stores its name in SPUtils under "fragment", and commits with the tag
 * pushed onto the back stack. mFragment and mFragmentTag carry the current choice between these
 * steps. Back leaves for the navigation page and finishes this activity.
 */
package com.aldarix.hzks_app.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.base.BaseActivity;
import com.aldarix.hzks_app.ui.bean.LoginInfos;
import com.aldarix.hzks_app.ui.fragment.FitnessVideoFragment;
import com.aldarix.hzks_app.ui.fragment.ForecastDataFragment;
import com.aldarix.hzks_app.ui.fragment.HomeFragment;
import com.aldarix.hzks_app.ui.fragment.PersonalCentreFragment;
import com.aldarix.hzks_app.ui.fragment.PersonalPlanFragment;
import com.aldarix.hzks_app.ui.utils.SPUtils;

public class MainActivity extends BaseActivity {

    private String TAG = "MainActivity";

    @BindView(R.id.id_radio_group)
    RadioGroup mRadioGroup;

    /**
     * Starting tab index. It is used both as a child index into the RadioGroup and as the case in
     * initFragmentManager, so the two orders must agree.
     */
    private int mPageFragment = 0;

    private FragmentManager mFragmentManager;
    private HomeFragment mHomeFragment;
    private Fragment mFragment;
    private ForecastDataFragment mForecastDataFragment;
    private PersonalPlanFragment mPersonalPlanFragment;
    private PersonalCentreFragment mPersonalCentreFragment;
    private FitnessVideoFragment mFitnessVideoFragment;

    /**
     * Tag of the fragment on screen. The checked-change listener hides the fragment found under
     * this tag before it replaces the tag.
     */
    private String mFragmentTag;

    @Override
    protected Object getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The launching intent must carry extras. A missing "page" key reads as 0, the home tab.
        mPageFragment = getIntent().getExtras().getInt("page");//页面

        //底栏
        setupBottomNavigation(mRadioGroup);

        //Fragment
        initFragmentManager();
    }


    @Override
    protected void loadData() {

    }

    //Fragment
    private void initFragmentManager() {
        // 添加初始页面
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // Each case first looks up an existing fragment by tag, so a fragment the manager already
        // holds is reused rather than added again. mPageFragment must be 0 to 4; any other value
        // leaves mFragment null for the isAdded check.
        switch (mPageFragment) {
            case 0://首页
                mFragmentTag = "HomePageFragment";

                mFragment = mFragmentManager.findFragmentByTag(mFragmentTag);
                if (mFragment == null) {
                    mFragment = new HomeFragment();
                }
                break;
            case 1://营养数据
                mFragmentTag = "ForecastDataFragment";

                mFragment = mFragmentManager.findFragmentByTag(mFragmentTag);
                if (mFragment == null) {
                    mFragment = new ForecastDataFragment();
                }
                break;
            case 2://训练计划
                mFragmentTag = "PersonalPlanFragment";

                mFragment = mFragmentManager.findFragmentByTag(mFragmentTag);
                if (mFragment == null) {
                    mFragment = new PersonalPlanFragment();
                }

                break;
            case 3://训练视频
                mFragmentTag = "FitnessVideoFragment";

                mFragment = mFragmentManager.findFragmentByTag(mFragmentTag);
                if (mFragment == null) {
                    mFragment = new FitnessVideoFragment();
                }
                break;
            case 4://个人中心
                mFragmentTag = "PersonalCentreFragment";

                mFragment = mFragmentManager.findFragmentByTag(mFragmentTag);
                if (mFragment == null) {
                    mFragment = new PersonalCentreFragment();
                }
                break;
        }

        if (mFragment.isAdded()) {
            transaction.show(mFragment);
        } else {
            transaction.add(R.id.content, mFragment, mFragmentTag);
        }

        transaction.addToBackStack(mFragmentTag);
        // commitAllowingStateLoss lets the commit go through even after state has been saved,
        // accepting that the change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    // BottomNavigation
    private void setupBottomNavigation(RadioGroup radioGroup) {

        // check runs before the listener is set below, so the initial selection starts no
        // transaction; initFragmentManager adds the first fragment instead. For example, page 2
        // checks the third child.
        if (radioGroup.getChildCount() > 0) {
            radioGroup.check(radioGroup.getChildAt(mPageFragment).getId());
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                Log.d(TAG, "checkedId=" + checkedId);

                // The fragment on screen is hidden before the switch below replaces mFragmentTag.
                Fragment f = mFragmentManager.findFragmentByTag(mFragmentTag);
                FragmentTransaction transaction = mFragmentManager.beginTransaction();

                if (f != null) {
                    transaction.hide(f);
                }

                switch (checkedId) {
                    case R.id.rb_home://首页

                        mFragment = mFragmentManager.findFragmentByTag("HomePageFragment");
                        mFragmentTag = "HomePageFragment";

                        if (mFragment == null) {
                            mFragment = new HomeFragment();
                        }

                        //Fragment 页面
                        SPUtils.put(MainActivity.this, "fragment", "HomeFragment");
                        break;
                    case R.id.rb_forecast://营养数据
                        mFragment = mFragmentManager.findFragmentByTag("ForecastDataFragment");
                        mFragmentTag = "ForecastDataFragment";

                        if (mFragment == null) {
                            mFragment = new ForecastDataFragment();
                        }

                        //Fragment 页面
                        SPUtils.put(MainActivity.this, "fragment", "ForecastDataFragment");
                        break;
                    case R.id.rb_scheme://训练计划
                        mFragment = mFragmentManager.findFragmentByTag("PersonalPlanFragment");
                        mFragmentTag = "PersonalPlanFragment";

                        if (mFragment == null) {
                            mFragment = new PersonalPlanFragment();
                        }

                        //Fragment 页面
                        SPUtils.put(MainActivity.this, "fragment", "PersonalPlanFragment");
                        break;
                    case R.id.rb_fitness_video://训练视频
                        mFragment = mFragmentManager.findFragmentByTag("FitnessVideoFragment");
                        mFragmentTag = "FitnessVideoFragment";

                        if (mFragment == null) {
                            mFragment = new FitnessVideoFragment();
                        }

                        //Fragment 页面
                        SPUtils.put(MainActivity.this, "fragment", "FitnessVideoFragment");
                        break;
                    case R.id.rb_personal_centre://个人中心
                        mFragment = mFragmentManager.findFragmentByTag("PersonalCentreFragment");
                        mFragmentTag = "PersonalCentreFragment";

                        if (mFragment == null) {
                            mFragment = new PersonalCentreFragment();
                        }

                        //Fragment 页面
                        SPUtils.put(MainActivity.this, "fragment", "PersonalCentreFragment");
                        break;
                    // An unknown id leaves mFragment and mFragmentTag unchanged, so the
                    // transaction hides and then shows the same fragment.
                    default:
                        break;
                }

                // A fragment found by tag is already added and is only shown. A new one is added
                // under its tag so that later lookups find it.
                if (mFragment != null && mFragment.isAdded()) {
                    transaction.show(mFragment);
                } else {
                    transaction.add(R.id.content, mFragment, mFragmentTag);
                }

                transaction.addToBackStack(mFragmentTag);
                transaction.commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // These checks read mFragment, not the fragment argument. Each typed field takes the
        // current selection the first time a fragment of its type is current, and keeps it after
        // that.
        if (mHomeFragment == null && mFragment instanceof HomeFragment) {
            mHomeFragment = (HomeFragment) mFragment;
        }

        if(mForecastDataFragment == null && mFragment instanceof ForecastDataFragment){
            mForecastDataFragment = (ForecastDataFragment)mFragment;
        }

        if (mPersonalPlanFragment == null && mFragment instanceof PersonalPlanFragment) {
            mPersonalPlanFragment = (PersonalPlanFragment) mFragment;
        }

        if (mPersonalCentreFragment == null && mFragment instanceof PersonalCentreFragment) {
            mPersonalCentreFragment = (PersonalCentreFragment) mFragment;
        }

        if (mFitnessVideoFragment == null && mFragment instanceof FitnessVideoFragment) {
            mFitnessVideoFragment = (FitnessVideoFragment) mFragment;
        }
    }

    @Override
    public void onBackPressed() {
        new LoginInfos.ResBean();
        // Back goes to the navigation page and finishes, so the entries pushed by addToBackStack
        // are not popped here.
        Router.navigateToNavigationPageActivity(this, null, "");
        finish();
    }

    //控制导航栏显示隐藏
    public void hintRadioGroup(boolean isHint){
        // false hides the bar with GONE, so it gives up its layout space; true shows it again.
        if(!isHint){//隐藏
           mRadioGroup.setVisibility(View.GONE);
        }else{
            mRadioGroup.setVisibility(View.VISIBLE);
        }
    }

}
