/*
 * Publishes a fixed list of four games as LiveData for whatever observes it. Each entry pairs a
 * drawable with a title string resource and a URL string resource. The list is set once in the
 * constructor, so observers receive it as soon as they subscribe.
 */
package games;

import androidx.lifecycle.MutableLiveData;

import app.base.UserViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.GamesModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

import repository.GamesRepository;

public final class GamesViewModel extends UserViewModel {

    public final GamesRepository repository;
    /**
     * Holds no value until the constructor sets it.
     */
    public final MutableLiveData<List<GamesModel>> games = new MutableLiveData<>();

    public GamesViewModel(GamesRepository gamesRepository) {
        super();
        Intrinsics.checkNotNullParameter(gamesRepository, "gamesRepository");
        this.repository = gamesRepository;

        // setValue must run on the main thread, so this view model has to be constructed there.
        games.setValue(CollectionsKt.listOf(new GamesModel[]{new GamesModel(R.drawable.tower_twist,
                        R.string.game_tower_twist,
                        R.string.game_tower_twist_url),
                new GamesModel(R.drawable.enchanted_waters,
                        R.string.game_enchanted_waters,
                        R.string.game_enchanted_waters_url),
                new GamesModel(R.drawable.candy_fiesta,
                        R.string.game_candy_fiesta,
                        R.string.game_candy_fiesta_url),
                new GamesModel(R.drawable.play_quiz,
                        R.string.game_play_quiz,
                        R.string.game_play_quiz_url)}));
    }
}
