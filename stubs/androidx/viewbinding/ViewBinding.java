// Stand-in for androidx.databinding:viewbinding ViewBinding (served only by Google's Maven, not
// Maven Central): the common type of the hand-written binding classes.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
