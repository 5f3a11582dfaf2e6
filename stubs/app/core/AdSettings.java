// Stand-in for the ads SDK's ad settings.
package app.core;

public class AdSettings {
}
