package com.belnorel.corinthianswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the app's tests share: fresh statics, the main looper, dialogs and clicks by label. */
public abstract class Yardim {

    Main2Activity viewer;

    /** Opens the grid, in a category when one is given, and taps the cell; bekleme=false does not wait for the photo. */
    Main2Activity ac(Integer kategori, int hucre, boolean bekleme) throws Exception {
        MainActivity main = (MainActivity) Baslat.ac();
        bekle();
        if (kategori != null) {
            tikla(main.getWindow().getDecorView(), "Categorias");
            tikla(dialog(), kategori);
        }
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, hucre, hucre);
        bekle();
        viewer = Robolectric.buildActivity(Main2Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        if (bekleme) {
            ImageView resim = viewer.findViewById(R.id.image2);
            // Picasso loads off the main thread.
            bekle("picture", () -> resim.getDrawable() != null);
        }
        return viewer;
    }

    void tikla(String yazi) {
        tikla(viewer.getWindow().getDecorView(), yazi);
    }

    @Before
    public void sifirla() {
        MainActivity.aranan = "hepsi";
        MainActivity.arananTemp = "hepsi";
        MainActivity.ilk = 0;
        MainActivity.gosterdik = false;
        MainActivity.pos = 0;
        try {
            // The rating reminder keeps a static singleton that outlives each test's app.
            Field tek = AppRate.class.getDeclaredField("singleton");
            tek.setAccessible(true);
            tek.set(null, null);
            // FileProvider caches each authority's roots, and every test has its own cache dir.
            Field kokler = FileProvider.class.getDeclaredField("sCache");
            kokler.setAccessible(true);
            ((Map<?, ?>) kokler.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs eylem, which must end the app through System.exit, without ending the test JVM. */
    @SuppressWarnings("removal")
    static void cikar(Runnable eylem) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            eylem.run();
            throw new AssertionError("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    static void bekle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper until hazir holds (work off the main thread posts to it), 10 s at most. */
    static void bekle(String ne, BooleanSupplier hazir) throws InterruptedException {
        for (long son = System.currentTimeMillis() + 10000; !hazir.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("no " + ne, System.currentTimeMillis() < son);
            bekle();
        }
    }

    static void toastBekle(String yazi) throws InterruptedException {
        bekle("toast " + yazi, () -> ShadowToast.showedToast(yazi));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void tikla(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        bekle();
    }

    /** Clicks the visible view whose label is this text (or whose parent holds it). */
    static void tikla(View kok, String yazi) {
        View view = bul(kok, yazi);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        bekle();
    }

    static View bul(View view, String yazi) {
        if (view instanceof TextView && yazi.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View bulunan = bul(((ViewGroup) view).getChildAt(i), yazi);
                if (bulunan != null) {
                    return bulunan;
                }
            }
        }
        return null;
    }
}
