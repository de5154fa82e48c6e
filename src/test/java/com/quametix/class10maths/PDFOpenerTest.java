/*
 * Tests PDFOpener's screen without a server, mostly from a copy already in the app's files
 * directory. Also holds the static helpers that DownloadTest and Start share. open builds and
 * starts a screen and records its controller in OPENED. The await methods pump the main looper
 * while the download thread works. saved, saveNightMode and goOffline prepare files, the NightMode
 * preference and connectivity before a screen opens.
 */
package com.quametix.class10maths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PDFOpenerTest {
    /**
     * The label and the saved name go together: a file named FILE is what the screen treats as the
     * saved copy of LABEL.
     */
    static final String LABEL = "Chapter 1 Real Numbers";
    static final String FILE = "SolCl10MCh1";
    /**
     * Only a short marker; tests compare these bytes to see whether the saved copy was left
     * untouched.
     */
    static final byte[] SAVED = "%PDF-1.4 saved".getBytes();

    /** The screens the running test opened. */
    static final List<ActivityController<PDFOpener>> OPENED = new ArrayList<>();

    /** Destroys them: AppCompat would otherwise recreate them, downloads and all, in later tests. */
    static void closeAll() {
        OPENED.forEach(ActivityController::destroy);
        OPENED.clear();
    }

    @After
    public void closeScreensAndResetNightMode() {
        closeAll();
        // AppCompat's default night mode is process wide and the screen sets it from the saved
        // flag, so without this reset one test's mode would carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Starts the screen as Robolectric does; a saved NightMode recreates it, so the last one counts. */
    static PDFOpener open(String label) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFOpener.class);
        ActivityController<PDFOpener> controller =
                Robolectric.buildActivity(PDFOpener.class, intent.putExtra("pdfFileName", label));
        // Recorded before setup, so a screen whose start throws is still destroyed by closeAll.
        OPENED.add(controller);
        // setup drives the screen through create, start, resume and making it visible, so whatever
        // it does on start, such as the permission request, has happened when this returns.
        controller.setup();
        return controller.get();
    }

    static File saved(String name) {
        // The app's private files directory, where the screen keeps downloads under names such as
        // SolCl10MCh1.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    static void save() throws Exception {
        Files.write(saved(FILE).toPath(), SAVED);
    }

    /** Starts the screen on a saved copy and waits for the card. */
    static PDFOpener openSaved() throws Exception {
        save();
        PDFOpener activity = open(LABEL);
        awaitToast(" pdf downloaded ");
        return activity;
    }

    static void saveNightMode(boolean night) {
        // Must run before open, because the flag is read when a screen starts; commit writes it
        // synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("ABHOPositive", Context.MODE_PRIVATE)
                .edit().putBoolean("NightMode", night).commit();
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the screen sees as offline, which leads to the No Internet
        // Connection dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the toast is the latest one, while the download runs on its thread. */
    static void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            // Toasts posted from the download thread only appear once the main looper runs them;
            // 500 rounds of 20 ms give about 10 s.
            shadowOf(Looper.getMainLooper()).idle();
            // Only the latest toast is compared, so a match that is followed by another toast
            // before this check is missed.
            if (text.equals(ShadowToast.getTextOfLatestToast())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("no toast \"" + text + "\", latest: " + ShadowToast.getTextOfLatestToast());
    }

    /** Runs the main looper until more than the given number of toasts have been shown, or 10 s pass. */
    static void awaitToastsAfter(int shown) throws InterruptedException {
        // Unlike awaitToast, running out of time ends silently, and callers check the toast
        // themselves.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() <= shown; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String title(PDFOpener activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    static boolean nightRendering(PDFOpener activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so a pending load has been applied, then reads the viewer's private
        // nightMode field by reflection.
        return ReflectionHelpers.getField(activity.findViewById(R.id.pdfView), "nightMode");
    }

    @Test
    public void savedCopyShowsTheCardWithoutARequest() throws Exception {
        PDFOpener activity = openSaved();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.card).getVisibility());
        assertEquals("Showing PDF \uD83D\uDC4D", title(activity));
        // Unchanged bytes show that the screen used the saved copy instead of downloading over it.
        assertArrayEquals(SAVED, Files.readAllBytes(saved(FILE).toPath()));
    }

    @Test
    public void tappingTheCardViewsTheSavedFileWithTheSavedNightMode() throws Exception {
        saveNightMode(true);
        PDFOpener activity = openSaved();

        // Tapping the card swaps it for the viewer, which shows the saved file with the label as
        // title.
        activity.findViewById(R.id.card).performClick();

        assertEquals(LABEL, title(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.card).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdfView).getVisibility());
        assertTrue(nightRendering(activity));
    }

    @Test
    public void lightModeReloadsWithoutNightRendering() throws Exception {
        saveNightMode(true);
        PDFOpener activity = openSaved();
        activity.findViewById(R.id.card).performClick();
        assertTrue(nightRendering(activity));

        // Light mode reloads the viewer without night rendering, even though the saved flag is
        // still true.
        shadowOf(activity).clickMenuItem(R.id.light_mode);

        assertEquals("Light mode ON", ShadowToast.getTextOfLatestToast());
        assertEquals(LABEL, title(activity));
        assertFalse(nightRendering(activity));
    }

    @Test
    public void darkModeForcesNightRenderingAndKeepsTheSavedFlag() throws Exception {
        PDFOpener activity = openSaved();

        // The item with id menu_refresh is the one that turns dark mode on.
        shadowOf(activity).clickMenuItem(R.id.menu_refresh);

        assertEquals("Dark mode ON", ShadowToast.getTextOfLatestToast());
        assertTrue(nightRendering(activity));
        // Dark mode from the menu is not written back: the flag was never saved and still reads
        // false.
        assertFalse(activity.getSharedPreferences("ABHOPositive", Context.MODE_PRIVATE)
                .getBoolean("NightMode", false));
    }

    @Test
    public void deleteRemovesTheSavedCopyAndCloses() throws Exception {
        PDFOpener activity = openSaved();

        shadowOf(activity).clickMenuItem(R.id.delete);

        assertEquals("PDF Is Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(saved(FILE).exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteWithNothingSavedOfflineSaysNotFoundAndShowsTheDialog() throws Exception {
        goOffline();
        PDFOpener activity = open(LABEL);
        awaitToast(" unable to download pdf");
        // Clears the dialog from the failed start, so the dialog found below must be one that the
        // delete showed.
        ShadowAlertDialog.reset();

        shadowOf(activity).clickMenuItem(R.id.delete);

        assertEquals("PDF not Found", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        // With nothing to delete, the screen stays open, unlike the delete of a saved copy.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storagePermissionIsRequestedAtTheStart() throws Exception {
        // No storage server runs in this class, so the screen is given a saved copy to show.
        save();
        PDFOpener activity = open(LABEL);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void afterADenialTheRationaleComesFirst() throws Exception {
        save();
        // Marks the permission as once denied, which makes the screen explain before it asks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        PDFOpener activity = open(LABEL);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage Permission needed", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // The positive button leads to the real request, again with code 1, once the posted click
        // has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);

        // The earlier click dismissed the dialog, so it is shown again before its negative button
        // is tried.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGrantStartsTheDownloadAgain() throws Exception {
        PDFOpener activity = openSaved();
        // Counted after the first download's toast, so exactly one more toast proves that the
        // grant ran the download again.
        int shown = ShadowToast.shownToastCount();

        // Called directly, as the system would after a grant; code 1 matches the request made at
        // start.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        awaitToastsAfter(shown);
        assertEquals(" pdf downloaded ", ShadowToast.getTextOfLatestToast());
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void aDenialSaysSoAndLeaves() throws Exception {
        save();
        PDFOpener activity = open(LABEL);

        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSavedFlagPicksNightModeAndTheme() throws Exception {
        save();
        TypedValue light = new TypedValue();

        PDFOpener day = open(LABEL);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // isLightTheme resolves to non-zero in a light theme; the same TypedValue is reused and
        // overwritten below.
        day.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
        assertTrue(light.data != 0);

        saveNightMode(true);
        // The first screen stays open in OPENED; only this second one, started after the flag is
        // saved, must be night.
        PDFOpener night = open(LABEL);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        night.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, light, true);
        assertEquals(0, light.data);
    }

    @Test
    public void bannerIsAddedAndLoadedAndTheInterstitialShown() throws Exception {
        save();
        PDFOpener activity = open(LABEL);

        LinearLayout banner = activity.findViewById(R.id.fb_banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The AdView here only gets a background from loadAd, so a non-null one shows that the
        // banner was loaded.
        assertNotNull(banner.getChildAt(0).getBackground());
        // The InterstitialAd here calls onInterstitialDisplayed synchronously from show, so the
        // screen's log line is already there when setup returns.
        assertTrue(ShadowLog.getLogsForTag("PDFOpener").stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
    }
}
