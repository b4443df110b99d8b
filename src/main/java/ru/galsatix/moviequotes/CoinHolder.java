/*
 * Keeps the player's coin balance in a private preferences file and grants a 60-coin bonus on the
 * first launch of a new day. Every balance change goes through SetCount, which updates the field
 * and then writes it in the background. The constructor loads the balance, checks the stored
 * last-launch date for the daily bonus, and then records the current date. GetHint, OnComplete and
 * OnUnlockNewLevel also redraw the view registered through SetDependentView, if there is one, so
 * it shows the new balance.
 */
package ru.galsatix.moviequotes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import java.util.Calendar;

public class CoinHolder {
	
	/**
	 * The task reads _count when it runs, not when it is queued, so it saves whatever balance is
	 * current at that moment.
	 */
	private class SaveCountTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params) {
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putInt(coins_count_key, _count);
			editor.apply();
			
			return null;
		}
		
	}
	
    public int GetCount() { return _count; }
    private void SetCount(int count)
    {
    	_count = count;
		new SaveCountTask().execute();
    }
    
    private static final String coins_holder_file_key = "ru.galsatix.moviequotes.ch";
    private static final String coins_count_key= "coins count";
    private static final String last_date = "last date";
    
    public static final int levelCompletePrice = 15;
    public static final int hintPrice = 20;
    public static final int unlockNewLevelPrice = 100;
    public static final int everydayBonusPrice = 60;
    
    private final SharedPreferences sharedPref;
    private int _count;
    private static final int startCount = 0;
    private View dependentView = null;
    
    private boolean _todayBonus = false;
    
    /**
     * This is a one-shot read: it returns true at most once after a daily bonus and clears the
     * flag, so a second call returns false.
     */
    public boolean getTodayBonus()
    {
    	boolean rez = _todayBonus; 
    	_todayBonus = false;
    	return rez;
    }
    
    CoinHolder(Context context)
    {
    	sharedPref = context.getSharedPreferences(coins_holder_file_key, Context.MODE_PRIVATE);
        
        //Read current score from preferences
        _count = sharedPref.getInt(coins_count_key, startCount);
        
        //Everyday bonus
        Calendar curDate = Calendar.getInstance();
        Calendar lastDate = Calendar.getInstance();
        // A stored value of 0 means no date has been saved yet, as on the very first launch, so no
        // bonus is given then.
        long ld = sharedPref.getLong(last_date, 0);
        if (ld != 0){
        	lastDate.setTimeInMillis(ld);
        	// Only the day of the year is compared. A last launch on day 100 and a current launch
        	// on day 101 add 60 coins. A launch on the same day number in a later year adds
        	// nothing.
        	if (curDate.after(lastDate) && curDate.get(Calendar.DAY_OF_YEAR) != lastDate.get(Calendar.DAY_OF_YEAR))
        	{
        		_todayBonus = true;
        		SetCount(GetCount()+everydayBonusPrice);
        	}
        }
        
        //Save current date
    	SharedPreferences.Editor editor = sharedPref.edit();
		// The date is rewritten on every construction, so the next check compares against this
		// launch.
		editor.putLong(last_date, curDate.getTimeInMillis());
		editor.apply();
    }
    
    //Reset coins counter to start value
    public void reset(){
    	SetCount(startCount);
    }
    
    public void SetDependentView(View view)
    {
    	dependentView = view;
    	// The view must not be null here. It is redrawn at once so it shows the current balance.
    	dependentView.invalidate();
    }
    
    public boolean isHintAble()
    {
    	return _count >= hintPrice;
    }
    
    public void GetHint()
    {
    	// The balance is not checked here. Callers check isHintAble first, as GameActivity does
    	// before offering a hint.
    	SetCount(GetCount() - hintPrice);
    	if (dependentView != null) dependentView.invalidate();
    }
    
    public void OnComplete()
    {
    	//Sum to coins count and save
    	SetCount(GetCount()+levelCompletePrice);
    	if (dependentView != null) dependentView.invalidate();
    }
    
    public void OnUnlockNewLevel()
    {
    	//Add coins as bonus
    	SetCount(GetCount() + unlockNewLevelPrice);
    	if (dependentView != null) dependentView.invalidate();
    }
}
