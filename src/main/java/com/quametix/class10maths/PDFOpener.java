/*
 * Downloads one study PDF picked by the string in the intent extra "pdfFileName", keeps it in
 * app-private storage, and shows it in a PDF viewer, with banner and interstitial ads around it.
 * onCreate applies the saved night-mode flag, starts the ads and asks for storage permission if
 * needed. It then compares the label with a fixed list of strings, and the matching branch sets
 * url and MY_PDF, binds the views and starts downloadPdf. An AsyncTask in downloadPdf reuses an
 * existing file or streams the URL into it, pushing percentages to the seek bar. On success it
 * reveals a card whose tap calls openPdf. The menu reloads or deletes the same file, and the
 * permission callback restarts the download, so every later step depends on the fields the
 * matching branch set.
 */
package com.quametix.class10maths;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * One instance serves one document. The fields written by the matching label branch in onCreate
 * are read later, on other threads and in other callbacks: by the background download, the
 * progress and result callbacks, the menu handlers and the permission result.
 */
public class PDFOpener extends AppCompatActivity
{
    /**
     * Log tag, used only by the interstitial ad callbacks below.
     */
    private final String TAG = PDFOpener.class.getSimpleName();

    /**
     * Bound by the matching label branch and bound again by each menu action before use. It stays
     * hidden until openPdf or a menu action makes it visible.
     */
    private PDFView pdfView;
    /**
     * Floating label that shows the current percentage above the seek bar thumb. onPostExecute
     * hides it once the download succeeds.
     */
    private TextView txtView;
    /**
     * url is read by the background task, so it must be set before downloadPdf. MY_PDF names both
     * the cached file and the target of the menu actions. label is the one the intent passes, which
     * also becomes the title.
     */
    private String url, MY_PDF, label;
    /**
     * Used as a progress display rather than an input. It is assigned only in initSeekBar, and the
     * task's onProgressUpdate sets its value.
     */
    private SeekBar seekBar;
    /**
     * Full-screen ad that is loaded in onCreate and shown from its own onAdLoaded callback.
     */
    private InterstitialAd interstitialAd;
    /**
     * Banner ad view, placed into the fb_banner container in onCreate.
     */
    private AdView adView;
    /**
     * Request code sent with the storage permission request. onRequestPermissionsResult compares
     * against it, so the two only need to agree with each other.
     */
    private int  STORAGE_PERMISSION_CODE= 1;

