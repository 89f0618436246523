/*
 * Robolectric tests for the feedback page. Each test signs in, opens the page with no extras,
 * types into the content field and clicks submit. It then checks the toast, whether the page
 * finishes, and what the server store's feedbacks section holds for that user. The cases cover a
 * normal submission, blank text, text over the 200-character cap, and a token the server does not
 * recognise.
 */
package com.aldarix.hzks_app.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.EditText;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.FeedbackActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 意见反馈：提交后存在服务器上；空内容、超长内容、未登录。
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends PersonalTestBase {

    private static List<JsonObject> feedbacks(int userId) {
        // Reads straight from the server-side store, so the count shows what actually arrived, not
        // what the page displayed.
        return store().findAll("feedbacks", "userId", userId);
    }

    @Test
    public void feedbackIsSentAndStored() {
        signInAs(1);
        FeedbackActivity page = open(FeedbackActivity.class, (Bundle) null);
        ((EditText) page.findViewById(R.id.et_content)).setText("希望增加周末晚上的团课");
        // The counter shows the typed length over the cap; the sentence is 11 characters long.
        assertEquals("11/200", text(page, R.id.tv_totality));
        click(page, R.id.tv_submit);
        waitFor(page::isFinishing);
        assertEquals("提交成功，感谢您的反馈！", lastToast());
        assertEquals(1, feedbacks(1).size());
        assertEquals("希望增加周末晚上的团课", Json.str(feedbacks(1).get(0), "content"));
    }

    @Test
    public void emptyIsRefusedLongTextIsCutAndUnknownTokenOpensLogin() {
        signInAs(1);
        FeedbackActivity page = open(FeedbackActivity.class, (Bundle) null);
        EditText content = page.findViewById(R.id.et_content);
        // Text made only of spaces counts as empty: the page shows a toast and stays open.
        content.setText("  ");
        click(page, R.id.tv_submit);
        assertEquals("请填写您的意见或建议", lastToast());
        assertFalse(page.isFinishing());

        StringBuilder longText = new StringBuilder();
        // 25 copies of a 9-character phrase make 225 characters, and the field keeps only the
        // first 200.
        for (int i = 0; i < 25; i++) longText.append("建议增加晚间课程。");
        content.setText(longText);
        assertEquals(200, content.length());
        assertEquals("200/200", text(page, R.id.tv_totality));

        // Swapping in a token the server doesn't know makes the next submit open the login screen,
        // and no feedback row is stored.
        SPUtils.put(context(), "token", "expired");
        click(page, R.id.tv_submit);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(LogInActivity.class.getName(), started(page).getComponent().getClassName());
        assertEquals(0, feedbacks(1).size());
    }
}
