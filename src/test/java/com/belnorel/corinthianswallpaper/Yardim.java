package com.belnorel.corinthianswallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** What the app's tests share: fresh statics, the main looper, dialogs and clicks by label. */
public abstract class Yardim {

    @Before
    public void sifirla() {
        MainActivity.aranan = "hepsi";
        MainActivity.arananTemp = "hepsi";
        MainActivity.ilk = 0;
        MainActivity.gosterdik = false;
        MainActivity.pos = 0;
    }

    static void bekle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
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
