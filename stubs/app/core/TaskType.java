// Stand-in for the ads SDK's tracked task types.
package app.core;

public enum TaskType {
    NOTIFY_CACHE_HIT
}
