/*
 * Starts the app's launcher screen under Robolectric and prints every visible, non-empty text on
 * it. It also saves the screen as a PNG. The local test server starts first and its address is
 * published, so the app starts against it. The activity is set up and the main looper is idled.
 * Then the decor view is drawn into a bitmap and its text views are collected. If a dialog is
 * showing, it is drawn centred over a darkened screen and its texts are added after the screen's.
 */
package com.ww.tram;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ww.tram.newworkerspace.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start: `mvn -B test -Dtest=StartApp` starts the stand-in server, then MineApplication and the
 * launcher MainActivity under Robolectric, prints the texts of the first screen and writes it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // TestServer.get() starts the server once and sets the property tram.server to its URL on
        // every call, so this must run before the activity is built.
        System.out.println("Stand-in server: " + TestServer.get().url());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks the activity posted while starting, so the screen and any dialog it opens
        // exist before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = a.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; with w360dp at xhdpi (2 pixels per dp) it is
        // 720 pixels wide.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        decor.draw(canvas);
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) { // the first-start agreement dialog, drawn over the screen
            View dv = d.getWindow().getDecorView();
            // Half-transparent black (alpha 0x80 of 0xFF) over the already drawn screen.
            canvas.drawColor(Color.argb(0x80, 0, 0, 0));
            // Centres the dialog: for example a 720-wide shot and a 600-wide dialog give an x
            // offset of 60.
            canvas.translate((shot.getWidth() - dv.getWidth()) / 2f, (shot.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            collect(dv, texts);
        }
        System.out.println("First screen (" + a.getClass().getName() + "):");
        for (String t : texts) System.out.println("  " + t);
        // The system property start.shot overrides the output path.
        File out = new File(System.getProperty("start.shot", "target/start.png"));
        // getAbsoluteFile gives a bare file name a parent folder, so getParentFile is not null
        // here.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // compress returns false when it cannot write; PNG is lossless, so the quality 100 has
            // no effect.
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        assertTrue(!texts.isEmpty());
    }

    /**
     * Walks the view tree depth first, in child order, adding texts in drawing order. A view that
     * is not VISIBLE is skipped along with all its children, and empty texts are skipped.
     */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
