/*
 * Robolectric tests for the profile page and its nickname and signature sub-pages. Changes go
 * through bottom sheets, wheel pickers, the image chooser and crop flow, or for-result
 * sub-activities. After each change the test polls the server store until the field updates, then
 * checks the page text and SharedPreferences. Sex and birthday lock once set: their arrows hide
 * and clicks stop opening sheets. Other tests cover failed requests, blank input and an unknown
 * token.
 */
package com.aldarix.hzks_app.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.aldarix.hzks_app.R;
import com.aldarix.hzks_app.server.Json;
import com.aldarix.hzks_app.ui.activity.MainActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.AutographActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.InformationModActivity;
import com.aldarix.hzks_app.ui.activity.PersonalCentre.NicknameActivity;
import com.aldarix.hzks_app.ui.activity.login.LogInActivity;
import com.aldarix.hzks_app.ui.utils.SPUtils;
import com.aldarix.hzks_app.ui.widget.PickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * 个人信息：性别、生日（设过即锁定）、身高体重滚轮、头像上传（个人中心随之显示）、昵称和签名页。
 */
@RunWith(RobolectricTestRunner.class)
public class InformationModActivityTest extends PersonalTestBase {

    private static InformationModActivity openProfile() {
        return open(InformationModActivity.class, (Bundle) null);
    }

    private static String member(int userId, String field) {
        // Reads one member field from the server store as a string; waitFor polls it to see when
        // an update has landed.
        return Json.str(store().member(userId), field);
    }

    /** 弹出过的底部弹窗个数 */
    private static long sheets() {
        // Counts every bottom sheet shown so far. Comparing the count before and after a click
        // shows whether the click opened a new sheet, which getLatestDialog cannot tell because it
        // keeps returning the old one.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomSheetDialog).count();
    }

