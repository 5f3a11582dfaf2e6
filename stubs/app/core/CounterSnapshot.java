// Stand-in for the ads SDK's cache entry counter values.
package app.core;

public class CounterSnapshot implements Cloneable {
    public boolean flagged;
    public int count;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
