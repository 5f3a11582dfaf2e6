package app.core;

import java.util.Comparator;

/**
 * Orders the Recent tab by name, A to Z while sortNameAscending is true.
 * MainActivity flips the flag after each sort, so the next tap reverses.
 */
public class RecentNameComparator implements Comparator<PdfFile> {
    public final RecentFragment fragment;

    public RecentNameComparator(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PdfFile first, PdfFile second) {
        int result = first.name.compareToIgnoreCase(second.name);
        return fragment.sortNameAscending ? result : -result;
    }
}
