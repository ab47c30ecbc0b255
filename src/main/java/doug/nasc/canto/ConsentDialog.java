package doug.nasc.canto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class ConsentDialog {

    MainActivity activity;
    SharedPreferences preferences;

    public ConsentDialog(MainActivity activity) {
        this.activity = activity;
        preferences = activity.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /**
     * Only an agreed consent opens the menu at once; a refused or revoked one is asked again.
     */
    public void checkConsent() {
        if (preferences.getBoolean("personalized", false)) {
            activity.showMenu();
        } else {
            showConsentDialog("NO", "YES, Continue.", true);
        }
    }

    /**
     * Either answer is stored. At the start (firstRun) no layout is set yet, so the answer then
     * opens the menu; from the menu the menu stays as it is.
     */
    public void showConsentDialog(String refuseLabel, String agreeLabel, final boolean firstRun) {
        new AlertDialog.Builder(activity)
                .setTitle("Personalised ads")
                .setMessage("This app shows ads. Do you agree to the ads being personalised for you?")
                .setCancelable(false)
                .setPositiveButton(agreeLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(true, firstRun);
                    }
                })
                .setNegativeButton(refuseLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answer(false, firstRun);
                    }
                })
                .show();
    }

    private void answer(boolean agreed, boolean firstRun) {
        preferences.edit().putBoolean("personalized", agreed).apply();
        if (firstRun) {
            activity.showMenu();
        }
    }
}
