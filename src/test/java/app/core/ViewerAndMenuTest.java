/*
 * Tests, under Robolectric, opening a PDF from the file list into the viewer, and the row menu
 * actions rename, delete, details and share. Each test checks the file on disk, the adapter's rows
 * and the record the repository stores. setUp resets the repository singleton and FileProvider's
 * root cache. It then sends Room's work to the repository's disk executor and its results to the
 * main looper, writes doc.pdf to external storage and builds an adapter that holds that one file.
 * Queries finish on another thread and post back, so tests call drain or record before reading
 * stored values.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import com.vallero.pdfeditorfree.R;
import com.vallero.pdfeditorfree.activity.MainActivity;
import com.vallero.pdfeditorfree.activity.ShowPdfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ViewerAndMenuTest {
    Application app;
    AppCompatActivity host;
    FileListAdapter adapter;
    /**
     * The single listed file, shown as row 0 of the adapter.
     */
    PdfFile pdf;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Cleared so that getInstance does not hand back the repository from the previous test.
        FileRepository.instance = null;
        // Reset here because the rate-dialog test sets it to 1.
        AppState.ratePromptState = 0;
        // FileProvider keeps its roots per authority in a static cache; each test has its own storage folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new java.util.HashMap<>());
        // Room's queries run on the repository's disk thread, its results are posted to the main looper.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            // Room's background work goes to the repository's own disk executor, so drain can
            // queue its latch on that same executor and wait.
            public void executeOnDiskIO(Runnable r) { FileRepository.getInstance(app).executors.diskIO.execute(r); }
            public void postToMainThread(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
            // Answers from the real main looper, which Robolectric runs on the test thread.
            public boolean isMainThread() { return Looper.getMainLooper().isCurrentThread(); }
        });
        File file = new File(Environment.getExternalStorageDirectory(), "doc.pdf");
        file.getParentFile().mkdirs();
        // Writes a minimal PDF header so that listPdfFiles finds the file; pdf is its first
        // result.
        java.nio.file.Files.write(file.toPath(), "%PDF-1.4".getBytes());
        pdf = PdfFileUtils.listPdfFiles(app).get(0);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        adapter = new FileListAdapter(app, host, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        adapter.pdfFiles.add(pdf);
    }

    /**
     * Each round queues a latch countdown on the disk executor, waits for it, then runs the main
     * looper so posted results are delivered. Three rounds let work that hops between disk and
     * main up to three times settle.
     */
    void drain() throws Exception {
        for (int i = 0; i < 3; i++) {
            CountDownLatch latch = new CountDownLatch(1);
            FileRepository.getInstance(app).executors.diskIO.execute(latch::countDown);
            // The boolean result is ignored, so after a five-second timeout the test carries on
            // and a later assertion fails instead.
            latch.await(5, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    PdfFile record(String path) throws Exception {
        LiveData<PdfFile> data = FileRepository.getInstance(app).getByPath(path);
        // LiveData from the repository only gets a value while observed, so an empty observer
        // keeps it active. record returns null when no record has that path.
        data.observeForever(p -> { });
        drain();
        return data.getValue();
    }

    ShowPdfActivity openRow() throws Exception {
        // Creates and binds row 0, then clicks it. The viewer is built from the intent that the
        // click started, as the app would build it.
        FileListAdapter.Holder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShowPdfActivity viewer = Robolectric.buildActivity(ShowPdfActivity.class, intent).setup().get();
        drain();
        return viewer;
    }

    void menu(int id) {
        // Each call makes a new listener for row 0 and pdf, and sends a fake menu item with the
        // given id.
        new FileMenuListener(adapter, host, pdf, 0).onMenuItemClick(new RoboMenuItem(id));
    }

    @Test
    public void tappedRowOpensViewerAndIsRecent() throws Exception {
        // Kept in seconds because updatedAt is compared in seconds.
        long before = System.currentTimeMillis() / 1000;
        openRow();
        PdfFile stored = record(pdf.path);
        // Opening the viewer stores the file with syncState 1 and an updatedAt inside the test's
        // time window.
        assertEquals(1, stored.syncState);
        assertTrue(stored.updatedAt >= before && stored.updatedAt <= System.currentTimeMillis() / 1000);
    }

    @Test
    public void favoriteButtonTogglesRecord() throws Exception {
        ShowPdfActivity viewer = openRow();
        viewer.mFavoriteButton.performClick();
        assertEquals("PDF Was added to favorite", ShadowToast.getTextOfLatestToast());
        // getCreatedFromResId tells which drawable the button now shows.
        assertEquals(R.drawable.ic_favorite, shadowOf(viewer.mFavoriteButton.getDrawable()).getCreatedFromResId());
        // Each click flips favorite in the stored record between 1 and 0, with a matching toast
        // and icon.
        assertEquals(1, record(pdf.path).favorite);
        viewer.mFavoriteButton.performClick();
        assertEquals("PDF Was remove to favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_none, shadowOf(viewer.mFavoriteButton.getDrawable()).getCreatedFromResId());
        assertEquals(0, record(pdf.path).favorite);
    }

    @Test
    public void favoriteTapAfterRecordRemovedSavesTheOpenFile() throws Exception {
        ShowPdfActivity viewer = openRow();
        // The record is deleted while the viewer is open. A favorite tap must then still save the
        // file, with favorite 1.
        FileRepository.getInstance(app).removeByPath(pdf.path);
        drain();
        viewer.mFavoriteButton.performClick();
        assertEquals("PDF Was added to favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(1, record(pdf.path).favorite);
    }

    @Test
    public void rateDialogShowsAfterDelayWhenPromptStateIsOne() throws Exception {
        AppState.ratePromptState = 1;
        ShowPdfActivity viewer = openRow();
        // Nothing shows right after opening. After the main looper idles 1000 ms the dialog is up,
        // and tapping rate-now closes it and starts a market intent.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvRateNow).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.vallero.pdfeditorfree", shadowOf(viewer).getNextStartedActivity().getDataString());
    }

    @Test
    public void renameMovesFileAndRecord() throws Exception {
        openRow();
        menu(R.id.menu_rename);
        // The dialog fills in the name without its .pdf extension.
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        assertEquals("doc", dialog.getInputText());
        dialog.nameInput.setText("new");
        dialog.findViewById(R.id.tv_ok).performClick();
        File renamed = new File(Environment.getExternalStorageDirectory(), "new.pdf");
        assertTrue(renamed.exists());
        assertFalse(pdf.getFile().exists());
        // A rename replaces row 0's path and moves the stored record from the old path to the new
        // one, with syncState 1.
        assertEquals(renamed.getPath(), adapter.pdfFiles.get(0).path);
        assertNull(record(pdf.path));
        assertEquals(1, record(renamed.getPath()).syncState);
    }

    @Test
    public void emptyNameRenamesNothing() throws Exception {
        menu(R.id.menu_rename);
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        // An empty name only shows the enter_text toast. assertSame shows the row object was not
        // replaced.
        dialog.nameInput.setText("");
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(app.getString(R.string.enter_text), ShadowToast.getTextOfLatestToast());
        assertTrue(pdf.getFile().exists());
        assertSame(pdf, adapter.pdfFiles.get(0));
    }

    @Test
    public void deleteRemovesRecordFileAndRow() throws Exception {
        openRow();
        menu(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm click before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pdf.getFile().exists());
        assertTrue(adapter.pdfFiles.isEmpty());
        assertNull(record(pdf.path));
    }

    @Test
    public void failedDeleteKeepsRow() throws Exception {
        // Removing the file beforehand makes the delete fail, so the delete_fail toast shows and
        // the row stays.
        pdf.getFile().delete();
        menu(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.delete_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter.pdfFiles.size());
    }

    @Test
    public void detailsDialogShowsFile() {
        menu(R.id.menu_detail);
        FileDetailDialog dialog = (FileDetailDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The name shows without its extension, and the path shows in full.
        assertEquals("doc", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(pdf.path, ((TextView) dialog.findViewById(R.id.tv_path)).getText().toString());
    }

    @Test
    public void shareStartsChooserWithContentUri() {
        menu(R.id.menu_share);
        // Share wraps its send intent in a chooser, and the stream is a FileProvider content URI
        // under the external root rather than a file path.
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.vallero.pdfeditorfree.fileprovider/external/doc.pdf", stream.toString());
    }

    @Test
    public void viewIntentOpensMatchingFile() throws Exception {
        String authority = "com.vallero.pdfeditorfree.fileprovider";
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.grantUriPermissions = true;
        // Registers a FileProvider for this authority so that getUriForFile can build a content
        // URI for doc.pdf.
        Robolectric.buildContentProvider(FileProvider.class).create(info);
        // A second PDF means MainActivity has more than one file, so the test shows it picks the
        // one the URI names.
        new File(Environment.getExternalStorageDirectory(), "other.pdf").createNewFile();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Uri uri = FileProvider.getUriForFile(app, authority, pdf.getFile());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowPdfActivity.class.getName(), next.getComponent().getClassName());
        // The viewer intent carries the matched PdfFile as a serializable extra under
        // SEND_FILE_PDF.
        assertEquals(pdf.path, ((PdfFile) next.getSerializableExtra("SEND_FILE_PDF")).path);
    }
}
