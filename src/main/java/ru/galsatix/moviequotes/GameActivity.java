/*
 * Shows one quote item of a level, chosen by intent extras, and takes the player's answer through
 * InputBox. Completing the item marks it done, shows dialogs and adds coins. Reaching the unlock
 * threshold also adds the new-level bonus. The hint button either asks for confirmation or
 * refuses, depending on the balance. The position is saved every time the activity stops.
 */
package ru.galsatix.moviequotes;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class GameActivity extends FragmentActivity implements InputBox.CallBack, TopBar.IHintCallBack
{
    public final static String levelNumberKey =     "level number";
    public final static String levelItemKey =       "level item number";

    private InputBox inBox;

    private int curLvl, levelItem;

    private LevelsData levelsData;
    private TopBar topBar;
    private CoinHolder coinHolder;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        
        inBox = (InputBox)findViewById(R.id.inputBox);

        Intent intent = getIntent();
        // Both extras default to 0 when they are absent, which opens the first item of the first
        // level.
        curLvl =    intent.getIntExtra(levelNumberKey, 0);
        levelItem = intent.getIntExtra(levelItemKey, 0);
        
        final MovieQuotesApp app = (MovieQuotesApp)getApplication();
        levelsData = app.getLavelsData();
        coinHolder = app.getCoinHolder();
        
        topBar = (TopBar)findViewById(R.id.topBar);

        inBox.SetData(levelsData.getLevelItem(curLvl, levelItem));
        inBox.setCallBackListner(this);

        TextView quote = (TextView)findViewById(R.id.textQuotes);
        quote.setText(levelsData.getQuote(curLvl, levelItem));
        quote.setMovementMethod(new ScrollingMovementMethod());

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving in onStop records the current item each time the screen leaves view, not only
        // when it is completed.
        levelsData.save(curLvl, levelItem);
    }

    @Override
    public void OnComplete()
    {
        // Completion is recorded before getComplitCount runs, so the count already includes this
        // item.
        levelsData.complete(curLvl, levelItem);

        // Display dialogFragment
        DialogFragment completeDialog = MovieQuotesDialogFragment.newInstance(MovieQuotesDialogFragment.DialogType.onComplit.ordinal());
        completeDialog.show(getSupportFragmentManager(), "dialogOnComplit");
        //Check Level open: 8 completed items unlock a new level
        if (levelsData.getComplitCount(curLvl) == LevelsData._minToUnclock){ //New Level open
        	coinHolder.OnUnlockNewLevel();
        	
        	DialogFragment newLevelDialog = MovieQuotesDialogFragment.newInstance(MovieQuotesDialogFragment.DialogType.newLevelOpen.ordinal());
        	newLevelDialog.show(getSupportFragmentManager(), "dialogNewLevelOpen");
        }
        // The 15 coins for the item are added after any unlock bonus.
        coinHolder.OnComplete();
        	
        
    }

    public void doContinueClick(){finish();}
    
    public void useHintFix(){
    	// Coins are charged only when fixChar returns true, so a hint that fixes nothing costs
    	// nothing.
    	if (inBox.fixChar())
    		coinHolder.GetHint();
    }
    
	@Override
	public void onHintButtonClick() {
		// A balance of at least hintPrice (20) shows the confirmation dialog, and anything less
		// shows the refusal. The charge itself happens later, in useHintFix.
		if (coinHolder.isHintAble()){
			DialogFragment useHintAsk = MovieQuotesDialogFragment.newInstance(MovieQuotesDialogFragment.DialogType.useHintAsk.ordinal());
			useHintAsk.show(getSupportFragmentManager(), "dialogUseHintAsk");
		}
		else{
			DialogFragment cannotUseHint = MovieQuotesDialogFragment.newInstance(MovieQuotesDialogFragment.DialogType.cannotUseHint.ordinal());
			cannotUseHint.show(getSupportFragmentManager(), "dialogCannotUseHint");
		}
	}
    
}
