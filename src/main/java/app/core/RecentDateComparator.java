package app.core;

import java.util.Comparator;

/**
 * Orders the Recent tab by date, oldest first while sortDateAscending is true.
 * MainActivity flips the flag after each sort, so the next tap reverses.
 */
public class RecentDateComparator implements Comparator<PdfFile> {
    public final RecentFragment fragment;

    public RecentDateComparator(RecentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PdfFile first, PdfFile second) {
        int result = Long.compare(first.lastModified, second.lastModified);
        return fragment.sortDateAscending ? result : -result;
    }
}
