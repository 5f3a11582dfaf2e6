package app.core;

import java.util.Comparator;

/**
 * Orders the All tab by name, A to Z while sortNameAscending is true.
 * MainActivity flips the flag after each sort, so the next tap reverses.
 */
public class AllNameComparator implements Comparator<PdfFile> {
    public final DocumentAllFragment fragment;

    public AllNameComparator(DocumentAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PdfFile first, PdfFile second) {
        int result = first.name.compareToIgnoreCase(second.name);
        return fragment.sortNameAscending ? result : -result;
    }
}
