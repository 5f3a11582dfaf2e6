package app.core;

import java.util.Comparator;

/**
 * Orders the All tab by date, oldest first while sortDateAscending is true.
 * MainActivity flips the flag after each sort, so the next tap reverses.
 */
public class AllDateComparator implements Comparator<PdfFile> {
    public final DocumentAllFragment fragment;

    public AllDateComparator(DocumentAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PdfFile first, PdfFile second) {
        int result = Long.compare(first.lastModified, second.lastModified);
        return fragment.sortDateAscending ? result : -result;
    }
}
