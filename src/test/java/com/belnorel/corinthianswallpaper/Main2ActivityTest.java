/*
 * Tests the photo viewer Main2Activity held in viewer. Browsing with the sol and sag arrows or by
 * swiping on kaydir wraps around within the current category, and MainActivity.link is read as the
 * URL of the shown photo. The five ad badges must all show or all hide together, and they show
 * only for special photos, whose actions first ask through a rewarded-ad dialog. Share, save,
 * wallpaper and lock screen are checked through their outputs (FileProvider URI, MediaStore
 * insert, WallpaperManager bitmaps), and basilir shows whether the buttons are unlocked while a
 * wallpaper is pending.
 */
package com.belnorel.corinthianswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Main2ActivityTest extends Yardim {

    /**
     * FOTO is the prefix every test photo URL shares, so each link check names only the file.
     */
    static final String FOTO = "http://fotos.example.com/";
    /**
     * Sends a down, a move at the midpoint and an up 50 ms apart to kaydir. For (250, 200) to (50,
     * 210) that is 200 pixels left and 10 down, which the viewer takes as a horizontal swipe.
     */
    void kaydir(float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        View kaydir = viewer.findViewById(R.id.kaydir);
        kaydir.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        kaydir.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        kaydir.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /**
     * Returns true when all five badges are visible and false when none are; a mix fails the test,
     * because the badges must follow the photo together.
     */
    boolean rozetler() {
        boolean hepsi = true, hicbiri = true;
        for (int id : new int[]{R.id.indir_reklam, R.id.wp_reklam, R.id.kilit_reklam, R.id.duzenle_reklam, R.id.paylas_reklam}) {
            boolean gorunur = viewer.findViewById(id).getVisibility() == View.VISIBLE;
            hepsi &= gorunur;
            hicbiri &= !gorunur;
        }
        assertTrue("badges disagree", hepsi || hicbiri);
        return hepsi;
    }

    @Test
    public void browseWrapsWithinTheCategoryAndBadgesFollowSpecialPhotos() throws Exception {
        // Águia holds kartal1, kartal2 and ozel3, so this test can wrap at both ends of a
        // three-photo list.
        ac(R.id.kartal, 0, true);
        assertEquals("Águia", ((TextView) viewer.findViewById(R.id.kategoriAdi)).getText().toString());
        assertEquals(FOTO + "kartal1.png", MainActivity.link);
        assertFalse(rozetler());
        // sol on the first photo wraps to the category's last photo, ozel3, which is special and
        // shows the badges.
        viewer.findViewById(R.id.sol).performClick();
        assertEquals(FOTO + "ozel3.png", MainActivity.link);
        assertTrue(rozetler());
        // sag on the last photo wraps back to the first.
        viewer.findViewById(R.id.sag).performClick();
        assertEquals(FOTO + "kartal1.png", MainActivity.link);
        assertFalse(rozetler());
        // A leftward swipe goes to the next photo and a rightward one goes back.
        kaydir(250, 200, 50, 210);
        assertEquals(FOTO + "kartal2.png", MainActivity.link);
        kaydir(50, 200, 250, 190);
        assertEquals(FOTO + "kartal1.png", MainActivity.link);
        // This drag moves 50 across and 350 down, so it counts as vertical and the photo stays.
        kaydir(100, 50, 150, 400);
        assertEquals(FOTO + "kartal1.png", MainActivity.link);
    }

    @Test
    public void yenileInACategoryShowsAllPhotosFromTheFirst() throws Exception {
        ac(R.id.fans, 1, true);
        tikla("Atualizar");
        // Atualizar leaves the category for all photos and starts at the first, logo1; sol from
        // there wraps to the last of all, ozel3.
        assertEquals("Todas as Fotos", ((TextView) viewer.findViewById(R.id.kategoriAdi)).getText().toString());
        assertEquals(FOTO + "logo1.png", MainActivity.link);
        viewer.findViewById(R.id.sol).performClick();
        assertEquals(FOTO + "ozel3.png", MainActivity.link);
    }

    @Test
    public void shareWritesThePhotoAndSharesItThroughTheFileProvider() throws Exception {
        ac(null, 3, true);
        tikla("Compartilhar");
        Intent paylas = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, paylas.getAction());
        // The read grant is set so the app chosen in the chooser can open the content URI.
        assertTrue((paylas.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri foto = paylas.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.example.corinthianswallpaper.provider", foto.getAuthority());
        // The photo is written as foto.jpg in the external cache before it is shared, and the file
        // keeps the photo's 108 by 192 size.
        File dosya = new File(viewer.getExternalCacheDir(), "foto.jpg");
        Bitmap yazilan = BitmapFactory.decodeFile(dosya.getPath());
        assertEquals(108, yazilan.getWidth());
        assertEquals(192, yazilan.getHeight());
    }

    @Test
    public void saveInsertsThePhotoIntoMediaStore() throws Exception {
        ac(null, 1, true);
        ShadowContentResolver cozucu = shadowOf(viewer.getContentResolver());
        ByteArrayOutputStream yazilan = new ByteArrayOutputStream();
        // Id 1 is the URI the first insert is expected to return, so the saved JPEG is written
        // into yazilan.
        cozucu.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), yazilan);
        tikla("Baixar");
        toastBekle("A foto foi baixada.");
        ContentValues kayit = cozucu.getInsertStatements().get(0).getContentValues();
        assertEquals("Foto.jpg", kayit.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Pictures/CorPP", kayit.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(192, BitmapFactory.decodeByteArray(yazilan.toByteArray(), 0, yazilan.size()).getHeight());
    }

    @Test
    public void saveBelowApi29OnlyWarns() throws Exception {
        ac(null, 1, true);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 28 through reflection and restored in finally, so later tests run
        // on the real level even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            viewer.indirClick(null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        bekle();
        assertEquals("Versões mais antigas do Android", ((TextView) dialog().findViewById(R.id.uyariText)).getText().toString());
        // Below API 29 the save shows the "older versions" warning and inserts nothing into
        // MediaStore.
        assertTrue(shadowOf(viewer.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void wallpaperIsSetAfterTheInterstitial() throws Exception {
        ac(null, 5, true);
        WallpaperManager duvar = WallpaperManager.getInstance(viewer);
        tikla("Papel");
        toastBekle("Papel de parede alterado.");
        // The pixel at (10, 10) is checked as well as the existence of a bitmap, so a wallpaper
        // with other content fails.
        assertEquals(0xFF2E7D32, shadowOf(duvar).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(10, 10));
    }

    @Test
    public void withNoInterstitialTheFirstTryOnlyUnlocks() throws Exception {
        ac(null, 5, true);
        WallpaperManager duvar = WallpaperManager.getInstance(viewer);
        // The first click here gets no wallpaper: only the interstitial is shown.
        viewer.wpClick(null);
        // Only the interstitial's show runs: the next one is still loading.
        shadowOf(Looper.getMainLooper()).runOneTask();
        Bitmap onceki = shadowOf(duvar).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // This click only unlocks the buttons: basilir turns true and the wallpaper bitmap stays
        // the same object.
        viewer.wpClick(null);
        assertTrue(viewer.basilir);
        assertSame(onceki, shadowOf(duvar).getBitmap(WallpaperManager.FLAG_SYSTEM));
        viewer.wpClick(null);
        // The download runs off the main thread: the click returns with the buttons still locked.
        assertFalse(viewer.basilir);
        assertNull(ShadowToast.getTextOfLatestToast());
        toastBekle("Papel de parede alterado.");
        assertTrue(viewer.basilir);
        // Only the third click replaces the wallpaper, after its background download ends with the
        // toast.
        assertNotSame(onceki, shadowOf(duvar).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void lockScreenIsSetAfterTheInterstitial() throws Exception {
        ac(null, 6, true);
        tikla("Bloqueio");
        toastBekle("Tela de bloqueio alterado.");
        assertEquals(0xFF43A047, shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(10, 10));
        // Setting the lock screen leaves the system wallpaper unset.
        assertNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void specialPhotoActionsRunAfterTheRewardedAd() throws Exception {
        // Photo 13 is special, so all badges show and every action first asks through the ad
        // dialog.
        ac(null, 13, true);
        assertTrue(rozetler());
        tikla("Compartilhar");
        tikla(dialog(), R.id.vazgec);
        // vazgec in that dialog drops the action: nothing is started.
        assertNull(shadowOf(viewer).getNextStartedActivity());
        String[] eylemler = {"Compartilhar", "Editar", "Papel", "Bloqueio", "Baixar"};
        for (String eylem : eylemler) {
            tikla(eylem);
            Dialog soru = dialog();
            assertTrue(((TextView) soru.findViewById(R.id.reklamText)).getText().toString().startsWith("Esta foto é uma foto da categoria de fotos especiais."));
            // tamam runs the action; each case below checks its own result, such as a chooser for
            // sharing or the cropper getting ozel1 as DATA.
            tikla(soru, R.id.tamam);
            Intent baslayan = shadowOf(viewer).getNextStartedActivity();
            switch (eylem) {
                case "Compartilhar": assertEquals(Intent.ACTION_CHOOSER, baslayan.getAction()); break;
                case "Editar": assertEquals(FOTO + "ozel1.png", baslayan.getStringExtra("DATA")); break;
                case "Papel": toastBekle("Papel de parede alterado."); break;
                case "Bloqueio": toastBekle("Tela de bloqueio alterado."); break;
                default: toastBekle("A foto foi baixada.");
            }
        }
    }

    @Test
    public void shareAndEditWaitWhileAWallpaperIsPending() throws Exception {
        ac(null, 1, true);
        viewer.wpClick(null);
        // While a wallpaper is pending, share and edit start nothing; they are not queued either,
        // so edit has to be clicked again after the toast.
        viewer.paylas(null);
        viewer.cizim(null);
        assertNull(shadowOf(viewer).getNextStartedActivity());
        toastBekle("Papel de parede alterado.");
        viewer.cizim(null);
        assertEquals(CropperActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheGrid() throws Exception {
        ac(null, 1, false);
        tikla("Voltar");
        assertEquals(MainActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        // The hardware back key, sent as a down and an up, starts the grid just as the Voltar
        // button does.
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }
}
