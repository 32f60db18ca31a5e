/*
 * Shows the games as a two-column grid in a dialog. onViewCreated gets GamesViewModel through Koin
 * and feeds its games LiveData into an AppListAdapter, observed under the view's lifecycle. It
 * also wires the close button to a ClickDispatcher built for this fragment.
 */
package rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppListAdapter;
import app.ui.clicks.ClickDispatcher;
import app.util.AppUtils;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.GamesModel;

import di.KoinResolver;

import games.GamesViewModel;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The games sheet: the four games; tapping one opens its URL.
 */
public final class RewardsFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The framework attaches the returned view, so the layout is inflated with attachToRoot
        // set to false.
        return inflater.inflate(R.layout.fragment_rewards, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GamesViewModel viewModel = (GamesViewModel) KoinResolver.getViewModel(this, null,
                Reflection.getOrCreateKotlinClass(GamesViewModel.class), null);
        AppListAdapter adapter = new AppListAdapter((game, position) -> {
            // A tap may arrive after the fragment is detached, when getContext returns null, and
            // the tap is then ignored. The item is cast to GamesModel, and its game URL is a
            // string resource id resolved with getString.
            if (getContext() != null) {
                AppUtils.openUrl(getContext(), getString(((GamesModel) game).getGameUrl()));
            }
            return Unit.INSTANCE;
        }, 1);
        RecyclerView gamesList = view.findViewById(R.id.gamesRecyclerView);
        gamesList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gamesList.setAdapter(adapter);
        viewModel.games.observe(getViewLifecycleOwner(), adapter::submitList);
        view.findViewById(R.id.btnClose).setOnClickListener(new ClickDispatcher(this));
    }
}
