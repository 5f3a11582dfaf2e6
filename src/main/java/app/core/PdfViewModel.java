/*
 * Lets screens read records as LiveData from the shared FileRepository and write them by queueing
 * tasks on its diskIO executor, so database writes stay off the calling thread.
 */
package app.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

/**
 * The viewer's and the row menu's access to the records.
 */
public class PdfViewModel extends AndroidViewModel {
    public final FileRepository repository;

    public PdfViewModel(Application application) {
        super(application);
        repository = FileRepository.getInstance(application);
    }

    public void updateLastOpened(PdfFile file) {
        // Updates the opened mark of an existing record, or inserts the whole record when none
        // matches its path.
        repository.executors.diskIO.execute(new SaveRecentTask(repository, file));
    }

    public LiveData<PdfFile> getPdfByPath(String path) {
        return repository.getByPath(path);
    }

    public void saveFavorite(PdfFile file) {
        repository.executors.diskIO.execute(new SaveFavoriteTask(repository, file));
    }

    public static class Factory extends ViewModelProvider.AndroidViewModelFactory {
        public Factory(@NonNull Application application) {
            super(application);
        }
    }
}
