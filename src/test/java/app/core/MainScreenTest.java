/*
 * Robolectric tests that drive MainActivity as a user would: PDFs are created in the emulated
 * external storage, the activity is set up with or without storage permission, and the main looper
 * is idled so posted work and LiveData deliveries run. They cover the Home list, the sort menu on
 * both tabs, the empty state, the permission denial dialogs and the back button steps. setUp drops
 * the FileRepository singleton so no repository carries over between tests.
 */
package app.core;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallero.pdfeditorfree.R;
import com.vallero.pdfeditorfree.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        // Without this reset a repository made for an earlier test's application would be reused.
        FileRepository.instance = null;
    }

    /**
     * Polls up to 300 rounds, each advancing the main looper's clock by 100 ms and sleeping 10 ms
     * of real time so background threads can finish; the final assert fails the test if the
     * condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    // Files b (oldest), c, a (newest): name and date orders differ.
    static PdfFile pdf(String name, long day) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name + ".pdf");
        file.createNewFile();
        // Sets the modification time to whole days after the epoch, so day 2 is 172,800,000 ms;
        // reading it back below keeps the record equal to what the scan will see.
        file.setLastModified(day * 86_400_000L);
        PdfFile record = new PdfFile();
        record.path = file.getPath();
        record.name = name;
        record.lastModified = file.lastModified();
        return record;
    }

    void start(boolean granted) throws Exception {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
        }
        // Permissions are granted before setup so onCreate already finds them; the 1.1 s idle lets
        // delayed startup work run.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Joins names in adapter order, so rows b, c, a give "bca".
     */
    static String names(FileListAdapter adapter) {
        StringBuilder text = new StringBuilder();
        for (PdfFile file : adapter.pdfFiles) {
            text.append(file.name);
        }
        return text.toString();
    }

    String sort(int id) {
        shadowOf(activity).clickMenuItem(id);
        // Page 0 is the Home tab; any other page is read through the Recent tab's adapter.
        return names(activity.viewPager.getCurrentItem() == 0 ? activity.allFragment.adapter : activity.recentFragment.adapter);
    }

    @Test
    public void homeListsThePdfs() throws Exception {
        pdf("b", 1);
        pdf("c", 2);
        pdf("a", 3);
        start(true);
        RecyclerView list = activity.allFragment.recyclerView;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        // Sorted so the check does not depend on the order the scan found the files.
        Collections.sort(shown);
        assertEquals(List.of("a", "b", "c"), shown);
        assertEquals("Home", activity.tabLayout.getTabAt(0).getText());
        assertEquals(View.GONE, activity.allFragment.noFilesText.getVisibility());
    }

    @Test
    public void sortByNameAndDateReordersAndSecondTapReverses() throws Exception {
        FileRepository repository = FileRepository.getInstance(RuntimeEnvironment.getApplication());
        String[] names = {"b", "c", "a"};
        for (int i = 0; i < 3; i++) {
            PdfFile record = pdf(names[i], i + 1);
            record.syncState = 1;
            // updatedAt falls 100, 99, 98, so the recent list, newest first, is b, c, a, the same
            // as the date order.
            record.updatedAt = 100 - i;
            // No record exists yet, so markOpened changes no row and the task inserts each one.
            repository.executors.diskIO.execute(new SaveRecentTask(repository, record));
        }
        start(true);
        // The first tap sorts ascending and the next reverses: names give abc then cba, and
        // lastModified days b=1, c=2, a=3 give bca then acb.
        assertEquals("abc", sort(R.id.sort_name));
        assertEquals("cba", sort(R.id.sort_name));
        assertEquals("bca", sort(R.id.sort_date));
        assertEquals("acb", sort(R.id.sort_date));
        // Sorting Home also leaves CommonUtils.documentList equal to the adapter's list.
        assertEquals(CommonUtils.documentList, activity.allFragment.adapter.pdfFiles);

        activity.viewPager.setCurrentItem(1);
        // Recent records arrive through LiveData from a background query, so the test waits for
        // all three.
        waitFor(() -> activity.recentFragment.recentFileMap != null && activity.recentFragment.recentFileMap.size() == 3);
        assertEquals("bca", names(activity.recentFragment.adapter));
        // Recent keeps its own sort flags, so its first taps are ascending again.
        assertEquals("abc", sort(R.id.sort_name));
        assertEquals("cba", sort(R.id.sort_name));
        assertEquals("bca", sort(R.id.sort_date));
        assertEquals("acb", sort(R.id.sort_date));
    }

    @Test
    public void emptyScanShowsNoFilesText() throws Exception {
        start(true);
        assertEquals(View.VISIBLE, activity.allFragment.noFilesText.getVisibility());
        // With no PDF found, the empty message replaces the list.
        assertEquals(View.GONE, activity.allFragment.recyclerView.getVisibility());
        // A destroyed Home tab takes its reload handler with it, so no later reload reaches its dead views.
        controller.pause().stop().destroy();
        assertNull(DocumentAllFragment.refreshHandler);
    }

    @Test
    public void deniedPermissionShowsRationaleOnSecondDenialThenSettings() throws Exception {
        pdf("a", 1);
        start(false);
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // The first denial, with a rationale available, shows no dialog; the second shows the
        // rationale.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        activity.onRequestPermissionsResult(1, new String[]{WRITE}, denied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.onRequestPermissionsResult(1, new String[]{WRITE}, denied);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow Permission", shadowOf(rationale).getTitle().toString());

        // Once no rationale is offered, a denial shows the dialog that points to Settings, whose
        // positive button opens the app's details screen.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, false);
        activity.onRequestPermissionsResult(1, new String[]{WRITE}, denied);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(settings).getMessage().toString().contains("from Settings"));
        shadowOf(activity).getNextStartedActivity(); // onCreate's permission request
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.vallero.pdfeditorfree", intent.getDataString());

        // Granted in Settings: coming back rechecks and loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
        // After pause and resume the pending flag is cleared and the scan has run, so Home shows
        // "a".
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.permissionRecheckPending);
        assertEquals("a", names(activity.allFragment.adapter));
    }

    @Test
    public void backStepsTabsThenExitDialog() throws Exception {
        start(true);
        activity.viewPager.setCurrentItem(2);
        // The drawer is opened without animation over tab 2; the first back closes it and leaves
        // the tab alone.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll(); // the slide ends on the next frame
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.onBackPressed();
        // Two more backs step the pager from 2 to 0 without any dialog.
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertNull(ShadowDialog.getLatestDialog());

        // Only at the first tab does back open the exit dialog: "no" closes it and keeps the
        // activity, "yes" finishes it.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.tvno).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvyes).performClick();
        assertTrue(activity.isFinishing());
    }
}
