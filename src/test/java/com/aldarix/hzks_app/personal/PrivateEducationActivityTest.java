/*
 * Tests of the private-course screen against the seeded store. A member with courses gets a list
 * in which a row's counter is raised and confirmed. A member with only a coach sees that coach's
 * profile, and a member with neither sees the empty page. Each test signs in, opens the screen
 * with no extras and waits for the asynchronous load before it touches any row. The last test
 * starts MyPrivateEducationActivity from the intent that the Router queues and then follows its
 * back button.
 */
package com.aldarix.hzks_app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.common.Router;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.MyPrivateEducationActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.PrivateEducationActivity;
import com.aldarix.hzks_app.ui.activity.home.CoachProfileActivity;
import com.aldarix.hzks_app.ui.bean.MyCoachCourseInfo;
import com.aldarix.hzks_app.ui.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 我的私教：私教课列表和确认上课、只有教练时的教练资料、空页面，以及 MyPrivateEducationActivity。
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateEducationActivityTest extends PersonalTestBase {

    private static PrivateEducationActivity openCourses() {
        return open(PrivateEducationActivity.class, (Bundle) null);
    }

    private static View row(PrivateEducationActivity page, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // helper is only called after waitFor has seen the expected item count.
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void confirmingClassesLowersWhatIsLeft() {
        signInAs(1);
        PrivateEducationActivity page = openCourses();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        View first = row(page, 0);
        assertEquals("减脂私教课", text(first, R.id.tv_courseTitle));
        assertEquals("剩余5节课(共12节课程)", text(first, R.id.tv_courseCourseTime));
        assertEquals("已上7节课，待审核0节课", text(first, R.id.tv_hint));

        // 加到 3 节（最多到剩余的 5 节）并确认
        click(first.findViewById(R.id.ll_add));
        // The counter starts at 1, so two taps give 3. Confirming moves those 3 from the 5 left to
        // pending, which leaves 2 left and 3 pending.
        click(first.findViewById(R.id.ll_add));
        assertEquals("3", text(first, R.id.tv_number));
        confirm(first);
        waitFor(() -> awaiting("coachCourseStudies", "relationId", 1, "studyTime") == 3);
        waitFor(() -> text(row(page, 0), R.id.tv_courseCourseTime).startsWith("剩余2节课"));
        assertEquals("已上7节课，待审核3节课", text(row(page, 0), R.id.tv_hint));

        // 第二门课没有剩余：不能再确认
        View second = row(page, 1);
        Button ok = second.findViewById(R.id.but_ok);
        // The second course has nothing left, so its button shows the finished label, is disabled,
        // and its counter reads 0 instead of 1.
        assertEquals("课程结束", ok.getText().toString());
        assertFalse(ok.isEnabled());
        assertEquals("0", text(second, R.id.tv_number));

        // 点教练一栏看教练资料
        click(row(page, 0).findViewById(R.id.rl_my_Private_education));
        Intent profile = started(page);
        assertEquals(CoachProfileActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void serverRefusesWhenNothingIsLeft() {
        signInAs(1);
        PrivateEducationActivity page = openCourses();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        // 列表打开后，剩下的 5 节已在别处确认完
        confirmedElsewhere("coachCourseStudies", "relationId", 1, "studyTime", 5);

        confirm(row(page, 0));
        waitFor(() -> "课程已结束，没有剩余课时".equals(lastToast()));
        // The refusal leaves the stored pending total at the 5 set above, not 6.
        assertEquals(5, awaiting("coachCourseStudies", "relationId", 1, "studyTime"));
    }

    @Test
    public void singleCoachProfileOrEmptyPage() {
        signInAs(4);
        PrivateEducationActivity page = openCourses();
        // Member 4 has a coach but no course, so the single-coach block is shown and filled from
        // that coach's record.
        waitFor(() -> page.findViewById(R.id.ll_my_private_education).getVisibility() == View.VISIBLE);
        assertEquals("周涛", text(page, R.id.tv_name));
        assertEquals("跑团教练", text(page, R.id.tv_coachProfessional));
        assertEquals("13900000021", text(page, R.id.tv_phone));
        assertEquals("带领滨江晨跑团。", text(page, R.id.tv_coachIntro));

        // Signing in again overwrites the stored session, so the second screen loads as member 2,
        // who gets the empty page.
        signInAs(2);
        PrivateEducationActivity empty = openCourses();
        waitFor(() -> empty.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.nestedScrollView).getVisibility());
    }

    @Test
    public void myPrivateEducationShowsTheCoachAndGoesBackToTheCentre() {
        signInAs(1);
        MyCoachCourseInfo.ResBean.SccCoachUserListBean coach = new MyCoachCourseInfo.ResBean.SccCoachUserListBean();
        coach.setCoachName("吴磊");
        // The phone and professional title are left empty so the test can check that their rows
        // are hidden.
        coach.setCoachPhone("");
        coach.setCoachProfessional("");
        coach.setCoachIntro("力量训练与康复训练。");
        PrivateEducationActivity from = openCourses();
        Router.navigateToMyPrivateEducationActivity(from, coach);
        // The Router call only queues an intent on the source screen. started(from) takes that
        // intent, and open builds the target screen from it, extras included.
        MyPrivateEducationActivity page = open(MyPrivateEducationActivity.class, started(from));

        assertEquals("吴磊", text(page, R.id.tv_name));
        assertEquals("力量训练与康复训练。", text(page, R.id.tv_coachIntro));
        assertEquals(View.GONE, page.findViewById(R.id.ll_phone).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_coachProfessional).getVisibility());

        click(page, R.id.ll_back);
        Intent back = started(page);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The back button starts MainActivity with the page extra and also records the fragment
        // name in SPUtils, so the test checks both.
        assertEquals(4, back.getIntExtra("page", -1));
        assertEquals("PersonalCentreFragment", SPUtils.get(page, "fragment", ""));
    }
}
