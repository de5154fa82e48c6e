/*
 * Exercises PDFOpener's download path end to end. Each test starts an HTTPS server over the
 * stubs/storage folder and opens the screen with a chapter label through PDFOpenerTest's shared
 * helpers. It then waits on the main looper for the download's closing toast and checks the saved
 * file, seek bar, card, title and dialog.
 */
package com.quametix.class10maths;

import static com.quametix.class10maths.PDFOpenerTest.awaitToast;
import static com.quametix.class10maths.PDFOpenerTest.closeAll;
import static com.quametix.class10maths.PDFOpenerTest.goOffline;
import static com.quametix.class10maths.PDFOpenerTest.open;
import static com.quametix.class10maths.PDFOpenerTest.saved;
import static com.quametix.class10maths.PDFOpenerTest.title;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.sun.net.httpserver.HttpsServer;

import firebasestorage.StorageServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

/** Downloads through the Firebase Storage stand-in, which serves stubs/storage. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The object that the label Chapter 1 Real Numbers is expected to fetch. Tests compare the
     * saved copy with it byte for byte, so changing this file changes what they expect.
     */
    private static final File SERVED = new File("stubs/storage/all ncert sol/class 10th/maths/Chapter-1-Real Numbers.pdf");
    private HttpsServer storage;

    @Before
    public void startStorage() throws Exception {
        // Until storage permission is granted, the task's own request is cancelled and it fails.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        storage = StorageServer.start(new File("stubs/storage"));
    }

    @After
    public void stopStorage() {
        closeAll();
        // A zero delay stops the server at once, freeing port 443 for the next test.
        storage.stop(0);
    }

    @Test
    public void aServedLabelIsSavedUnderItsOwnNameAndShown() throws Exception {
        PDFOpener activity = open("Chapter 1 Real Numbers");
        assertEquals("Class 10th Solutions", title(activity));
        // Blocks for up to about 10 s while the download runs on its own thread. The leading and
        // trailing spaces are part of the expected text.
        awaitToast(" pdf downloaded ");

        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), Files.readAllBytes(saved("SolCl10MCh1").toPath()));
        assertEquals(100, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
        assertEquals(View.GONE, activity.findViewById(R.id.seekBar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card).getVisibility());
        assertEquals("Showing PDF \uD83D\uDC4D", title(activity));
    }

    @Test
    public void aLabelTheServerLacksLeavesNoFile() throws Exception {
        PDFOpener activity = open("Chapter 2 Polynomials");
        awaitToast(" unable to download pdf");

        // The served folder has no object for this label, so the server's 404 must leave neither a
        // file nor the card.
        assertFalse(saved("SolCl10MCh2").exists());
        assertEquals(View.GONE, activity.findViewById(R.id.card).getVisibility());
        // Permission is granted: asking again would have its grant restart the failing download.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aServerThatSendsNoLengthStillSavesTheWholeFile() throws Exception {
        // createContext throws for a path that is already bound, so the default handler is removed
        // first.
        storage.removeContext("/");
        storage.createContext("/", exchange -> {
            // A length of 0 makes HttpServer send the body chunked, with no Content-Length, so the
            // download cannot size itself from the header. This handler also serves the one file
            // for any path.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream body = exchange.getResponseBody()) {
                Files.copy(SERVED.toPath(), body);
            }
        });
        PDFOpener activity = open("Chapter 1 Real Numbers");
        awaitToast(" pdf downloaded ");

        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), Files.readAllBytes(saved("SolCl10MCh1").toPath()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void offlineTheDialogsOkClosesTheScreen() throws Exception {
        goOffline();
        PDFOpener activity = open("Chapter 1 Real Numbers");
        awaitToast(" unable to download pdf");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
        assertFalse(saved("SolCl10MCh1").exists());
        // The button's click is delivered through a posted message, so the looper must idle before
        // the screen is seen finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
