/*
 * Drives CropperActivity the way the viewer starts it for result, then hands the cropper's answer
 * back to the viewer through receiveResult. kirpici checks the request the viewer made (code 101,
 * DATA equal to MainActivity.link), builds the cropper from that same intent and holds until its
 * CropImageView has an image. kirp adds a fixed crop rectangle and the "Cortar" click. The tests
 * check that a crop is shown and becomes the wallpaper at the cropped size, and that cancel or
 * back answer "Zort", after which the viewer shows the uncropped photo again.
 */
package com.belnorel.corinthianswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.canhub.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Native graphics mode gives real Bitmap decoding, cropping and compression, which every width and
 * height check here depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropperActivityTest extends Yardim {

    /** Opens the cropper from the viewer's Editar on the shown photo, with the photo loaded. */
    CropperActivity kirpici(ShadowActivity.IntentForResult[] istek) throws Exception {
        tikla("Editar");
        // istek is a one-element array so the caller gets the request back too; its intent is
        // needed later to address the result to request 101.
        istek[0] = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(101, istek[0].requestCode);
        assertEquals(MainActivity.link, istek[0].intent.getStringExtra("DATA"));
        // setup() runs the cropper through onCreate, which starts the Picasso load into its
        // target.
        CropperActivity kirpici = Robolectric.buildActivity(CropperActivity.class, istek[0].intent).setup().get();
        CropImageView alan = kirpici.findViewById(R.id.cropImageView);
        // The check passes only once the view reports an image rectangle, so setCropRect in kirp
        // never runs against an empty view.
        bekle("photo", () -> alan.getWholeImageRect() != null);
        return kirpici;
    }

    /** Crops the area (10, 20)-(60, 120) of the shown photo and hands the answer to the viewer. */
    CropperActivity kirp(ShadowActivity.IntentForResult[] istek) throws Exception {
        CropperActivity kirpici = kirpici(istek);
        ((CropImageView) kirpici.findViewById(R.id.cropImageView)).setCropRect(new Rect(10, 20, 60, 120));
        tikla(kirpici.getWindow().getDecorView(), "Cortar");
        // The result goes back under the original request intent, so the viewer handles it as the
        // answer to request 101.
        shadowOf(viewer).receiveResult(istek[0].intent, Activity.RESULT_OK, shadowOf(kirpici).getResultIntent());
        return kirpici;
    }

    Bitmap gosterilen() {
        // The cast expects image2 to hold a BitmapDrawable, as it does after a crop or a reload.
        return ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.image2)).getDrawable()).getBitmap();
    }

    @Test
    public void croppedPhotoIsShownAndBecomesTheWallpaper() throws Exception {
        ac(null, 5, true);
        ShadowActivity.IntentForResult[] istek = new ShadowActivity.IntentForResult[1];
        CropperActivity kirpici = kirp(istek);
        assertTrue(kirpici.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(kirpici).getResultCode());
        // After one accepted crop, editli is 1 and the shown bitmap is the 50 by 100 crop.
        assertEquals(1, viewer.editli);
        assertEquals(50, gosterilen().getWidth());
        assertEquals(100, gosterilen().getHeight());

        tikla("Papel");
        toastBekle("Papel de parede alterado.");
        // The wallpaper is read back from the system flag, which shows it was set from the cropped
        // bitmap and not from the original photo.
        Bitmap duvar = shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(50, duvar.getWidth());
        assertEquals(100, duvar.getHeight());
    }

    @Test
    public void cancelReloadsTheOriginalPhoto() throws Exception {
        ac(null, 5, true);
        ShadowActivity.IntentForResult[] istek = new ShadowActivity.IntentForResult[1];
        CropperActivity kirpici = kirp(istek);
        assertEquals(1, viewer.editli);

        kirpici = kirpici(istek);
        tikla(kirpici.getWindow().getDecorView(), "Cancelar");
        assertEquals("Zort", shadowOf(kirpici).getResultIntent().getStringExtra("RESULT"));
        shadowOf(viewer).receiveResult(istek[0].intent, Activity.RESULT_OK, shadowOf(kirpici).getResultIntent());
        // "Zort" makes the viewer load the original photo again, so its state is checked only
        // after bekle().
        bekle();
        assertEquals(0, viewer.editli);
        // 108 is the width of the uncropped photo, against 50 for the crop, and editli is back to
        // 0.
        assertEquals(108, gosterilen().getWidth());

        kirpici = kirpici(istek);
        // Back gives the same "Zort" answer as the Cancelar button.
        kirpici.onBackPressed();
        assertEquals("Zort", shadowOf(kirpici).getResultIntent().getStringExtra("RESULT"));
    }
}
