/*
 * Resolves the app's launcher activity from the manifest and runs it through its lifecycle under
 * Robolectric. It then prints the view tree and writes a PNG of the whole window.
 */
package com.aldarix.hzks_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * 打开清单里的启动页，打印它的控件树，截图存为 PNG（-Dscreenshot=，缺省 target/launch.png）。
 * 由 {@link Start} 运行，不是测试（类名不合 surefire 的规则）。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Restricting the lookup to the app's own package keeps only its own launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(main, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ri.activityInfo.name);
        main.setClassName(ctx, cls.getName());
        // setup() takes the activity to resumed and visible, so views are laid out and have sizes
        // for the dump and the screenshot.
        Activity a = Robolectric.buildActivity(cls, main).setup().get();
        // Printing hzks.api shows which server address the app was given.
        System.out.println("launched " + cls.getName() + " (application " + a.getApplication().getClass().getName()
                + ", hzks.api " + System.getProperty("hzks.api") + ")");
        View root = a.getWindow().getDecorView();
        dump(root.findViewById(android.R.id.content), "  ");
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode lets draw() put
        // real pixels into it.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File(System.getProperty("screenshot", "target/launch.png"));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Prints one line per view, depth first, indenting two more spaces per level and quoting the
     * text of TextViews, for example '    TextView "Hello" 300x48'.
     */
    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
