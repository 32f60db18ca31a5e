/*
 * Boots the app under Robolectric as a launcher would and reports what it shows. StubServer starts
 * first, InitializationProvider is registered so startup initializers run, then the launcher
 * activity is resolved from the package manager, built through setup(), and the main looper is
 * drained. Only after that are the queued started intents read and the decor view walked and
 * drawn, so the output reflects work posted during startup.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

/**
 * The start command (not part of `mvn test`; run it with -Dtest=StartApp): starts the app under
 * Robolectric from the manifest's launcher intent, names the screens it opened on top (e.g. the
 * tamper check's ActivityClone), prints the visible texts of the first screen and writes it to
 * target/start-screen.png.
 * The stand-in server (stubs/server) runs in-process on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Before the app loads: the API client reads the server's address once. Any free port
        // unless -Dstub.server.port names one.
        StubServer.start(Integer.getInteger("stub.server.port", 0));
        System.out.println("stand-in server: " + StubServer.baseUrl());
        // Creates InitializationProvider under the given authority so its startup initializers
        // have run before the first activity is built.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.approx.white.digicoinz.androidx-startup");
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; when there is none this
        // returns null and the next line throws NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // its window is attached before drawing.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Drains posted work, such as screens the first activity opens, before the started-intent
        // queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + screen.getName());
        // Each getNextStartedActivity call removes one intent, so the loop empties the queue and
        // stops at null.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            // Intents without a component are printed whole, since they have no class name.
            System.out.println("it opened: " + (next.getComponent() != null ? next.getComponent().getClassName() : next));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("visible texts:");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; at xhdpi (density 2) the w411dp-h891dp
        // qualifier gives 822 by 1782 pixels, and a zero size would make createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false for a hidden view and all its descendants, so a hidden subtree is
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty texts are printed; buttons are TextView subclasses, so their labels
        // appear too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
