package doug.nasc.canto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.InputStream;

import setget.chords.R;

public class MainActivity extends Activity {

    // 1 = menu, 2 = chord screen, 3 = loading screen
    public int screen = 1;
    public int screenWidth = 0;
    AdView adView;
    AdRequest.Builder adRequestBuilder;
    InterstitialAd interstitialAd = null;
    boolean interstitialPending = true;
    public boolean musicPlaying = false;
    MediaPlayer mediaPlayer = null;
    ArrayMap<String, String> chordImages;
    TextView chordText;
    ImageView chordImage;
    Handler handler = new Handler();
    ConsentDialog consentDialog;




    ///LOAD BITMAP from assets and scale it to the screen width
    private Bitmap loadBitmap(String filename) {
        // If the asset cannot be opened, the exception is swallowed and istr stays null. The
        // failure then shows up in the decode or scale step and is caught in showChord.
        AssetManager assetManager = getAssets();
        InputStream istr = null;

        try {
            istr = assetManager.open(filename);
        } catch (Exception e) {

        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            istr.close();
        } catch (Exception e) {

        }

        // The target width is 70% of the screen width, and the height is always twice the width,
        // whatever the asset's own proportions. For example, 1080 px gives 1080 - 324 = 756 px
        // wide and 1512 px high.
        int smallWidth = screenWidth - (int) (screenWidth * 0.3f);

        // screenWidth is only set in showMenu. While it is still 0, the size works out to 0 and
        // createScaledBitmap throws.
        return Bitmap.createScaledBitmap(bitmap, smallWidth, smallWidth * 2, false);
    }

