/*
 * Callback contract for receiving a named analytics event with its origin, parameter Bundle and
 * timestamp.
 */
package app.core;

import android.os.Bundle;

public interface AnalyticsListener {
  void logEvent(String origin, String name, Bundle params, long timestamp);
}
