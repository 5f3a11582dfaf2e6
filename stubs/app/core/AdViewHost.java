// Stand-in for the ads SDK's ad view host.
package app.core;

import android.view.View;

public interface AdViewHost {
    View getContainerView();

    View getOverlayFrame();
}
