package app.core;

import androidx.viewpager.widget.ViewPager;

import com.vallero.pdfeditorfree.activity.MainActivity;

/**
 * MainActivity's page listener. The TabLayout follows the pages through its own listener, so a
 * page change needs nothing more here.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public PageChangeListener(MainActivity activity) {
    }
}
