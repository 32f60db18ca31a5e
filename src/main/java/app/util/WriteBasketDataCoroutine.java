/*
 * Coroutine body that writes a JSON string as UTF-8 into a file named basket in the app's internal
 * files directory and returns that File. Both create and invoke build a fresh instance with the
 * same context and text, so each run starts from new state. invokeSuspend does all its work in one
 * step, with no suspension points.
 */
package app.util;

import android.content.Context;

import continuations.DebugMetadata;
import continuations.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

@DebugMetadata(c = "com.velvalin.freemoney.pro.utils.IncentUtils$writeBasketData$2", f = "IncentUtils.kt", l = {}, m = "invokeSuspend")
public final class WriteBasketDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String basketJson;

    public WriteBasketDataCoroutine(Context context, String basketJson, Continuation<? super WriteBasketDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.basketJson = basketJson;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WriteBasketDataCoroutine(this.context, this.basketJson, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {

        return new WriteBasketDataCoroutine(this.context, this.basketJson, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failure passed in through the resumed result is rethrown before the file is
            // touched.
            ResultKt.throwOnFailure(result);
            File file = new File(this.context.getFilesDir(), "basket");
            String text = this.basketJson;
            // createNewFile does nothing if the file already exists. FileOutputStream then
            // truncates it, so earlier basket content is replaced rather than appended to.
            file.createNewFile();
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(file, "$this$writeText");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(charset, "charset");
            // The text is encoded before the stream opens, so an empty string leaves an empty
            // file.
            byte[] bytes = text.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            Intrinsics.checkNotNullParameter(file, "$this$writeBytes");
            Intrinsics.checkNotNullParameter(bytes, "array");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bytes);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            CloseableKt.closeFinally(fileOutputStream, null);
            return file;
        } catch (Throwable thrown) {
            // Every failure, including a checked IOException, leaves invokeSuspend unwrapped.
            // sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
