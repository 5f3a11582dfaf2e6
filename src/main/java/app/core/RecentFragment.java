/*
 * Shows the recent records in a RecyclerView: the adapter starts empty and is refilled from
 * RenameViewModel's LiveData each time it emits, and the same list is kept in recentFileMap for
 * sorting.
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
 * The Recent tab: the recently opened records, newest first. MainActivity sorts a copy of
 * recentFileMap, so the list itself keeps the database order.
 */
public class RecentFragment extends Fragment {
    public List<PdfFile> recentFileMap;
    public FileListAdapter adapter;
    /**
     * Read by the Recent comparators; both start true, so the first sort of either kind is
     * ascending.
     */
    public boolean sortNameAscending = true;
    public boolean sortDateAscending = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_file_list, container, false);
        adapter = new FileListAdapter(getActivity(), getActivity(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        RenameViewModel viewModel = ViewModelProviders.of(this, new RenameViewModel.Factory(requireActivity().getApplication())).get(RenameViewModel.class);
        viewModel.files.observe(this, list -> {
            recentFileMap = list;
            // Clearing before the two additions makes each emission replace the shown rows instead
            // of adding to them.
            adapter.clear();
            adapter.pdfFiles.addAll(list);
            adapter.recentFiles.addAll(list);
            adapter.notifyDataSetChanged();
        });
        return recyclerView;
    }
}
