/*
 * Reuses PDFOpenerTest's open, awaitToastsAfter and title helpers, so it sees the screen exactly
 * as the tests do. It asserts nothing, so a failed download still prints its state.
 */
package com.quametix.class10maths;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.sun.net.httpserver.HttpsServer;

import firebasestorage.StorageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The start, not a test: mvn -q test -Dtest=Start -Dlabel="Chapter 1 Real Numbers" [-Dstorage=folder].
 * Robolectric launches PDFOpener with the label while the Firebase Storage stand-in serves the
 * folder (stubs/storage unless one is given). Once the download ends it prints what the screen
 * shows, then taps the card.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Binds port 443 like the tests, so it cannot run while another server holds that port.
        HttpsServer storage = StorageServer.start(new File(System.getProperty("storage", "stubs/storage")));
        try {
            // As a user who has granted storage permission: until then the download fails.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PDFOpener activity = PDFOpenerTest.open(System.getProperty("label"));
            // The task's end shows its toasts.
            PDFOpenerTest.awaitToastsAfter(0);
            // awaitToastsAfter gives up silently after about 10 s, so without a toast the lines
            // below print whatever state the screen reached.
            View card = activity.findViewById(R.id.card);
            System.out.println("title: " + PDFOpenerTest.title(activity));
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("seek bar: " + ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
            System.out.println("card: " + (card.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            // Lists every file in the app's files directory, so a saved copy shows with its
            // length, which can be compared with the served file.
            for (File saved : activity.getFilesDir().listFiles()) {
                System.out.println("saved file: " + saved.getName() + ", " + saved.length() + " bytes");
            }

            card.performClick();
            // Runs what the tap posted before the title and viewer are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("after tapping the card, title: " + PDFOpenerTest.title(activity));
            System.out.println("viewer: " + (activity.findViewById(R.id.pdfView).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        } finally {
            // Stops in finally so port 443 is freed even when the screen throws.
            storage.stop(0);
        }
    }
}