    /**
     * Runs once per launch in a fixed order: theme, layout, ads, permission check, label dispatch.
     * Every findViewById call here relies on setContentView having run first. If the label matches
     * none of the branches, no download starts and the view fields stay unassigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved NightMode flag picks both the app-wide night mode and this activity's theme,
        // which is set before the layout is inflated so that its views take it.
        // openPdf reads the same flag for the viewer's night rendering.
        if (loadState()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            setTheme(R.style.darkTheme);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setTheme(R.style.AppTheme);
        }

        // Inflated after setTheme, so the views pick up the dark or light theme chosen above.
        setContentView(R.layout.activity_p_d_f_opener);

        // The ad SDK is initialised before either ad object is created below.
        AudienceNetworkAds.initialize(this);

        // Creates a 50dp-high banner. The next lines add it to the fb_banner layout and start its
        // request; the banner fills in whenever the network returns an ad.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.fb_banner);
        adContainer.addView(adView);
        adView.loadAd();


        // Interstitial ad. Its listener is attached before loadAd, so the loaded callback cannot
        // be missed.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Only onAdLoaded acts; every other callback just logs. The ad therefore appears as soon
        // as it arrives, which can be while the PDF is still downloading or after it is shown.
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            // Shows the interstitial immediately on load instead of waiting for a chosen moment,
            // so it covers whatever screen state the download has reached.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The listener must be attached before the load call on the next line starts the request.
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd();

        // Asks for write permission when it is missing. The answer arrives later in
        // onRequestPermissionsResult. A grant there calls downloadPdf again, and that second run
        // returns at once if the first has already written the file.
        if (ContextCompat.checkSelfPermission(PDFOpener.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        }

        // The label chooses the document. The branches below are separate if statements rather
        // than else-if, but their strings all differ by prefix ("Chapter ", "Chapter- ", "Chapter:
        // ", "Chapter:- ", "Chapter-: ", "QUESTION PAPER"), so at most one branch runs. Each
        // comparison is exact and case-sensitive.
        label = getIntent().getStringExtra("pdfFileName");

        //"Chapter 1" Class 10th Solutions
        if (label.equals("Chapter 1 Real Numbers")) {

            // Each branch follows the same order. url is set, the two views are bound, MY_PDF is
            // named, initSeekBar runs, and then downloadPdf runs. txtView has to be bound before
            // initSeekBar, because the seek bar listener writes to it. initSeekBar has to come
            // before downloadPdf, because the task's progress updates write to seekBar.
            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-1-Real%20Numbers.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            // Every MY_PDF value across all branches is different from the others, so each
            // document gets its own cached file. Two labels never overwrite each other.
            MY_PDF = "SolCl10MCh1";

            initSeekBar();
            downloadPdf(MY_PDF);

            // Only the fifteen branches in this first group set a title here. The other groups
            // keep the default title until the seek bar listener, onPostExecute or openPdf changes
            // it.
            getSupportActionBar().setTitle("Class 10th Solutions");

        }


        //"Chapter 2"
        if (  label.equals("Chapter 2 Polynomials")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-2-Polynomials.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh2";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 3"
        if (  label.equals("Chapter 3 Pair of Linear Equations in Two Variables")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-3-Pair%20of%20Linear%20Equations%20in%20Two%20Variables.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh3";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 4"
        if ( label.equals("Chapter 4 Quadratic Equations")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-4-Quadratic%20Equations.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh4";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 5"
        if ( label.equals("Chapter 5 Arithmetic Progressions")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-5-Arithmetic%20Progression.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh5";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 6"
        if (  label.equals("Chapter 6 Triangles")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-6-Triangles.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh6";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 7"
        if (label.equals("Chapter 7 Coordinate Geometry")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-7-Coordinate%20Geometry.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh7";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 8"
        if ( label.equals("Chapter 8 Introduction to Trigonometry")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-8-Introduction%20to%20Trigonometry.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh8";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 9"
        if (  label.equals("Chapter 9 Applications of Trigonometry")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-9-Some%20Applications%20of%20Trigonometry.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh9";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 10"
        if (label.equals("Chapter 10 Circle")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-10-Circles.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh10";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 11"
        if ( label.equals("Chapter 11 Constructions")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-11-Constructions.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh11";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 12"
        if (  label.equals("Chapter 12 Areas related to Circles")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-12-Area%20Related%20to%20Circles.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh12";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 13"
        if (  label.equals("Chapter 13 Surface Areas and Volumes")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-13-Surface%20Areas%20and%20Volumes.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh13";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 14"
        if ( label.equals("Chapter 14 Statistics")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-14-Statistics.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh14";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter 15"
        if (label.equals("Chapter 15 Probability")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/all%20ncert%20sol%2Fclass%2010th%2Fmaths%2FChapter-15-Probability.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "SolCl10MCh15";

            initSeekBar();
            downloadPdf(MY_PDF);

            getSupportActionBar().setTitle("Class 10th Solutions");

        }

        //"Chapter- 1"
        if (label.equals("Chapter- 1 Real Numbers")) {

            // This group and the ones after it follow the same steps as above, with no title of
            // their own. The seek bar listener sets the title as soon as progress arrives.
            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch1.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
             // The cache name gets its own prefix, so this group's files are kept apart from the
             // group above that covers the same chapter numbers.
             MY_PDF = "booSolCl10MCh1";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 2"
        if ( label.equals("Chapter- 2 Polynomials")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh2";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 3"
        if ( label.equals("Chapter- 3 Pair of Linear Equations in Two Variables")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch3.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh3";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 4"
        if ( label.equals("Chapter- 4 Quadratic Equations")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch4.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh4";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 5"
        if (label.equals("Chapter- 5 Arithmetic Progressions")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch5.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh5";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 6"
        if (label.equals("Chapter- 6 Triangles")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch6.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh6";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 7"
        if (label.equals("Chapter- 7 Coordinate Geometry")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch7.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh7";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 8"
        if (label.equals("Chapter- 8 Introduction to Trigonometry")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch8.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh8";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 9"
        if (label.equals("Chapter- 9 Applications of Trigonometry")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch9.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh9";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 10"
        if ( label.equals("Chapter- 10 Circle")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch10.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh10";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 11"
        if (label.equals("Chapter- 11 Constructions")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch11.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh11";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 12"
        if (label.equals("Chapter- 12 Areas related to Circles")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch12.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh12";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 13"
        if (  label.equals("Chapter- 13 Surface Areas and Volumes")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch13.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh13";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 14"
        if ( label.equals("Chapter- 14 Statistics")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch14.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh14";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter- 15"
        if (label.equals("Chapter- 15 Probability")) {

            url ="https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/ncert%20books%2Fclass%2010%2Fmaths%2Fch15.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booSolCl10MCh15";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 1" class 10th notes
        if (label.equals("Chapter: 1 Real Numbers")) {

            // Notes group. Its URLs use a different storage folder and file pattern, but it
            // downloads the same way as the other branches.
            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_1.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "NoCl10MCh1";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 2"
        if ( label.equals("Chapter: 2 Polynomials")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "NoCl10MCh2";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 3"
        if ( label.equals("Chapter: 3 Pair of Linear Equations in Two Variables")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_3.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "NoCl10MCh3";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 4"
        if ( label.equals("Chapter: 4 Quadratic Equations")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_4.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "NoCl10MCh4";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 5"
        if (label.equals("Chapter: 5 Arithmetic Progressions")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_5.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "NoCl10MCh5";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 6"
        if ( label.equals("Chapter: 6 Triangles")){

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_6.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "NoCl10MCh6";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 7"
        if ( label.equals("Chapter: 7 Coordinate Geometry")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_7.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "NoCl10MCh7";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 8"
        if (label.equals("Chapter: 8 Introduction to Trigonometry")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_8.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "NoCl10MCh8";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 9"
        if ( label.equals("Chapter: 9 Applications of Trigonometry")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_9.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "NoCl10MCh9";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 10"
        if ( label.equals("Chapter: 10 Circle")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_10.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            // From this chapter on, the notes group uses cache names with a different prefix. They
            // still do not clash with any other branch's name.
            MY_PDF = "booNoCl10MCh10";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 11"
        if ( label.equals("Chapter: 11 Constructions")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_11.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booNoCl10MCh11";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 12"
        if (  label.equals("Chapter: 12 Areas related to Circles")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_12.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booNoCl10MCh12";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 13"
        if (  label.equals("Chapter: 13 Surface Areas and Volumes")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_13.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booNoCl10MCh13";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 14"
        if ( label.equals("Chapter: 14 Statistics")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_14.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booNoCl10MCh14";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 15"
        if ( label.equals("Chapter: 15 Probability")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Notes%2F10%2Fmaths%2Fm_15.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booNoCl10MCh15";

            initSeekBar();
            downloadPdf(MY_PDF);

        }



        //"ExChapter 1" Exampler book
        if (label.equals("Chapter:- 1 Real Numbers")) {

            // Exemplar book group. The stored file names follow the chapter numbers in the label.
            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch1.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExCl10MCh1";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"ExChapter 2"
        if (label.equals("Chapter:- 2 Polynomials")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExCl10MCh2";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"ExChapter 3"
        if ( label.equals("Chapter:- 3 Pair of Linear Equations in Two Variables")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch3.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExCl10MCh3";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"ExChapter 4"
        if (label.equals("Chapter:- 4 Quadratic Equations")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch4.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExCl10MCh4";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"ExChapter 5"
        if (label.equals("Chapter:- 5 Arithmetic Progressions")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch5.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExCl10MCh5";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"ExChapter 6"
        if ( label.equals("Chapter:- 6 Triangles")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch6.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExCl10MCh6";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"ExChapter 7"
        if (label.equals("Chapter:- 7 Coordinate Geometry")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch7.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExCl10MCh7";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"ExChapter 8"
        if (label.equals("Chapter:- 8 Introduction to Trigonometry And Its Applications")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch8.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExCl10MCh8";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 9" in Exampler book
        if ( label.equals("Chapter:- 9 Circle")) {

            // In this group the cache name's number does not follow the chapter in the label. Only
            // uniqueness matters for the cache, so the branch still works the same way.
            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch9.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExCl10MCh10";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter 10" in Exampler book
        if (label.equals("Chapter:- 10 Constructions")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch10.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExCl10MCh11";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"ExChapter 11"
        if ( label.equals("Chapter:- 11 Areas related to Circles")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch11.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExCl10MCh12";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"ExChapter 12"
        if ( label.equals("Chapter:- 12 Surface Areas and Volumes")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch12.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExCl10MCh13";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"ExChapter 13"
        if (  label.equals("Chapter:- 13 Statistics And Probability")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2Fch13.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExCl10MCh14";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"QUESTION PAPER Set-1"
        if ( label.equals("QUESTION PAPER Set-1")) {

            // The question papers are fetched from the same folder as the exemplar book chapters
            // and cached under names from that group's series.
            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2FQuestion%20Paper%20set%201.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExCl10MCh15";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"QUESTION PAPER Set-2"
        if (  label.equals("QUESTION PAPER Set-2")) {

            // This cache name falls inside the exemplar book's series but is still unique among
            // all branches, so it has its own file.
            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/exampler%20book%2Fclass%2010%2Fmaths%2FQuestion%20paper%20set%202.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExCl10MCh9";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 1" Exampler solutions
        if (label.equals("Chapter-: 1 Real Numbers")) {

            // Exemplar solutions group. It is the last set of labels and uses the same steps as
            // the others.
            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch1.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExSolCl10MCh1";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 2"
        if (label.equals("Chapter-: 2 Polynomials")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch2.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExSolCl10MCh2";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 3"
        if ( label.equals("Chapter-: 3 Pair of Linear Equations in Two Variables")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch3.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExSolCl10MCh3";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 4"
        if (label.equals("Chapter-: 4 Quadratic Equations")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch4.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExSolCl10MCh4";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 5"
        if ( label.equals("Chapter-: 5 Arithmetic Progressions")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch5.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExSolCl10MCh5";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 6"
        if ( label.equals("Chapter-: 6 Triangles")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch6.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExSolCl10MCh6";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 7"
        if (label.equals("Chapter-: 7 Coordinate Geometry")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch7.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExSolCl10MCh7";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 8"
        if ( label.equals("Chapter-: 8 Introduction to Trigonometry And Its Applications")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch8.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "ExSolCl10MCh8";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 9"
        if ( label.equals("Chapter-: 9 Circle")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch9.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExSolCl10MCh10";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 10"
        if ( label.equals("Chapter-: 10 Constructions")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch10.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExSolCl10MCh11";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 11"
        if (label.equals("Chapter-: 11 Areas related to Circles")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch11.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExSolCl10MCh12";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 12"
        if ( label.equals("Chapter-: 12 Surface Areas and Volumes")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch12.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExSolCl10MCh13";

            initSeekBar();
            downloadPdf(MY_PDF);

        }

        //"Chapter-: 13"
        if ( label.equals("Chapter-: 13 Statistics And Probability")) {

            url = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/Exampler%2Fclass%2010th%2Fmaths%2Fch13.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            pdfView = findViewById(R.id.pdfView);
            txtView = findViewById(R.id.textView);
            MY_PDF = "booExSolCl10MCh14";

            initSeekBar();
            downloadPdf(MY_PDF);

        }
    }

    /**
     * Reads the "NightMode" boolean from the private preferences file "ABHOPositive" and returns
     * false when the key was never written. It is read again on every call, so onCreate and
     * openPdf each see the stored value at that moment.
     */
    private Boolean loadState() {
        SharedPreferences sharedPreferences = getSharedPreferences("ABHOPositive",MODE_PRIVATE);
        return sharedPreferences.getBoolean("NightMode",false);
    }

