// Stand-in for the dependency injection library's Provider.
package app.core;

public interface InstanceProvider<T> {
    T get();
}
