/*
 * Shows the favorite records in a RecyclerView. The view model's LiveData pushes each new
 * favorites list, and that list replaces favoriteMap and the adapter's contents. The favorite
 * comparators read the two sort flags here.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.vallero.pdfeditorfree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Favorite tab: the favorite records. MainActivity sorts a copy of
 * favoriteMap, so the list itself keeps the database order.
 */
public class FavoriteFragment extends Fragment {
    public List<PdfFile> favoriteMap;
    public FileListAdapter adapter;
    public boolean sortNameAscending = true;
    public boolean sortDateAscending = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_file_list, container, false);
        // Starts with three empty lists, which the observer fills.
        adapter = new FileListAdapter(getActivity(), getActivity(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Scoped to this fragment, so the view model and its query live as long as the fragment
        // does.
        FileListViewModel viewModel = ViewModelProviders.of(this, new FileListViewModel.Factory(requireActivity().getApplication())).get(FileListViewModel.class);
        viewModel.files.observe(this, list -> {
            favoriteMap = list;
            // clear empties all three lists. The same records then go into pdfFiles, which is
            // displayed, and into favoriteFiles, which a rename consults; recentFiles stays empty.
            adapter.clear();
            adapter.pdfFiles.addAll(list);
            adapter.favoriteFiles.addAll(list);
            adapter.notifyDataSetChanged();
        });
        return recyclerView;
    }
}
