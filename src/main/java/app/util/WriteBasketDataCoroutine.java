package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

/**
 * Writes basketJson to the file "basket" in the app's files directory and returns that File.
 */
@ge.e_2(c = "com.velvalin.freemoney.pro.utils.IncentUtils$writeBasketData$2", f = "IncentUtils.kt", l = {}, m = "invokeSuspend")
public final class WriteBasketDataCoroutine extends ge.h_2 implements ke.p_2 {

    public final Context context;
    public final String basketJson;

    public WriteBasketDataCoroutine(Context context, String basketJson, ee.d_2<? super WriteBasketDataCoroutine> continuation) {
        super(2, (ee.d_2) continuation);
        this.context = context;
        this.basketJson = basketJson;
    }

    // Each invocation builds a new instance with the same context and JSON.
    @Override
    public final ee.d_2<ae.m_2> e(Object obj, ee.d_2<?> continuation) {
        return (ee.d_2<ae.m_2>) (ee.d_2) new WriteBasketDataCoroutine(this.context, this.basketJson, (ee.d_2) continuation);
    }

    @Override
    public Object i(Object obj, Object obj2) {

        return new WriteBasketDataCoroutine(this.context, this.basketJson, (ee.d_2) obj2).n(ae.m_2.a);
    }

    @Override
    public final Object n(Object obj) {
        try {
            w5.a_2.r(obj);
            File file = new File(this.context.getFilesDir(), "basket");
            String str = this.basketJson;
            // createNewFile does nothing if the file already exists. The stream below opens
            // without append, so any earlier contents are replaced.
            file.createNewFile();
            Charset charset = se.a_2.a;
            c7.e_2.n(file, "$this$writeText");
            c7.e_2.n(str, "text");
            c7.e_2.n(charset, "charset");
            byte[] bytes = str.getBytes(charset);
            c7.e_2.m(bytes, "(this as java.lang.String).getBytes(charset)");
            c7.e_2.n(file, "$this$writeBytes");
            c7.e_2.n(bytes, "array");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bytes);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    a6.k_2.s(fileOutputStream, th);
                }
            }
            a6.k_2.s(fileOutputStream, null);
            return file;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates. This method
        // never returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
