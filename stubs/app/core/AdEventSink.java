// Stand-in for the ads SDK's ad event sink.
package app.core;

public interface AdEventSink {
}
