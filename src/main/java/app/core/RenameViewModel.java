/*
 * Fetches the repository's recent-records LiveData once, in the constructor, so every observer of
 * one RenameViewModel shares the same query.
 */
package app.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

/**
 * The recently opened records, newest first.
 */
public class RenameViewModel extends AndroidViewModel {
    public final LiveData<List<PdfFile>> files;

    public RenameViewModel(Application application) {
        super(application);
        files = FileRepository.getInstance(application).getRecent();
    }

    /**
     * Adds nothing to the stock factory, which builds this class through its Application
     * constructor.
     */
    public static class Factory extends ViewModelProvider.AndroidViewModelFactory {
        public Factory(@NonNull Application application) {
            super(application);
        }
    }
}
