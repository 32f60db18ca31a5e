/*
 * RecyclerView adapter that shows one of two row types, chosen once by the kind passed to the
 * constructor: app usage rows built from BasketStats, or game rows built from GamesModel.
 * submitList replaces the whole content and refreshes every row. onCreateViewHolder inflates the
 * layout that matches kind and checks its child views. onBindViewHolder fills the row and attaches
 * a ClickListener that passes the item and its adapter position to the shared onClick callback.
 * The viewType argument is ignored, so every row in one adapter uses the same layout.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.AppUsageBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.PixelSize;
import coil.size.RealSizeResolver;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.BasketStats;
import com.velvalin.freemoney.pro.model.GamesModel;

import games.GameViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import layouts.ListItemGamesBinding;

import app.util.DisplayUtils;

import androidx.viewbinding.ViewBindings;

public final class AppListAdapter extends RecyclerView.Adapter {
    // 0 lists app usage stats, 1 lists games
    public final int kind;
    /**
     * Callback receiving the clicked item and its adapter position; it is typed for BasketStats,
     * but the game branch passes it a GamesModel through ClickListener's untyped reference.
     */
    public final Function2<BasketStats, Integer, Unit> onClick;
    /**
     * For any kind other than 1 this is an ArrayList refilled in place; for kind 1 it is a List
     * replaced wholesale; its element type depends on kind.
     */
    public Object currentList;

    public AppListAdapter(
        Function2 onClick, int kind
    ) {
        this.kind = kind;
        this.onClick = onClick;
        // Kind 0, and any other kind except 1, gets its own ArrayList that submitList later
        // refills; kind 1 starts with the shared immutable EmptyList until submitList replaces it.
        if (kind != 1) {
            this.currentList = new ArrayList<>();
            return;
        }
        this.currentList = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        // Kind 0 reads it as an ArrayList; every other kind reads it as a List, which also fits
        // the ArrayList created for kinds other than 1.
        switch (kind) {
            case 0:
                return ((ArrayList) this.currentList).size();
            default:
                return ((List) this.currentList).size();
        }
    }

    /**
     * Replaces the adapter's content and redraws every row with notifyDataSetChanged, so there is
     * no diffing or per-item animation; a null list throws from the null check.
     */
    public final void submitList(List list) {
        switch (kind) {
            // Kind 0 copies the elements into its own ArrayList, so later changes to the caller's
            // list are not seen until the next call.
            case 0: {
                Intrinsics.checkNotNullParameter(list, "list");
                ((ArrayList) currentList).clear();
                ((ArrayList) currentList).addAll(list);
                notifyDataSetChanged();
                return;
            }
            // Other kinds keep a reference to the caller's list itself, so that list must not be
            // changed without calling submitList again.
            default:
                Intrinsics.checkNotNullParameter(list, "list");
                currentList = list;
                notifyDataSetChanged();
                return;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder and item are cast by kind, so a holder of the other layout or a list of the other
        // model type throws ClassCastException.
        switch (kind) {
            case 0: {
                AppUsageViewHolder appUsageViewHolder = (AppUsageViewHolder) holder;
                Intrinsics.checkNotNullParameter(appUsageViewHolder, "holder");
                Object item = ((ArrayList) this.currentList).get(position);
                Intrinsics.checkNotNullExpressionValue(
                    item, "currentList[position]");
                BasketStats bucketStats = (BasketStats) item;
                Function2<BasketStats, Integer, Unit> onClick = this.onClick;
                Intrinsics.checkNotNullParameter(onClick, "onClick");
                AppUsageBinding binding = appUsageViewHolder.binding;
                long lastTimeUsed = bucketStats
                        .getLastUsedTime();

                ApplicationInfo packageInfo = bucketStats
                    .getPackageInfo();

                ImageView appIconImageView = binding.appIconImageView;
                Intrinsics.checkNotNullExpressionValue(appIconImageView, "appIconImageView");
                // Icon and label are loaded from the PackageManager on every bind, on the calling
                // thread; Coil then delivers the drawable to the image view asynchronously through
                // the enqueued request.
                Drawable drawable = packageInfo.loadIcon(
                    binding.appIconImageView.getContext().getPackageManager()
                );
                Context context = appIconImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context,
                        "fun ImageView.load(\n    drawable: Drawable?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(drawable, imageLoader, builder)");
                ImageLoader imageLoader = Coil.imageLoader(context);
                Context requestContext = appIconImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(requestContext, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(requestContext);
                builder.data(drawable);
                builder.target(appIconImageView);
                // Requests a fixed 40 by 40 pixel size instead of measuring the target view.
                PixelSize size = new PixelSize(40, 40);
                builder.size(new RealSizeResolver(size));
                imageLoader.enqueue(builder.build());

                binding.appNameTextView.setText(
                    packageInfo
                        .loadLabel(
                            binding.appIconImageView.getContext().getPackageManager()
                        )
                );

                TextView textView = binding.lastUserTimeTextView;
                Context textContext = textView.getContext();
                // When the text view has no context the text is set to null, which still clears
                // any text left over from a recycled row.
                String lastUsedText = null;
                if (textContext != null) {
                    Object[] formatArgs = new Object[1];
                    Context formatterContext = binding.lastUserTimeTextView.getContext();
                    Intrinsics.checkNotNullExpressionValue(formatterContext, "lastUserTimeTextView.context");
                    // The last used timestamp is formatted by DisplayUtils and becomes the single
                    // format argument of the last_used_with_time string.
                    formatArgs[0] = DisplayUtils.INSTANCE.formatDateTime(formatterContext, lastTimeUsed);
                    lastUsedText = textContext.getString(R.string.last_used_with_time, formatArgs);
                }

                textView.setText(lastUsedText);
                // A new listener is created on each bind; it captures this row's item, while the
                // position is read from the holder only when the row is clicked.
                binding.getRoot().setOnClickListener(
                    new ClickListener(
                        onClick,
                        bucketStats,
                        appUsageViewHolder
                    )
                );
                return;
            }
            default: {
                GameViewHolder gameViewHolder = (GameViewHolder) holder;
                Intrinsics.checkNotNullParameter(gameViewHolder, "holder");
                GamesModel gamesModel = (GamesModel) ((List) this.currentList).get(position);
                Function2<BasketStats, Integer, Unit> onClick = this.onClick;
                Intrinsics.checkNotNullParameter(gamesModel, "gamesModel");
                Intrinsics.checkNotNullParameter(onClick, "onClick");
                ListItemGamesBinding binding = gameViewHolder.binding;
                // Game rows take their icon as a drawable resource ID and their title straight
                // from the model, with no asynchronous loading.
                binding.gameIconImageView.setImageResource(gamesModel.getGameIcon());
                binding.gameNameTextView.setText(gamesModel.getGameTitle());
                binding.getRoot().setOnClickListener(
                    new ClickListener(
                        onClick,
                        gamesModel,
                        gameViewHolder
                    )
                );
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // kind alone picks the layout and holder class; viewType plays no part.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflated with attachToRoot false because RecyclerView attaches the row view
                // itself.
                View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(
                        R.layout.list_item_app_usage,
                        parent,
                        false
                    );
                // missingId is advanced just before each lookup, so the exception names the first
                // required child absent from the inflated layout.
                int missingId = R.id.appIconImageView;
                AppCompatImageView appIconImageView =
                    ViewBindings.findChildViewById(view, R.id.appIconImageView);
                if (appIconImageView != null) {
                    missingId = R.id.appNameTextView;
                    AppCompatTextView appNameTextView =
                        ViewBindings.findChildViewById(view, R.id.appNameTextView);
                    if (appNameTextView != null) {
                        missingId = R.id.lastUserTimeTextView;
                        AppCompatTextView lastUserTimeTextView =
                            ViewBindings.findChildViewById(view, R.id.lastUserTimeTextView);
                        if (lastUserTimeTextView != null) {
                            // The root view is cast to ConstraintLayout; any other root type
                            // throws ClassCastException.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            AppUsageBinding binding = new AppUsageBinding(
                                layout, appIconImageView, appNameTextView, lastUserTimeTextView, 2);
                            return new AppUsageViewHolder(binding);
                        }
                    }
                }
                // Reached when any required child is missing; the message carries the resource
                // name of that child.
                String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(
                        R.layout.list_item_games,
                        parent,
                        false
                    );
                // Same lookup chain as the usage layout, but with two required children instead of
                // three.
                int missingId = R.id.gameIconImageView;
                AppCompatImageView gameIconImageView =
                    ViewBindings.findChildViewById(view, R.id.gameIconImageView);
                if (gameIconImageView != null) {
                    missingId = R.id.gameNameTextView;
                    AppCompatTextView gameNameTextView =
                        ViewBindings.findChildViewById(view, R.id.gameNameTextView);
                    if (gameNameTextView != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        ListItemGamesBinding binding = new ListItemGamesBinding(layout, gameIconImageView, gameNameTextView);
                        return new GameViewHolder(binding);
                    }
                }
                String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
        }
    }
}
