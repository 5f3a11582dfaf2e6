/*
 * The single shared entry to pdf_table. getInstance builds the Room database once and keeps its
 * DAO. Reads return LiveData straight from the DAO. Deletes are queued on a single-thread
 * executor, so they leave the main thread and run in the order they were asked for.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.vallero.pdfeditorfree.database.MyDatabase;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one access point to the PDF records; writes run in order on one disk thread.
 */
public class FileRepository {
    public static FileRepository instance;

    public final AppExecutors executors = new AppExecutors();
    public final PdfDao dao;

    public FileRepository(Context context) {
        // Also stores the database in MyDatabase.instance, so building a second repository
        // replaces it there.
        MyDatabase.instance = Room.databaseBuilder(context, MyDatabase.class, "pdf_database").build();
        dao = MyDatabase.instance.pdfDao();
    }

    /**
     * synchronized, so concurrent first calls build only one database; the application context is
     * kept so that no activity is held.
     */
    public static synchronized FileRepository getInstance(Context context) {
        if (instance == null) {
            instance = new FileRepository(context.getApplicationContext());
        }
        return instance;
    }

    public void removeByPath(String path) {
        // Returns before the delete runs.
        executors.diskIO.execute(() -> dao.deleteByPath(path));
    }

    public LiveData<PdfFile> getByPath(String path) {
        return dao.getByPath(path);
    }

    public LiveData<List<PdfFile>> getRecent() {
        return dao.getRecent();
    }

    public LiveData<List<PdfFile>> getFavorites() {
        return dao.getFavorites();
    }

    public static class AppExecutors {
        public final Executor diskIO = Executors.newSingleThreadExecutor();
    }
}
