/*
 * Runs the home screen: a drawer, a toolbar with a search item, and a ViewPager with three tabs
 * for all documents, recent files and favorites. Their fragments are created here and kept in
 * fields, so the sort menu can reorder their lists and adapters directly. On creation it starts ad
 * loading and opens a PDF passed in the launching intent by matching its display name against the
 * scanned file list. It then asks for storage permission and counts visits in shared preferences.
 * The document list is loaded by sending message what=1, obj=0 to
 * DocumentAllFragment.refreshHandler, and isDataLoadScheduled records that this was sent.
 */
package com.vallero.pdfeditorfree.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.vallero.pdfeditorfree.PDFApplication;
import com.vallero.pdfeditorfree.R;
import com.vallero.pdfeditorfree.mview.AppOpenManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AdPrefs;
import app.core.AllDateComparator;
import app.core.AllNameComparator;
import app.core.AppState;
import app.core.CancelSettingsListener;
import app.core.CommonUtils;
import app.core.DocumentAllFragment;
import app.core.FavoriteDateComparator;
import app.core.FavoriteFragment;
import app.core.FavoriteNameComparator;
import app.core.GoToSettingsListener;
import app.core.InterstitialAdHelper;
import app.core.MainPagerAdapter;
import app.core.PageChangeListener;
import app.core.PdfFile;
import app.core.PdfFileUtils;
import app.core.RecentDateComparator;
import app.core.RecentFragment;
import app.core.RecentNameComparator;

