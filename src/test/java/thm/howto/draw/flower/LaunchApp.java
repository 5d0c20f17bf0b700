package thm.howto.draw.flower;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import thm.howto.draw.flower.activity.SplashActivity;

/**
 * The README's start command: launches the launcher screen with the stand-in service running, lets
 * it run until the service's answers have arrived, and saves the screen to target/splash.png.
 * Kept out of the default test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTest {

    @Test
    public void startsAndSavesTheScreen() throws InterruptedException, IOException {
        SplashActivity splash = launch();
        GridView grid = splash.findViewById(R.id.ads_gridview);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.img_appicon)).getDrawable() != null);
        View screen = splash.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/splash.png")) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Saved the splash screen to target/splash.png");
    }
}
