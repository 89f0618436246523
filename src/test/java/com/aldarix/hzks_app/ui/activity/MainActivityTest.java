/*
 * Checks the main activity's tab host when it is opened through Router at a given page index. It
 * checks which tab fragment is visible in the content container, the fragment name saved in
 * SPUtils under fragment, and the status bar colour per tab. It also checks that fragments are
 * reused and that isTab shows or hides the bottom bar. Back from main goes to the navigation hub
 * and finishes main.
 */
package com.aldarix.hzks_app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.fragment.FitnessVideoFragment;
import com.aldarix.hzks_app.ui.fragment.ForecastDataFragment;
import com.aldarix.hzks_app.ui.fragment.HomeFragment;
import com.aldarix.hzks_app.ui.fragment.PersonalCentreFragment;
import com.aldarix.hzks_app.ui.fragment.PersonalPlanFragment;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 主页：五个页签的 Fragment，记下 fragment，底栏随 isTab 显示或隐藏
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AccountTestBase {

    private static MainActivity openMain(int page) {
        // Router starts the activity from the application context, so the intent is taken from the
        // application's shadow and then built into a real MainActivity.
        Router.navigateToMainActivity(context(), page);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling lets fragment transactions posted during setup commit before the test inspects
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** 正在显示的那个页签 Fragment */
    private static Fragment shown(MainActivity main) {
        // Walks every fragment in the content container and fails if more than one is not hidden;
        // returns the single visible one, or null if none is.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && !f.isHidden()) {
                assertEquals("只有一个页签在显示", null, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabsShowTheirFragmentsAndStoreTheName() throws Exception {
        signIn("13800000001", "abc123");
        SPUtils.put(context(), "isTab", true);
        // Page index 2 selects rb_scheme with PersonalPlanFragment.
        MainActivity main = openMain(2);
        RadioGroup bar = main.findViewById(R.id.id_radio_group);
        assertEquals(R.id.rb_scheme, bar.getCheckedRadioButtonId());
        assertTrue(shown(main) instanceof PersonalPlanFragment);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // The three arrays are parallel, pairing a radio button with the fragment class expected
        // to show and the name expected in SPUtils. rb_scheme was already shown on open and is
        // visited again last, so exactly five fragments in the container proves revisits reuse the
        // existing fragment.
        int[] tabs = {R.id.rb_home, R.id.rb_forecast, R.id.rb_fitness_video, R.id.rb_personal_centre, R.id.rb_scheme};
        Class<?>[] fragments = {HomeFragment.class, ForecastDataFragment.class, FitnessVideoFragment.class,
                PersonalCentreFragment.class, PersonalPlanFragment.class};
        String[] names = {"HomeFragment", "ForecastDataFragment", "FitnessVideoFragment", "PersonalCentreFragment",
                "PersonalPlanFragment"};
        for (int i = 0; i < tabs.length; i++) {
            ((RadioButton) main.findViewById(tabs[i])).setChecked(true);
            // Idling commits the fragment change triggered by checking the radio button.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(names[i], fragments[i].isInstance(shown(main)));
            assertEquals(names[i], SPUtils.get(main, "fragment", ""));
            // 预测数据页签的深色状态栏，健身视频页签换回白色：读的名字与记下的名字一致才会换
            if (i == 1) assertEquals(main.getColor(R.color.color_FF130F41), main.getWindow().getStatusBarColor());
            if (i == 2) assertEquals(main.getColor(R.color.white), main.getWindow().getStatusBarColor());
        }
        // 再回到已建过的页签时用同一个 Fragment
        assertEquals(5, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.content).count());
    }

    @Test
    public void tabBarHiddenWhenIsTabIsOffAndBackReturnsToHub() throws Exception {
        signIn("13800000001", "abc123");
        SPUtils.put(context(), "isTab", false);
        MainActivity main = openMain(0);
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(View.GONE, main.findViewById(R.id.id_radio_group).getVisibility());

        // Back launches NavigationPageActivity and finishes main.
        main.onBackPressed();
        assertEquals(NavigationPageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
