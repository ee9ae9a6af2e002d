/*
 * Shows a list of photo links one at a time, and lets the user share the photo, save it to the
 * gallery, set it as the home or lock wallpaper, or open it in CropperActivity for editing.
 * localJson builds userFotos and ozelNo from a bundled JSON resource for the category in
 * MainActivity.aranan, and MainActivity.pos indexes userFotos as the user taps sol/sag or swipes.
 * In the "formaolustur" mode the photo is replaced by a jersey built from MainActivity fields, and
 * each action renders forma_layout2 to a bitmap instead. For photos in ozelNo every action waits
 * for a rewarded ad; for other photos the save and wallpaper actions show a loaded interstitial
 * first, while share and edit run directly. Either ad path ends in gecis, which runs the action
 * stored in gecisIndex. basilir is cleared when a wallpaper action starts and set again when it
 * ends, and while it is false paylas and cizim do nothing.
 */
package com.belnorel.corinthianswallpaper;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main2Activity extends AppCompatActivity {

    private String TAG = "--->AdMod";
    ImageView imageView2,wp_reklam,indir_reklam,kilit_reklam,duzenle_reklam,paylas_reklam;
    ImageView sol,sag;
    /**
     * Number of photos pos wraps around in oncekiFoto and sonrakiFoto. It starts at 175 and is
     * replaced by userFotos.size() only when localJson finds a non-empty list.
     */
    int limit=175;
    /**
     * gecisIndex is the action code gecis dispatches on: 4 saves, 15 opens the cropper, 16 shares,
     * 98 sets the home wallpaper and 99 the lock screen. It must be set before an ad is shown,
     * because the ad callbacks call gecis with no argument.
     */
    int reklamIndex=0,gecisIndex=0;
    /**
     * Matched against the request code in onRequestPermissionsResult, where a grant leads to
     * saveImage.
     */
    private static final int PERMISSION_STORAGE_CODE = 1000;
    /**
     * Both handlers are built with the no-argument constructor while the activity is being
     * created, so they post to the main thread; worker threads use them for dialogs, toasts and
     * image loading.
     */
    Handler mainHandler = new Handler();
    Handler mainHandler2 = new Handler();
    ProgressDialog progressDialog,progressDialog2;
    static int solsag=0;
    SwipeListener swipeListener;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest2;
    private RewardedAd mRewardedAd;
    /**
     * userFotos holds the links of the current category in file order and is indexed by
     * MainActivity.pos. ozelNo holds every link whose tur contains "ozel", and membership in it
     * switches the ad badges on. Both stay null in the formaolustur mode, so the navigation
     * methods check the mode before reading them.
     */
    ArrayList<String> userFotos,ozelNo;
    LinearLayout indirLayout;
    /**
     * editli is 1 while imageView2 shows a cropped result, so the wallpaper threads take the
     * view's bitmap instead of downloading MainActivity.link again. ozelIslem holds the code 0 to
     * 4 chosen in ozelReklam until the rewarded ad closes. ilkGosterim stays 0 until the first
     * wallpaper tap that finds no interstitial loaded.
     */
    int editli = 0,ozelIslem=0,ilkGosterim=0;
    /**
     * Set to false by wpClick and kilitClick, and set back to true when the wallpaper change
     * reports its toast or when kilitSor is cancelled.
     */
    boolean basilir = true;

    /**
     * The visibility of forma_layout is read as the mode flag: INVISIBLE means a photo is shown,
     * VISIBLE means the jersey is shown. forma_layout2 is the view drawn into a bitmap for
     * sharing, saving and jersey wallpapers, so both copies get the same number, name and image.
     */
    View forma_layout,cizimLayout,forma_layout2,paylasLayout;
    TextView degismeText,numara,numara2,isim,isim2,kategoriAdi;
    ImageView degismeResim;
    ImageView forma,forma2;
    RelativeLayout kaydir;

    private LinearLayout bannerContainer;
    private AdView mAdView2;
    String[] urls1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // reklamYap looks up its own container, so it can run before the views below are found. It
        // starts all three ad loads as early as possible.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        reklamYap();
        imageView2 = findViewById(R.id.image2);
        sol = findViewById(R.id.sol);
        sag = findViewById(R.id.sag);

        forma_layout = findViewById(R.id.forma_layout);
        forma_layout2 = findViewById(R.id.forma_layout2);
        paylasLayout = findViewById(R.id.paylasLayout);
        cizimLayout = findViewById(R.id.cizimLayout);
        numara = findViewById(R.id.numara);
        numara2 = findViewById(R.id.numara2);
        isim = findViewById(R.id.isim);
        isim2 = findViewById(R.id.isim2);
        forma = findViewById(R.id.forma);
        forma2 = findViewById(R.id.forma2);
        degismeResim = findViewById(R.id.degismeResim);
        degismeText = findViewById(R.id.degismeText);
        kaydir = findViewById(R.id.kaydir);
        kategoriAdi = findViewById(R.id.kategoriAdi);

        indir_reklam = findViewById(R.id.indir_reklam);
        wp_reklam = findViewById(R.id.wp_reklam);
        kilit_reklam = findViewById(R.id.kilit_reklam);
        duzenle_reklam = findViewById(R.id.duzenle_reklam);
        paylas_reklam = findViewById(R.id.paylas_reklam);

        indirLayout = findViewById(R.id.indirLayout);

        // The save row is hidden below Android 10, because ArkaPlanIndir writes through MediaStore
        // with RELATIVE_PATH only on API 29 and newer, and fotoIndir shows a dialog there instead.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            indirLayout.setVisibility(View.GONE);
        }


        // The header is set from aranan before fotoCekme runs. localJson can later replace aranan
        // with arananTemp when the category is empty, and the header does not follow that change.
        kategoriAdiBelirle();

        // fotoCekme also loads the photo at MainActivity.pos and sets the ad badges, so the list
        // and the first image are ready before any click listener is attached.
        if(!MainActivity.aranan.equals("formaolustur")){
            fotoCekme();
        }


        if(MainActivity.aranan.equals("formaolustur")){
            formaOlusturmaIslemleri();
        }else{
            forma_layout.setVisibility(View.INVISIBLE);
        }

        // The constructor registers the listener on kaydir itself, so horizontal flings over that
        // view step through the photos just like the arrows do.
        swipeListener = new SwipeListener(kaydir);

        //SetData
        Picasso.with(this).load(MainActivity.link).into(imageView2);


        // Both arrows end up in methods that return at once in the jersey mode, where the arrows
        // are also hidden.
        sol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oncekiFoto();
            }
        });

        sag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sonrakiFoto();

            }
        });



    }

    /**
     * Turns the screen into the jersey view. The photo, the arrows and the share and edit rows are
     * hidden, and the degisme button is relabelled, since yenile calls paylasFonksiyonu in this
     * mode. MainActivity.formaNo and formaIsmi go into both jersey copies, and
     * MainActivity.formaTuru picks the jersey image.
     */
    private void formaOlusturmaIslemleri() {

        System.out.println("Burdayız");
        // The jersey is never a special photo, so the badges are hidden and every action takes the
        // plain path without a rewarded ad.
        reklamIkonuAcKapa(false);
        // formaTuru is used directly as an index here, so it must be between 0 and 5; any other
        // value throws ArrayIndexOutOfBoundsException when the image is set.
        int[] logolar = new int[]{R.mipmap.forma1,R.mipmap.forma2,R.mipmap.forma3,R.mipmap.forma4,R.mipmap.forma5,R.mipmap.forma6};
        sag.setVisibility(View.INVISIBLE);
        sol.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        paylasLayout.setVisibility(View.GONE);
        cizimLayout.setVisibility(View.GONE);
        degismeResim.setImageResource(R.drawable.ic_share2);
        degismeText.setText("Participação");
        numara.setText(MainActivity.formaNo);
        numara2.setText(MainActivity.formaNo);
        isim.setText(MainActivity.formaIsmi);
        isim2.setText(MainActivity.formaIsmi);
        forma.setImageResource(logolar[MainActivity.formaTuru]);
        forma2.setImageResource(logolar[MainActivity.formaTuru]);

        // Jersey images 0 and 2 get black number and name text, and every other index gets white
        // text, on both copies.
        if((MainActivity.formaTuru == 0) || (MainActivity.formaTuru == 2)){
            numara.setTextColor(Color.parseColor("#000000"));
            numara2.setTextColor(Color.parseColor("#000000"));
            isim.setTextColor(Color.parseColor("#000000"));
            isim2.setTextColor(Color.parseColor("#000000"));
        }else{
            numara.setTextColor(Color.parseColor("#ffffff"));
            numara2.setTextColor(Color.parseColor("#ffffff"));
            isim.setTextColor(Color.parseColor("#ffffff"));
            isim2.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Starts the interstitial and rewarded loads with fresh requests, then creates the adaptive
     * banner in code and adds it to bannerContainer2.
     */
    public void reklamYap(){

        adRequest2 = new AdRequest.Builder().build();

        createinterAd(adRequest2);
        loadRewardedAd();
        bannerContainer = findViewById(R.id.bannerContainer2);

        mAdView2 = new AdView(this);
        mAdView2.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        // The adaptive size depends on the width that getAdSize finds, so bannerContainer must
        // already be assigned, as it is on the line above.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView2.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest;
        // While MainActivity.ilk is below 2 the banner is requested as collapsible, anchored at
        // the bottom. The AdMob adapter extras carry this setting, with a new random request id
        // each time.
        if(MainActivity.ilk<2){
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else{
            adRequest = new AdRequest.Builder().build();
        }
        // The view is attached to the container before loadAd, so the banner is drawn wherever the
        // container sits in the layout.
        bannerContainer.addView(mAdView2);
        mAdView2.loadAd(adRequest);
    }

    /**
     * Finds a width in pixels and converts it to dp for the anchored adaptive size. It uses the
     * container width if the container has been laid out. Otherwise it falls back to the window
     * bounds on API 30 and newer, or to the display width below that. Example: 1080 px at density
     * 2.75 gives (int) 392.7, so 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        float adWidthPixels;
        Rect bounds;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = getWindowManager()
                    .getCurrentWindowMetrics()
                    .getBounds();
            // On API 30 and newer the width is left at 0 here, and the bounds are used only if the
            // container width turns out to be 0.
            adWidthPixels = 0;
        } else {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

            adWidthPixels = outMetrics.widthPixels;
            System.out.println("Küçük Size: "+adWidthPixels);
            bounds = null;
        }

        // When this runs from onCreate the container has not been measured yet, so getWidth
        // returns 0 and the window or display width is used.
        float containerWidth = bannerContainer.getWidth();

        if(containerWidth==0){
            System.out.println("0 oldu ne iş?");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adWidthPixels = bounds.width();
            }
        }else{
            adWidthPixels = containerWidth;
        }
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);
        System.out.println("adwidthpixels: "+adWidthPixels);
        System.out.println("adwidth: "+adWidthPixels);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Sets the header for the key in MainActivity.aranan. Any key not listed, such as a search
     * term, gets the search-results label.
     */
    private void kategoriAdiBelirle(){
        switch (MainActivity.aranan) {
            case "hepsi": kategoriAdi.setText("Todas as Fotos");break;
            case "logo": kategoriAdi.setText("Logotipos");break;
            case "oyuncu": kategoriAdi.setText("Jogadoras");break;
            case "hoca": kategoriAdi.setText("Treinador");break;
            case "fans": kategoriAdi.setText("Torcida");break;
            case "kartal": kategoriAdi.setText("Águia");break;
            case "stad": kategoriAdi.setText("Fotos do Estádio");break;
            case "ozel": kategoriAdi.setText(getString(R.string.ozel));break;
            case "formaolustur": kategoriAdi.setText("Criar Uma Camisa");break;
            default: kategoriAdi.setText("Resultado da Pesquisa");break;
        }
    }

    /**
     * In the jersey mode this button shares the jersey. In any category other than "hepsi" it
     * restores the photo views, switches to "hepsi" at position 0, and reloads the list and the
     * header. In "hepsi" it does nothing.
     */
    public void yenile(View view) {

        if(MainActivity.aranan.equals("formaolustur")){
            paylasFonksiyonu();
        }else if(!MainActivity.aranan.equals("hepsi")){
            imageView2.setVisibility(View.VISIBLE);
            forma_layout.setVisibility(View.INVISIBLE);
            sag.setVisibility(View.VISIBLE);
            sol.setVisibility(View.VISIBLE);
            paylasLayout.setVisibility(View.VISIBLE);
            cizimLayout.setVisibility(View.VISIBLE);
            MainActivity.aranan="hepsi";
            MainActivity.pos = 0;
            fotoCekme();
            kategoriAdiBelirle();
        }

    }

    /**
     * Steps pos back one and wraps from 0 to limit-1, so with limit 40 the step goes from 0 to 39.
     * editli is reset because the new image comes from its link, not from a crop.
     */
    private void oncekiFoto() {
        if(!MainActivity.aranan.equals("formaolustur")){
            editli=0;
            MainActivity.pos--;
            if(MainActivity.pos == -1){
                MainActivity.pos = limit-1;
            }
            // A pos outside userFotos throws here and is caught; the image and the badges then
            // stay as they were, while pos has already moved.
            try{
                MainActivity.link = userFotos.get(MainActivity.pos);
                Picasso.with(this).load(MainActivity.link).into(imageView2);
                // The badges follow the new link. Their visibility is what the action handlers
                // read to decide whether a rewarded ad is needed.
                if(ozelNo.contains(MainActivity.link)){
                    reklamIkonuAcKapa(true);
                }else{
                    reklamIkonuAcKapa(false);
                }
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Forward counterpart of oncekiFoto: pos goes up one and wraps from limit back to 0, so with
     * limit 40 the step goes from 39 to 0.
     */
    private void sonrakiFoto() {
        if(!MainActivity.aranan.equals("formaolustur")){
            editli=0;
            MainActivity.pos++;
            if(MainActivity.pos == limit){
                MainActivity.pos = 0;
            }
            try{
                MainActivity.link = userFotos.get(MainActivity.pos);
                Picasso.with(this).load(MainActivity.link).into(imageView2);
                if(ozelNo.contains(MainActivity.link)){
                    reklamIkonuAcKapa(true);
                }else{
                    reklamIkonuAcKapa(false);
                }
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaving the jersey mode resets both aranan and arananTemp to "hepsi" before MainActivity is
     * started. This activity is not finished here.
     */
    public void geriDon(View view) {

        if(MainActivity.aranan.equals("formaolustur")){
            MainActivity.aranan = "hepsi";
            MainActivity.arananTemp="hepsi";
        }
        startActivity(new Intent(this,MainActivity.class));
        // The slide animations are applied to the transition the startActivity call above has just
        // begun.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    /**
     * The visibility of indir_reklam stands for "the current photo is special". Special photos ask
     * for a rewarded ad with code 4, which ozelIslemYap turns into a share; other photos are
     * shared at once.
     */
    public void paylas(View view) {
        if(basilir){
            if(indir_reklam.getVisibility()==View.VISIBLE){
                ozelReklam(4,"compartilhe a foto");
            }else{
                paylasFonksiyonu();
            }
        }else{
            System.out.println("Basamazsın paylaşa");
        }

    }

    /**
     * Writes a JPEG at quality 100 to foto.jpg in the external cache dir, overwriting the last
     * one, and opens a share chooser for it through FileProvider with a read grant. In photo mode
     * the source is imageView2's current drawable, so a cropped image is shared as cropped. In
     * jersey mode the source is forma_layout2 drawn to a canvas. Failures inside the try are only
     * logged, and no chooser appears.
     */
    private void paylasFonksiyonu() {

        if (forma_layout.getVisibility() == View.INVISIBLE){
            Drawable mDrawable = imageView2.getDrawable();
            Bitmap mBitmap = null;
            // With no drawable yet, for example while Picasso is still loading, nothing is shared.
            if (mDrawable != null) {
                mBitmap = ((BitmapDrawable) mDrawable).getBitmap();

                try {
                    File file = new File(getApplicationContext().getExternalCacheDir(), File.separator + "foto.jpg");
                    FileOutputStream fOut = new FileOutputStream(file);
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    // The file is opened to everyone on the file system level as well, next to the
                    // read grant flag on the intent below.
                    file.setReadable(true, false);
                    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The authority string has to match a FileProvider the app declares, or
                    // getUriForFile throws and the catch below only logs it.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.example.corinthianswallpaper.provider", file));
                    intent.putExtra(Intent.EXTRA_TEXT, "Papel de Parede do Corinthians: https://play.google.com/store/apps/details?id=com.example.corinthianswallpaper");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/jpg");
                    startActivity(Intent.createChooser(intent, "Share image via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else{


            // createBitmap throws IllegalArgumentException for a zero width or height, so
            // forma_layout2 must have been laid out before this runs.
            Bitmap bitmap = Bitmap.createBitmap(forma_layout2.getWidth(),forma_layout2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            forma_layout2.draw(canvas);

            if (bitmap != null) {

                try {
                    File file = new File(getApplicationContext().getExternalCacheDir(), File.separator + "foto.jpg");
                    FileOutputStream fOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    file.setReadable(true, false);
                    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.example.corinthianswallpaper.provider", file));
                    intent.putExtra(Intent.EXTRA_TEXT, "Papel de Parede do Corinthians: https://play.google.com/store/apps/details?id=com.example.corinthianswallpaper");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("image/jpg");
                    startActivity(Intent.createChooser(intent, "Share image via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }



    }

    /**
     * Non-special photos go straight to the cropper. Special ones ask for a rewarded ad with code
     * 3, which ozelIslemYap maps to gecisIndex 15. The test is for INVISIBLE specifically, so the
     * badges must never be set to GONE.
     */
    public void cizim(View view) {
        if(basilir){
            if (indir_reklam.getVisibility() == View.INVISIBLE) {
                cizimeGec();
            } else {
                ozelReklam(3, "editar foto");
            }
        }else{
            System.out.println("Basamazsın çizime");
        }

    }

    /**
     * Below Android 10 only an explanation dialog appears. From Android 10 on, saveImage chooses
     * the ad path.
     */
    public void fotoIndir(){

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            surumunYetersiz("Versões mais antigas do Android", "Há um problema no download de imagens para versões do Android anteriores ao Android 10. Tentarei resolver na próxima atualização. Você pode usar o recurso de compartilhamento por enquanto.");
        } else {
            saveImage();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        /*
        * This method is called when user allow or deny from permission request dialog
        * */
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant for this request code leads into saveImage, and a denial, or an empty result
        // array from an interrupted request, only shows a toast.
        if (requestCode == PERMISSION_STORAGE_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                saveImage();
            } else {

                Toast.makeText(this, "Não permitido.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Sets the rendered jersey as the home wallpaper from API 24, or through the plain overload
     * below that. Errors from setBitmap and a NullPointerException are swallowed, so a toast and
     * the basilir reset always follow; the toast says whether the wallpaper was set.
     */
    public void formaWp() {

        // The jersey is drawn on the calling thread, so the bitmap reflects forma_layout2 as it is
        // on screen at this moment.
        Bitmap bitmap = Bitmap.createBitmap(forma_layout2.getWidth(),forma_layout2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        forma_layout2.draw(canvas);
        // This permissive policy is set on the thread that calls this method and stays in effect
        // for it afterwards, so later disk or network work on that thread is not flagged either.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        boolean oldu = false;
        try {
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            if (bitmap != null) {
                try {
                    // From API 24 the FLAG_SYSTEM overload changes only the home screen. The true
                    // argument marks the change as a backup-eligible restore point.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    } else {
                        myWallpaperManager.setBitmap(bitmap);
                    }
                    oldu = true;
                } catch (IOException ignored) {
                }
            }
        } catch (NullPointerException ignored) {
        }
        Toast.makeText(this, oldu ? "Papel de parede alterado." : "Não foi possível alterar o papel de parede.", Toast.LENGTH_SHORT).show();
        basilir = true;
        System.out.println("Değiştirdim wp forma.");

    }

    /**
     * Lock-screen twin of formaWp: it draws forma_layout2 the same way and reports in a toast.
     * From API 24 it sets FLAG_LOCK; below that the plain overload changes the home wallpaper,
     * which is why kilitYap asks through kilitSor first on those versions.
     */
    public void formaKilit() {

        Bitmap bitmap = Bitmap.createBitmap(forma_layout2.getWidth(),forma_layout2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        forma_layout2.draw(canvas);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        boolean oldu = false;
        try {
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            if (bitmap != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    } else {
                        myWallpaperManager.setBitmap(bitmap);
                    }
                    oldu = true;
                } catch (IOException ignored) {
                }
            }
        } catch (NullPointerException ignored) {
        }
        // Reached on success and on failure alike, so basilir is released even when setBitmap
        // throws IOException.
        Toast.makeText(this, oldu ? "Tela de bloqueio alterado." : "Não foi possível alterar a tela de bloqueio.", Toast.LENGTH_SHORT).show();
        basilir = true;
        System.out.println("Değiştirdim kilit forma.");

    }

    /**
     * Sets gecisIndex to 98 before anything else, because the interstitial callbacks call gecis,
     * which reads it. If an interstitial is loaded it is shown, and its dismiss or show-failure
     * callback runs the change. If none is loaded, the first such tap only clears the block and
     * sets ilkGosterim to 1, and every later tap runs gecis at once without an ad.
     */
    public void wpYap() {
        gecisIndex=98;
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Main2Activity.this);
        } else {
            if(ilkGosterim==1){
                gecis();
            }else{
                basilir = true;
                System.out.println("Reklam izlemeden nereye la?");
                ilkGosterim=1;
            }
        }
    }

    /**
     * Same flow as wpYap with gecisIndex 99. Below API 24 the user is asked through kilitSor
     * before any ad, because the plain setBitmap overload also changes the home screen. With no ad
     * loaded and ilkGosterim still 0, the tap only releases basilir and sets ilkGosterim.
     */
    public void kilitYap() {
        gecisIndex = 99;
        if (mInterstitialAd != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mInterstitialAd.show(Main2Activity.this);
            } else {
                kilitSor();
            }
        } else {

            if(ilkGosterim==1){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    gecis();
                }else{
                    kilitSor();
                }
            }else{
                basilir = true;
                System.out.println("Reklamsız nereye la?");
                ilkGosterim=1;
            }
        }
    }

    /**
     * Reuses the reklam_sor layout as a warning that cannot be dismissed by tapping outside.
     * vazgec releases basilir and closes it. tamam sets gecisIndex 99 and shows the interstitial
     * if one is loaded, or runs gecis directly, and does not consult ilkGosterim.
     */
    private void kilitSor() {

        View view = LayoutInflater.from(this).inflate(R.layout.reklam_sor, null);
        ImageView ok = view.findViewById(R.id.ok);
        ImageView video = view.findViewById(R.id.video);
        ImageView kalem = view.findViewById(R.id.kalem);
        TextView vaz = view.findViewById(R.id.vazgec);
        TextView baslik = view.findViewById(R.id.baslik);
        TextView reklamText = view.findViewById(R.id.reklamText);
        TextView tamam = view.findViewById(R.id.tamam);

        baslik.setText("Tela de Bloqueio");
        ok.setVisibility(View.GONE);
        kalem.setVisibility(View.GONE);
        video.setImageResource(R.mipmap.kilit2);
        reklamText.setText("Nas versões anteriores ao Android 7.0, você não pode simplesmente alterar a tela de bloqueio em um aplicativo.\n\nDevido à limitação do Android, você precisa alterar tanto o papel de parede quanto a tela de bloqueio. Se você continuar, ambos mudarão.");

        final AlertDialog alert = new AlertDialog.Builder(this).setView(view).create();
        alert.setCancelable(false);
        alert.show();

        vaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                basilir = true;
                alert.cancel();
            }
        });

        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
                // gecisIndex is set again here because the dialog stays open with no time limit,
                // and another action could have changed it in the meantime.
                gecisIndex = 99;
                if (mInterstitialAd != null) {

                    mInterstitialAd.show(Main2Activity.this);

                } else {
                    gecis();
                }
            }
        });
    }

    /**
     * Special photos below Android 10 get the version dialog before any ad is offered. From
     * Android 10 on they get the rewarded prompt with code 0. Non-special photos go through
     * fotoIndir, which makes the same version check.
     */
    public void indirClick(View view) {
        if(indir_reklam.getVisibility()==View.VISIBLE){
            System.out.println("Özeldeyiz");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                System.out.println("Küçüksün");

                surumunYetersiz("Versões mais antigas do Android", "Há um problema no download de imagens para versões do Android anteriores ao Android 10. Tentarei resolver na próxima atualização. Você pode usar o recurso de compartilhamento por enquanto.");
            } else {
                ozelReklam(0,"download");
            }

        }else{
            fotoIndir();
        }
    }

    /**
     * Special photos go to the rewarded prompt with code 1 without clearing basilir; the 98 branch
     * of gecis sets it to true later anyway. Non-special photos block paylas and cizim before
     * wpYap runs.
     */
    public void wpClick(View view) {
        if (indir_reklam.getVisibility() == View.VISIBLE) {
            ozelReklam(1, "definir como papel de parede");
        } else {
            basilir=false;
            wpYap();
        }
    }

    /**
     * Lock-screen counterpart of wpClick, using code 2 for the rewarded prompt and kilitYap for
     * the direct path.
     */
    public void kilitClick(View view) {
        if (indir_reklam.getVisibility() == View.VISIBLE) {
            ozelReklam(2,"definida como a tela de bloqueio");
        } else {
            basilir = false;
            kilitYap();
        }
    }

    /**
     * Shows a cancelable prompt that names the action in islemAdi. Confirming stores islem in
     * ozelIslem and shows the rewarded ad. The action itself runs later from the ad's dismiss
     * callback through ozelIslemYap, whether or not onUserEarnedReward fired. Codes: 0 save, 1
     * home, 2 lock, 3 edit, any other value share.
     */
    public void ozelReklam(int islem,String islemAdi){

        View view = LayoutInflater.from(this).inflate(R.layout.reklam_sor, null);
        ImageView ok = view.findViewById(R.id.ok);
        ImageView kalem = view.findViewById(R.id.kalem);
        TextView vaz = view.findViewById(R.id.vazgec);
        TextView reklamText = view.findViewById(R.id.reklamText);
        TextView tamam = view.findViewById(R.id.tamam);

        ok.setVisibility(View.GONE);
        kalem.setVisibility(View.GONE);

        reklamText.setText("Esta foto é uma foto da categoria de fotos especiais.\n\nSe você deseja "+islemAdi+", você deve assistir a um anúncio, sua ação será realizada quando o anúncio terminar.");

        final AlertDialog alert = new AlertDialog.Builder(this).setView(view).create();
        alert.setCancelable(true);
        alert.show();

        vaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });

        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
                // Stored in a field rather than passed along, because the rewarded callback that
                // reads it is created at load time and knows nothing of this call.
                ozelIslem=islem;
                showRewardedAd();

            }
        });

    }

    /**
     * Code 4 makes gecis start ArkaPlanIndir. A special photo reaching this point is sent to the
     * rewarded prompt; otherwise a loaded interstitial is shown first, and without one the save
     * starts at once.
     */
    private void saveImage() {
        gecisIndex = 4;
        if (indir_reklam.getVisibility() == View.VISIBLE) {
            ozelReklam(0, "download");
        } else {
            if (mInterstitialAd != null) {

                mInterstitialAd.show(Main2Activity.this);

            } else {
                gecis();
            }
        }

    }

    private void refreshGalery(File file) {

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Builds a subfolder path under the shared public Pictures directory; the folder itself is not
     * created here.
     */
    private File getDisc() {
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(file, "Corinthians");
    }


    /**
     * Each load replaces mRewardedAd only on success; a failed load leaves it null. The reference
     * is cleared as soon as the ad shows, so the same ad is never shown twice, and dismissal both
     * starts the next load and runs the stored special action.
     */
    private void loadRewardedAd() {
        System.out.println("Reklam yüklüyom.");
        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error.
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rwdAd) {
                        mRewardedAd = rwdAd;
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                mRewardedAd = null;
                            }

                            // A failure to show leaves mRewardedAd set and runs no action, so the
                            // user can confirm the prompt again and retry the same ad.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.

                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                loadRewardedAd();
                                ozelIslemYap();
                            }
                        });
                    }
                });
    }


    /**
     * Sends the current link to CropperActivity. Request code 101 is the one onActivityResult
     * checks.
     */
    private void cizimeGec(){
        Intent intent = new Intent(this, CropperActivity.class);
        intent.putExtra("DATA",MainActivity.link);
        startActivityForResult(intent,101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for 101 is handled. A RESULT of "Zort" means there is no
        // cropped image, so the original link is reloaded and editli drops to 0. Any other value
        // is parsed as a Uri and shown, and editli becomes 1 so the wallpaper threads use the
        // edited bitmap.
        if(resultCode == RESULT_OK && requestCode == 101){
            String result= data.getStringExtra("RESULT");
            if(!result.equals("Zort")){
                Uri resultUri = Uri.parse(result);
                imageView2.setImageURI(resultUri);
                editli = 1;
            }else{
                Picasso.with(this).load(MainActivity.link).into(imageView2);
                editli = 0;
            }


        }
    }

    /**
     * Loads one interstitial into mInterstitialAd. Its callbacks call gecis when the ad is
     * dismissed and also when it fails to show, so the pending action runs either way. The
     * reference is cleared on show, and gecis starts the next load for non-special photos.
     */
    public void createinterAd(AdRequest adRequest) {
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.d("---AdMob", "onAdLoaded");
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                gecis();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                gecis();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("---AdMob", loadAdError.getMessage());
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Runs the action chosen by gecisIndex. It is called from the ad callbacks, from ozelIslemYap,
     * and directly when no ad is loaded. For 98 and 99 the jersey and photo modes take separate
     * paths. Values with no branch, such as 0, do nothing except the reload check at the end.
     */
    private void gecis(){

        if(gecisIndex == 4){
            // The save runs on a new worker thread each time; ArkaPlanIndir posts its own progress
            // dialog and result toast.
            new ArkaPlanIndir().start();
        }else if(gecisIndex==15){
            cizimeGec();
        }else if(gecisIndex==16){
            paylasFonksiyonu();
        } else if(gecisIndex==98){

            if(forma_layout.getVisibility()==View.VISIBLE){
                formaWp();
            }else{
                // The download and setBitmap run on their own thread, so a slow network does not
                // hold the screen. The toast and the basilir reset are posted back to the main
                // thread once they end.
                new Thread(){
                    boolean oldu;

                    @Override
                    public void run() {
                        try {
                            Bitmap bitmap;
                            // A non-edited photo is downloaded again in full from
                            // MainActivity.link rather than taken from the view. If the data
                            // cannot be decoded, decodeStream returns null, oldu stays false, and
                            // the failure toast is shown.
                            if(editli == 0){
                                URL url = new URL(MainActivity.link);
                                try (InputStream akis = (InputStream) url.getContent()) {
                                    bitmap = BitmapFactory.decodeStream(akis);
                                }

                            }else{
                                BitmapDrawable drawable = (BitmapDrawable) imageView2.getDrawable();
                                if (drawable != null) {
                                    bitmap = drawable.getBitmap();
                                }else{
                                    bitmap = null;
                                }
                            }

                            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                            if (bitmap != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                                } else {
                                    myWallpaperManager.setBitmap(bitmap);
                                }
                                oldu = true;
                            }
                        } catch (IOException ignored) {
                        }
                        // Posted on the main handler, so the toast and the basilir reset run on
                        // the main thread whether the change succeeded or failed with an
                        // IOException.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Main2Activity.this, oldu ? "Papel de parede alterado." : "Não foi possível alterar o papel de parede.", Toast.LENGTH_SHORT).show();
                                basilir = true;
                            }
                        });
                    }
                }.start();
            }
        }else if(gecisIndex==99){

            if(forma_layout.getVisibility()==View.VISIBLE){
                formaKilit();
            }else{
                kilitEkran();
            }
        }
        // Only non-special photos trigger a new interstitial load here; special ones were handled
        // through the rewarded ad, which reloads itself on dismiss.
        if(indir_reklam.getVisibility()==View.INVISIBLE){
            System.out.println("Reklam yeniliyom.");
            adRequest2 = new AdRequest.Builder().build();
            createinterAd(adRequest2);
        }
    }

    /**
     * If no rewarded ad is ready a new load is started and the user is told to try again.
     * ozelIslem keeps its value, so the next confirmation repeats the same action.
     */
    private void showRewardedAd() {
        if (mRewardedAd != null) {
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                }
            });
        } else {
            loadRewardedAd();
            Toast.makeText(this, "O anúncio não foi carregado. Por favor, tente novamente.", Toast.LENGTH_SHORT).show();
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Maps the rewarded-flow code to a gecisIndex and runs it at once. Example: ozelIslem 2
     * becomes gecisIndex 99, which sets the lock screen. Any value outside 0 to 3 becomes 16,
     * which shares.
     */
    public void ozelIslemYap(){
        if(ozelIslem == 0){
            gecisIndex=4;
            gecis();
        }else if(ozelIslem == 1){
            gecisIndex=98;
            gecis();
        }else if(ozelIslem == 2){
            gecisIndex=99;
            gecis();
        }else if (ozelIslem == 3){
            gecisIndex=15;
            gecis();
        }else{
            gecisIndex=16;
            gecis();
        }
    }

    /**
     * super.onBackPressed is not called, so back does not finish this activity; it resets the
     * jersey mode the same way as geriDon and starts MainActivity.
     */
    @Override
    public void onBackPressed() {

        if (MainActivity.aranan.equals("formaolustur")) {
            MainActivity.aranan = "hepsi";
            MainActivity.arananTemp="hepsi";
        }
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);


    }

    /**
     * Lock-screen counterpart of the gecis 98 branch: off the main thread, with the bitmap source
     * chosen by editli, in the same way. FLAG_LOCK is used from API 24. Below that the plain
     * overload is used, which kilitSor warns also changes the home screen.
     */
    private void kilitEkran() {

        new Thread(){
            boolean oldu;

            @Override
            public void run() {
                try {
                    Bitmap bitmap;
                    if(editli == 0){
                        URL url = new URL(MainActivity.link);
                        try (InputStream akis = (InputStream) url.getContent()) {
                            bitmap = BitmapFactory.decodeStream(akis);
                        }
                    }else{
                        BitmapDrawable drawable = (BitmapDrawable) imageView2.getDrawable();
                        if (drawable != null) {
                            bitmap = drawable.getBitmap();
                        }else{
                            bitmap = null;
                        }
                    }

                    WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    if (bitmap != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            myWallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        } else {
                            myWallpaperManager.setBitmap(bitmap);
                        }
                        oldu = true;
                    }
                } catch (IOException ignored) {
                }
                // The result is posted back so the toast and the basilir reset run on the main
                // thread after the thread's work ends, on both the success and the IOException
                // path.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Main2Activity.this, oldu ? "Tela de bloqueio alterado." : "Não foi possível alterar a tela de bloqueio.", Toast.LENGTH_SHORT).show();
                        basilir = true;
                    }
                });
            }
        }.start();

    }

    /**
     * Shows a title and a message in the uyari layout. The dialog cannot be cancelled from outside
     * and closes only through alertUyarKapa.
     */
    private void surumunYetersiz(String baslik,String aciklama) {

        View view = LayoutInflater.from(this).inflate(R.layout.uyari, null);
        TextView uyariText = view.findViewById(R.id.uyariText);
        TextView cezaText = view.findViewById(R.id.cezaText);
        uyariText.setText(baslik);
        cezaText.setText(aciklama);
        TextView tamam = view.findViewById(R.id.alertUyarKapa);

        final AlertDialog alert = new AlertDialog.Builder(this).setView(view).create();
        alert.setCancelable(false);
        alert.show();

        tamam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });

    }

    /**
     * Saves the shown photo, or the rendered jersey, to Pictures/CorPP through MediaStore, then
     * reports in a toast. The show-dialog post and the dismiss post go through the same
     * main-thread handler in order, so the dialog is always shown before the code tries to dismiss
     * it.
     */
    class ArkaPlanIndir extends Thread{
        String data="";
        boolean kaydedildi;

        @Override
        public void run() {
            mainHandler2.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog2 = new ProgressDialog(Main2Activity.this);
                    progressDialog2.setMessage("Baixando...");
                    progressDialog2.setCancelable(false);
                    progressDialog2.show();
                }
            });

            // Photo mode saves whatever imageView2 shows at this moment, including a cropped
            // image, under the fixed name Foto.jpg.
            if(forma_layout.getVisibility() == View.INVISIBLE){
                BitmapDrawable drawable = (BitmapDrawable) imageView2.getDrawable();
                if (drawable != null) {
                    Bitmap bitmap = drawable.getBitmap();

                    try{
                        // Below Android 10 nothing is written and kaydedildi stays false, so the
                        // failure toast appears.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            ContentResolver contentResolver = getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Foto.jpg");
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator  + "CorPP");

                            // If insert returns null, requireNonNull throws, the catch logs it,
                            // and the failure toast follows.
                            OutputStream fos = contentResolver.openOutputStream(Objects.requireNonNull(contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            Objects.requireNonNull(fos).close();
                            kaydedildi = true;

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else{
                // Jersey mode saves forma_layout2 drawn into a new bitmap, under the fixed name
                // Image_.jpg.
                Bitmap bitmap = Bitmap.createBitmap(forma_layout2.getWidth(),forma_layout2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                forma_layout2.draw(canvas);

                if (bitmap != null) {

                    try{
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            ContentResolver contentResolver = getContentResolver();
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_.jpg");
                            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator  + "CorPP");

                            OutputStream fos = contentResolver.openOutputStream(Objects.requireNonNull(contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            Objects.requireNonNull(fos).close();
                            kaydedildi = true;

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            mainHandler2.post(new Runnable() {
                @Override
                public void run() {
                    // The toast depends on the dialog still showing, and says whether the save
                    // succeeded.
                    if (progressDialog2.isShowing()) {
                        progressDialog2.dismiss();
                        Toast.makeText(Main2Activity.this, kaydedildi ? "A foto foi baixada." : "Não foi possível baixar a foto.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Downloads the photo list from a remote JSON endpoint and filters it the way localJson does,
     * but reads an object whose "Users" array holds the entries. When the category is empty it
     * refills from arananTemp without changing aranan. userFotos and ozelNo must already exist,
     * since they are cleared in place.
     */
    class fetchData extends Thread{

        String data = "";
        @Override
        public void run() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {

                    //Show a progress dialog to the user
                    progressDialog = new ProgressDialog(Main2Activity.this);
                    progressDialog.setMessage("Recebendo dados...");
                    progressDialog.setCancelable(false);
                    //Show the dialog
                    progressDialog.show();
                }
            });
            try {
                URL url = new URL("https://api.npoint.io/YOUR_BIN_ID");

                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                // Lines are joined without separators, which JSON parsing tolerates because line
                // breaks between tokens are only whitespace.
                while((line = bufferedReader.readLine()) != null){
                    data = data + line;
                }

                // An empty response leaves both lists and limit as they were; a network or JSON
                // error also leaves them, and is only logged.
                if(!data.isEmpty()){
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray users = jsonObject.getJSONArray("Users");

                    userFotos.clear();
                    ozelNo.clear();
                    for(int i=0;i<users.length();i++){
                        JSONObject user = users.getJSONObject(i);
                        String linkUrl = user.getString("url");
                        String yeniKategori = user.getString("tur");
                        yeniKategori = yeniKategori.replace(" ","");
                        yeniKategori = yeniKategori.toLowerCase();
                        yeniKategori = ingilizce(yeniKategori);

                        if(!linkUrl.equals(MainActivity.formaLinki)){
                            if(!MainActivity.aranan.equals("hepsi")){
                                if(yeniKategori.contains(MainActivity.aranan)){
                                    userFotos.add(linkUrl);
                                }

                                if(yeniKategori.contains("ozel")){
                                    ozelNo.add(linkUrl);
                                }
                            }else{
                                userFotos.add(linkUrl);
                                if(yeniKategori.contains("ozel")){
                                    ozelNo.add(linkUrl);
                                }
                            }
                        }
                    }

                    // The fallback list may now also hold the formaLinki entry, since this second
                    // pass does not skip it.
                    if (!MainActivity.aranan.equals("formaolustur") && userFotos.size() == 0) {

                        for (int i = 0; i < users.length(); i++) {
                            JSONObject user = users.getJSONObject(i);
                            String linkUrl = user.getString("url");
                            String yeniKategori = user.getString("tur");
                            yeniKategori = yeniKategori.replace(" ", "");
                            yeniKategori = yeniKategori.toLowerCase();
                            yeniKategori = ingilizce(yeniKategori);

                            if (!MainActivity.arananTemp.equals("hepsi")) {
                                if (yeniKategori.contains(MainActivity.arananTemp)) {
                                    userFotos.add(linkUrl);
                                }

                                if (yeniKategori.contains("ozel")) {
                                    ozelNo.add(linkUrl);
                                }
                            } else {
                                userFotos.add(linkUrl);
                                if (yeniKategori.contains("ozel")) {
                                    ozelNo.add(linkUrl);
                                }
                            }

                        }
                    }

                    // limit follows the new list size, so a list of 12 links makes pos wrap from
                    // 11 back to 0.
                    limit = userFotos.size();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The dialog is dismissed before the image is loaded, whatever the outcome; if
                    // pos is beyond the new list the image stays unchanged.
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    try{
                        MainActivity.link = userFotos.get(MainActivity.pos);
                        Picasso.with(Main2Activity.this).load(MainActivity.link).into(imageView2);
                        if(ozelNo.contains(MainActivity.link)){
                            reklamIkonuAcKapa(true);
                        }else{
                            reklamIkonuAcKapa(false);
                        }
                    }catch (IndexOutOfBoundsException e){
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    /**
     * New lists are created on every call, so yenile's reload starts from empty lists before
     * localJson fills them.
     */
    private void fotoCekme(){

        ozelNo = new ArrayList<>();
        userFotos = new ArrayList<>();
        localJson();

    }
    /**
     * Builds userFotos (photos of the current category, in file order) and ozelNo (every special
     * photo in any category) from a top-level array in res/raw/cor.json. The entry whose url equals
     * MainActivity.formaLinki is left out of both lists. Matching uses contains on the normalized
     * tur, so one entry can fall into several categories. Example: "Özel Oyuncu" becomes
     * "ozeloyuncu" and matches both "ozel" and "oyuncu".
     */
    private void localJson(){
        try {
            ozelNo.clear();
            userFotos.clear();

            String jsonDataString = readJsonDataFromFile();
            JSONArray jsonArray = new JSONArray(jsonDataString);

            for (int i=0; i < jsonArray.length(); ++i) {

                final JSONObject jsonObject = jsonArray.getJSONObject(i);

                String linkUrl = jsonObject.getString("url");
                System.out.println(linkUrl);
                String yeniKategori = jsonObject.getString("tur");
                yeniKategori = yeniKategori.replace(" ","");
                yeniKategori = yeniKategori.toLowerCase();
                yeniKategori = ingilizce(yeniKategori);

                if(!linkUrl.equals(MainActivity.formaLinki)){
                    if(!MainActivity.aranan.equals("hepsi")){
                        if(yeniKategori.contains(MainActivity.aranan)){
                            userFotos.add(linkUrl);
                        }

                        if(yeniKategori.contains("ozel")){
                            ozelNo.add(linkUrl);
                        }
                    }else{
                        System.out.println(MainActivity.aranan);
                        userFotos.add(linkUrl);
                        if(yeniKategori.contains("ozel")){
                            ozelNo.add(linkUrl);
                        }

                    }
                }
            }

            // In a category with no match, aranan is overwritten with arananTemp and the whole
            // parse runs again with that key.
            if(!MainActivity.aranan.equals("formaolustur")){

                if(userFotos.size() == 0){
                    MainActivity.aranan = MainActivity.arananTemp;
                    localJson();
                }else{
                    // limit is set from the list size, so with 12 photos pos wraps between 11 and
                    // 0.
                    limit = userFotos.size();
                    try{
                        // MainActivity.pos comes from outside this method; if it is past the end
                        // of the list the throw is caught, and the image and badges stay
                        // unchanged.
                        MainActivity.link = userFotos.get(MainActivity.pos);
                        Picasso.with(Main2Activity.this).load(MainActivity.link).into(imageView2);
                        if(ozelNo.contains(MainActivity.link)){
                            reklamIkonuAcKapa(true);
                        }else{
                            reklamIkonuAcKapa(false);
                        }
                    }catch (IndexOutOfBoundsException e){
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            // Any error while reading or parsing is only logged. The lists keep whatever entries
            // were added before the failure.
            e.printStackTrace();
        }
    }
    /**
     * Reads the raw resource cor as UTF-8 and joins its lines without newline characters. The
     * stream is closed in finally even if reading fails, and the IOException is passed on to
     * localJson.
     */
    private String readJsonDataFromFile() throws IOException {

        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();

        try {
            String line = null;
            inputStream = getResources().openRawResource(R.raw.cor);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }

        return new String(builder);
    }

    /**
     * All five badges change together. indir_reklam's visibility is the one read elsewhere as the
     * special flag, and cizim tests for INVISIBLE specifically, so hiding must keep using
     * INVISIBLE.
     */
    private void reklamIkonuAcKapa(boolean goster) {
        if(goster){
            indir_reklam.setVisibility(View.VISIBLE);
            wp_reklam.setVisibility(View.VISIBLE);
            kilit_reklam.setVisibility(View.VISIBLE);
            duzenle_reklam.setVisibility(View.VISIBLE);
            paylas_reklam.setVisibility(View.VISIBLE);
        }else{
            indir_reklam.setVisibility(View.INVISIBLE);
            wp_reklam.setVisibility(View.INVISIBLE);
            kilit_reklam.setVisibility(View.INVISIBLE);
            duzenle_reklam.setVisibility(View.INVISIBLE);
            paylas_reklam.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Turns fling gestures on the given view into photo steps. A fling counts only when the
     * horizontal distance is larger than the vertical one, and both the horizontal distance and
     * the horizontal speed are above 100. Example: dx -150, dy 30, speed -800 calls sonrakiFoto;
     * the same fling to the right calls oncekiFoto.
     */
    private class SwipeListener implements View.OnTouchListener {
        GestureDetector gestureDetector;

        SwipeListener(View view) {
            int threshold = 100;
            int velocity_threshold = 100;

            GestureDetector.SimpleOnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent motionEvent) {
                    // Returning true from onDown lets the detector keep receiving the gesture,
                    // without which onFling would not be reported.
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    float xDiff = e2.getX() - e1.getX();
                    float yDiff = e2.getY() - e1.getY();
                    try {

                        if (Math.abs(xDiff) > Math.abs(yDiff)) {
                            if (Math.abs(xDiff) > threshold && Math.abs(velocityX) > velocity_threshold) {
                                if (xDiff > 0) {
                                    //R
                                    oncekiFoto();
                                } else {
                                    //L
                                    sonrakiFoto();
                                }
                                // A handled fling consumes the event; flings that are mostly
                                // vertical, or too short or too slow, return false.
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            };

            gestureDetector = new GestureDetector(listener);
            view.setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Every touch on the view goes through the detector, and its result says whether the
            // view consumed the event.
            return gestureDetector.onTouchEvent(motionEvent);
        }
    }

    /**
     * Swaps Turkish letters for ASCII so tur values can match the ASCII category keys.
     * turkishChars[i] maps to englishChars[i], so both arrays must keep the same length and order.
     */
    public String ingilizce(String metin) {

        char[] turkishChars = {'İ','ı','ü','Ü','ç','Ç','Ğ','ğ','Ş','ş','ö','Ö'};
        char[] englishChars = {'I','i','u','U','c','C','G','g','S','s','o','O'};

        // Each pair is replaced across the whole string in turn. Callers lowercase first, so for
        // example "Özel" becomes "özel" and then "ozel".
        for(int i=0;i<turkishChars.length;i++) {
            metin = metin.replace(turkishChars[i], englishChars[i]);
        }

        return metin;
    }

}
