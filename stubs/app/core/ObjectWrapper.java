// Stand-in for the ads SDK's IObjectWrapper: an object passed across a binder.
package app.core;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
