/*
 * Tests the jersey maker end to end: the grid's first tile opens the ad_numara dialog, its evet
 * leads to a dialog of six jersey types, and that dialog's evet starts Main2Activity, which the
 * test builds from the started intent to check the preview. The preview checks cover the name and
 * number text, the text colour per type and the jersey image. The share, save, wallpaper and lock
 * screen checks each compare the output bitmap with the size of forma_layout2, so the output must
 * be the rendered layout. inputChecksOfTheMaker covers the toasts for empty or too large input,
 * the highlight of the chosen type, and the rewarded ad that must have arrived before the type
 * dialog closes.
 */
package com.belnorel.corinthianswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormaTest extends Yardim {

    /**
     * main is set by adNumara and read later to find dialogs and the activities it starts.
     */
    MainActivity main;

    /** Opens ad_numara from the jersey tile and fills it in; clicks run with no idling between. */
    Dialog adNumara(String ad, String numara) throws Exception {
        main = (MainActivity) Baslat.ac();
        bekle();
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.verilen_ad)).setText(ad);
        ((EditText) dialog.findViewById(R.id.verilen_numara)).setText(numara);
        dialog.findViewById(R.id.evet).performClick();
        return dialog;
    }

    /** The whole maker, from the jersey tile to the preview in the viewer. */
    Main2Activity forma(String ad, String numara, int tur) throws Exception {
        adNumara(ad, numara);
        // The bekle() before the type dialog gives the rewarded ad time to arrive, so a single
        // evet below closes the dialog; inputChecksOfTheMaker shows the case without it.
        bekle();
        Dialog turSec = dialog();
        // tur indexes layout1 to layout6 from zero: tur 2 picks layout3, which the first test
        // expects to show mipmap forma3, and tur 4 picks layout5 and forma5.
        tikla(turSec, new int[]{R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6}[tur]);
        tikla(turSec, R.id.evet);
        assertFalse(turSec.isShowing());
        Intent gidelim = shadowOf(main).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), gidelim.getComponent().getClassName());
        // The started intent is only recorded, so the preview is built from it by hand to inspect
        // what Main2Activity shows.
        Main2Activity onizleme = Robolectric.buildActivity(Main2Activity.class, gidelim).setup().get();
        bekle();
        return onizleme;
    }

    @Test
    public void jerseyMakerShowsTheChosenJerseyWithNameAndNumber() throws Exception {
        Main2Activity onizleme = forma("Ali Şahin", "10", 2);
        assertEquals("Criar Uma Camisa", ((TextView) onizleme.findViewById(R.id.kategoriAdi)).getText().toString());
        // In jersey mode the photo view and the right arrow are hidden.
        assertEquals(View.INVISIBLE, onizleme.findViewById(R.id.image2).getVisibility());
        assertEquals(View.INVISIBLE, onizleme.findViewById(R.id.sag).getVisibility());
        for (int[] yazi : new int[][]{{R.id.isim, R.id.numara}, {R.id.isim2, R.id.numara2}}) {
            TextView isim = onizleme.findViewById(yazi[0]);
            // "Ali Şahin" comes out as "Ali Sahin": Ş is mapped to S, the same letter mapping
            // ingilizceMapsEveryTurkishLetter checks.
            assertEquals("Ali Sahin", isim.getText().toString());
            // The name and number are checked in both text pairs, and type 2 gives black text;
            // whiteTextOnTheOtherTypes shows type 4 gives white.
            assertEquals(Color.BLACK, isim.getCurrentTextColor());
            assertEquals("10", ((TextView) onizleme.findViewById(yazi[1])).getText().toString());
        }
        assertEquals(R.mipmap.forma3, shadowOf(((ImageView) onizleme.findViewById(R.id.forma2)).getDrawable()).getCreatedFromResId());
        // The button that refreshes in the viewer reads "Participação" with the share icon here,
        // which yenileSharesTheRenderedJersey relies on.
        assertEquals("Participação", ((TextView) onizleme.findViewById(R.id.degismeText)).getText().toString());
        assertEquals(R.drawable.ic_share2, shadowOf(((ImageView) onizleme.findViewById(R.id.degismeResim)).getDrawable()).getCreatedFromResId());

        // geriDon resets both search fields to "hepsi" before starting the grid again, so the grid
        // opens on all photos.
        onizleme.geriDon(null);
        assertEquals("hepsi", MainActivity.aranan);
        assertEquals("hepsi", MainActivity.arananTemp);
        assertEquals(MainActivity.class.getName(), shadowOf(onizleme).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whiteTextOnTheOtherTypes() throws Exception {
        Main2Activity onizleme = forma("Ana", "7", 4);
        assertEquals(Color.WHITE, ((TextView) onizleme.findViewById(R.id.numara2)).getCurrentTextColor());
        assertEquals(R.mipmap.forma5, shadowOf(((ImageView) onizleme.findViewById(R.id.forma)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void yenileSharesTheRenderedJersey() throws Exception {
        Main2Activity onizleme = forma("Ana", "7", 0);
        tikla(onizleme.getWindow().getDecorView(), "Participação");
        Intent secici = shadowOf(onizleme).getNextStartedActivity();
        Intent paylas = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri foto = paylas.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI is served by the app's FileProvider authority, so the chooser's target
        // can open it through the content resolver.
        assertEquals("com.example.corinthianswallpaper.provider", foto.getAuthority());
        try (InputStream in = onizleme.getContentResolver().openInputStream(foto)) {
            Bitmap resim = BitmapFactory.decodeStream(in);
            View forma2 = onizleme.findViewById(R.id.forma_layout2);
            // The decoded bitmap has exactly forma_layout2's measured size, showing the share
            // image is that layout drawn into a bitmap.
            assertEquals(forma2.getWidth(), resim.getWidth());
            assertEquals(forma2.getHeight(), resim.getHeight());
        }
    }

    @Test
    public void indirSavesTheRenderedJerseyToMediaStore() throws Exception {
        Main2Activity onizleme = forma("Ana", "7", 0);
        ShadowContentResolver cozucu = shadowOf(onizleme.getContentResolver());
        ByteArrayOutputStream yazilan = new ByteArrayOutputStream();
        // The stream is registered under id 1, the URI the first insert is expected to return, so
        // the compressed JPEG the app writes lands in yazilan.
        cozucu.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), yazilan);
        tikla(onizleme.getWindow().getDecorView(), "Baixar");
        toastBekle("A foto foi baixada.");
        ContentValues kayit = cozucu.getInsertStatements().get(0).getContentValues();
        // A jersey is saved as "Image_.jpg" under Pictures/CorPP, while a viewer photo is saved as
        // "Foto.jpg".
        assertEquals("Image_.jpg", kayit.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Pictures/CorPP", kayit.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(onizleme.findViewById(R.id.forma_layout2).getWidth(), BitmapFactory.decodeByteArray(yazilan.toByteArray(), 0, yazilan.size()).getWidth());
    }

    @Test
    public void wallpaperAndLockScreenGetTheRenderedJersey() throws Exception {
        Main2Activity onizleme = forma("Ana", "7", 0);
        WallpaperManager duvar = WallpaperManager.getInstance(onizleme);
        tikla(onizleme.getWindow().getDecorView(), "Papel");
        // The toast is read straight after the click, with no wait, and the bitmap height again
        // matches forma_layout2.
        assertEquals("Papel de parede alterado.", ShadowToast.getTextOfLatestToast());
        assertEquals(onizleme.findViewById(R.id.forma_layout2).getHeight(), shadowOf(duvar).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
        // The lock screen is checked separately under FLAG_LOCK, with its own toast.
        tikla(onizleme.getWindow().getDecorView(), "Bloqueio");
        assertEquals("Tela de bloqueio alterado.", ShadowToast.getTextOfLatestToast());
        assertEquals(onizleme.findViewById(R.id.forma_layout2).getHeight(), shadowOf(duvar).getBitmap(WallpaperManager.FLAG_LOCK).getHeight());
    }

    @Test
    public void inputChecksOfTheMaker() throws Exception {
        Dialog adNumara = adNumara("", "10");
        // An empty name is refused with a toast even though a number was given.
        assertEquals("Por favor, digite o nome e o número do formulário.", ShadowToast.getTextOfLatestToast());
        ((EditText) adNumara.findViewById(R.id.verilen_ad)).setText("Ana");
        ((EditText) adNumara.findViewById(R.id.verilen_numara)).setText("100");
        adNumara.findViewById(R.id.evet).performClick();
        // 100 is refused because jersey numbers stop at 99, and the dialog stays open for another
        // try.
        assertEquals("O número da camisa não pode ser maior que 99.", ShadowToast.getTextOfLatestToast());
        assertTrue(adNumara.isShowing());
        ((EditText) adNumara.findViewById(R.id.verilen_numara)).setText("99");
        // 99, the largest allowed number, is accepted and closes the dialog.
        adNumara.findViewById(R.id.evet).performClick();
        assertFalse(adNumara.isShowing());

        Dialog turSec = dialog();
        turSec.findViewById(R.id.evet).performClick();
        // evet with no type chosen only shows a toast.
        assertEquals("Faça a sua escolha.", ShadowToast.getTextOfLatestToast());
        turSec.findViewById(R.id.layout2).performClick();
        for (int id : new int[]{R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6}) {
            int renk = ((ColorDrawable) turSec.findViewById(id).getBackground()).getColor();
            // Only the chosen layout gets the secildi colour; the other five stay gri.
            assertEquals(main.getColor(id == R.id.layout2 ? R.color.secildi : R.color.gri), renk);
        }
        // The rewarded ad has not arrived yet: the dialog stays and a load starts.
        turSec.findViewById(R.id.evet).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("O anúncio ainda não foi carregado."));
        assertTrue(turSec.isShowing());
        // After bekle() the ad has arrived, so the same evet now closes the dialog and starts the
        // preview.
        bekle();
        turSec.findViewById(R.id.evet).performClick();
        assertFalse(turSec.isShowing());
        bekle();
        assertNotNull(shadowOf(main).getNextStartedActivity());

        // The Camisa button on the grid screen opens the same ad_numara dialog, and hayir closes
        // it without going on.
        tikla(main.getWindow().getDecorView(), "Camisa");
        adNumara = dialog();
        assertNotNull(adNumara.findViewById(R.id.verilen_ad));
        tikla(adNumara, R.id.hayir);
        assertFalse(adNumara.isShowing());
    }
}
