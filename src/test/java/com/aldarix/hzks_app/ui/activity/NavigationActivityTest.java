/*
 * Tests the first-login picker screen. Horizontal drags on the image switcher move between
 * pictures and the indicator RadioGroup follows them. Tapping a picture either does nothing or
 * opens the main activity on the home page. drag simulates the gesture from the view centre, then
 * advances the clock one second for the animation.
 */
package com.aldarix.hzks_app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 首次登录选择页：3D 图片切换和指示点，第二组图片进主页
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest extends AccountTestBase {

    private static NavigationActivity open() {
        Router.navigateToNavigationActivity(context());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NavigationActivity a = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** 在切换控件上从中间横向拖动 dx 像素后松手，等切换动画走完 */
    private static void drag(View view, float dx) {
        // Starts at the centre and moves only horizontally; a negative dx drags left.
        drag(view, view.getWidth() / 2f, view.getHeight() / 2f, dx, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int checkedIndex(RadioGroup group) {
        // Converts the checked button's id into its position among the group's children, so 1
        // means the second dot.
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }

    @Test
    public void dragSwitchesPicturesAndTheIndicatorFollows() {
        NavigationActivity a = open();
        RadioGroup indicator = a.findViewById(R.id.rg_indicator);
        View switcher = a.findViewById(R.id.image_switch_view);
        // The screen opens with the second dot checked.
        assertEquals(1, checkedIndex(indicator));

        // Each half-width drag to the left advances one picture: the dot moves from 1 to 2, then
        // to 3.
        drag(switcher, -switcher.getWidth() / 2f);
        assertEquals(2, checkedIndex(indicator));
        drag(switcher, -switcher.getWidth() / 2f);
        assertEquals(3, checkedIndex(indicator));
        // 往回拖两张，再越过第一张转到最后一张（第 8 张，与第 4 张同组）
        drag(switcher, switcher.getWidth() / 2f);
        // Two drags right bring the dot back from 3 to 1.
        drag(switcher, switcher.getWidth() / 2f);
        assertEquals(1, checkedIndex(indicator));
        drag(switcher, switcher.getWidth() / 2f);
        // Wrapping past the first picture to the last lands on dot index 0.
        assertEquals(0, checkedIndex(indicator));
        // 拖得太短：留在原图
        drag(switcher, -switcher.getWidth() / 20f);
        // A drag of one twentieth of the width does not move the dot.
        assertEquals(0, checkedIndex(indicator));
    }

    @Test
    public void secondPicturesOpenMainAtHome() {
        NavigationActivity a = open();
        tap(a.findViewById(R.id.image1));
        // image1 launches nothing, while image2 and image6 both open MainActivity with page 0.
        assertNull(shadowOf(a).getNextStartedActivity());
        for (int id : new int[]{R.id.image2, R.id.image6}) {
            tap(a.findViewById(id));
            Intent main = shadowOf(a).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(0, main.getIntExtra("page", -1));
        }
    }
}