    /** 在滚轮上往上拖 dy 像素再松手 */
    private static void drag(PickerView pv, float dy) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at (10, 300), makes ten moves 1 ms apart, and lifts at 300 - dy. A
        // positive dy moves it up: with dy = 120 it ends at y = 180.
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        for (int i = 1; i <= 10; i++) {
            pv.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 10, 300 - dy * i / 10, 0));
        }
        pv.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 10, 300 - dy, 0));
    }

    @Test
    public void sexAndBirthdayAreSavedAndThenLocked() {
        signInAs(3);
        InformationModActivity page = openProfile();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_sex_jt).getVisibility());

        click(page, R.id.ll_sex);
        Dialog sex = ShadowDialog.getLatestDialog();
        // Choosing the second option and confirming stores sex as "1" on the server, which the
        // page shows as 女.
        click(sex.findViewById(R.id.rl_girl));
        click(sex.findViewById(R.id.tv_sex));
        waitFor(() -> "1".equals(member(3, "sex")));
        assertEquals("女", text(page, R.id.tv_sex));
        // 设过之后不再弹出
        long shown = sheets();
        click(page, R.id.ll_sex);
        assertEquals(shown, sheets());

        click(page, R.id.ll_birthday);
        Dialog birthday = ShadowDialog.getLatestDialog();
        DatePicker picker = birthday.findViewById(R.id.dp_date);
        // 打开时停在 2020-01-01，即不动滚轮时要存的日期
        assertEquals(2020, picker.getYear());
        assertEquals(0, picker.getMonth());
        assertEquals(1, picker.getDayOfMonth());
        // DatePicker months start at zero, so 6 means July and the stored value is 1995/07/30.
        picker.updateDate(1995, 6, 30);
        click(birthday.findViewById(R.id.tv_birthday));
        waitFor(() -> "1995/07/30".equals(member(3, "birthDate")));
        assertEquals("1995/07/30", text(page, R.id.tv_birthday));
        shown = sheets();
        click(page, R.id.ll_birthday);
        assertEquals(shown, sheets());

        // 重新打开：两项都锁定，箭头隐藏
        InformationModActivity again = openProfile();
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals(View.GONE, again.findViewById(R.id.iv_sex_jt).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.iv_birthday_jt).getVisibility());
        click(again, R.id.ll_sex);
        click(again, R.id.ll_birthday);
        assertEquals(shown, sheets());
    }

    @Test
    public void heightAndWeightPickersSaveWhatTheyShow() {
        signInAs(1);
        InformationModActivity page = openProfile();
        assertEquals("165cm", text(page, R.id.tv_height));

        // 不动滚轮就确定：存的是滚轮停着的已存身高
        click(page, R.id.ll_height);
        // Confirming without moving the wheel still sends an update.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_height));
        // Waits for the sheet to close before reading the page text.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("165cm", text(page, R.id.tv_height));
        // Lets the pending request finish, so the store shows the saved height.
        waitForAnswers();
        assertEquals("165", member(1, "stature"));

        // 往上拖：选中更大的值，页面、本地和服务器一致
        click(page, R.id.ll_height);
        Dialog height = ShadowDialog.getLatestDialog();
        // The exact value picked by a 120 px drag depends on the wheel's item spacing. The test
        // therefore only checks that it is above 165 and that the page, SharedPreferences and
        // server agree.
        drag(height.findViewById(R.id.pv_height), 120);
        click(height.findViewById(R.id.tv_height));
        String shown = text(page, R.id.tv_height).replace("cm", "");
        assertTrue(Integer.parseInt(shown) > 165);
        waitFor(() -> shown.equals(member(1, "stature")));
        assertEquals(shown, SPUtils.get(page, "stature", ""));

        click(page, R.id.ll_weight);
        Dialog weight = ShadowDialog.getLatestDialog();
        // A negative dy drags down, so the asserted weight is below the 62 the check compares
        // against.
        drag(weight.findViewById(R.id.pv_weight), -80);
        click(weight.findViewById(R.id.tv_weight));
        String kg = text(page, R.id.tv_weight).replace("kg", "");
        assertTrue(Integer.parseInt(kg) < 62);
        waitFor(() -> kg.equals(member(1, "weight")));
    }

    @Test
    public void avatarIsPickedCompressedCroppedUploadedAndShown() throws Exception {
        // FileProvider 按 authority 缓存目录，而每个测试的外部存储目录不同：清掉别的测试留下的
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        signInAs(1);
        InformationModActivity page = openProfile();
        click(page, R.id.ll_head);
        // 先要存储和相机权限
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        // The first click only asks for permissions. This call drops one queued for-result start,
        // so the next start read after the permission result is the chooser.
        shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Request code 100 is passed straight to the page's callback with every permission
        // granted.
        page.onRequestPermissionsResult(100, asked, granted);

        // 系统图片选择器：选一张 PNG
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        File picked = new File(page.getCacheDir(), "picked.png");
        writePng(picked, 320, Color.RED);
        // The chooser result is a file Uri to a red 320 px PNG in the cache directory.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // 压缩后交给裁剪，裁剪结果写进它给的文件
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop intent names the file the result must be written to; the test later puts a 200
        // px blue PNG there.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // 裁剪页点了取消：它事先建好的空文件不当头像，也不上传
        String seedAvatar = member(1, "avatar");
        Object shownAvatar = SPUtils.get(page, "avatar", "");
        // A cancelled crop must leave both the server avatar and the stored avatar path unchanged.
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        waitForAnswers();
        assertEquals(seedAvatar, member(1, "avatar"));
        assertEquals(shownAvatar, SPUtils.get(page, "avatar", ""));
        // The returned bytes are compared below with what the server stored for the new avatar
        // path.
        byte[] cropped = writePng(new File(output.getPath()), 200, Color.BLUE);
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The server gives the uploaded file a path under /profile/upload/avatar/.
        waitFor(() -> member(1, "avatar").startsWith("/profile/upload/avatar/"));
        String avatar = member(1, "avatar");
        // The page then saves that path to SharedPreferences.
        waitFor(() -> avatar.equals(SPUtils.get(page, "avatar", "")));
        assertArrayEquals(cropped, store().file(avatar).bytes);

        // 个人中心的头像是从服务器取回的这张 200px 的图：Glide 按 64px 的头像隔一取一解码后再裁圆
        //（占位图是资源图，种子里的头像只有 64px，都不会这样解码）
        Bundle tab = new Bundle();
        // Page 4 is the personal centre tab.
        tab.putInt("page", 4);
        ImageView head = open(MainActivity.class, tab).findViewById(R.id.iv_head);
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable && shadowOf(((BitmapDrawable) head.getDrawable())
                .getBitmap()).getDescription().contains("inSampleSize=2"));
    }

    private static byte[] writePng(File file, int size, int color) throws Exception {
        // Makes a solid-colour square bitmap and PNG-encodes it (PNG ignores the quality value).
        // It writes the file, then reads it back, so the returned array matches the file on disk
        // byte for byte.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.toByteArray());
        }
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void nicknameAndSignatureComeBackAsResults() throws Exception {
        signInAs(1);
        InformationModActivity page = openProfile();

        forgetLastClick();
        click(page, R.id.ll_nickname);
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        // The nickname page opens with request code 1 and the signature page with 2. Each result
        // is handed back through receiveResult with the sub-page's own result code and intent, as
        // if the user had returned.
        assertEquals(1, request.requestCode);
        NicknameActivity nickname = open(NicknameActivity.class, request.intent);
        EditText name = nickname.findViewById(R.id.et_nickname);
        assertEquals("张晓燕", name.getText().toString());
        // 表情被滤掉，超过 15 个字的部分被截掉
        name.setText("跑步\uD83D\uDE00达人一二三四五六七八九十百千万");
        assertEquals("跑步达人一二三四五六七八九十百", name.getText().toString());
        assertEquals("15 / 15", text(nickname, R.id.tv_totality));
        click(nickname, R.id.tv_conservation);
        waitFor(nickname::isFinishing);
        assertEquals("跑步达人一二三四五六七八九十百", member(1, "userName"));
        // The profile page takes the nickname from the returned result and updates both the label
        // and SharedPreferences.
        shadowOf(page).receiveResult(request.intent, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("跑步达人一二三四五六七八九十百", text(page, R.id.tv_nickname));
        assertEquals("跑步达人一二三四五六七八九十百", SPUtils.get(page, "userName", ""));

        forgetLastClick();
        click(page, R.id.ll_autograph);
        request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        AutographActivity signature = open(AutographActivity.class, request.intent);
        EditText remark = signature.findViewById(R.id.et_Autograph);
        // The typed text has 21 characters and the field keeps 20. The saved value is therefore
        // read back from the field, not taken from the literal.
        remark.setText("每天进步一点点，坚持就会看到改变，加油！！");
        assertEquals(20, remark.length());
        click(signature, R.id.tv_conservation);
        waitFor(signature::isFinishing);
        String saved = remark.getText().toString();
        assertEquals(saved, member(1, "remark"));
        shadowOf(page).receiveResult(request.intent, shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
        assertEquals(saved, text(page, R.id.tv_autograph));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_autograph).getVisibility());
    }

    @Test
    public void countersShowTheSavedTextsLengthOnOpen() {
        signInAs(1);
        // The counters are formatted differently: the signature uses "n/20" and the nickname uses
        // "n / 15". The seeded texts are 6 and 3 characters long.
        assertEquals("6/20", text(open(AutographActivity.class, (Bundle) null), R.id.tv_totality));
        assertEquals("3 / 15", text(open(NicknameActivity.class, (Bundle) null), R.id.tv_totality));
    }

    @Test
    public void updatesThatCannotBeSentAreReportedAsNotSaved() {
        signInAs(1);
        // 连不上服务器：请求发不出去
        OkHttpUtils.getInstance().addInterceptor(chain -> {
            throw new IOException("offline");
        });
        AutographActivity signature = open(AutographActivity.class, (Bundle) null);
        ((EditText) signature.findViewById(R.id.et_Autograph)).setText("新签名");
        click(signature, R.id.tv_conservation);
        waitFor(() -> "签名设置失败".equals(lastToast()));
        assertFalse(signature.isFinishing());

        NicknameActivity nickname = open(NicknameActivity.class, (Bundle) null);
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("新名字");
        click(nickname, R.id.tv_conservation);
        waitFor(() -> "昵称设置失败，请稍后重试".equals(lastToast()));
        assertFalse(nickname.isFinishing());
    }

    @Test
    public void emptyNicknameIsRefusedAndUnknownTokenOpensLogin() {
        signInAs(1);
        NicknameActivity nickname = open(NicknameActivity.class, (Bundle) null);
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("   ");
        click(nickname, R.id.tv_conservation);
        assertEquals("请先设置您的昵称", lastToast());
        assertFalse(nickname.isFinishing());
        assertEquals("张晓燕", member(1, "userName"));

        // With a token the server rejects, saving opens the login screen and the name is not
        // changed.
        SPUtils.put(context(), "token", "expired");
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("新名字");
        click(nickname, R.id.tv_conservation);
        waitFor(() -> shadowOf(nickname).peekNextStartedActivity() != null);
        assertEquals(LogInActivity.class.getName(), shadowOf(nickname).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals("新名字", member(1, "userName"));
    }
}
