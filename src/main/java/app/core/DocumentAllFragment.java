/*
 * The view gets a native banner or hidden ad views depending on connectivity, while two view
 * models supply recent and favorite lists that are only cached in fields. A Handler message with
 * what == 1 performs the actual reload. It rescans PDFs, replaces the shared
 * CommonUtils.documentList, refills allFiles and the adapter, and toggles the empty-state text.
 * Until such a message arrives the list shows nothing. onDestroy drops pending messages and
 * releases the static handler if it is still this fragment's.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.vallero.pdfeditorfree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists all PDF documents from PdfFileUtils, with a native banner ad above the list when the
 * device is online.
 */
public class DocumentAllFragment extends Fragment {

    public TextView adTextView;
    public TextView noFilesText;
    public FileListAdapter adapter;
    /**
     * Static so other screens can post what == 1 to reload. It holds only the handler of the most
     * recently created fragment, and is null once that fragment is destroyed.
     */
    public static Handler refreshHandler;
    /**
     * Kept separately from the static field so onDestroy can clear this fragment's own messages
     * even after a newer fragment has replaced refreshHandler.
     */
    private Handler ownRefreshHandler;
    public RecyclerView recyclerView;
    /**
     * Null until the corresponding LiveData first delivers; the reload handler checks for that.
     */
    public List<PdfFile> recentList, favoriteList;
    /**
     * Holds the PdfFile objects from the most recent reload; it is cleared and refilled on each
     * what == 1 message.
     */
    public List<Object> allFiles = new ArrayList<>();
    public boolean sortDateAscending = true;
    public boolean sortNameAscending = true;
    public NativeAdLayout fbNativeBanner;
    public FrameLayout googleNativeBanner;
    public RelativeLayout adLayout;

    public DocumentAllFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.document_all_fragment, container, false);
        this.noFilesText = view.findViewById(R.id.tv_no_files);
        this.recyclerView = view.findViewById(R.id.rcv_list_pdf);
        adLayout = view.findViewById(R.id.ad_lay);

        this.recyclerView.setFocusable(false);
        adLayout.requestFocus();
        fbNativeBanner = view.findViewById(R.id.fb_native_banner);
        googleNativeBanner = view.findViewById(R.id.google_native_banner);

        adTextView = view.findViewById(R.id.ad_txt);




        // The ad unit id comes from CommonUtils.nativeBannerAdId, which SplashCompleteListener may
        // have replaced with a remote config value.
        if (CommonUtils.isOnline(getActivity())) {

                AdLoader.Builder builder = new AdLoader.Builder(getActivity(), CommonUtils.nativeBannerAdId);
                builder.forUnifiedNativeAd(new NativeBannerLoadListener(this));

                builder.withAdListener(new NativeBannerAdListener(this)).build().loadAd(new AdRequest.Builder().build());
            } else {
                fbNativeBanner.setVisibility(View.GONE);
                adTextView.setVisibility(View.GONE);
                googleNativeBanner.setVisibility(View.GONE);
            }

        // The observers use the fragment, not its view, as lifecycle owner; they only store the
        // list, so new values reach the adapter only on the next reload message.
        RenameViewModel renameViewModel = ViewModelProviders.of(this, new RenameViewModel.Factory(this.requireActivity().getApplication())).get(RenameViewModel.class);
        renameViewModel.files.observe(this, new Observer<List<PdfFile>>() {
            @Override
            public void onChanged(List<PdfFile> list) {
                recentList = list;

            }
        });

        FileListViewModel fileListViewModel = ViewModelProviders.of(this, new FileListViewModel.Factory(this.requireActivity().getApplication())).get(FileListViewModel.class);
        fileListViewModel.files.observe(this, new Observer<List<PdfFile>>() {
            @Override
            public void onChanged(List<PdfFile> list) {
                favoriteList = list;

            }
        });
        // The adapter starts with three empty lists and stays empty until a what == 1 message is
        // handled.
        this.adapter = new FileListAdapter(getActivity(),getActivity(),new ArrayList<>(), new ArrayList<>(),new ArrayList<>());
        this.recyclerView.setAdapter(this.adapter);
        // The Handler takes the looper of the thread running onCreateView, so reloads and the file
        // scan in them run on that thread.
        refreshHandler = ownRefreshHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 1) {
                    ArrayList<PdfFile> documentPdfList = PdfFileUtils.listPdfFiles(DocumentAllFragment.this.getActivity());
                    // A new list object is assigned, so any code still holding the previous
                    // CommonUtils.documentList reference keeps the old contents.
                    CommonUtils.documentList =  new ArrayList<>();
                    CommonUtils.documentList.addAll(documentPdfList);
                    DocumentAllFragment.this.allFiles.clear();

                    for (PdfFile pdf : documentPdfList) {
                        DocumentAllFragment.this.allFiles.add(pdf);
                    }
                    // An empty scan shows the no-files text and hides the list; otherwise the
                    // reverse.
                    if (documentPdfList.size() == 0) {
                        DocumentAllFragment.this.noFilesText.setVisibility(View.VISIBLE);
                        DocumentAllFragment.this.recyclerView.setVisibility(View.GONE);
                    } else {
                        DocumentAllFragment.this.noFilesText.setVisibility(View.GONE);
                        DocumentAllFragment.this.recyclerView.setVisibility(View.VISIBLE);
                    }
                    // The adapter is notified before the recent and favorite lists are appended to
                    // it.
                    DocumentAllFragment.this.adapter.clear();
                    DocumentAllFragment.this.adapter.pdfFiles.addAll(documentPdfList);
                    DocumentAllFragment.this.adapter.notifyDataSetChanged();
                    // The recent and favorite lists are null until their LiveData first delivers, so they are
                    // added only when present.
                    if (recentList != null) {
                        DocumentAllFragment.this.adapter.recentFiles.addAll(recentList);
                    }
                    if (favoriteList != null) {
                        DocumentAllFragment.this.adapter.favoriteFiles.addAll(favoriteList);
                    }
                    // Returning false lets Handler fall through to its own handleMessage, which
                    // this plain Handler leaves empty; what is reset to 0 once handled.
                    message.what = 0;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pending and later reloads must not reach this fragment's dead views.
        if (ownRefreshHandler != null) {
            ownRefreshHandler.removeCallbacksAndMessages(null);
        }
        // Only clears the static field if it still points at this fragment's handler, so a newer
        // fragment's handler is not lost.
        if (refreshHandler == ownRefreshHandler) {
            refreshHandler = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
