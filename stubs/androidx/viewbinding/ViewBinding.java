// Stand-in for androidx.viewbinding.ViewBinding, which Maven Central does not serve: the one member
// that PastWidgetBinding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
