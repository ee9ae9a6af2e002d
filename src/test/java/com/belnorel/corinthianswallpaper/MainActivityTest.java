/*
 * Tests the grid screen MainActivity from start-up to exit. Each ac() call starts a new grid
 * screen, while shared preferences and other state carry over within a test; the launch counter,
 * the rating prompt and the interstitial cadence all rely on that. The category and search checks
 * read the adapter's count and the title; photo taps are followed into Main2Activity so
 * MainActivity.link can be compared with the tapped item. The drawer and menu tests check that
 * each dialog's buttons close it and what each one starts, and the back key must be confirmed
 * before the activity finishes.
 */
package com.belnorel.corinthianswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Yardim {

    MainActivity main;

    /**
     * Stores the screen in main for the helpers below and returns after bekle(), so asynchronous
     * start-up work is done before the first check.
     */
    MainActivity ac() throws Exception {
        main = (MainActivity) Baslat.ac();
        bekle();
        return main;
    }

    GridView grid() {
        return main.findViewById(R.id.grid_view);
    }

    String baslik() {
        return ((TextView) main.findViewById(R.id.kategoriAdi)).getText().toString();
    }

    void ara(String yazi) {
        tikla(main.getWindow().getDecorView(), "Pesquisar");
        Dialog arama = dialog();
        ((EditText) arama.findViewById(R.id.aramaEdit)).setText(yazi);
        tikla(arama, R.id.evet);
    }

    @Test
    public void startShowsEveryPhotoOfCor() throws Exception {
        ac();
        assertEquals(16, grid().getAdapter().getCount());
        assertEquals("Todas as Fotos", baslik());
        // Consent is obtained during start-up, after which a single AdView is placed in
        // bannerContainer.
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(main).getConsentStatus());
        LinearLayout banner = main.findViewById(R.id.bannerContainer);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The rating prompt's launch counter is 1 after the first start;
        // ratingIsAskedFromTheThirdLaunch relies on it growing with each start.
        assertEquals(1, main.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0));
    }

    @Test
    public void offlineStartShowsKapaWhoseButtonEndsTheApp() throws Exception {
        ConnectivityManager baglanti = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A connected Ethernet network must not bring up the offline dialog.
        shadowOf(baglanti).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        ac();
        assertNull(dialog());
        // With no active network the kapa dialog shows, and its kapat button ends the app.
        shadowOf(baglanti).setActiveNetworkInfo(null);
        ac();
        Dialog kapa = dialog();
        assertTrue(kapa.isShowing());
        cikar(() -> kapa.findViewById(R.id.kapat).performClick());
    }

    @Test
    public void ratingIsAskedFromTheThirdLaunch() throws Exception {
        ac();
        ac();
        // Two starts give no prompt; the third one does.
        assertNull(dialog());
        ac();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void eachCategoryShowsItsPhotosAndTitle() throws Exception {
        ac();
        // Each row holds the menu entry, the photo count expected for it and the title; the
        // special category's title comes from the string resource.
        Object[][] kategoriler = {{R.id.logo, 2, "Logotipos"}, {R.id.oyuncular, 3, "Jogadoras"}, {R.id.hoca, 2, "Treinador"},
                {R.id.kartal, 3, "Águia"}, {R.id.fans, 2, "Torcida"}, {R.id.stad, 3, "Fotos do Estádio"},
                {R.id.ozel, 3, main.getString(R.string.ozel)}, {R.id.hepsi, 16, "Todas as Fotos"}};
        for (Object[] kategori : kategoriler) {
            tikla(main.getWindow().getDecorView(), "Categorias");
            Dialog secim = dialog();
            tikla(secim, (int) kategori[0]);
            assertFalse(secim.isShowing());
            assertEquals(kategori[1], grid().getAdapter().getCount());
            assertEquals(kategori[2], baslik());
        }
        tikla(main.getWindow().getDecorView(), "Categorias");
        Dialog secim = dialog();
        tikla(secim, R.id.forma);
        assertFalse(secim.isShowing());
        // The forma entry opens the jersey dialog instead of filling the grid.
        assertNotNull(dialog().findViewById(R.id.verilen_numara));
    }

    @Test
    public void searchMatchesTheNormalisedTur() throws Exception {
        ac();
        // Blanks around the text and letter case are ignored, so "  KART " finds the 3 Águia
        // photos.
        ara("  KART ");
        assertEquals(3, grid().getAdapter().getCount());
        assertEquals("Resultado da Pesquisa", baslik());
        // "Özel" matches the ozel photos too, so Turkish letters are compared in their plain form.
        ara("Özel");
        assertEquals(3, grid().getAdapter().getCount());
        assertEquals("http://fotos.example.com/ozel1.png", grid().getAdapter().getItem(0));
    }

    @Test
    public void blankOrUnmatchedSearchKeepsTheList() throws Exception {
        ac();
        tikla(main.getWindow().getDecorView(), "Categorias");
        tikla(dialog(), R.id.oyuncular);
        ara("   ");
        // A blank search only toasts and keeps the dialog open; hayir then closes it.
        assertEquals("Por favor, digite o texto.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        tikla(dialog(), R.id.hayir);
        grid().performItemClick(null, 0, 0);
        bekle();
        // The viewer is built from the started intent, since only setting it up sets
        // MainActivity.link to the tapped photo.
        Robolectric.buildActivity(Main2Activity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertEquals(grid().getAdapter().getItem(0), MainActivity.link);
        ara("");
        // An empty or unmatched search leaves the Jogadoras list and title as they were.
        ara("xyz");
        assertEquals(3, grid().getAdapter().getCount());
        assertEquals("Jogadoras", baslik());
    }

    @Test
    public void tappingAPhotoOpensTheViewerOnItAfterTheInterstitial() throws Exception {
        ac();
        grid().performItemClick(null, 3, 3);
        // The interstitial is showing: the viewer opens when it is dismissed.
        assertNull(shadowOf(main).getNextStartedActivity());
        bekle();
        Intent gidelim = shadowOf(main).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), gidelim.getComponent().getClassName());
        Robolectric.buildActivity(Main2Activity.class, gidelim).setup();
        // The viewer receives the photo at the tapped position, here position 3.
        assertEquals(grid().getAdapter().getItem(3), MainActivity.link);
    }

    @Test
    public void interstitialShowsOnTheFirstTapAndEveryThird() throws Exception {
        boolean[] reklamli = new boolean[5];
        for (int i = 0; i < reklamli.length; i++) {
            // Each return from the viewer starts a new grid screen.
            ac();
            grid().performItemClick(null, 1, 1);
            Intent hemen = shadowOf(main).getNextStartedActivity();
            // A tap with an ad starts nothing at once; its viewer is started only after bekle().
            reklamli[i] = hemen == null;
            bekle();
            assertNotNull(hemen != null ? hemen : shadowOf(main).getNextStartedActivity());
        }
        assertEquals("[true, false, false, true, false]", java.util.Arrays.toString(reklamli));
    }

    @Test
    public void drawerAndMenuDialogs() throws Exception {
        ac();
        DrawerLayout cekmece = main.findViewById(R.id.drawer_layout);
        tikla(main.getWindow().getDecorView(), "Menu");
        // Robolectric draws no frames, so the drawer's slide advances only through computeScroll.
        cekmece.computeScroll();
        bekle();
        assertTrue(cekmece.isDrawerOpen(Gravity.START));
        // Voltar inside the drawer closes it, and again computeScroll is needed to finish the
        // slide.
        tikla(main.getWindow().getDecorView(), "Voltar");
        cekmece.computeScroll();
        bekle();
        assertFalse(cekmece.isDrawerOpen(Gravity.START));

        tikla(main.findViewById(R.id.hakkinda), "Sobre");
        Dialog hakkinda = dialog();
        tikla(hakkinda, R.id.alertHakKapa);
        assertFalse(hakkinda.isShowing());

        tikla(main.findViewById(R.id.paylasmalar), "Compartilhar");
        Intent secici = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, secici.getAction());
        Intent paylas = secici.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, paylas.getAction());
        // The shared text ends with the store path for the app's package id.
        assertTrue(paylas.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.corinthianswallpaper"));

        // For rating and other apps, evet opens an ACTION_VIEW link, while hayir closes the dialog
        // without starting anything.
        for (int id : new int[]{R.id.puanVer, R.id.digerleri}) {
            main.findViewById(id).performClick();
            bekle();
            Dialog soru = dialog();
            tikla(soru, R.id.evet);
            assertFalse(soru.isShowing());
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
            main.findViewById(id).performClick();
            bekle();
            tikla(dialog(), R.id.hayir);
            assertFalse(dialog().isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());
        }

        // uyari and iletisimAlertAc are called directly, and each dialog closes through its own
        // button.
        main.uyari();
        tikla(dialog(), R.id.alertUyarKapa);
        assertFalse(dialog().isShowing());
        main.iletisimAlertAc();
        tikla(dialog(), R.id.buttoniletisim);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void backAsksBeforeEndingTheApp() throws Exception {
        ac();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        bekle();
        Dialog geri = dialog();
        tikla(geri, R.id.hayirCik);
        assertFalse(geri.isShowing());
        // hayirCik closes the question and keeps the activity running.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // onBackPressed asks the same question, and evetCik finishes the activity.
        cikar(() -> dialog().findViewById(R.id.evetCik).performClick());
        assertTrue(main.isFinishing());
    }

    @Test
    public void ingilizceMapsEveryTurkishLetter() throws Exception {
        ac();
        assertEquals("IiuUcCGgSsoO", main.ingilizce("İıüÜçÇĞğŞşöÖ"));
        // Main2Activity is only constructed, not set up, which is enough because ingilizce uses no
        // views; both activities map the same twelve letters.
        assertEquals("IiuUcCGgSsoO", Robolectric.buildActivity(Main2Activity.class).get().ingilizce("İıüÜçÇĞğŞşöÖ"));
    }
}
