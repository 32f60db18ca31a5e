/*
 * Runs ProviderInstallRunnable on its own thread against a bare Robolectric Application, where no
 * advertising-id provider exists, and expects it to fail the future that CallbackToFutureAdapter
 * builds around its completer.
 */
package providerinstall;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProviderInstallRunnableTest {

    @Test
    public void aMissingProviderFailsTheFuture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(completer -> {
            new Thread(new ProviderInstallRunnable(app, completer)).start();
            // The value returned from the attach callback only labels the future in its toString;
            // it is never the result.
            return "advertising id";
        });
        try {
            // The ten-second bound keeps the test from hanging if the runnable never completes the
            // completer; a timeout throws TimeoutException and fails the test.
            future.get(10, TimeUnit.SECONDS);
            fail("no advertising-id provider here");
        } catch (ExecutionException e) {
            // Either exception counts as the missing-provider failure; the cause's text is the
            // assertion message so an unexpected cause is visible.
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof AdvertisingIdNotAvailableException || e.getCause() instanceof IOException);
        }
    }
}
