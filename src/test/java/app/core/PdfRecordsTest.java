/*
 * Robolectric tests of the record layer: the storage scan, recent and favorite writes through
 * PdfViewModel, rename and delete, and reopening the Room database file. Writes run on the
 * repository's diskIO executor, so tests wait with drain or by polling LiveData in await; setUp
 * drops the repository singleton and tearDown closes the database so each test starts fresh.
 */
package app.core;

import android.os.Environment;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.vallero.pdfeditorfree.database.MyDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PdfRecordsTest {
    private FileRepository repository;
    private PdfViewModel viewModel;

    @Before
    public void setUp() {
        FileRepository.instance = null;
        viewModel = new PdfViewModel(RuntimeEnvironment.getApplication());
        repository = viewModel.repository;
    }

    @After
    public void tearDown() {
        MyDatabase.instance.close();
    }

    /**
     * The slot starts as null and observeForever overwrites it with each value; idling the main
     * looper lets LiveData deliver, and up to 300 rounds of 10 ms pass before the assert reports
     * the last value seen.
     */
    static <T> T await(LiveData<T> live, Predicate<T> done) throws InterruptedException {
        List<T> seen = new ArrayList<>(Collections.singletonList(null));
        live.observeForever(value -> seen.set(0, value));
        for (int i = 0; i < 300 && !done.test(seen.get(0)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no expected value, last: " + seen.get(0), done.test(seen.get(0)));
        return seen.get(0);
    }

    /**
     * Blocks until a latch task queued on diskIO has run; if that executor runs tasks in the order
     * queued, every earlier write has finished.
     */
    private void drain() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        repository.executors.diskIO.execute(latch::countDown);
        latch.await();
    }

    private static PdfFile file(String path) {
        PdfFile file = new PdfFile();
        file.path = path;
        file.name = new File(path).getName().replace(".pdf", "");
        return file;
    }

    @Test
    public void scanListsEveryPdfUnderStorageWithoutExtension() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        new File(storage, "docs").mkdirs();
        new File(storage, "a.pdf").createNewFile();
        // Found through the docs subfolder and listed despite its upper-case extension; notes.txt
        // is not.
        new File(storage, "docs/b.PDF").createNewFile();
        new File(storage, "notes.txt").createNewFile();
        List<String> names = new ArrayList<>();
        for (PdfFile f : PdfFileUtils.listPdfFiles(RuntimeEnvironment.getApplication())) {
            names.add(f.name);
        }
        Collections.sort(names);
        assertEquals(List.of("a", "b"), names);
    }

    @Test
    public void openingStoresRecentAndKeepsFavorite() throws Exception {
        PdfFile a = file("/s/a.pdf");
        a.favorite = 1;
        // a is stored as a favorite first; opening it then only updates that row, so favorite
        // stays 1, while b, with no row, is inserted.
        viewModel.saveFavorite(a);
        PdfFile opened = file("/s/a.pdf");
        opened.syncState = 1;
        opened.updatedAt = 1_700_000_000L;
        viewModel.updateLastOpened(opened);
        PdfFile b = file("/s/b.pdf");
        b.syncState = 1;
        b.updatedAt = 1_800_000_000L;
        viewModel.updateLastOpened(b);
        List<PdfFile> recent = await(repository.getRecent(), l -> l != null && l.size() == 2);
        // b's later updatedAt puts it first.
        assertEquals("b", recent.get(0).name);
        assertEquals(1_700_000_000L, recent.get(1).updatedAt);
        assertEquals(1, recent.get(1).favorite);
    }

    @Test
    public void favoriteToggleRenameAndDeleteChangeTheRecord() throws Exception {
        PdfFile a = file("/s/a.pdf");
        a.favorite = 1;
        viewModel.saveFavorite(a);
        await(repository.getFavorites(), l -> l != null && l.size() == 1);
        a.favorite = 0;
        // Saving the same path with favorite 0 empties the favorites list, so the second insert
        // replaces the row.
        viewModel.saveFavorite(a);
        await(repository.getFavorites(), l -> l != null && l.isEmpty());
        // The rename moves the row to the new path with the name passed in, "c.pdf" as given.
        repository.executors.diskIO.execute(new RenameRecordTask(repository, "/s/a.pdf", "/s/c.pdf", "c.pdf"));
        assertEquals("c.pdf", await(viewModel.getPdfByPath("/s/c.pdf"), f -> f != null).name);
        repository.removeByPath("/s/c.pdf");
        // drain lets the delete finish before the lookup is expected to emit null.
        drain();
        await(viewModel.getPdfByPath("/s/c.pdf"), f -> f == null);
    }

    @Test
    public void databaseOpensAgainOnExistingFile() throws Exception {
        viewModel.saveFavorite(file("/s/a.pdf"));
        drain();
        MyDatabase.instance.close();
        // A new Room instance over the same "pdf_database" file must open and still hold the row
        // written before close.
        MyDatabase.instance = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class, "pdf_database").build();
        CountDownLatch latch = new CountDownLatch(1);
        repository.executors.diskIO.execute(() -> {
            MyDatabase.instance.getOpenHelper().getWritableDatabase();
            latch.countDown();
        });
        latch.await();
        assertEquals("a", await(MyDatabase.instance.pdfDao().getByPath("/s/a.pdf"), f -> f != null).name);
    }
}
