/*
 * Shows a permission explanation screen and forwards the user's choice upward without knowing its
 * host. onViewCreated fills the image and texts from the arguments and wires both buttons, and
 * each click looks up the callback at that moment through callback(), so nothing is cached if the
 * parent or activity changes.
 */
package app.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.callback.AppPermissionsCallback;

/**
 * Explains a permission (arguments DRAWABLE_ID, TITLE, DESCRIPTION) with Allow and Cancel, which go
 * to the parent fragment's, else the activity's, AppPermissionsCallback.
 */
public final class PermissionRequestFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_permission_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, the layout's own image and texts stay as they are.
        if (arguments != null) {
            ((ImageView) view.findViewById(R.id.imgPermission)).setImageResource(arguments.getInt("DRAWABLE_ID"));
            ((TextView) view.findViewById(R.id.tvPermissionTitle)).setText(arguments.getString("TITLE"));
            ((TextView) view.findViewById(R.id.tvPermissionDescription)).setText(arguments.getString("DESCRIPTION"));
        }
        view.findViewById(R.id.btnAllow).setOnClickListener(v -> {
            // If neither the parent fragment nor the activity implements the callback, the click
            // does nothing.
            AppPermissionsCallback callback = callback();
            if (callback != null) {
                callback.onAllowed();
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            AppPermissionsCallback callback = callback();
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    private AppPermissionsCallback callback() {
        // The parent fragment wins even when the activity also implements the callback.
        if (getParentFragment() instanceof AppPermissionsCallback) {
            return (AppPermissionsCallback) getParentFragment();
        }
        return getActivity() instanceof AppPermissionsCallback ? (AppPermissionsCallback) getActivity() : null;
    }
}
