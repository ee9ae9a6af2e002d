package com.belnorel.corinthianswallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import fotohost.FotoSunucusu;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android does, through the manifest's launcher intent, with
 * the stub photo host behind the http proxy setting. It waits until the grid's photos have
 * loaded, writes the window to target/screen.png and prints the texts on screen. Not a test:
 * README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {

    public static void main(String[] args) {
        Result sonuc = JUnitCore.runClasses(Baslat.class);
        sonuc.getFailures().forEach(hata -> System.out.println(hata.getTrace()));
        System.exit(sonuc.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void uygulamayiBaslat() throws Exception {
        Activity ekran = ac();
        fotolarYuklensin(ekran);
        View pencere = ekran.getWindow().getDecorView();
        Bitmap resim = Bitmap.createBitmap(pencere.getWidth(), pencere.getHeight(), Bitmap.Config.ARGB_8888);
        pencere.draw(new Canvas(resim));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            resim.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        yazilar(pencere);
        System.out.println("Screen written to target/screen.png");
    }

    /** Starts the activity that the manifest's launcher intent names, and the photo host. */
    public static Activity ac() throws Exception {
        FotoSunucusu.baslat();
        String paket = RuntimeEnvironment.getApplication().getPackageName();
        Intent baslangic = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(paket);
        Class<? extends Activity> sinif = Class.forName(baslangic.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(sinif, baslangic).setup().get();
    }

    /** Runs the main looper until every grid cell shows its photo, 20 s at most. */
    public static void fotolarYuklensin(Activity ekran) throws InterruptedException {
        GridView grid = ekran.findViewById(R.id.grid_view);
        for (long son = System.currentTimeMillis() + 20000; System.currentTimeMillis() < son; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean hepsi = grid.getChildCount() > 0;
            for (int i = 0; i < grid.getChildCount(); i++) {
                hepsi &= ((ImageView) grid.getChildAt(i).findViewById(R.id.foto)).getDrawable() != null;
            }
            if (hepsi) {
                return;
            }
        }
    }

    private static void yazilar(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                yazilar(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
