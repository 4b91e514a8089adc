/*
 * Launches the app the way a home-screen launcher would and checks what appears first. The launch
 * intent comes from the package manager, its component name is turned into an activity class by
 * reflection, and Robolectric drives that activity through setup. The decor view is then measured,
 * laid out and drawn into a 1080 by 1920 bitmap, which is written out as PNG. The server is
 * started inside the test and stopped afterwards by stopServer.
 */
package com.jalsavel.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalsavel.gold.ui.MarketSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import gameserver.GameServer;

/**
 * The start as the host does it: App is created, the manifest's launcher activity is launched with the
 * game-server stand-in running, the shown activity is printed and its window saved to target/start.png.
 * README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private GameServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startShowsTheSplashWithItsPrivacyCard() throws Exception {
        // Started before any activity exists, so the gold.server system property already points at
        // this server when the app is created.
        server = TestSupport.startServer(TestSupport.SERVER_SETTINGS);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent only names the class as a string, so reflection loads it; the
        // unchecked cast is what @SuppressWarnings covers.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views are inflated
        // before the window is read.
        Activity shown = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Shown activity: " + shown.getClass().getName());

        View window = shown.getWindow().getDecorView();
        // The view must be measured and laid out before draw, or it has zero size and the bitmap
        // stays blank; these sizes match the bitmap's 1080 by 1920.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The relative path resolves against the working directory; if no target folder exists
        // there, FileOutputStream throws and the test fails before its assertions.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved to " + png.getAbsolutePath());

        // The class and the card are checked only after the picture is saved, so the PNG is
        // written even when these assertions fail.
        assertEquals(MarketSplashActivity.class, shown.getClass());
        assertEquals(View.VISIBLE, ((MarketSplashActivity) shown).getBinding().cardPrivacy.getVisibility());
    }
}
