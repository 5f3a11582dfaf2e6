/*
 * Feeds MainActivity's ViewPager from two parallel lists. addFragment appends a fragment and its
 * title together, so index n in both lists belongs to page n.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity's tabs, in the order they were added, each with its title.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public MainPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Add pages before the pager reads the count; pages added later appear only after
     * notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the last added page throws IndexOutOfBoundsException, as it does in
        // getItem.
        return titles.get(position);
    }
}