    /**
     * Binds the seek bar and attaches a listener that keeps the percentage label over the thumb.
     * It must run before downloadPdf, since onProgressUpdate calls setProgress on this field.
     */
    private void initSeekBar() {

        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // Converts progress to a pixel offset along the track. The track is shortened by
                // three thumb offsets, and the multiplication happens before the integer division.
                // For example, with width 600, thumb offset 20, max 100 and progress 50: (600 -
                // 60) * 50 / 100 = 270.
                int x = (seekBar.getWidth() - 3 * seekBar.getThumbOffset()) * progress / seekBar.getMax();

                // Concatenating with "" turns the int into a String. TextView.setText(int) would
                // instead treat the number as a string resource id.
                txtView.setText("" + progress);
                // Adds half the thumb offset to the track position. Continuing the example, the
                // label sits at the seek bar's x + 270 + 10.
                txtView.setX(seekBar.getX() + x + seekBar.getThumbOffset() / 2);

                // Runs on every progress change, including those pushed by the download task, so
                // the title shows the downloading text for the whole transfer.
                getSupportActionBar().setTitle("Downloading PDF \uD83D\uDC4D");
            }

            // The listener interface requires both touch callbacks. Neither is needed here because
            // the bar is only driven by the task.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * fileName is both the name of the cached file and the argument passed to openPdf later. The
     * source address comes from the url field, which the calling branch must have set before this
     * runs.
     */
    private void downloadPdf(String fileName)
    {
        // Only doInBackground runs off the main thread. onProgressUpdate and onPostExecute run on
        // the main thread, so they can touch views directly.
        AsyncTask<Void, Integer, Boolean> downloadTask = new AsyncTask<Void, Integer, Boolean>() {


            // Returns the result of download(), which becomes the argument of onPostExecute.
            @Override
            protected Boolean doInBackground(Void... voids) {

                return download();
            }

            // Returns true when the file already exists or was fully written, and false on any
            // exception. The inner catch also removes the file it started writing.
            private Boolean download() {

                try {

                    // Resolves fileName inside the app's private files directory. openFileOutput
                    // below writes to that same location and openPdf reads from it.
                    final File f = getFileStreamPath(fileName);
                    // An existing file counts as success without touching the network, so a cached
                    // document opens offline. Only the delete menu item removes it.
                    if (f.exists()) {
                        return true;


                    } else {

                        try {
                            if(!isConnected(PDFOpener.this)){
                                buildDialog(PDFOpener.this).show();
                            }

                            if (ContextCompat.checkSelfPermission(PDFOpener.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                requestStoragePermission();
                            }
                            FileOutputStream outputStream;
                            // MODE_PRIVATE creates the file, or truncates one that already exists,
                            // before any bytes arrive.
                            outputStream = openFileOutput(fileName, Context.MODE_PRIVATE);


                            // Reads the url field from the background thread. It was written in
                            // onCreate before execute was called.
                            URL downloadUrl = new URL(url);

                            // This connection is used only to read the reported length. openStream
                            // below opens its own connection to fetch the bytes.
                            URLConnection urlConnection = downloadUrl.openConnection();

                            // The reported length, -1 when the server sends none, is used only for
                            // the percentage below. Only the count bytes of each read are written.
                            int total = urlConnection.getContentLength();

                            // The buffered stream wraps the response body, which arrives in chunks
                            // read into the 8192-byte array below.
                            InputStream inputStream = new BufferedInputStream(downloadUrl.openStream());

                            byte[] data = new byte[8192];

                            int count;
                            long downloadedData = 0;

                            // read returns -1 at end of stream. Each call can fill less than the
                            // whole buffer, which is why count, not data.length, is added and
                            // written.
                            while ((count = inputStream.read(data)) != -1) {

                                downloadedData = downloadedData + count;
                                // The arithmetic is done in long and cast only after dividing, so
                                // downloadedData * 100 cannot overflow int for large files. For
                                // example, 500,000 of 2,000,000 bytes gives 50,000,000 / 2,000,000
                                // = 25.
                                int progress = (int) (downloadedData * 100 / total);

                                // Queues the percentage for onProgressUpdate on the main thread,
                                // where it moves the seek bar.
                                publishProgress(progress);
                                outputStream.write(data, 0, count);
                            }
                            // Flushes and closes the output before returning true, so the file is
                            // complete by the time onPostExecute offers to open it.
                            outputStream.flush();
                            outputStream.close();
                            inputStream.close();

                            return true;

                        } catch (Exception e) {
                            e.printStackTrace();
                            // a partial file would later be taken for a finished download
                            deleteFile(fileName);
                            return false;
                        }

                    }
                } catch (Exception e) {
                    // Catches failures that occur before the inner try block, such as resolving
                    // the file path. Nothing has been written at that point, so there is nothing
                    // to delete.
                    e.printStackTrace();
                    return false;
                }

            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);

                seekBar.setProgress(values[0]);

            }

            @Override
            protected void onPostExecute(Boolean downloadSuccess) {
                super.onPostExecute(downloadSuccess);
                if (downloadSuccess) {
                    Toast.makeText(PDFOpener.this, " pdf downloaded ", Toast.LENGTH_SHORT).show();

                    getSupportActionBar().setTitle("Showing PDF \uD83D\uDC4D");
                    seekBar.setVisibility(View.GONE);
                    txtView.setVisibility(View.GONE);

                    CardView cardView = findViewById(R.id.card);
                    cardView.setVisibility(View.VISIBLE);

                    cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Opens the file this task was started with, then hides the card so it
                            // cannot start a second load.
                            openPdf(fileName);

                            CardView cardView = findViewById(R.id.card);
                            cardView.setVisibility(View.GONE);

                        }
                    });


                } else {
                    Toast.makeText(PDFOpener.this," unable to download pdf",Toast.LENGTH_SHORT).show();
                    if(!(isConnected(PDFOpener.this))){
                        buildDialog(PDFOpener.this).show();
                    }

                }


            }
        };
        downloadTask.execute();

    }

    /**
     * Shows the cached file with the saved night-mode flag. The title is set twice, and the later
     * call leaves it as the label. Any exception from the viewer is only logged, and the view
     * stays as it was.
     */
    private void openPdf(String fileName) {

        try {
            getSupportActionBar().setTitle("Showing PDF \uD83D\uDC4D");
            File pdfFile = getFileStreamPath(fileName);

            Log.e("file", "file: " + pdfFile.getAbsolutePath());
            seekBar.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);

            getSupportActionBar().setTitle(label);

            // Pages scroll vertically with no gap between them, and a draggable handle is added
            // for fast scrolling. nightMode takes the stored preference rather than the current
            // theme object.
            pdfView.fromFile(pdfFile)
                    .nightMode(loadState())
                    .enableAntialiasing(true)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .spacing(0)
                    .load();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each action works on the file named by MY_PDF, so it depends on a label branch having run.
     * The view actions hide the card and seek bar themselves, so the user can open the document
     * without tapping the card.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Reloads the file with no nightMode call, so the viewer's default rendering applies
            // whatever the stored preference is.
            case R.id.light_mode:

                pdfView = findViewById(R.id.pdfView);
                try {
                    File pdfFile = getFileStreamPath(MY_PDF);

                    Log.e("file", "file: " + pdfFile.getAbsolutePath());
                    CardView cardView = findViewById(R.id.card);
                    cardView.setVisibility(View.GONE);

                    seekBar.setVisibility(View.GONE);
                    pdfView.setVisibility(View.VISIBLE);

                    getSupportActionBar().setTitle(label);

                    pdfView.fromFile(pdfFile)
                            .enableAntialiasing(true)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .spacing(0)
                            .load();

                    Toast.makeText(this,"Light mode ON",Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Reloads the same file with night rendering forced on. The stored preference is
            // neither read nor changed.
            case R.id.menu_refresh:

                pdfView = findViewById(R.id.pdfView);
                try {
                    File pdfFile = getFileStreamPath(MY_PDF);

                    Log.e("file", "file: " + pdfFile.getAbsolutePath());
                    CardView cardView = findViewById(R.id.card);
                    cardView.setVisibility(View.GONE);

                    seekBar.setVisibility(View.GONE);
                    pdfView.setVisibility(View.VISIBLE);

                    getSupportActionBar().setTitle(label);
                    pdfView.fromFile(pdfFile)
                            .nightMode(true)
                            .enableAntialiasing(true)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .spacing(0)
                            .load();

                    Toast.makeText(this,"Dark mode ON",Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case R.id.delete:
                pdfView = findViewById(R.id.pdfView);
                // Builds the same path that getFileStreamPath resolves, inside the app's files
                // directory.
                File file = new File(getFilesDir(), MY_PDF);
                if (file.exists()) {
                    deleteFile(MY_PDF);
                    Toast.makeText(getApplicationContext(),"PDF Is Deleted",Toast.LENGTH_SHORT).show();

                    // After deletion the screen closes. The next launch with this label finds no
                    // cached file and downloads it again.
                    super.onBackPressed();
                    finish();

                }
                else {
                    // Reached when nothing is cached under MY_PDF. The no-connection dialog is
                    // added only when the device is offline.
                    Toast.makeText(getApplicationContext(),"PDF not Found",Toast.LENGTH_SHORT).show();
                    if(!(isConnected(PDFOpener.this))){
                        buildDialog(PDFOpener.this).show();
                    }
                }

                break;
        }
        // Returns the superclass result for every item, including the three handled above.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Returns true only when there is an active network that is connected or connecting, and Wi-Fi
     * or mobile data is also connected or connecting. An active network of any other type, with
     * neither of those up, gives false.
     */
    public boolean isConnected(Context context){

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {

            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if((mobileInfo != null && mobileInfo.isConnectedOrConnecting())|| (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) {


                return true;
            }
        }

        return false;

    }

    /**
     * Returns the builder unshown so each caller can call show itself. Its single Ok button
     * finishes the activity.
     */
    public AlertDialog.Builder buildDialog(Context c){

        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("No Internet Connection");

        builder.setMessage("You need to have Mobile Data or Wifi to Download this. Press ok to Exit");

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                PDFOpener.this.finish();
            }
        });

        return builder;


    }

    /**
     * If the system says a rationale should be shown, an explanation dialog comes first: ok
     * requests the permission, and cancel goes back. Otherwise the permission is requested
     * directly. Either way the answer arrives in onRequestPermissionsResult.
     */
    private void requestStoragePermission(){
        if(ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){

            new AlertDialog.Builder(this)
                    .setTitle("Storage Permission needed")
                    .setMessage("Storage permission is needed for Storing files please grant it")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            ActivityCompat.requestPermissions(PDFOpener.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},STORAGE_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }else {ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},STORAGE_PERMISSION_CODE);}

    }

    /**
     * Ignores any request code other than STORAGE_PERMISSION_CODE. A grant restarts the download
     * with the current MY_PDF, and a cached file makes that run succeed at once. An empty results
     * array, which happens when the request is interrupted, is handled like a denial and leaves
     * the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if(requestCode == STORAGE_PERMISSION_CODE){
            if(grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                downloadPdf(MY_PDF);
            } else { Toast.makeText(this,"Permission DENIED",Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        }
    }
}
