/*
 * Exposes the favorite records as LiveData taken from the shared repository.
 */
package app.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

/**
 * The favorite records.
 */
public class FileListViewModel extends AndroidViewModel {
    public final LiveData<List<PdfFile>> files;

    public FileListViewModel(Application application) {
        super(application);
        // Room's LiveData runs the query again when pdf_table changes, so observers get a fresh
        // list after each write.
        files = FileRepository.getInstance(application).getFavorites();
    }

    /**
     * Adds nothing to AndroidViewModelFactory, which builds the view model through its Application
     * constructor.
     */
    public static class Factory extends ViewModelProvider.AndroidViewModelFactory {
        public Factory(@NonNull Application application) {
            super(application);
        }
    }
}
