// Stand-in for the ads SDK's asynchronous transform (a function giving a future).
package app.core;

public interface AsyncTransform {
    FutureResult apply(Object input);
}
