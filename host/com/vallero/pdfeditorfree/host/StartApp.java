/*
 * Drives the app on a simulated Robolectric device. start copies the PDFs from the folder named by
 * the pdfs system property into external storage, grants the storage permissions and launches
 * SplashActivity with a launcher intent. It then follows each activity the current one starts, for
 * up to five screens. For every screen, show lets the main looper settle, prints the visible texts
 * through print and draws the window into a PNG.
 */
package com.vallero.pdfeditorfree.host;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.vallero.pdfeditorfree.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start command: Robolectric plays the device. It copies the PDFs of the
 * folder given as -Dpdfs into external storage, starts the launcher activity through the manifest,
 * follows each activity the app starts, and prints and draws (target/screen-N.png) every screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String folder = System.getProperty("pdfs");
        File storage = Environment.getExternalStorageDirectory();
        // listFiles gives null when the property is unset or the path is not a readable folder;
        // then nothing is copied and the app sees storage without these PDFs.
        File[] pdfs = folder == null ? null : new File(folder).listFiles();
        if (pdfs != null) {
            for (File pdf : pdfs) {
                File copy = new File(storage, pdf.getName());
                // Files.copy throws if a file with that name already exists in storage, which ends
                // the run.
                Files.copy(pdf.toPath(), copy.toPath());
                // Carries the source date over, so date sorting in the app orders the copies like
                // the originals.
                copy.setLastModified(pdf.lastModified());
            }
        }
        // Granted up front so the app's storage permission checks succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Creates the lifecycle-process provider under its authority; its onCreate sets up the
        // process lifecycle owner before any activity starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.vallero.pdfeditorfree.lifecycle-process");

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // setup drives the activity through create, start, resume and visible before the first
        // capture.
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // At most five screens; the screen number names the PNG, so screen 3 is written to
        // target/screen-3.png.
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            show(activity, screen);
            Intent next = null;
            // Advances the fake clock one second at a time, up to ten seconds, and stops as soon
            // as the activity has started another one, so a delayed hand-off from the splash is
            // still caught.
            for (int second = 0; second < 10 && next == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(activity).getNextStartedActivity();
            }
            // If no new activity starts within ten simulated seconds, the run ends on the current
            // screen.
            if (next == null) {
                return;
            }
            // The started class is loaded by name from the intent's component and set up with that
            // same intent, so its extras reach it as they would on a device.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        // Two simulated seconds let posted and delayed work finish before the texts are read and
        // the window is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName());
        print(root, "  ");
        // 720 by 1280 pixels matches the configured w360dp-h640dp at xhdpi, where one dp is two
        // pixels: 360 × 2 = 720 and 640 × 2 = 1280.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must exist, or FileOutputStream
        // throws.
        File png = new File("target/screen-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (drawn to " + png + ")");
    }

    private static void print(View view, String indent) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // subtree is skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Only texts with at least one character are printed; the same indent is passed down, so
        // the output stays flat however deep the views sit.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
