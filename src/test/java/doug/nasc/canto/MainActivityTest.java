/*
 * Drives MainActivity under Robolectric through the consent dialog, the menu, the loading screen
 * and the chord screen, and checks what each one shows. The helpers build on each other: launch
 * starts an activity, answer clicks a button on the latest dialog, menu agrees to consent, and
 * chordScreen presses start and waits for loading to end. The field screen is asserted as 1 on the
 * menu, 3 while loading and 2 on the chord screen. A stored consent answer carries over to later
 * launches in the same test, so the order of launches matters.
 */
package doug.nasc.canto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.concurrent.FutureTask;

import setget.chords.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each call starts a new activity through its full start-up; whether it shows the consent
     * dialog or the menu depends on answers stored by earlier launches.
     */
    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * This returns the most recently shown dialog, so after a start that asks nothing it still
     * returns the earlier one, which the check at 223 relies on.
     */
    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void answer(int button) {
        // Idling after the click lets posted work, such as setting the menu layout, run before the
        // caller asserts.
        dialog().getButton(button).performClick();
        idle();
    }

    private MainActivity menu() {
        MainActivity activity = launch();
        answer(AlertDialog.BUTTON_POSITIVE);
        return activity;
    }

    private void idle() {
        // Runs the work posted to the main looper so that its effects can be seen by the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** LoadTask sleeps on AsyncTask's serial executor: what is queued after it runs once it ends. */
    private void waitForLoading() throws Exception {
        // The empty task is queued behind LoadTask on the same serial executor, so get() returns
        // only after loading ends; idle then runs the results posted back to the main thread.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get();
        idle();
    }

    private void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private MainActivity chordScreen() throws Exception {
        MainActivity activity = menu();
        click(activity, R.id.btStart);
        waitForLoading();
        return activity;
    }

    private String chordText(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtChord)).getText().toString();
    }

    private Bitmap shownBitmap(MainActivity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img)).getDrawable()).getBitmap();
    }

    private int shownColour(MainActivity activity) {
        // The centre of the scaled bitmap is compared with the asset's corner pixel, so the check
        // holds only where those two pixels share a colour.
        Bitmap shown = shownBitmap(activity);
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    private int assetColour(MainActivity activity, String asset) throws Exception {
        try (InputStream stream = activity.getAssets().open(asset)) {
            return BitmapFactory.decodeStream(stream).getPixel(0, 0);
        }
    }

    @Test
    public void startAsksConsentOnlyUntilTheUserAgrees() {
        MainActivity activity = launch();
        AlertDialog consent = dialog();
        assertEquals("Personalised ads", shadowOf(consent).getTitle());
        assertFalse(shadowOf(consent).isCancelable());
        assertEquals("YES, Continue.", consent.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("NO", consent.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        answer(AlertDialog.BUTTON_NEGATIVE);
        // Refusing at the first run still opens the menu, screen 1.
        assertEquals(1, activity.screen);
        assertNotNull(activity.findViewById(R.id.btStart));

        // refused: asked again, and agreeing opens the menu
        activity = launch();
        // A different dialog means consent was asked again after the refusal.
        assertTrue(dialog() != consent);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertNotNull(activity.findViewById(R.id.btStart));

        // agreed: the next start opens the menu at once
        consent = dialog();
        activity = launch();
        assertSame(consent, dialog());
        assertNotNull(activity.findViewById(R.id.btStart));
    }

    @Test
    public void startLoadsThenShowsCMajWithTheBanner() throws Exception {
        MainActivity activity = menu();
        click(activity, R.id.btStart);
        assertEquals(3, activity.screen);
        waitForLoading();
        assertEquals(2, activity.screen);
        assertEquals(12, ((Spinner) activity.findViewById(R.id.spinner1)).getCount());
        assertEquals(28, ((Spinner) activity.findViewById(R.id.spinner2)).getCount());
        // The banner view is now inside the chord screen's adMob container.
        assertSame(activity.findViewById(R.id.adMob), activity.adView.getParent());
        assertEquals("C maj", chordText(activity));
        assertEquals("C maj", ShadowToast.getTextOfLatestToast());
        assertEquals(assetColour(activity, "a165201.png"), shownColour(activity));
    }

    @Test
    public void pickingASharpChordShowsBothNamesAndItsScaledPicture() throws Exception {
        MainActivity activity = chordScreen();
        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(1);
        idle();
        ((Spinner) activity.findViewById(R.id.spinner2)).setSelection(12);
        idle();
        assertEquals("C# m7 or Db m7", chordText(activity));
        assertEquals("Cs m7", ShadowToast.getTextOfLatestToast());
        assertEquals(assetColour(activity, "a165539.png"), shownColour(activity));
        Bitmap shown = shownBitmap(activity);
        // For example, with a screen width of 480: 480 - 144 = 336 wide and 672 high.
        int width = activity.screenWidth - (int) (activity.screenWidth * 0.3f);
        assertTrue(width > 0);
        assertEquals(width, shown.getWidth());
        assertEquals(2 * width, shown.getHeight());
    }

    @Test
    public void backShowsTheInterstitialOnceAndTheMenuRebuildsTheChords() throws Exception {
        MainActivity activity = chordScreen();
        // Back on the chord screen passes through loading and drops the chord images; after
        // loading the pending interstitial is cleared and the menu returns.
        activity.onBackPressed();
        assertEquals(3, activity.screen);
        assertNull(activity.chordImages);
        waitForLoading();
        assertFalse(activity.interstitialPending);
        assertEquals(1, activity.screen);
        assertNotNull(activity.findViewById(R.id.btStart));

        click(activity, R.id.btStart);
        waitForLoading();
        // 336 pictures are 12 first-spinner entries times 28 second-spinner entries.
        assertEquals(336, activity.chordImages.size());
        assertEquals("C maj", chordText(activity));
        assertSame(activity.findViewById(R.id.adMob), activity.adView.getParent());

        // A second back, with no interstitial pending, still returns to the menu.
        activity.onBackPressed();
        waitForLoading();
        assertEquals(1, activity.screen);
        assertNotNull(activity.findViewById(R.id.btStart));
    }

    @Test
    public void backWhileLoadingDoesNothing() throws Exception {
        MainActivity activity = menu();
        click(activity, R.id.btStart);
        // Back during loading neither leaves screen 3 nor finishes the activity.
        activity.onBackPressed();
        assertEquals(3, activity.screen);
        assertFalse(activity.isFinishing());
        waitForLoading();
        assertEquals(2, activity.screen);
    }

    @Test
    public void aboutShowsTheChordCount() {
        MainActivity activity = menu();
        click(activity, R.id.btSobre);
        assertEquals("About", shadowOf(dialog()).getTitle());
        assertEquals("336 Chords for Guitar.", shadowOf(dialog()).getMessage());
        assertEquals("Close", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText());
    }

    @Test
    public void revokeIsStoredAndTheMenuStays() {
        MainActivity activity = menu();
        View start = activity.findViewById(R.id.btStart);
        click(activity, R.id.revokeButton);
        AlertDialog revoke = dialog();
        assertEquals("YES, Continue.", revoke.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("REVOKE", revoke.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        answer(AlertDialog.BUTTON_NEGATIVE);
        // The same view instance shows that revoking from the menu does not set its layout again.
        assertSame(start, activity.findViewById(R.id.btStart));

        // The refusal stored by REVOKE makes the next start ask again.
        launch();
        assertTrue(dialog() != revoke);
    }

    @Test
    public void closeAndBackOnTheMenuFinish() {
        MainActivity activity = menu();
        // Both the close button and back on the menu finish the activity.
        click(activity, R.id.btFechar);
        assertTrue(activity.isFinishing());

        activity = menu();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
