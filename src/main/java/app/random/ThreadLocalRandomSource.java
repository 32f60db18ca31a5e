package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomSource extends AbstractRandom {
    public final RandomThreadLocal randomStorage = new RandomThreadLocal();

    @Override // app.random.AbstractRandom
    public Random getRandom() {
        Object obj = this.randomStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