/**
 * Drawer item selections also come here, and each one only closes the drawer.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Static, and reassigned each time the options menu is created, so it points at the search
     * item of the latest menu.
     */
    public static MenuItem searchMenuItem;
    public ActionBarDrawerToggle drawerToggle;

    public Toolbar toolbar;

    private Handler handler = new Handler();

    /**
     * Checked and cleared in onResume; when true, the next resume opens FinishLastActivity once.
     */
    public static boolean openFinishLastOnResume = false;

    /**
     * Used by both storage permission requests; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int REQUEST_CODE_STORAGE = 1;
    public AlertDialog settingsDialog;
    /**
     * Counts each permission in a result that was denied while a rationale can still be shown. A
     * dialog appears when it reaches 2, nothing happens at 3, and the Allow button sets it back to
     * 1.
     */
    public int DENIED_COUNTER = 0;

    // Biến theo dõi trạng thái tải dữ liệu và yêu cầu quyền
    public boolean isDataLoadScheduled = false;
    /**
     * When true, the next onResume repeats the permission check and the refresh; it is cleared
     * there and by the Allow button.
     */
    public boolean permissionRecheckPending = false;
    /**
     * Created once in onCreate and kept so the sort actions in onOptionsItemSelected can reach
     * each tab's collection and adapter.
     */
    public DocumentAllFragment allFragment;
    public RecentFragment recentFragment;
    public FavoriteFragment favoriteFragment;
    /**
     * Data URI of the launching intent, or null when the activity was started without one.
     */
    public Uri pendingIntentUri;


    /**
     * The app-open ad is cleared and AppState.exitPending is set before any branch runs, so a back
     * press that only closes the drawer or changes tab also leaves exitPending true. An open
     * drawer closes first. Otherwise a tab after the first moves one tab left without animation,
     * for example tab 2 to tab 1. On the first tab, FinishLastActivity opens when AppState allows
     * it, and the exit dialog is shown otherwise.
     */
    @Override
    public void onBackPressed() {
        SplashOpenAds.appOpenAd = null;
        AppState.exitPending = true;
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
            } else {
                // Returns without the exit dialog, and exitPending stays true.
                if (AppState.shouldShowFinishLast(this)) {
                    Intent intent = new Intent(MainActivity.this, FinishLastActivity.class);
                    startActivity(intent);
                    return;
                }
                // The dialog window gets a transparent background, so the dialog_exit layout alone
                // gives the visible shape.
                final Dialog b = new Dialog(MainActivity.this);
                b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                b.setContentView(R.layout.dialog_exit);
                b.show();
                TextView tvno = (TextView) b.findViewById(R.id.tvno);
                TextView tvyes = (TextView) b.findViewById(R.id.tvyes);
                // No cancels the pending exit and only closes the dialog.
                tvno.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AppState.exitPending = false;
                        b.dismiss();
                    }
                });
                // Yes finishes this activity together with the activities below it in the task
                // that share its affinity.
                tvyes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AppState.exitPending = true;
                        MainActivity.this.finishAffinity();
                    }
                });
            }
        }
    }

    /**
     * Splash flags are reset before the ad work. An AppOpenManager is built on the application
     * instance when no app-open ad is held. The interstitial is loaded if none was requested yet.
     * If one was requested, it is shown at once when the flags say no splash open ad and yes
     * splash interstitial, and AppState.adConfigChecked is false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SplashOpenAds.splashFinished = false;
        AppState.exitPending = false;
        if (AppOpenManager.appOpenAd == null) {
            new AppOpenManager(PDFApplication.instance);
        }
        if (!AdPrefs.interstitialRequested) {
            InterstitialAdHelper.loadInterstitialAd(this);
        } else if (CommonUtils.splashOpenAdShow.matches("no") && !AppState.adConfigChecked && CommonUtils.splashInterShow.matches("yes")) {
            InterstitialAdHelper.showInterstitialAd(this);
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        tabLayout = findViewById(R.id.tab_layout_main);
        toolbar = findViewById(R.id.toolbar_main);
        viewPager = findViewById(R.id.view_pager);
        favoriteFragment = new FavoriteFragment();
        recentFragment = new RecentFragment();
        allFragment = new DocumentAllFragment();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Must come before getSupportActionBar, which then returns this toolbar; the title, home
        // button and logo settings below apply to it.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("PDF Reader");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayUseLogoEnabled(true);

        // The toggle ties the toolbar's home button to the drawer. onPostCreate syncs its icon,
        // and onOptionsItemSelected passes clicks to it first.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);

        navigationView.setNavigationItemSelectedListener(this);

        // Fragments are added in order, so page 0 is all documents, 1 is recent and 2 is
        // favorites; onOptionsItemSelected picks the tab by these indices.
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(allFragment, getString(R.string.title_all));
        adapter.addFragment(recentFragment, getString(R.string.title_recent));
        adapter.addFragment(favoriteFragment, getString(R.string.title_favorite));
        viewPager.setAdapter(adapter);

        // With three pages, a limit of 2 keeps both other pages next to whichever page is
        // selected, so all three fragments stay alive once created.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager makes one tab per adapter page, so tabs 0 to 2 exist here and get
        // their own text and icon.
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        tabAt.setText("Home");
        tabAt.setIcon(R.drawable.tab_select_document);
        TabLayout.Tab tabAt2 = tabLayout.getTabAt(1);
        tabAt2.setText("Recent");
        tabAt2.setIcon(R.drawable.tab_select_recent);
        TabLayout.Tab tabAt3 = tabLayout.getTabAt(2);
        tabAt3.setText("Favorite");
        tabAt3.setIcon(R.drawable.tab_select_favorite);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        // A file opened from outside arrives as the intent data, and it is matched by display
        // name, not by URI.
        pendingIntentUri = getIntent().getData();
        if (pendingIntentUri != null) {
            PdfFile file = null;
            String fileName = null;

            // Get display name
            try (Cursor cursor = getContentResolver().query(pendingIntentUri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                    fileName = cursor.getString(nameIndex);
                    fileName = fileName.substring(0, fileName.length() - 4); // without ".pdf"
                }
            } catch (Exception e) {

            }

            // Load list and find match
            List<PdfFile> list = PdfFileUtils.listPdfFiles(this);
            // The first entry whose name equals the trimmed name wins; with fileName null nothing
            // matches, because equals(null) is false.
            for (PdfFile f : list) {
                if (f.name != null && f.name.equals(fileName)) {
                    file = f;
                    break;
                }
            }

            // Open if found
            if (file != null) {
                AppState.lastFileIndex = 0;
                // The viewer gets the file's own path as data and the PdfFile object as the
                // SEND_FILE_PDF extra, which ShowPdfActivity reads back.
                Intent mainIntent = new Intent(MainActivity.this, ShowPdfActivity.class);
                mainIntent.setAction("android.intent.action.VIEW");
                mainIntent.setData(Uri.parse(file.path));
                mainIntent.putExtra("SEND_FILE_PDF", file);
                startActivity(mainIntent);

            }
        }
        // Runs even when a file was just opened, and its return value is not used here.
        checkStoragePermissions();
        // TIME_INTO_HOME stops at 2: a stored 0 becomes 1, 1 becomes 2, and 2 stays 2. apply()
        // updates the in-memory value at once, so the read below sees the new count.
        // ratePromptState is therefore 1 only on the first creation of this screen, which is the
        // value ShowPdfActivity checks.
        SharedPreferences database = getSharedPreferences("pdf_database", MODE_PRIVATE);
        int intTime = database.getInt("TIME_INTO_HOME", 0);
        if (intTime < 2) {
            database.edit().putInt("TIME_INTO_HOME", intTime + 1).apply();
        }
        AppState.ratePromptState = database.getInt("TIME_INTO_HOME", 0);
    }

    /**
     * Returns true below API 23, without scheduling any refresh. Returns true when both storage
     * permissions are held. Returns false after asking for both, and the answer then arrives in
     * onRequestPermissionsResult. With the permissions held and no load scheduled yet, a refresh
     * is posted for one second later.
     */
    public boolean checkStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasWritePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean hasReadPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (!hasWritePermission || !hasReadPermission) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
                return false;
            }

            // Trì hoãn tải dữ liệu lần đầu tiên
            if (!isDataLoadScheduled) {
                // If refreshHandler is still null after the 1000 ms delay, the refresh is skipped
                // and isDataLoadScheduled stays false, so a later call can try again.
                new Handler().postDelayed(() -> {
                    if (DocumentAllFragment.refreshHandler != null) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = 0;
                        DocumentAllFragment.refreshHandler.sendMessage(msg);
                        isDataLoadScheduled = true;
                    }
                }, 1000);
            }
            return true;
        } else {
            return true;
        }
    }


    /**
     * Syncs the drawer toggle's icon with the drawer's open or closed state once the activity
     * state has been restored.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }


    /**
     * The query listener returns false for both events, so the SearchView keeps its default
     * handling and no filtering happens in this class.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        searchMenuItem = menu.findItem(R.id.actionSearch);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

        });

        return true;
    }

    /**
     * With appOpenAd null, SplashOpenAds.isAdAvailable returns false, so the next
     * showAdIfAvailable loads a new ad instead of showing this one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Xoá ad mới được load lên
        SplashOpenAds.appOpenAd = null;
    }


    /**
     * Drawer toggle clicks are handled first. Each sort acts on the tab in view. The recent and
     * favorite tabs copy their entries into a new list and sort the copy, while the all tab sorts
     * the shared CommonUtils.documentList. After sorting, the tab's ascending flag is flipped, and
     * the adapter is cleared, refilled and told to redraw.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.sort_name:
                if (viewPager.getCurrentItem() == 1) {
                    if (recentFragment.recentFileMap != null) {
                        List<PdfFile> list = new ArrayList<>();
                        // Entries are read at indices 0 to size()-1, so the copy holds size()
                        // items and the fragment's own collection keeps its order.
                        for (int i = 0; i < recentFragment.recentFileMap.size(); i++)
                            list.add(recentFragment.recentFileMap.get(i));
                        Collections.sort(list, new RecentNameComparator(recentFragment));
                        recentFragment.sortNameAscending = !recentFragment.sortNameAscending;
                        recentFragment.adapter.clear();
                        recentFragment.adapter.pdfFiles.addAll(list);
                        recentFragment.adapter.notifyDataSetChanged();
                    }
                } else if (viewPager.getCurrentItem() == 0) {
                    // allFiles must be non-null here because it is cleared and refilled from the
                    // sorted list below.
                    if (allFragment.allFiles != null) {
                        // Unlike the other tabs, this sorts the shared CommonUtils.documentList in
                        // place, so every holder of that list sees the new order.
                        List<PdfFile> list = CommonUtils.documentList;
                        if (list != null) {
                            Collections.sort(list, new AllNameComparator(allFragment));
                            allFragment.sortNameAscending = !allFragment.sortNameAscending;
                            // allFiles and the adapter's list are both rebuilt from the sorted
                            // documentList, so all three hold the same order.
                            allFragment.allFiles.clear();
                            for (PdfFile file : list)
                                allFragment.allFiles.add(file);
                            allFragment.adapter.clear();
                            allFragment.adapter.pdfFiles.addAll(list);
                            allFragment.adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Favorites follow the same copy, sort, flip and refill steps as the recent
                    // tab, using favoriteMap.
                    if (favoriteFragment.favoriteMap != null) {
                        List<PdfFile> list = new ArrayList<>();
                        for (int i = 0; i < favoriteFragment.favoriteMap.size(); i++)
                            list.add(favoriteFragment.favoriteMap.get(i));
                        Collections.sort(list, new FavoriteNameComparator(favoriteFragment));
                        favoriteFragment.sortNameAscending = !favoriteFragment.sortNameAscending;
                        favoriteFragment.adapter.clear();
                        favoriteFragment.adapter.pdfFiles.addAll(list);
                        favoriteFragment.adapter.notifyDataSetChanged();
                    }
                }

                return true;
            // Same structure as the name sort, with the date comparators and the sortDateAscending
            // flags instead.
            case R.id.sort_date:
                if (viewPager.getCurrentItem() == 1) {
                    if (recentFragment.recentFileMap != null) {
                        List<PdfFile> list = new ArrayList<>();
                        for (int i = 0; i < recentFragment.recentFileMap.size(); i++)
                            list.add(recentFragment.recentFileMap.get(i));
                        Collections.sort(list, new RecentDateComparator(recentFragment));
                        recentFragment.sortDateAscending = !recentFragment.sortDateAscending;
                        recentFragment.adapter.clear();
                        recentFragment.adapter.pdfFiles.addAll(list);
                        recentFragment.adapter.notifyDataSetChanged();
                    }
                } else if (viewPager.getCurrentItem() == 0) {
                    // Sorts CommonUtils.documentList in place, as the name sort on this tab does.
                    List<PdfFile> list = CommonUtils.documentList;
                    if (list != null) {
                        Collections.sort(list, new AllDateComparator(allFragment));
                        allFragment.sortDateAscending = !allFragment.sortDateAscending;
                        allFragment.allFiles.clear();
                        for (PdfFile file : list)
                            allFragment.allFiles.add(file);
                        allFragment.adapter.clear();
                        allFragment.adapter.pdfFiles.addAll(list);
                        allFragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    if (favoriteFragment.favoriteMap != null) {
                        List<PdfFile> list = new ArrayList<>();
                        for (int i = 0; i < favoriteFragment.favoriteMap.size(); i++)
                            list.add(favoriteFragment.favoriteMap.get(i));
                        Collections.sort(list, new FavoriteDateComparator(favoriteFragment));
                        favoriteFragment.sortDateAscending = !favoriteFragment.sortDateAscending;
                        favoriteFragment.adapter.clear();
                        favoriteFragment.adapter.pdfFiles.addAll(list);
                        favoriteFragment.adapter.notifyDataSetChanged();
                    }
                }

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning true marks the tapped drawer item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        drawerLayout.closeDrawer(GravityCompat.START);

        return true;
    }

    // This method checks whether the permissions are granted and performs actions accordingly.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are handled per requested permission, so one result for both storage permissions
        // can run a branch twice. An empty grantResults, as from an interrupted request, is
        // ignored.
        if (requestCode == REQUEST_CODE_STORAGE && grantResults.length > 0) {
            for (String permission : permissions) {
                // There are three cases per permission: denied while a rationale can still be
                // shown, granted, or denied with no rationale, which includes a permanent refusal
                // and leads to the settings dialog.
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                if (shouldShowRationale) {
                    DENIED_COUNTER++;
                    // Worked example: the first rationale denial takes the counter from 0 to 1 and
                    // shows nothing. Reaching 2 shows the Allow dialog. At 3 the method returns,
                    // skipping the remaining permissions in the result. With both permissions
                    // denied in one result, the counter goes 0 to 1 to 2 and the dialog appears on
                    // the second.
                    if (DENIED_COUNTER == 2 || DENIED_COUNTER == 3) {
                        if (DENIED_COUNTER == 3) {
                            return;
                        }
                        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                        alertDialogBuilder.setTitle("Allow Permission");
                        alertDialogBuilder.setMessage("Now Need to allow Permission for media files.");
                        // Not cancelable, so the back key and outside touches cannot close it;
                        // Allow or Deny must be chosen.
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // The new request asks only for WRITE_EXTERNAL_STORAGE. Setting
                                // the counter to 1 means the next rationale denial brings it to 2
                                // and shows this dialog again.
                                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        REQUEST_CODE_STORAGE);
                                DENIED_COUNTER = 1;
                                permissionRecheckPending = false; // Reset cờ
                            }
                        });
                        alertDialogBuilder.setNegativeButton("Deny",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deny closes this activity.
                                        finish();
                                    }
                                });
                        AlertDialog alert = alertDialogBuilder.create();
                        if (!alert.isShowing()) {
                            alert.show();
                            alert.setCancelable(false);
                        }
                    }

                } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    // Quyền được cấp, tải dữ liệu nếu chưa tải
                    if (!isDataLoadScheduled && DocumentAllFragment.refreshHandler != null) {
                        // Same refresh message as the delayed one in checkStoragePermissions. It
                        // is sent at once, and only when none was sent before and the handler
                        // exists.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = 0;
                        DocumentAllFragment.refreshHandler.sendMessage(msg);
                        isDataLoadScheduled = true;
                    }
                } else {
                    // Kept in a field, so a second refused permission in the same result does not
                    // stack another dialog while the first one is showing.
                    if (settingsDialog == null || !settingsDialog.isShowing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("You must allow to access  media and files on your device from Settings");
                        // The button actions are handled in GoToSettingsListener and
                        // CancelSettingsListener, which receive this activity.
                        builder.setPositiveButton("Go to Settings", new GoToSettingsListener(this));
                        builder.setNegativeButton("Cancel", new CancelSettingsListener(this));
                        settingsDialog = builder.create();
                        settingsDialog.show();
                        settingsDialog.setCancelable(false);
                    }
                }
            }
        }
    }


    @Override
    public void onResume() {
        // The flag is cleared before rechecking, so each pending recheck runs once and asks for
        // the permissions at most once. With them held, the refresh is sent even if a load was
        // already scheduled.
        if (permissionRecheckPending) {
            permissionRecheckPending = false;
            // checkStoragePermissions may ask for the permissions and return false, and then
            // nothing is sent here. When it returns true with no load scheduled before, it also
            // posts its delayed refresh, which arrives one second after this one.
            if (checkStoragePermissions() && DocumentAllFragment.refreshHandler != null) {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = 0;
                DocumentAllFragment.refreshHandler.sendMessage(msg);
                isDataLoadScheduled = true;
            }
        }
        super.onResume();
        // Clearing the flag before startActivity opens FinishLastActivity once per request, not on
        // every later resume.
        if (openFinishLastOnResume) {
            openFinishLastOnResume = false;
            startActivity(new Intent(MainActivity.this, FinishLastActivity.class));
            return;
        }
    }
}