    /**
     * Posting to the handler puts the toast and the ImageView update on the UI thread. The handler
     * was created with the activity, on that thread.
     */
    public void showChord(final String name) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                // Any failure while loading the image ends here and leaves the previous image in
                // place; the toast has already been shown. This includes a name with no entry in
                // the map, or a map that has been nulled.
                try {
                    Toast.makeText(MainActivity.this, name, Toast.LENGTH_SHORT).show();
                    chordImage.setImageBitmap(loadBitmap(chordImages.get(name)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reuses the existing map when there is one and clears it first, so calling this more than
     * once never leaves stale or duplicate entries. It is called from LoadTask's worker thread.
     */
    public void loadChordMap() {

        if (chordImages == null) {
            chordImages = new ArrayMap<String, String>();
        } else {
            chordImages.clear();
        }


        //////////////// A L L   C H O R D S//////////////////////

        //C
        chordImages.put("C maj", "a165201.png");// C chord
        // Keys are "<root> <quality>" with exactly one space. Sharp roots are written with "s"
        // (Cs, Ds, Fs, Gs, As), because the spinner handlers build keys by replacing "#" with "s".
        // Values are asset file names.
        chordImages.put("C 5", "a165204.png");// C5 CHORD
        chordImages.put("C 6", "a165207.png");// C6 CHORD
        chordImages.put("C 7", "a165210.png");// C7 CHORD
        chordImages.put("C maj7", "a165213.png");// CMAJ7 CHORD
        chordImages.put("C 9", "a165216.png");// C9 CHORD
        chordImages.put("C maj9", "a165218.png");// CMAJ9 CHORD
        chordImages.put("C 11", "a165221.png");// C11 CHORD
        chordImages.put("C 13", "a165223.png");// C13 CHORD
        chordImages.put("C maj13", "a165225.png");// CMAJ13 CHORD
        chordImages.put("C min", "a165228.png");// CMIN CHORD
        chordImages.put("C m6", "a165230.png");// CM6  CHORD
        chordImages.put("C m7", "a165232.png");// CM7 CHORD
        chordImages.put("C m9", "a165235.png");// CM9 CHORD
        chordImages.put("C m11", "a165237.png");// CM11 CHORD
        chordImages.put("C m13", "a165240.png");// CM13 CHORD
        chordImages.put("C m(maj7)", "a165242.png");// CMMAJ7 CHORD
        chordImages.put("C sus2", "a165245.png");// CSUS2  CHORD
        chordImages.put("C sus4", "a165247.png");// CSUS4 CHORD
        chordImages.put("C dim", "a165249.png");// CDIM CHORD
        // Every root has the same 28 qualities. 12 roots × 28 = 336 entries, which matches the
        // count in the About dialog.
        chordImages.put("C aug", "a165252.png");// CAUG CHORD
        chordImages.put("C 6/9", "a165255.png");// C6-9 CHORD
        chordImages.put("C 7sus4", "a165258.png");// C7SUS4 CHORD
        chordImages.put("C 7b5", "a165300.png");// C7♭5 CHORD
        chordImages.put("C 7b9", "a165304.png");// C7♭9 CHORD
        chordImages.put("C 9sus4", "a165307.png");// C9SUS4 CHORD
        chordImages.put("C add9", "a165310.png");// CADD9 CHORD
        chordImages.put("C aug9", "a165313.png");// CAUG9 CHORD

        //C#/Db
        chordImages.put("Cs maj", "a165510.png");// C# CHORD
        chordImages.put("Cs 5", "a165513.png");// C#5 CHORD
        chordImages.put("Cs 6", "a165515.png");// C#6 CHORD
        chordImages.put("Cs 7", "a165517.png");// C#7 CHORD
        chordImages.put("Cs maj7", "a165519.png");// C#MAJ7 CHORD
        chordImages.put("Cs 9", "a165523.png");// C#9 CHORD
        chordImages.put("Cs maj9", "a165525.png");// C#MAJ9 CHORD
        chordImages.put("Cs 11", "a165527.png");// C#11 CHORD
        chordImages.put("Cs 13", "a165529.png");// C#13 CHORD
        chordImages.put("Cs maj13", "a165532.png");// C#MAJ13 CHORD
        chordImages.put("Cs min", "a165534.png");// C#MIN CHORD
        chordImages.put("Cs m6", "a165537.png");// C#M6 CHORD
        chordImages.put("Cs m7", "a165539.png");// C#M7 CHORD
        chordImages.put("Cs m9", "a165541.png");// C#M9 CHORD
        chordImages.put("Cs m11", "a165544.png");// C#M11 CHORD
        chordImages.put("Cs m13", "a165546.png");// C#M13 CHORD
        chordImages.put("Cs m(maj7)", "a165549.png");// C#MMAJ7 CHORD
        chordImages.put("Cs sus2", "a165551.png");// C#SUS2 CHORD
        chordImages.put("Cs sus4", "a165553.png");// C#SUS4 CHORD
        chordImages.put("Cs dim", "a165556.png");// C#DIM CHORD
        chordImages.put("Cs aug", "a165558.png");// C#AUG CHORD
        chordImages.put("Cs 6/9", "a165600.png");// C#6/9 CHORD
        chordImages.put("Cs 7sus4", "a165603.png");// C#7SUS4 CHORD
        chordImages.put("Cs 7b5", "a165606.png");// C#7♭5 CHORD
        chordImages.put("Cs 7b9", "a165609.png");// C#7♭9 CHORD
        chordImages.put("Cs 9sus4", "a165612.png");// C#9SUS4 CHORD
        chordImages.put("Cs add9", "a165614.png");// C#ADD9 CHORD
        chordImages.put("Cs aug9", "a165617.png");// C#AUG9 CHORD

        //D
        chordImages.put("D maj", "a165714.png");// D CHORD
        chordImages.put("D 5", "a165718.png");// D5 CHORD
        chordImages.put("D 6", "a165720.png");// D6 CHORD
        chordImages.put("D 7", "a165723.png");// D7 CHORD
        chordImages.put("D maj7", "a165727.png");// DMAJ7 CHORD
        chordImages.put("D 9", "a165730.png");// D9 CHORD
        chordImages.put("D maj9", "a165733.png");// DMAJ9 CHORD
        chordImages.put("D 11", "a165736.png");// D11 CHORD
        chordImages.put("D 13", "a165738.png");// D13 CHORD
        chordImages.put("D maj13", "a165741.png");// DMAJ13 CHORD
        chordImages.put("D min", "a165744.png");// DMIN CHORD
        chordImages.put("D m6", "a165747.png");// DM6 CHORD
        chordImages.put("D m7", "a165749.png");// DM7  CHORD
        chordImages.put("D m9", "a165752.png");// DM9 CHORD
        chordImages.put("D m11", "a165754.png");// DM11  CHORD
        chordImages.put("D m13", "a165757.png");// DM13  CHORD
        chordImages.put("D m(maj7)", "a165800.png");// DMMAJ7 CHORD
        chordImages.put("D sus2", "a165802.png");// DSUS2 CHORD
        chordImages.put("D sus4", "a165805.png");// DSUS4 CHORD
        chordImages.put("D dim", "a165807.png");// DDIM CHORD
        chordImages.put("D aug", "a165810.png");// DAUG CHORD
        chordImages.put("D 6/9", "a165813.png");// D6/9 CHORD
        chordImages.put("D 7sus4", "a165816.png");// D7SUS4 CHORD
        chordImages.put("D 7b5", "a165818.png");// D7♭5 CHORD
        chordImages.put("D 7b9", "a165821.png");// D7♭9 CHORD
        chordImages.put("D 9sus4", "a165824.png");// D9SUS4 CHORD
        chordImages.put("D add9", "a165827.png");// DADD9 CHORD
        chordImages.put("D aug9", "a165829.png");// DAUG9 CHORD
        chordImages.put("Ds maj", "a165939.png");// D# chord
        chordImages.put("Ds 5", "a165943.png");// D#5 chord
        chordImages.put("Ds 6", "a165946.png");// D#6 chord
        chordImages.put("Ds 7", "a165949.png");// D#7 chord
        chordImages.put("Ds maj7", "a165952.png");// D#maj7 chord
        chordImages.put("Ds 9", "a165955.png");// D#9 chord
        chordImages.put("Ds maj9", "a165958.png");// D#maj9 chord
        chordImages.put("Ds 11", "a170001.png");// D#11 chord
        chordImages.put("Ds 13", "a170004.png");// D#13 chord
        chordImages.put("Ds maj13", "a170007.png");// D#maj13 chord
        chordImages.put("Ds min", "a170010.png");// D#min chord
        chordImages.put("Ds m6", "a170013.png");// D#m6 chord
        chordImages.put("Ds m7", "a170016.png");// D#m7 chord
        chordImages.put("Ds m9", "a170022.png");// D#m9 chord
        chordImages.put("Ds m11", "a170025.png");// D#m11 chord
        chordImages.put("Ds m13", "a170029.png");// D#m13 chord
        chordImages.put("Ds m(maj7)", "a170032.png");// D#mmaj7 chord
        chordImages.put("Ds sus2", "a170034.png");// D#sus2 chord
        chordImages.put("Ds sus4", "a170037.png");// D#sus4 chord
        chordImages.put("Ds dim", "a170040.png");// D#dim chord
        chordImages.put("Ds aug", "a170043.png");// D#aug chord
        chordImages.put("Ds 6/9", "a170046.png");// Ds6/9 chord
        chordImages.put("Ds 7sus4", "a170051.png");// D#7sus4 chord
        chordImages.put("Ds 7b5", "a170054.png");// Ds7♭5 chord
        chordImages.put("Ds 7b9", "a170057.png");// Ds7♭9 chord
        chordImages.put("Ds 9sus4", "a170100.png");// D#9sus4 chord
        chordImages.put("Ds add9", "a170102.png");// D#add9 chord
        chordImages.put("Ds aug9", "a170105.png");// D#aug9 chord

        //E
        chordImages.put("E maj", "a170234.png");// E CHORD
        chordImages.put("E 5", "a170238.png");// E5 CHORD
        chordImages.put("E 6", "a170240.png");// E6 CHORD
        chordImages.put("E 7", "a170242.png");// E7 CHORD
        chordImages.put("E maj7", "a170245.png");// EMAJ7 CHORD
        chordImages.put("E 9", "a170248.png");// E9 CHORD
        chordImages.put("E maj9", "a170250.png");// EMAJ9 CHORD
        chordImages.put("E 11", "a170253.png");// E11 CHORD
        chordImages.put("E 13", "a170256.png");// E13 CHORD
        chordImages.put("E maj13", "a170258.png");// EMAJ13 CHORD
        chordImages.put("E min", "a170301.png");// EMIN CHORD
        chordImages.put("E m6", "a170303.png");// EM6 CHORD
        chordImages.put("E m7", "a170306.png");// EM7 CHORD
        chordImages.put("E m9", "a170308.png");// EM9 CHORD
        chordImages.put("E m11", "a170311.png");// EM11 CHORD
        chordImages.put("E m13", "a170313.png");// EM13 CHORD
        chordImages.put("E m(maj7)", "a170316.png");// EMMAJ7 CHORD
        chordImages.put("E sus2", "a170319.png");// ESUS2 CHORD
        chordImages.put("E sus4", "a170321.png");// ESUS4 CHORD
        chordImages.put("E dim", "a170324.png");// EDIM CHORD
        chordImages.put("E aug", "a170327.png");// EAUG CHORD
        chordImages.put("E 6/9", "a170329.png");// E6/9  CHORD
        chordImages.put("E 7sus4", "a170332.png");// E7SUS4 CHORD
        chordImages.put("E 7b5", "a170335.png");// E7♭5 CHORD
        chordImages.put("E 7b9", "a170338.png");// E7♭9 CHORD
        chordImages.put("E 9sus4", "a170341.png");// E9SUS4 CHORD
        chordImages.put("E add9", "a170343.png");// EADD9 CHORD
        chordImages.put("E aug9", "a170346.png");// EAUG9 CHORD

        //F
        chordImages.put("F maj", "a170415.png");// F CHORD
        chordImages.put("F 5", "a170418.png");// F5 CHORD
        chordImages.put("F 6", "a170421.png");// F6 CHORD
        chordImages.put("F 7", "a170424.png");// F7 CHORD
        chordImages.put("F maj7", "a170427.png");// FMAJ7 CHORD
        chordImages.put("F 9", "a170430.png");// F9 CHORD
        chordImages.put("F maj9", "a170434.png");// FMAJ9 CHORD
        chordImages.put("F 11", "a170437.png");// F11 CHORD
        chordImages.put("F 13", "a170440.png");// F13 CHORD
        chordImages.put("F maj13", "a170442.png");// FMAJ13 CHORD
        chordImages.put("F min", "a170446.png");// FMIN CHORD
        chordImages.put("F m6", "a170449.png");// FM6 CHORD
        chordImages.put("F m7", "a170452.png");// FM7 CHORD
        chordImages.put("F m9", "a170454.png");// FM9 CHORD
        chordImages.put("F m11", "a170457.png");// FM11 CHORD
        chordImages.put("F m13", "a170500.png");// FM13 CHORD
        chordImages.put("F m(maj7)", "a170503.png");// FMMAJ7 CHORD
        chordImages.put("F sus2", "a170505.png");// FSUS2 CHORD
        chordImages.put("F sus4", "a170508.png");// FSUS4 CHORD
        chordImages.put("F dim", "a170511.png");// FDIM CHORD
        chordImages.put("F aug", "a170514.png");// FAUG CHORD
        chordImages.put("F 6/9", "a170516.png");// F6/9 CHORD
        chordImages.put("F 7sus4", "a170519.png");// F7SUS4 CHORD
        chordImages.put("F 7b5", "a170522.png");// F7♭5 CHORD
        chordImages.put("F 7b9", "a170525.png");// F7♭9 CHORD
        chordImages.put("F 9sus4", "a170529.png");// F9SUS4 CHORD
        chordImages.put("F add9", "a170531.png");// FADD9 CHORD
        chordImages.put("F aug9", "a170534.png");// FAUG9 CHORD

        //F#/Gb
        chordImages.put("Fs maj", "a170600.png");// F# CHORD
        chordImages.put("Fs 5", "a170603.png");// F#5 CHORD
        chordImages.put("Fs 6", "a170605.png");// F#6 CHORD
        chordImages.put("Fs 7", "a170609.png");// F#7 CHORD
        chordImages.put("Fs maj7", "a170611.png");// F#MAJ7 CHORD
        chordImages.put("Fs 9", "a170614.png");// F#9 CHORD
        chordImages.put("Fs maj9", "a170617.png");// F#MAJ9 CHORD
        chordImages.put("Fs 11", "a170620.png");// F#11 CHORD
        chordImages.put("Fs 13", "a170625.png");// F#13 CHORD
        chordImages.put("Fs maj13", "a170628.png");// F#MAJ13 CHORD
        chordImages.put("Fs min", "a170630.png");// F#MIN CHORD
        chordImages.put("Fs m6", "a170634.png");// F#M6 CHORD
        chordImages.put("Fs m7", "a170637.png");// F#M7 CHORD
        chordImages.put("Fs m9", "a170639.png");// F#M9 CHORD
        chordImages.put("Fs m11", "a170642.png");// F#M11 CHORD
        chordImages.put("Fs m13", "a170645.png");// F#M13 CHORD
        chordImages.put("Fs m(maj7)", "a170649.png");// F#MMAJ7 CHORD
        chordImages.put("Fs sus2", "a170651.png");// F#SUS2 CHORD
        chordImages.put("Fs sus4", "a170654.png");// F#SUS4 CHORD
        chordImages.put("Fs dim", "a170657.png");// F#DIM CHORD
        chordImages.put("Fs aug", "a170700.png");// F#AUG CHORD
        chordImages.put("Fs 6/9", "a170703.png");// F#6/9 CHORD
        chordImages.put("Fs 7sus4", "a170705.png");// F#7SUS4 CHORD
        chordImages.put("Fs 7b5", "a170708.png");// F#7♭5 CHORD
        chordImages.put("Fs 7b9", "a170711.png");// F#7♭9 CHORD
        chordImages.put("Fs 9sus4", "a170714.png");// F#9SUS4 CHORD
        chordImages.put("Fs add9", "a170717.png");// F#ADD9 CHORD
        chordImages.put("Fs aug9", "a170720.png");// F#AUG9 CHORD

        //g
        chordImages.put("G maj", "a170835.png");// G CHORD
        chordImages.put("G 5", "a170840.png");// G5 CHORD
        chordImages.put("G 6", "a170843.png");// G6 CHORD
        chordImages.put("G 7", "a170846.png");// G7 CHORD
        chordImages.put("G maj7", "a170849.png");// GMAJ7 CHORD
        chordImages.put("G 9", "a170852.png");// G9 CHORD
        chordImages.put("G maj9", "a170855.png");// GMAJ9CHORD
        chordImages.put("G 11", "a170858.png");// G11 CHORD
        chordImages.put("G 13", "a170901.png");// G13 CHORD
        chordImages.put("G maj13", "a170904.png");// GMAJ13 CHORD
        chordImages.put("G min", "a170907.png");// GMIN CHORD
        chordImages.put("G m6", "a170910.png");// GM6 CHORD
        chordImages.put("G m7", "a170915.png");// GM7 CHORD
        chordImages.put("G m9", "a170918.png");// GM9 CHORD
        chordImages.put("G m11", "a170921.png");// GM11 CHORD
        chordImages.put("G m13", "a170925.png");// GM13 CHORD
        chordImages.put("G m(maj7)", "a170928.png");// GMMAJ7 CHORD
        chordImages.put("G sus2", "a170931.png");// GSUS2 CHORD
        chordImages.put("G sus4", "a170934.png");// GSUS4 CHORD
        chordImages.put("G dim", "a170937.png");// GDIM CHORD
        chordImages.put("G aug", "a170941.png");// GAUG CHORD
        chordImages.put("G 6/9", "a170944.png");// G6/9 CHORD
        chordImages.put("G 7sus4", "a170948.png");// G7SUS4 CHORD
        chordImages.put("G 7b5", "a170951.png");// G7♭5 CHORD
        chordImages.put("G 7b9", "a170954.png");// G7♭9 CHORD
        chordImages.put("G 9sus4", "a170957.png");// G9SUS4 CHORD
        chordImages.put("G add9", "a171000.png");// GADD9 CHORD
        chordImages.put("G aug9", "a171004.png");// GAUG9 CHORD

        //G#/Ab
        chordImages.put("Gs maj", "a171035.png");// G# CHORD
        chordImages.put("Gs 5", "a171038.png");// G#5 CHORD
        chordImages.put("Gs 6", "a171041.png");// G#6 CHORD
        chordImages.put("Gs 7", "a171044.png");// G#7 CHORD
        chordImages.put("Gs maj7", "a171047.png");// G#MAJ7 CHORD
        chordImages.put("Gs 9", "a171050.png");// G#9 CHORD
        chordImages.put("Gs maj9", "a171053.png");// G#MAJ9 CHORD
        chordImages.put("Gs 11", "a171056.png");// G#11 CHORD
        chordImages.put("Gs 13", "a171059.png");// G#13 CHORD
        chordImages.put("Gs maj13", "a171102.png");// G#MAJ13 CHORD
        chordImages.put("Gs min", "a171105.png");// G#MIN CHORD
        chordImages.put("Gs m6", "a171109.png");// G#M6 CHORD
        chordImages.put("Gs m7", "a171112.png");// G#M7 CHORD
        chordImages.put("Gs m9", "a171115.png");// G#M9 CHORD
        chordImages.put("Gs m11", "a171118.png");// G#M11 CHORD
        chordImages.put("Gs m13", "a171121.png");// G#M13 CHORD
        chordImages.put("Gs m(maj7)", "a171124.png");// G#MMAJ7 CHORD
        chordImages.put("Gs sus2", "a171127.png");// G#SUS2 CHORD
        chordImages.put("Gs sus4", "a171130.png");// G#SUS4 CHORD
        chordImages.put("Gs dim", "a171133.png");// G#DIM CHORD
        chordImages.put("Gs aug", "a171136.png");// G#AUG CHORD
        chordImages.put("Gs 6/9", "a171139.png");// G#6/9 CHORD
        chordImages.put("Gs 7sus4", "a171142.png");// G#7SUS4 CHORD
        chordImages.put("Gs 7b5", "a171145.png");// G#7♭5 CHORD
        chordImages.put("Gs 7b9", "a171148.png");// G#7♭9 CHORD
        chordImages.put("Gs 9sus4", "a171153.png");// G#9SUS4 CHORD
        chordImages.put("Gs add9", "a171155.png");// G#ADD9 CHORD
        chordImages.put("Gs aug9", "a171158.png");// G#AUG9 CHORD

        //A 
        chordImages.put("A maj", "a171230.png");// A CHORD
        chordImages.put("A 5", "a171233.png");// A5 CHORD
        chordImages.put("A 6", "a171237.png");// A6 CHORD
        chordImages.put("A 7", "a171240.png");// A7 CHORD
        chordImages.put("A maj7", "a171243.png");// AMAJ7 CHORD
        chordImages.put("A 9", "a171246.png");// A9 CHORD
        chordImages.put("A maj9", "a171249.png");// AMAJ9 CHORD
        chordImages.put("A 11", "a171251.png");// A11 CHORD
        chordImages.put("A 13", "a171255.png");// A13 CHORD
        chordImages.put("A maj13", "a171258.png");// AMAJ13 CHORD
        chordImages.put("A min", "a171301.png");// AMIN CHORD
        chordImages.put("A m6", "a171303.png");// AM6 CHORD
        chordImages.put("A m7", "a171306.png");// AM7 CHORD
        chordImages.put("A m9", "a171309.png");// AM9 CHORD
        chordImages.put("A m11", "a171313.png");// AM11 CHORD
        chordImages.put("A m13", "a171316.png");// AM13 CHORD
        chordImages.put("A m(maj7)", "a171320.png");// AMMAJ7 CHORD
        chordImages.put("A sus2", "a171323.png");// ASUS2 CHORD
        chordImages.put("A sus4", "a171326.png");// ASUS4 CHORD
        chordImages.put("A dim", "a171328.png");// ADIM CHORD
        chordImages.put("A aug", "a171331.png");// AAUG CHORD
        chordImages.put("A 6/9", "a171335.png");// A6/9 CHORD
        chordImages.put("A 7sus4", "a171338.png");// A7SUS4 CHORD
        chordImages.put("A 7b5", "a171341.png");// A7♭5 CHORD
        chordImages.put("A 7b9", "a171344.png");// A7♭9 CHORD
        chordImages.put("A 9sus4", "a171347.png");// A9SUS4 CHORD
        chordImages.put("A add9", "a171350.png");// AADD9 CHORD
        chordImages.put("A aug9", "a171353.png");// AAUG9 CHORD

        //A#/Bb
        chordImages.put("As maj", "a171437.png");// A# CHORD
        chordImages.put("As 5", "a171440.png");// A#5 CHORD
        chordImages.put("As 6", "a171443.png");// A#6 CHORD
        chordImages.put("As 7", "a171445.png");// A#7 CHORD
        chordImages.put("As maj7", "a171448.png");// A#MAJ7 CHORD
        chordImages.put("As 9", "a171452.png");// A#9 CHORD
        chordImages.put("As maj9", "a171455.png");// A#MAJ9 CHORD
        chordImages.put("As 11", "a171458.png");// A#11 CHORD
        chordImages.put("As 13", "a171501.png");// A#13 CHORD
        chordImages.put("As maj13", "a171504.png");// A#MAJ13 CHORD
        chordImages.put("As min", "a171508.png");// A#MIN CHORD
        chordImages.put("As m6", "a171511.png");// A#M6 CHORD
        chordImages.put("As m7", "a171513.png");// A#M7 CHORD
        chordImages.put("As m9", "a171516.png");// A#M9 CHORD
        chordImages.put("As m11", "a171519.png");// A#M11 CHORD
        chordImages.put("As m13", "a171523.png");// A#M13 CHORD
        chordImages.put("As m(maj7)", "a171526.png");// A#MMAJ7 CHORD
        chordImages.put("As sus2", "a171529.png");// A#SUS2 CHORD
        chordImages.put("As sus4", "a171532.png");// A#SUS4 CHORD
        chordImages.put("As dim", "a171535.png");// A#DIM CHORD
        chordImages.put("As aug", "a171538.png");// A#AUG CHORD
        chordImages.put("As 6/9", "a171541.png");// A#6/9 CHORD
        chordImages.put("As 7sus4", "a171544.png");// A#7SUS4 CHORD
        chordImages.put("As 7b5", "a171547.png");// A#7♭5 CHORD
        chordImages.put("As 7b9", "a171550.png");// A#7♭9 CHORD
        chordImages.put("As 9sus4", "a171553.png");// A#9SUS4 CHORD
        chordImages.put("As add9", "a171557.png");// A#ADD9 CHORD
        chordImages.put("As aug9", "a171601.png");// A#AUG9 CHORD

        //B
        chordImages.put("B maj", "a171640.png");// B CHORD
        chordImages.put("B 5", "a171643.png");// B5 CHORD
        chordImages.put("B 6", "a171646.png");// B6 CHORD
        chordImages.put("B 7", "a171649.png");// B7 CHORD
        chordImages.put("B maj7", "a171652.png");// BMAJ7 CHORD
        chordImages.put("B 9", "a171655.png");// B9 CHORD
        chordImages.put("B maj9", "a171658.png");// BMAJ9 CHORD
        chordImages.put("B 11", "a171701.png");// B11 CHORD
        chordImages.put("B 13", "a171703.png");// B13 CHORD
        chordImages.put("B maj13", "a171706.png");// BMAJ13 CHORD
        chordImages.put("B min", "a171710.png");// BMIN CHORD
        chordImages.put("B m6", "a171713.png");// BM6 CHORD
        chordImages.put("B m7", "a171716.png");// BM7 CHORD
        chordImages.put("B m9", "a171719.png");// BM9 CHORD
        chordImages.put("B m11", "a171722.png");// BM11 CHORD
        chordImages.put("B m13", "a171725.png");// BM13 CHORD
        chordImages.put("B m(maj7)", "a171729.png");// BMMAJ7 CHORD
        chordImages.put("B sus2", "a171732.png");// BSUS2 CHORD
        chordImages.put("B sus4", "a171735.png");// BSUS4 CHORD
        chordImages.put("B dim", "a171738.png");// BDIM CHORD
        chordImages.put("B aug", "a171740.png");// BAUG CHORD
        chordImages.put("B 6/9", "a171743.png");// B6/9 CHORD
        chordImages.put("B 7sus4", "a171746.png");// B7SUS4 CHORD
        chordImages.put("B 7b5", "a171749.png");// B7♭5 CHORD
        chordImages.put("B 7b9", "a171752.png");// B7♭9 CHORD
        chordImages.put("B 9sus4", "a171755.png");// B9SUS4 CHORD
        chordImages.put("B add9", "a171758.png");// BADD9 CHORD
        chordImages.put("B aug9", "a171801.png");// BAUG9 CHORD
    }

    /**
     * The player is released and nulled, so a second call finds nothing to release and changes
     * nothing. Any exception from the player is swallowed.
     */
    public void stopMusic() {
        musicPlaying = false;
        try {
            if (musicPlaying && mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
        } catch (Exception e) {

        }
    }

    /**
     * This builds a fresh layout on every visit, so the view references and spinner listeners are
     * looked up and set again each time.
     */
    public void showChordScreen() {

        screen = 2;
        setContentView(R.layout.activity_main);

        chordText = findViewById(R.id.txtChord);

        LinearLayout adLayout = findViewById(R.id.adMob);


        // There is only one AdView, and it moves between layouts. A view that still has a parent
        // cannot be added to another one, so it is removed from the previous chord layout first.
        // It is reloaded only when moved; the first visit uses the load started in showMenu.
        if (adView.getParent() != null) {// detach the ad view from its previous layout and reload it
            LinearLayout mom = (LinearLayout) adView.getParent();
            mom.removeView(adView);
            adView.loadAd(adRequestBuilder.build());
        }

        adLayout.addView(adView);

        final Spinner firstSpinner = findViewById(R.id.spinner1);
        final Spinner secondSpinner = findViewById(R.id.spinner2);



        chordImage = findViewById(R.id.img);


        // A Spinner also reports its initial selection, so the screen opens with a chord already
        // shown without any tap.
        firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String root = String.valueOf(firstSpinner.getSelectedItem());
                String quality = String.valueOf(secondSpinner.getSelectedItem());
                // A "#" after the first character marks an item holding two names joined by "or".
                // For example, "C# or Db" with "maj" shows both names and looks up "Cs maj". The
                // item must contain "or"; otherwise lista[1] does not exist.
                if (root.indexOf("#") > 0) {

                    String[] lista = root.split("or");

                    lista[0]=lista[0].trim();
                    lista[1]=lista[1].trim();
                    chordText.setText(lista[0] + " " + quality + " or " + lista[1] + " " + quality);

                    // Only the name before "or" is used for the lookup, with "#" turned into "s"
                    // to match the map keys.
                    showChord(lista[0].replace("#", "s") + " " + quality);

                } else {

                    chordText.setText(root + " " + quality);
                    // The key needs a single space between root and quality, or chordImages.get
                    // finds nothing.
                    showChord(root + " " + quality);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same lookup as the first spinner, so changing either spinner shows the chord for the
        // current pair of selections.
        secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String root = String.valueOf(firstSpinner.getSelectedItem());
                String quality = String.valueOf(secondSpinner.getSelectedItem());
                if (root.indexOf("#") > 0) {

                    String[] lista = root.split("or");

                    lista[0]=lista[0].trim();
                    lista[1]=lista[1].trim();
                    chordText.setText(lista[0] + " " + quality + " or " + lista[1] + " " + quality);
                    showChord(lista[0].replace("#", "s") + " " + quality);

                } else {
                    chordText.setText(root + " " + quality);
                    showChord(root + " " + quality);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



    }

    /**
     * screen 3 marks the loading layout; onBackPressed has no branch for it.
     */
    public void showLoadingScreen() {
        screen = 3;
        setContentView(R.layout.loading);
    }

    /**
     * The AdView and the interstitial are each created only once. Later visits to the menu just
     * rebuild the layout and its buttons.
     */
    public void showMenu() {
        if (adView == null) {
            // Limit ads to the G content rating.
            RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
            builder.setMaxAdContentRating("G");
            MobileAds.setRequestConfiguration(builder.build());
            adView = new AdView(this);
            // The ad size, unit and request builder are set only when initialization completes.
            // adRequestBuilder stays null until then.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    //Assigning the InitializationCompleteCallback method here
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    adRequestBuilder = new AdRequest.Builder();
                    adView.loadAd(new AdRequest.Builder().build());

                }
            });
        }


        // The same interstitial object is kept for the life of the activity. Its listener sends
        // the user back to the menu when it closes, which completes the chord-screen-to-menu path.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    showMenu();
                }
            });

            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);


        }


        // The width is read each time the menu is shown. The chord bitmaps are scaled from this
        // value.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        screenWidth = size.x;

        screen = 1;
        setContentView(R.layout.menu);

        findViewById(R.id.revokeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consentDialog.showConsentDialog("REVOKE", "YES, Continue.", false);
            }
        });

        findViewById(R.id.btStart).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The task is created while screen is still 1, so it builds the chord map and then
                // opens the chord screen.
                new LoadTask().execute("");
            }
        });

        findViewById(R.id.btFechar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.btSobre).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("About")
                        .setMessage("336 Chords for Guitar.")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNegativeButton("Close", null)
                        .show();
            }
        });

    }

    /**
     * Back depends on the current screen. On the menu (1) it finishes the activity. On the chord
     * screen (2) it goes back through the loading screen to the menu. During loading (3) it does
     * nothing.
     */
    public void onBackPressed() {

        if (screen == 1) {
            finish();
        } else if (screen == 2) {

            // The map is dropped here. Starting again from the menu rebuilds it, because
            // loadChordMap creates a new map when the field is null.
            chordImages.clear();
            chordImages = null;
            stopMusic();

            // screen is still 2 at this point, so the task takes its return-to-menu path.
            new LoadTask().execute("");
        }
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onStop() {
        super.onStop();
    }

    protected void onDestroy() {

        System.gc();
        super.onDestroy();
        super.finish();
    }

    public void onClick(View v) {

    }

    /**
     * The window feature has to be requested before any content view is set. That is why no layout
     * is set in this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        // consent dialog
        consentDialog = new ConsentDialog(this);
        // No layout is set here; this method shows nothing until some other call sets one.
        consentDialog.checkConsent();


    }

    /////LOAD SPLASH SCREEN AND LOAD INFO IN ANOTHER THREAD
    class LoadTask extends AsyncTask<String, Void, String> {

        /**
         * The screen value is captured in the constructor, before execute() runs onPreExecute and
         * switches screen to 3. Creating the task and executing it later would lose the screen the
         * user came from.
         */
        public int screenState = 1;

        /**
         * 1 means the task was started from the menu and leads to the chord screen. Any other
         * value means it was started from the chord screen and leads back to the menu.
         */
        public LoadTask() {
            screenState = screen;
        }

        /**
         * Runs on a worker thread, so the chord map is built while the loading layout is already
         * visible.
         */
        @Override
        protected String doInBackground(String... param) {

            if (screenState == 1) {
                loadChordMap();
            }
            try {
                // The loading screen always stays up for about two seconds, even when there is
                // nothing to load, as on the way back to the menu.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }

            return null;
        }

        /**
         * Runs on the UI thread, so it may replace the content view.
         */
        protected void onPostExecute(String s) {

            if (screenState == 1) {
                showChordScreen();
            } else {

                // interstitialPending starts true and is only ever cleared, so the interstitial is
                // shown at most once per activity instance. interstitialAd is set here, because
                // the menu creates it before the Start button that leads to the chord screen is
                // wired.
                if (interstitialPending && interstitialAd.isLoaded()) {
                    interstitialPending = false;
                    // showMenu is not called on this branch; the listener's onAdClosed calls it
                    // when the ad is dismissed.
                    interstitialAd.show();
                } else {
                    showMenu();
                }
            }
        }

        /**
         * Runs on the UI thread before doInBackground and sets screen to 3, which makes
         * onBackPressed ignore Back while loading.
         */
        @Override
        protected void onPreExecute() {

            showLoadingScreen();
        }
    }
}
