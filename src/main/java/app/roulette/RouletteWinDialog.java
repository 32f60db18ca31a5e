package app.roulette;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.approx.white.digicoinz.R;

/**
 * The celebration shown over the result sheet after a win.
 */
public final class RouletteWinDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_roulette_win, container, false);
        view.findViewById(R.id.btnWinClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
