// Stand-in for the ads SDK's asset loader.
package app.core;

public interface AssetLoader {
}
