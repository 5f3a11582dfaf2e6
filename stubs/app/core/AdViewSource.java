// Stand-in for the ads SDK's ad view source.
package app.core;

import android.view.View;

public interface AdViewSource {
    View getAdView();
}
