/*
 * Immutable pairing of item info with an integer position.
 */
package app.core;

public final class SizedItem  {
    public final ItemInfo item;
    public final int position;

    public SizedItem(ItemInfo item, int position) {
        this.item = item;
        this.position = position;
    }

}
