// Stand-in for the library's item description that SizedItem pairs with a position.
package app.core;

public class ItemInfo {
}
