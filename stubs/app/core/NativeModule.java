// Stand-in for the ads SDK's native ad module.
package app.core;

public class NativeModule {
}
