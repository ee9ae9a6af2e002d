/*
 * Runs the main screen of a wallpaper gallery. It loads a bundled JSON list of image entries,
 * filters them by a category or search key, shows the matching URLs in a grid, and opens a second
 * activity for the tapped image. Consent is requested through the User Messaging Platform first,
 * and Mobile Ads, the banner and the interstitial are set up only from the consent callbacks.
 * Static fields such as aranan, arananTemp, pos, link and ilk carry the current filter, the tapped
 * index and the ad counter across activity instances. A jersey flow collects a name, a number and
 * a style, then opens the next screen from the dismiss callback of a rewarded ad.
 */
package com.belnorel.corinthianswallpaper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import hotchemi.android.rate.AppRate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    private static final int PERMISSION_STORAGE_CODE = 1000;

    GridView gridView;
    /**
     * Grid index of the tapped image after the one-slot shift some listings apply; gecis reads it
     * to pick the URL from userFotos.
     */
    static int pos;
    /**
     * URL of the image being opened, set by gecis just before the next activity starts; being
     * static, it keeps its value across activity instances in the same process.
     */
    static String link;
    DrawerLayout drawerLayout;
    LinearLayout digerleri,hakkinda,paylasma,  kopyala,puan,arama,kategoriler;
    TextView kategoriAdi, aramaText;
    /**
     * Active filter key: "hepsi" lists every entry, and any other value keeps only entries whose
     * normalized tur contains it as a substring.
     */
    static String aranan="hepsi";
    /**
     * Previous filter key, restored by localJson and kategoriData when the active key matches no
     * entry.
     */
    static String arananTemp="hepsi";
    /**
     * Created while the activity is constructed on the main thread, so its posts run on the main
     * looper; the worker threads route every UI change through it.
     */
    Handler mainHandler=new Handler();
    MyAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Counts photo openings once an interstitial has been shown; an interstitial is loaded and
     * shown only while this is a multiple of 3.
     */
    static int ilk;
    static SharedPreferences sharedPreferences2;
    AdRequest adRequest2;

    static String[] urls1;

    /**
     * Name and number typed in the jersey dialog; the name has Turkish letters mapped to ASCII
     * before it is stored.
     */
    static String formaNo,formaIsmi;
    /**
     * formaTuru holds the chosen jersey style as an index from 0 to 5.
     */
    static int formaTuru,girdin;

    /**
     * URL of the entry whose tur normalizes to exactly "formaolustur"; a grid tile with this URL
     * opens the jersey dialog instead of the photo screen.
     */
    static String formaLinki;
    /**
     * userFotos holds the URLs shown in the grid in display order. ozelNo holds every URL whose
     * tur contains "ozel", even when the active filter hides it. Both lists go to MyAdapter.
     */
    ArrayList<String> userFotos,ozelNo;
    private AdView mAdView;
    static int ilkKat;
    /**
     * Set just before an interstitial is shown. After that, gecis counts openings in ilk and
     * reklamYap skips MobileAds.initialize.
     */
    static boolean gosterdik;
    private LinearLayout bannerContainer;

    private ConsentInformation consentInformation;
    private ConsentForm consentForm;

    /**
     * Startup order matters: views are bound before the title and grid are filled, and the click
     * listener is attached last, once userFotos exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // A missing connection only shows a blocking dialog; onCreate keeps running, so the grid
        // still loads from the bundled resource behind it.
        if (internetVarmi() == 0) {
            internetYokAlert();
        }

        // The consent lookup is asynchronous; ads are set up later from its callbacks, not during
        // onCreate.
        umpOlaylari();

        // Reset before loading because localJson assigns it only when an entry matches; as a
        // static field it would otherwise keep an earlier URL.
        formaLinki="";

        // Must come first, since the following calls write to kategoriAdi and set the adapter on
        // gridView.
        initialize();
        kategoriAdiBelirle();
        puanHatirlaticisi();
        fotoCekme();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The jersey-maker tile is recognized by its URL, not by its position.
                if (userFotos.get(position).equals(formaLinki)){
                    formaAdveNo();
                }

                else{
                    // For the full list, and for any key that is a substring of "formaolustur"
                    // (for example "forma"), the grid position is reduced by one before it indexes
                    // userFotos; every other filter uses the position unchanged.
                    if (aranan.equals("hepsi")){
                        pos = position - 1;
                    }
                    else if ("formaolustur".contains(aranan)){
                        pos = position - 1;
                    }
                    else{
                        pos = position;
                    }
                    // When ilk is 0, 3, 6 and so on and an interstitial is loaded, the ad opens
                    // first and its dismiss or show-failure callback then calls gecis; otherwise
                    // the photo opens immediately.
                    if ((ilk % 3 == 0) && (mInterstitialAd!=null)){
                        gosterdik=true;
                        mInterstitialAd.show(MainActivity.this);
                    }
                    else{
                        gecis();
                    }
                }
            }
        });
    }

    /**
     * Binds the views used by the drawer, the title and the search label; findViewById returns
     * null for any id missing from activity_main.
     */
    private void initialize(){
        gridView=findViewById(R.id.grid_view);
        drawerLayout=findViewById(R.id.drawer_layout);
        digerleri=findViewById(R.id.digerleri);
        hakkinda=findViewById(R.id.hakkinda);
        paylasma=findViewById(R.id.paylasmalar);
        kopyala=findViewById(R.id.kopyala);
        puan=findViewById(R.id.puanVer);
        kategoriAdi=findViewById(R.id.kategoriAdi);
        aramaText=findViewById(R.id.aramaText);
        kategoriler=findViewById(R.id.kategoriler);
        arama=findViewById(R.id.arama);
    }

    private void puanHatirlaticisi() {
        // AppRate records this launch with monitor, then offers the rating dialog once the app has
        // been launched at least 3 times, with no minimum install age and a 2-day wait after
        // "remind later".
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .monitor();
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    //region *** Forma tıklama olayı ***
    public void formaGecis(View view){
        formaAdveNo();
    }

    /**
     * Starts loading the rewarded ad as the dialog opens, so the ad can arrive while the user
     * types and picks a style.
     */
    private void formaAdveNo(){
        loadRewardedAd();
        View view= LayoutInflater.from(this).inflate(R.layout.ad_numara,null);
        AlertDialog alertAdNo = new AlertDialog.Builder(this).setView(view).create();
        alertAdNo.show();
        alertAdNo.setCancelable(true);
        EditText ad = view.findViewById(R.id.verilen_ad);
        EditText numara = view.findViewById(R.id.verilen_numara);
        TextView evet =view.findViewById(R.id.evet);
        TextView hayir =view.findViewById(R.id.hayir);

        evet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the name and the number are required; either one left empty only shows a
                // toast and keeps the dialog open.
                if (ad.getText().toString().equals("") || numara.getText().toString().equals("")){
                    Toast.makeText(MainActivity.this, "Por favor, digite o nome e o número do formulário.", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Only the length is checked: "7" and "99" pass, "100" is rejected.
                    if (numara.getText().toString().length()<=2){
                        // The dialog is closed before the style picker opens, so the two are never
                        // on screen together.
                        alertAdNo.cancel();
                        formaIsmi=ad.getText().toString();
                        formaIsmi=ingilizce(formaIsmi);
                        formaNo=numara.getText().toString();
                        formaTuruSec();
                    }
                    else{
                        Toast.makeText(MainActivity.this, "O número da camisa não pode ser maior que 99.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        hayir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertAdNo.cancel();
            }
        });
    }

    private void formaTuruSec(){
        // A one-element array, so the anonymous listeners below can write the choice; -1 means no
        // style has been picked yet.
        int secilen[] = {-1};
        View view= LayoutInflater.from(this).inflate(R.layout.forma_turu,null);

        LinearLayout layout1,layout2,layout3,layout4,layout5,layout6;
        layout1=view.findViewById(R.id.layout1);
        layout2=view.findViewById(R.id.layout2);
        layout3=view.findViewById(R.id.layout3);
        layout4=view.findViewById(R.id.layout4);
        layout5=view.findViewById(R.id.layout5);
        layout6=view.findViewById(R.id.layout6);
        TextView evet=view.findViewById(R.id.evet);
        TextView hayir=view.findViewById(R.id.hayir);
        // The array order fixes the index each row reports through secildi: layout1 is 0 and
        // layout6 is 5.
        LinearLayout layoutlar[] = {layout1,layout2,layout3,layout4,layout5,layout6};

        AlertDialog alertTurSec = new AlertDialog.Builder(this).setView(view).create();
        alertTurSec.show();
        // Not cancelable, so only the two buttons can close it.
        alertTurSec.setCancelable(false);

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secilen[0] = secildi(layoutlar,0);
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secilen[0] = secildi(layoutlar,1);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secilen[0] = secildi(layoutlar,2);
            }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secilen[0] = secildi(layoutlar,3);
            }
        });
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secilen[0] = secildi(layoutlar,4);
            }
        });
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secilen[0] = secildi(layoutlar,5);
            }
        });

        hayir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertTurSec.cancel();
            }
        });
        evet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secilen[0]==-1){
                    Toast.makeText(MainActivity.this, "Faça a sua escolha.", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The choice is kept only when the rewarded ad is ready; the next screen opens
                    // from that ad's dismiss callback, not from here.
                    if (mRewardedAd!=null){
                        alertTurSec.cancel();
                        showRewardedAd();
                        // Both keys are set, so a later fallback in localJson also lands on the
                        // jersey listing; the grid itself is not reloaded here.
                        aranan = "formaolustur";
                        arananTemp = "formaolustur";
                        formaTuru = secilen[0];
                        System.out.println("İsmin: "+formaIsmi+"\nNumaran: "+formaNo+"\nForma Türün: "+secilen[0]);
                    }
                    else{
                        // Starts a new load and leaves the dialog open, so the user can confirm
                        // again after a few seconds.
                        loadRewardedAd();
                        Toast.makeText(MainActivity.this, "O anúncio ainda não foi carregado. Aguarde de 5 a 10 segundos nesta tela e tente novamente.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Colors the row at position with the selected color, greys every other row and returns
     * position unchanged, so one call both updates the look and records the index.
     */
    private int secildi(LinearLayout layouts[],int position) {
        for (int i=0 ; i<layouts.length ; i++){
            if (i==position){
                layouts[i].setBackgroundResource(R.color.secildi);
            }
            else{
                layouts[i].setBackgroundResource(R.color.gri);
            }
        }
        return position;
    }
    //endregion

    // region ump
    private void umpOlaylari() {
        // The request declares the user as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // On success, the form is loaded if one is available; otherwise reklamYap runs directly.
        // The failure callback is empty, so on that path no ads are set up.
        consentInformation.requestConsentInfoUpdate(this, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {

                        if (consentInformation.isConsentFormAvailable()) {
                            System.out.println("Form yüklüyom");
                            loadForm();
                        } else {
                            System.out.println("Form yok, yükle reklamı");
                            reklamYap();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {

                    }
                });
    }

    /**
     * Loads the consent form and shows it while the status is REQUIRED. Each dismissal calls
     * loadForm again, so the loop continues until the status is no longer REQUIRED, and only then
     * does reklamYap run. A load failure calls loadForm again immediately.
     */
    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // Keeps the loaded form in the field, then uses the callback's own
                        // reference to show it.
                        MainActivity.this.consentForm = consentForm;
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(MainActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(FormError formError) {
                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                        System.out.println("İzin yeni geldi");
                                    }
                                    loadForm();
                                }
                            });
                        }
                        else{
                            System.out.println("Zaten almışız, yükle reklamı");
                            reklamYap();
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        loadForm();
                    }
                }
        );
    }

    // endregion

    //region *** Json Çekme ***

    private void localJson(){
        // Rebuilds both lists from the bundled cor resource, filtered by aranan, then hands them
        // and formaLinki to a new adapter. The lists are cleared first because this method also
        // re-enters itself on the fallback path.
        try {
            ozelNo.clear();
            userFotos.clear();
            String jsonData = readJsonDataFromFile(); // Function to read JSON data from 'cor.json' file
            // The top level must be an array of objects with string fields "url" and "tur"; a
            // missing field throws JSONException, which is caught at the end, and no new adapter
            // is set.
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i =0 ; i<jsonArray.length() ; i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String url = jsonObject.getString("url");
                String tur = jsonObject.getString("tur");

                System.out.print("\"" + tur + "\", ");

                // Spaces are removed, the text is lowercased, and Turkish letters are mapped to
                // ASCII. For example, "Özel Logo" becomes "özellogo" and then "ozellogo", which
                // matches both the "ozel" and "logo" keys.
                tur = tur.replace(" ", "").toLowerCase();
                tur = ingilizce(tur);

                // Filtered path: matching is by substring, so a search for "lo" also keeps an
                // entry whose tur is "ozellogo".
                if (!aranan.equals("hepsi")){
                    if (tur.equals("formaolustur")){
                        formaLinki=url;
                    }

                        if (tur.contains(aranan)) {
                            userFotos.add(url);
                        }

                        // Collected regardless of the filter, so the adapter receives every "ozel"
                        // URL.
                        if (tur.contains("ozel")){
                            ozelNo.add(url);
                        }

                }
                else{
                    // Unfiltered path: every URL is shown, in file order.
                    userFotos.add(url);

                    if (tur.equals("formaolustur")){
                        formaLinki=url;
                    }

                    if (tur.contains("ozel")){
                        ozelNo.add(url);
                    }
                }
            }

            // nothing matched: fall back to the previous search
            if (userFotos.size()==0){
                // The previous key becomes active again and the whole parse reruns with it.
                aranan=arananTemp;
                localJson();
            }
            else{
                try {
                    // A new adapter is created on every load instead of updating the previous one.
                    adapter=new MyAdapter(this,userFotos,ozelNo, formaLinki);
                    gridView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    if(aranan.equals("hepsi") || aranan.equals("logo") || aranan.equals("hoca") || aranan.equals("oyuncu") || aranan.equals("stad") ||  aranan.equals("fans")) {

                    }
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lines are joined with no separator, which JSON tolerates because line breaks only occur as
     * whitespace between tokens. The stream is closed in finally even when reading fails, and an
     * IOException propagates to the catch in localJson.
     */
    private String readJsonDataFromFile() throws IOException {
        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();
        try {
            inputStream = getResources().openRawResource(R.raw.cor);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line = "";
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return new String(builder);
    }
    //endregion

    private void kategoriAdiBelirle(){
        // Maps aranan to the screen title. The cases match the keys set in kategoriAlert and
        // formaTuruSec, and any other key, such as typed search text, gets the generic results
        // title. It is called after localJson, which may have reverted aranan.
        switch (aranan){
            case "hepsi": kategoriAdi.setText("Todas as Fotos"); break;
            case "logo": kategoriAdi.setText("Logotipos"); break;
            case "oyuncu": kategoriAdi.setText("Jogadoras"); break;
            case "hoca": kategoriAdi.setText("Treinador"); break;
            case "fans": kategoriAdi.setText("Torcida"); break;
            case "kartal": kategoriAdi.setText("Águia"); break;
            case "stad": kategoriAdi.setText("Fotos do Estádio"); break;
            case "ozel": kategoriAdi.setText(getString(R.string.ozel)); break;
            case "formaolustur": kategoriAdi.setText("Criar Uma Camisa"); break;
            default: kategoriAdi.setText("Resultado da Pesquisa"); break;
        }
    }

    //region *** Başlangıçta Json çekme ***

    private void fotoCekme(){
        // Used at startup and after a search; fresh list objects are created before localJson
        // fills them.
        ozelNo=new ArrayList<>();
        userFotos=new ArrayList<>();

        localJson();
    }
    //endregion

    //region *** Reklam Kodları ***
    private InterstitialAd mInterstitialAd;
    /**
     * Set by the load callbacks and returned to null once shown or when loading fails; callers
     * test for null before showing.
     */
    private RewardedAd mRewardedAd;

    private void reklamYap(){

        // Skipped once an interstitial has been shown, because gosterdik is static and survives
        // activity recreation.
        if (!gosterdik) {
            System.out.println("İnişlayz");
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
        }
        // The interstitial is requested only here, and only when ilk is a multiple of 3; because a
        // shown ad is cleared, another one needs a new reklamYap run.
        if ((ilk % 3 == 0)){
            adRequest2 = new AdRequest.Builder().build();
            createinterAd(adRequest2);
        }


        // bannerContainer must be bound before getAdSize, which reads its width.
        bannerContainer = findViewById(R.id.bannerContainer);
        // The banner view is created in code, given its unit id and adaptive size, added to the
        // container and then loaded.
        mAdView = new AdView(this);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerContainer.addView(mAdView);
        mAdView.loadAd(adRequest);
    }


    /**
     * Takes the width in pixels from the container when it has been laid out. Otherwise it uses
     * the window bounds on API 30 and up, or the display metrics below that. The result is
     * converted to dp for an adaptive banner anchored in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        float adWidthPixels=0;
        Rect bounds=null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            bounds = windowMetrics.getBounds();
        }
        else{
            DisplayMetrics outMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

            adWidthPixels = outMetrics.widthPixels;

            System.out.println("Küçük Size: "+adWidthPixels);
        }

        // getWidth returns 0 until the container has gone through layout.
        float widthPixels = bannerContainer.getWidth();
        if (widthPixels==0){
            System.out.println("0 oldu ne iş?");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // bounds is set only on API 30 and up. Below that, adWidthPixels already holds the
                // display width.
                adWidthPixels = bounds.width();
            }
        }
        else{
            adWidthPixels = widthPixels;
        }

        // Pixels are divided by density and truncated: 1080 px at density 2.625 gives 411.43,
        // stored as 411 dp.
        int adWidth = (int) (adWidthPixels / getResources().getDisplayMetrics().density);

        System.out.println("adwidthpixels: "+adWidthPixels);
        System.out.println("adwidth: "+adWidthPixels);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Highlights the tapped row, then after a single 50 ms countdown restores its grey, closes the
     * category dialog and reloads the grid with the aranan value the caller just set. arananTemp
     * is not changed here, so a category with no entries falls back to whatever key arananTemp
     * last held.
     */
    private void kategoriAyirma(LinearLayout renk,AlertDialog alert){
        renk.setBackgroundResource(R.color.secildi);
        new CountDownTimer(50,50){
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                renk.setBackgroundResource(R.color.gri);
                alert.cancel();
                // New lists are created before localJson runs, the same way fotoCekme does it.
                userFotos=new ArrayList<>();
                ozelNo=new ArrayList<>();
                localJson();

                // Runs after localJson so the title reflects the key actually shown, including a
                // fallback.
                kategoriAdiBelirle();
            }
        }.start();
    }

    //endregion

    public void geriDon(View view) {
        // Closes the drawer only when it is open, so calling this while it is closed does nothing.
        if (drawerLayout.isDrawerOpen(Gravity.START)){
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    public void menuAc(View view){
        drawerLayout.openDrawer(Gravity.START);
    }

    public void digerleri(View view){
        digerAlertAc();
    }

    public void hakkindaUyg(View view){
        hakkinda();
    }

    /**
     * Shows the about dialog, which closes when the user taps outside it or taps its close label.
     */
    private void hakkinda() {
        View view= LayoutInflater.from(this).inflate(R.layout.hakkinda_alert,null);
        AlertDialog alertHak = new AlertDialog.Builder(this).setView(view).create();
        alertHak.show();
        alertHak.setCancelable(true);
        TextView kapat=view.findViewById(R.id.alertHakKapa);
        LinearLayout layout = view.findViewById(R.id.renk_layout);

        kapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertHak.cancel();
            }
        });

    }


    public void paylasmalar(View view){
        paylasFonk();
    }

    public void puanVer(View view){
        puanVerAlert();
    }

    /**
     * Sends the store link as plain text through a system chooser; any exception is only printed.
     */
    private void paylasFonk() {
        try{
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");

            share.putExtra(Intent.EXTRA_SUBJECT, "Corinthians Papel de Parede: ");

            String linkContext="https://play.google.com/store/apps/details?id=com.example.corinthianswallpaper";

            share.putExtra(Intent.EXTRA_TEXT,linkContext);
            startActivity(Intent.createChooser(share, "Share"));
        }

        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the rating prompt; confirming opens the store listing with ACTION_VIEW and then closes
     * the dialog.
     */
    private void puanVerAlert(){
        View view= LayoutInflater.from(this).inflate(R.layout.puan_ver,null);
        TextView evet=view.findViewById(R.id.evet);
        TextView hayir=view.findViewById(R.id.hayir);
        AlertDialog alert = new AlertDialog.Builder(this).setView(view).create();
        alert.setCancelable(true);
        alert.show();

        evet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.corinthianswallpaper")));
                }
                catch (Exception e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.corinthianswallpaper")));
                }
                alert.cancel();
            }
        });
        hayir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
    }

    public void kategoriler(View view){
        kategoriAlert();
    }

    public void arama(View view){
        aramaAlerti();
    }

    /**
     * Each category row sets aranan to a key before kategoriAyirma reloads the grid. Each key has
     * to match both a case in kategoriAdiBelirle and a substring of the normalized tur values. The
     * jersey row starts the name and number dialog instead of filtering.
     */
    private void kategoriAlert(){

            View view= LayoutInflater.from(this).inflate(R.layout.kategori_sec,null);
        LinearLayout layout = view.findViewById(R.id.renk_layout);

            LinearLayout hepsi=view.findViewById(R.id.hepsi);
            LinearLayout logo=view.findViewById(R.id.logo);
            LinearLayout oyuncular=view.findViewById(R.id.oyuncular);
            LinearLayout hoca=view.findViewById(R.id.hoca);
            LinearLayout kartal=view.findViewById(R.id.kartal);
            LinearLayout fans=view.findViewById(R.id.fans);
            LinearLayout stad=view.findViewById(R.id.stad);
            LinearLayout ozel=view.findViewById(R.id.ozel);
            LinearLayout forma=view.findViewById(R.id.forma);


            AlertDialog alert = new AlertDialog.Builder(this).setView(view).create();
            alert.show();

            hepsi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aranan="hepsi";
                    kategoriAyirma(hepsi,alert);
                }
            });
            logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aranan="logo";
                    kategoriAyirma(logo,alert);
                }
            });
            oyuncular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row id and the key differ here: the oyuncular row sets "oyuncu".
                    aranan="oyuncu";
                    kategoriAyirma(oyuncular,alert);
                }
            });
            hoca.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aranan="hoca";
                    kategoriAyirma(hoca,alert);
                }
            });
            kartal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aranan="kartal";
                    kategoriAyirma(kartal,alert);
                }
            });
            fans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aranan="fans";
                    kategoriAyirma(fans,alert);
                }
            });
            stad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aranan="stad";
                    kategoriAyirma(stad,alert);
                }
            });
            ozel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aranan="ozel";
                    kategoriAyirma(ozel,alert);
                }
            });

            forma.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.cancel();
                    formaAdveNo();
                }
            });

        }

    /**
     * Search dialog whose typed text becomes the filter key.
     */
    private void aramaAlerti(){
        View view = LayoutInflater.from(this).inflate(R.layout.arama_alerti,null);
        TextView evet=view.findViewById(R.id.evet);
        TextView hayir=view.findViewById(R.id.hayir);
        EditText aramaEdit=view.findViewById(R.id.aramaEdit);

        AlertDialog alert = new AlertDialog.Builder(this).setView(view).create();
        alert.setCancelable(true);
        alert.show();

        evet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current key is saved first, so empty input or a search that matches nothing
                // can return to it.
                arananTemp=aranan;
                // Normalized the same way as tur in localJson, so substring matches compare like
                // with like: "Logo 2" becomes "logo2".
                aranan=aramaEdit.getText().toString().toLowerCase();
                aranan=aranan.replace(" ","");
                aranan = ingilizce(aranan);
                // Empty input keeps the dialog open, restores the previous key and shows a toast.
                if (!aranan.equals("")){
                    alert.cancel();
                    fotoCekme();
                    kategoriAdiBelirle();
                }
                else{
                    aranan=arananTemp;
                    Toast.makeText(MainActivity.this, "Por favor, digite o texto.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        hayir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
    }

    /**
     * Replaces each of 12 Turkish letters with its ASCII lookalike, one replace pass per pair. The
     * two arrays are paired by index and must stay the same length. Example: "Çağrı" becomes
     * "Cagri"; all other characters pass through unchanged.
     */
    public String ingilizce (String text){
        char[] turkishChars = new char[] {'İ', 'ı', 'ü', 'Ü', 'ç', 'Ç', 'Ğ', 'ğ', 'Ş', 'ş', 'ö', 'Ö'};
        char[] englishChars = new char[] {'I', 'i', 'u', 'U', 'c', 'C', 'G', 'g', 'S', 's', 'o', 'O'};
        for (int i = 0; i < turkishChars.length; i++) {
            text = text.replace(turkishChars[i], englishChars[i]);
        }
        return text;
    }

    //region *** İnternet control ***
    private void internetYokAlert() {
        // Shows a non-cancelable dialog whose only button moves the task to the background, kills
        // this process and exits, so the app cannot be used past it.
        View view = LayoutInflater.from(this).inflate(R.layout.kapa, null);
            AlertDialog alertYok = new AlertDialog.Builder(this).setView(view).create();
            alertYok.show();
            alertYok.setCancelable(false);

        TextView kapat=view.findViewById(R.id.kapat);
        kapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
            }
        });
    }

    /**
     * Shows a non-cancelable notice that closes only through its own button.
     */
    public void uyari() {
        View view = LayoutInflater.from(this).inflate(R.layout.uyari, null);
        AlertDialog alertUyari = new AlertDialog.Builder(this).setView(view).create();
        alertUyari.show();
        alertUyari.setCancelable(false);
        TextView kapat = view.findViewById(R.id.alertUyarKapa);
        kapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertUyari.cancel();
            }
        });
    }
    //endregion

    //region*** Diger ***
    private void digerAlertAc() {
        // Confirming opens the developer's store page with ACTION_VIEW, then closes the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.diger, null);
        TextView evet = view.findViewById(R.id.evet);
        TextView hayir = view.findViewById(R.id.hayir);
        AlertDialog alert = new AlertDialog.Builder(this).setView(view).create();
        alert.setCancelable(true);
        alert.show();

        evet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                }
                alert.cancel();
            }
        });
        hayir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
    }
    //endregion

    //region*** İletişim***
    public void iletisimAlertAc() {
        // The dialog's only button closes it.
        View view = LayoutInflater.from(this).inflate(R.layout.iletisim, null);
        TextView buttonIletisim = view.findViewById(R.id.buttoniletisim);
        AlertDialog alert = new AlertDialog.Builder(this).setView(view).create();
        alert.setCancelable(true);
        alert.show();

        buttonIletisim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        alert.cancel();
            }
        });
    }
    //endregion

    //region*** İnternet var mı yok mu? ***
    public int internetVarmi() {
        // Returns 1 when the active network counts as usable and 0 otherwise, including when
        // getActiveNetworkInfo reports no active network.
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            // Wi-Fi and mobile count in any state, any other type (Ethernet, VPN...) once connected.
            if ((networkInfo.getType() == ConnectivityManager.TYPE_WIFI) || (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) || networkInfo.isConnected()) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }
    //endregion

    //region*** İnterstitial ads ***
    public void createinterAd(final AdRequest adRequest) {

        // Loads an interstitial into mInterstitialAd and attaches callbacks that continue to the
        // tapped photo once the ad is over.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                MainActivity.this.mInterstitialAd = interstitialAd;
                Log.d("---AdMob", "onAdLoaded");
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                        // The photo tapped before the ad opens once the ad is closed.
                        gecis();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                        // If the ad cannot be shown, the photo still opens.
                        gecis();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is shown, so the same ad is never shown twice;
                        // later taps go straight to gecis.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }

                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("---AdMob", loadAdError.getMessage());
                // A null value makes the click handler skip the ad.
                mInterstitialAd = null;
            }
        });
    }
    //endregion


    //region *** Json çekme işlemi ***

    class fetchData extends Thread{
        /**
         * Accumulates the whole response body, line by line and with no separators.
         */
        String data="";
        @Override
        public void run() {

            // UI work is posted to the main thread. The handler runs posts in order, so this show
            // always runs before the dismiss posted at the end.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog=new ProgressDialog(MainActivity.this);
                    progressDialog.setMessage("Recebendo dados...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });

            try {
                // Expects an object whose "Users" array holds objects with a "url" field.
                URL url=new URL("https://api.npoint.io/f4dd79f385ed62353f86");
                HttpURLConnection httpURLConnection=(HttpURLConnection)url.openConnection();
                InputStream inputStream=httpURLConnection.getInputStream();
                BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
                String line="";
                while ((line=bufferedReader.readLine())!=null){
                    data=data+line;
                }

                if (!data.isEmpty()){
                    JSONObject jsonObject=new JSONObject(data);
                    JSONArray jsonArray=jsonObject.getJSONArray("Users");

                    // Cleared only after a non-empty body has parsed and contains a "Users" array,
                    // so a failed download leaves the previous list in place.
                    userFotos.clear();
                    for (int i=0 ; i<jsonArray.length(); i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        String linkUrl=object.getString("url");

                            userFotos.add(linkUrl);

                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Posted whether or not the download succeeded, so the dialog always closes; the
            // existing adapter is notified rather than replaced.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
    //endregion

    //region *** Kategoriye göre json çekme ****

    class kategoriData extends Thread{
        /**
         * Accumulates the response body for the category-filtered download.
         */
        String data="";

        @Override
        public void run() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog=new ProgressDialog(MainActivity.this);
                    progressDialog.setMessage("Recebendo dados...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            });

            try {
                URL url=new URL("https://api.npoint.io/f4dd79f385ed62353f86");
                HttpURLConnection httpURLConnection=(HttpURLConnection)url.openConnection();
                InputStream inputStream=httpURLConnection.getInputStream();
                BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
                String line="";
                while ((line=bufferedReader.readLine())!=null){
                    data=data+line;
                }

                // Applies the same filtering rules as localJson to the downloaded "Users" array.
                if (!data.isEmpty()){
                    JSONObject jsonObject=new JSONObject(data);
                    JSONArray jsonArray=jsonObject.getJSONArray("Users");

                    ozelNo.clear();
                    userFotos.clear();

                    for (int i =0 ; i<jsonArray.length() ; i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        String linkUrl = object.getString("url");
                        String tur = object.getString("tur");

                        tur = tur.replace(" ", "").toLowerCase();
                        tur = ingilizce(tur);

                        if (!aranan.equals("hepsi")){
                            if (tur.equals("formaolustur")){
                                formaLinki=linkUrl;
                            }


                                if (tur.contains(aranan)) {
                                    userFotos.add(linkUrl);
                                }

                            if (tur.contains("ozel")){
                                ozelNo.add(linkUrl);
                            }
                        }
                        else{
                            userFotos.add(linkUrl);

                            if (tur.equals("formaolustur")){
                                formaLinki=linkUrl;
                            }

                            if (tur.contains("ozel")){
                                ozelNo.add(linkUrl);
                            }
                        }
                    }

                    // nothing matched: fall back to the previous search
                    if (userFotos.size()==0){
                        // Fallback without recursion: one more pass with arananTemp, which refills
                        // userFotos and formaLinki but leaves ozelNo empty.
                        aranan=arananTemp;

                        for (int i =0 ; i<jsonArray.length() ; i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            String linkUrl = object.getString("url");
                            String tur = object.getString("tur");

                            tur = tur.replace(" ", "").toLowerCase();
                            tur = ingilizce(tur);

                            if (!arananTemp.equals("hepsi")){
                                if (tur.equals("formaolustur")){
                                    formaLinki=linkUrl;
                                }


                                    if (tur.contains(arananTemp)) {
                                        userFotos.add(linkUrl);
                                    }
                            }
                            else{
                                if (tur.equals("formaolustur")){
                                    formaLinki=linkUrl;
                                }
                                userFotos.add(linkUrl);
                            }
                        }
                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Unlike fetchData, this builds a new adapter from the freshly filtered lists.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                        adapter=new MyAdapter(MainActivity.this,userFotos,ozelNo,formaLinki);
                        gridView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        if(!aranan.equals("hepsi") && !aranan.equals("logo") && !aranan.equals("hoca") && !aranan.equals("oyuncu") && !aranan.equals("stad") && !aranan.equals("fans") && !aranan.equals("kartal")) {

                        }
                    }
                }
            });

        }
    }
    //endregion

    //region *** Gecis tusu ***
    private void gecis() {
        // Opens the photo at pos. Once an interstitial has been shown, each call advances ilk
        // first. For example, the ad shows at 0, the next call moves ilk to 1, openings at 1 and 2
        // go straight through, and at 3 an ad shows again if one is loaded. A pos outside
        // userFotos, such as -1 from a shifted first tile, throws IndexOutOfBoundsException, which
        // is caught, and nothing opens.
        try{

                if(gosterdik){
                    ilk++;
                }

                    // link is assigned before startActivity, so the value is in place when the
                    // next activity starts.
                    link=userFotos.get(pos);
                    Intent gidelim = new Intent(MainActivity.this,Main2Activity.class);
                    startActivity(gidelim);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }
        catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }
    //endregion

    //region *** Geri Dönme Olayı ***
    @Override
    public void onBackPressed(){

        // Back never leaves directly, because super.onBackPressed is not called; a confirm dialog
        // decides instead.
        View view = LayoutInflater.from(this).inflate(R.layout.geridon,null);
        TextView evetCik=view.findViewById(R.id.evetCik);
        TextView hayirCik=view.findViewById(R.id.hayirCik);
        AlertDialog alertCik = new AlertDialog.Builder(this).setView(view).create();
        alertCik.setCancelable(true);
        alertCik.show();

        evetCik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On every API level except 29, finishAffinity closes this task's activities and
                // the VM exits; on 29 the task is moved to the background and the process is
                // killed instead.
                if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.Q){
                    finishAffinity();//bütün activityi kapat
                    System.exit(0);
                }
                else{
                    moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            }
        });
        hayirCik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertCik.cancel();
            }
        });

    }
    //endregion

    //region*** Rewarded Video Reklam ***
    private void loadRewardedAd() {
        // Each call starts a new load, and its callback replaces mRewardedAd, so a later load
        // overwrites an earlier one.
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;

                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared when shown, so one ad serves one jersey and the next
                                // attempt needs a new load.
                                mRewardedAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The dismissal opens the next screen whether or not a reward was
                                // earned; the earned-reward listener only logs.
                                Intent gidelim = new Intent(MainActivity.this, Main2Activity.class);
                                startActivity(gidelim);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                            }
                        });
                    }
                });
    }


    /**
     * In formaTuruSec this is only reached with mRewardedAd set; when it is null, the else branch
     * starts a reload and shows a notice.
     */
    private void showRewardedAd() {
        if (mRewardedAd != null) {
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {

                    Log.d("TAG", "The user earned the reward.");
                }
            });
        } else {
            loadRewardedAd();
            Toast.makeText(this, "Reklam henüz yüklenemedi. 5-10 saniye sonra tekrar deneyin.", Toast.LENGTH_SHORT).show();
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }
    }
    //endregion
}
