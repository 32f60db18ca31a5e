/*
 * Item callback passed to AppListAdapter that takes a BasketStats and a position and returns Unit.
 * It casts both arguments and checks that the stats value is non-null, with no other effect.
 */
package app.usage;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.velvalin.freemoney.pro.model.BasketStats;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class AppUsageStatsHandler extends Lambda implements Function2 {
    public static final AppUsageStatsHandler INSTANCE = new AppUsageStatsHandler();

    public AppUsageStatsHandler() {
        // Declares an arity of two to match Function2.
        super(2);
    }

    @Override
    public Object invoke(Object stats, Object position) {
        BasketStats appUsageStats = (BasketStats) stats;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(appUsageStats, "appUsageStats");
        return Unit.INSTANCE;
    }
}
