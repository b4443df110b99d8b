/*
 * Builds every game dialog from one fragment class, selected by a DialogType ordinal stored in the
 * fragment arguments. newInstance packs the ordinal under "type", and onCreateDialog maps it back
 * to the enum and builds an AlertDialog. Its buttons either close it or call back into the app:
 * reset clears LevelsData and CoinHolder, onComplit and useHintAsk call methods on the hosting
 * GameActivity, and pleaseRate opens the store page. Prices shown in messages come from CoinHolder
 * constants.
 */
package ru.galsatix.moviequotes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;

import java.util.Random;

public class MovieQuotesDialogFragment extends DialogFragment {

    /**
     * Dialogs are identified by ordinal, so reordering these constants changes which dialog an
     * existing fragment shows.
     */
    public enum DialogType {
        todayBonus,
        reset,
        onComplit,
        useHintAsk,
        cannotUseHint,
        newLevelOpen,
        closedLevel,
        pleaseRate;
    }

    static MovieQuotesDialogFragment newInstance(int diltype) {
        MovieQuotesDialogFragment f = new MovieQuotesDialogFragment();

        // Fragment arguments survive recreation, so the type is still available when the dialog is
        // rebuilt after a configuration change.
        Bundle args = new Bundle();
        args.putInt("type", diltype);
        f.setArguments(args);

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
        final DialogType type = DialogType.values()[getArguments().getInt("type")];

        Dialog result = null;
        Context context = getActivity();
        // A null listener still lets the button dismiss the dialog, so buttons given this only
        // close it.
        final DialogInterface.OnClickListener doNothing = null;

        switch(type) {
            case todayBonus:
                // The prices passed to getString here and below fill format placeholders in the
                // string resources.
                result = new AlertDialog.Builder(context)
                        .setTitle(R.string.everydayTitle)
                        .setMessage(getResources().getString(R.string.everydayText, CoinHolder.everydayBonusPrice))
                        .setNeutralButton(R.string.close, doNothing)
                        .create();
                break;
            case reset:
                result = new AlertDialog.Builder(context)
                        .setMessage(R.string.resetComment)
                        .setNegativeButton(android.R.string.no, doNothing)
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Resets level progress, which also refreshes the
                                        // registered adapters, and then the coin balance.
                                        MovieQuotesApp app = (MovieQuotesApp)getActivity().getApplication();
                                        app.getLavelsData().reset();
                                        app.getCoinHolder().reset();
                                    }
                                })
                        .create();
                // Message-only dialogs drop the title area; this is requested before the dialog is
                // first shown.
                result.requestWindowFeature(Window.FEATURE_NO_TITLE);
                break;
            case onComplit:
                result = new AlertDialog.Builder(context)
                        .setMessage(getResources().getString(R.string.complitText, CoinHolder.levelCompletePrice))
                        .setNeutralButton(R.string.contin, new DialogInterface.OnClickListener() {
                            // Casts the host, so this dialog type must be shown from a
                            // GameActivity.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                ((GameActivity)getActivity()).doContinueClick();
                            }
                        })
                        .create();

                // Picks one of three completion titles at random; nextInt(3) yields 0, 1 or 2,
                // matching the cases below.
                Random r = new Random();
                int index = r.nextInt(3);
                switch (index){
                    case 0:
                        result.setTitle(R.string.complitTitle1);
                        break;
                    case 1:
                        result.setTitle(R.string.complitTitle2);
                        break;
                    case 2:
                        result.setTitle(R.string.complitTitle3);
                        break;
                }
                break;
            case useHintAsk:
                result = new AlertDialog.Builder(context)
                        .setTitle(R.string.useHintAsk)
                        .setMessage(getResources().getString(R.string.useHintComment, CoinHolder.hintPrice))
                        .setNegativeButton(android.R.string.no, doNothing)
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    // Also relies on a GameActivity host; the hint is applied only
                                    // on yes.
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        ((GameActivity)getActivity()).useHintFix();
                                    }
                                })
                        .create();
                break;
            case cannotUseHint:
                result = new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.cantUseHintComment)
                        .setNeutralButton(R.string.close, doNothing)
                        .create();
                result.requestWindowFeature(Window.FEATURE_NO_TITLE);
                break;
            case newLevelOpen:
                result = new AlertDialog.Builder(context)
                        .setTitle(R.string.newLevelUnlocked)
                        .setMessage(getResources().getString(R.string.newLevelUnlockedText, CoinHolder.unlockNewLevelPrice))
                        .setNeutralButton(R.string.close, doNothing)
                        .create();
                break;
            case closedLevel:
                result = new AlertDialog.Builder(context)
                        .setTitle(R.string.closedDialogTitle)
                        .setMessage(R.string.closedDialogText)
                        .setNeutralButton(R.string.close, doNothing)
                        .create();
                break;
            case pleaseRate:
                result = new AlertDialog.Builder(context)
                        .setTitle(R.string.rate_title)
                        .setMessage(R.string.rate_text)
                        .setNegativeButton(R.string.no_thanks, doNothing)
                        .setPositiveButton(R.string.rate,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Asks the system to view this package's store page
                                        // through the market URI scheme.
                                        Intent iMarket = new Intent(Intent.ACTION_VIEW);
                                        iMarket.setData(Uri.parse("market://details?id=ru.galsatix.moviequotes"));
                                        try {
                                            startActivity(iMarket);
                                        } catch (ActivityNotFoundException e) {
                                            // No installed app handles the market URI, so the dialog just closes.
                                        }
                                    }
                                })
                        .create();
        }
        // All eight types have a case, so result is set for every valid ordinal.
        return result;

    }
}
