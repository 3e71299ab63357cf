/*
 * Static helper bound to one MainActivity that is stored through setActivity. It maps the app's
 * package name to a small market code, and from that code derives per-market ARM values and
 * redirect URLs. It also shows dialogs whose button handlers dispatch on an int id to native
 * methods, browser intents or activity.finish. Every method that reads the static activity field
 * throws NullPointerException until setActivity has run. The popups and startProgressBar post
 * their work through runOnUiThread, so they can be called from a non-UI thread.
 */
package com.daldavel.wrapper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;

import com.daldavel.minigameparadise.normal.freefull.google.global.android.common.MainActivity;
import com.daldavel.minigameparadise.normal.freefull.google.global.android.common.R;

public class WrapperUserDefined {
	
    /**
     * Static, so calling setActivity on the singleton replaces the activity used by every static
     * method.
     */
    static MainActivity activity = null; // YOUR_ACTIVITY is your Android Activity

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static WrapperUserDefined wrapperUserDefined = new WrapperUserDefined();
	
	public static WrapperUserDefined getInstance(){
		return wrapperUserDefined;
	}	

	public void setActivity(MainActivity _activity) {
		activity = _activity;
	}
	
	/**
	 * Maps a package name to its market code.
	 * @param pName - package name to look up; 0 is returned if none matches
	 */
	public static int getCurrentMarket ( String pName )
	{
		// compareTo returning 0 means the strings are equal, and a null pName throws
		// NullPointerException. This overload knows only codes 1 to 4, so the two package names
		// that the no-argument version maps to 5 and 6 get 0 here.
		int returnresult = 0;

		if ( pName.compareTo ( "com.daldavel.minigameparadise.normal.freefull.samsungapps.kr.android.samsung" ) == 0 )
			returnresult = 4;
		else if ( pName.compareTo ( "com.daldavel.minigameparadise.up.freefull.tstore.kr.android.common" ) == 0 )
			returnresult = 1;
		else if ( pName.compareTo ( "com.daldavel.minigameparadise.up.freefull.olleh.kr.android.common" ) == 0 )
			returnresult = 2;
		else if ( pName.compareTo ( "com.daldavel.minigameparadise.up.freefull.oz.kr.android.common" ) == 0 )
			returnresult = 3;
		
	    return returnresult;
	}
	
	public static int getCurrentMarket()
	{
		int returnresult = 0;

		// Reads the running activity's own package name; it yields codes 1 to 6, and 0 for any
		// other package.
		if ( activity.getPackageName().compareTo( "com.daldavel.minigameparadise.up.freefull.tstore.kr.android.common" ) == 0 )
			returnresult = 1;
		else if ( activity.getPackageName().compareTo( "com.daldavel.minigameparadise.up.freefull.olleh.kr.android.common" ) == 0 )
			returnresult = 2;
		else if ( activity.getPackageName().compareTo( "com.daldavel.minigameparadise.up.freefull.oz.kr.android.common" ) == 0 )
			returnresult = 3;
		else if ( activity.getPackageName().compareTo( "com.daldavel.minigameparadise.normal.freefull.samsungapps.kr.android.samsung" ) == 0 )
			returnresult = 4;
		else if ( activity.getPackageName().compareTo( "com.daldavel.minigameparadise.normal.freefull.google.global.android.common" ) == 0 )
			returnresult = 5;
		else if ( activity.getPackageName().compareTo( "com.daldavel.minigameparadise.normal.freefull.google.cn.android.common" ) == 0 )
			returnresult = 6;

		return returnresult;
	}
	
	/**
	 * Shifts market codes 1, 2 and 3 down to 0, 1 and 2; for example a package that maps to code 2
	 * gives ArmType 1. Code 4, code 0 and any other code leave -1.
	 */
	public static int getArmType(String pName)
	{	
		int ArmType = -1;		
		switch(getCurrentMarket(pName))
		{
		case 1:
			ArmType = 0;		
			break;
		case 2:
			ArmType = 1;		
			break;
		case 3:
			ArmType = 2;		
			break;
		}
		return ArmType;
	}
	/**
	 * Unlike getArmType, this uses the activity's package name. Only codes 1 and 3 set an id;
	 * every other code, including 2, keeps the initial empty string.
	 */
	public static String getArmID()
	{	
		String ArmID = "";		
		switch(getCurrentMarket())
		{
		case 1:
			ArmID = "YOUR_TSTORE_ARM_ID";		
			break;
		case 3:
			ArmID = "YOUR_OZ_ARM_ID";
			break;
		}
		return ArmID;
	}
	
	/**
	 * Each market code from 1 to 6 selects its own redirect address, and code 0 leaves the empty
	 * initial value.
	 */
	static String getURL(){
		
		String url = "";
		switch(getCurrentMarket()){
			case 1:
				url = "http://m.gamevendor.example/r?c=1460";
				break;
			case 2:
				url = "http://m.gamevendor.example/r?c=1574";
				break;
			case 3:
				url = "http://m.gamevendor.example/r?c=1575";
				break;				
			case 4:
				url = "http://m.gamevendor.example/r?c=2172";
				break;
			case 5:
				url = "http://m.gamevendor.example/r?c=1609";
				break;
			case 6:
				url = "http://m.gamevendor.example/r?c=1868";
				break;
		}
		return url;
	}
	
	public static void GotoMoreGames()
	{
		// Takes the address from a string resource, not from getURL, so it is the same for every
		// market.
		String DALDAVEL_URI = activity.getResources().getString(R.string.DaldaVel_URL);

		Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(DALDAVEL_URI));
        activity.startActivity(viewIntent);
	}
	
	 /**
	  * Shows a dialog with only an OK button. Id 1 chains into yesnoPopup with id 8, so the user
	  * is asked again and the answer goes to SMSAgreement. Id 2 calls hubLogin, and any other id
	  * just closes the dialog.
	  */
	 public static void alertPopup(final String title, final String msg, final int id)
	    {
	    	activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					new AlertDialog.Builder(activity)
					.setIcon(null)
					.setTitle(title)
					.setMessage(msg)
					.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{	
						public void onClick(DialogInterface dialog, int whichButton)
						{ 
							switch(id)
							{
							case 1:
								yesnoPopup(      "안내", "SMS 수신에 동의를 하시는 경우 예시게임즈의 새로운 소식 및 이벤트에 대한 정보를 로 제공해 드립니다. 수신에 동의하시겠습니까?", 8);
								break;
							case 2:
								hubLogin();
								break;
							}					
						} 
					})	
					.setOnKeyListener(DialogKeyListener)
					.show();
				}		    	
		    });	    	
	    }
	 /**
	  * OK dispatches on id, and ids with no case, such as 4, 6 and 7, only close the dialog.
	  * Cancel acts only for ids 6 and 8, which both call SMSAgreement(false). All other ids do
	  * nothing on Cancel.
	  */
	 public static void yesnoPopup(final String title, final String msg, final int id)
	    {
		 activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					new AlertDialog.Builder(activity)
					.setTitle(title)
					.setMessage(msg)
					.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{ 
						public void onClick(DialogInterface dialog, int whichButton)
						{ 
							switch(id)
							{
								// Sends the user to the market-specific address chosen by getURL.
								case 0: //USE OK BUTTON
									GotoURL(getURL());
									break;
		
								case 1:	//USE OK BUTTON
									setScene(24);
									break;
								case 2:
									GotoURL("http://m.gamevendor.example/r?c=376"); // mobile web 
									break;
								case 3:
									GotoURL("http://m.gamevendor.example/r?c=376"); // mobile web 
									break;								
								case 5:
									activity.finish();
									break;
								case 8:
									SMSAgreement(true);
									break;
								case 9:
									// Opens a second confirmation whose texts come from native
									// getText, with id 11, so the upload starts only after the
									// user confirms twice.
									yesnoPopup(      getText(366), getText(368), 11);

									break;
								case 10:
									downloadData();
									break;
								case 11:
									uploadData();
									break;
								case 12:
									hubLogin();
									break;
								
							}
							
						} 
					})		    	
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							switch(id)			
							{
							// Case 6 falls through into case 8, so both ids decline the SMS
							// agreement.
							case 6:
							case 8:	//USE CANCEL BUTTON
								SMSAgreement(false);
								break;
							}
						}
					})
					.setOnKeyListener(DialogKeyListener)
					.show();
				}		    	
		    });
	    	
	    }
	 /**
	  * OK closes the activity, the Cancel button has a null listener and only dismisses, and More
	  * Games calls native code. No key listener is set, so the keys can still dismiss this dialog.
	  */
	 public static void exitPopup(final String title, final String msg)
	    {
	    	activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {	
					new AlertDialog.Builder(activity)
					.setTitle(title)
					.setMessage(msg)
					.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{ 
						public void onClick(DialogInterface dialog, int whichButton)
						{ 
							activity.finish();
						} 
					})		    	
					.setNeutralButton("Cancel", null)
					.setNegativeButton("More Games", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							WrapperUserDefined.ShowHUBMoreGames();
						}
						
					})
					.show();
				}

	    	});
	    	
	    }

	   public static int getCurrentOS()
	    {
	    	return Build.VERSION.SDK_INT;
	    }
	   
	   /**
	    * Opens the URL with whatever app handles ACTION_VIEW; startActivity throws
	    * ActivityNotFoundException if no app can.
	    */
	   public static void GotoURL(String url){
		   Intent viewIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		   activity.startActivity(viewIntent);
	   }
	@SuppressWarnings("deprecation")
	public static void YOUR_CUSTOM_FUNCTION() {
		System.out.println("THIS IS YOUR_CUSTOM_FUNCTION()!!!!!!"); 
	}
	
	/**
	 * Expects activity.progressDialog to exist already; it sets the message, blocks key dismissal
	 * with DialogKeyListener, and shows the dialog on the UI thread.
	 */
	public static void startProgressBar()
	{
		System.out.println("setProgressBar start "); 
		
	    activity.runOnUiThread(new Runnable() {

			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				activity.progressDialog.setMessage("Loading ...");
				activity.progressDialog.setOnKeyListener(DialogKeyListener);
				activity.progressDialog.show();
			}		    	
		});
	}
	
	/**
	 * Dismisses the dialog on the calling thread rather than through runOnUiThread, and does
	 * nothing if the dialog is null.
	 */
	public static void endProgressBar()
	{	
		System.out.println("setProgressBar end "); 
		if(activity.progressDialog != null){
			activity.progressDialog.dismiss();
		}
	}
	
    /**
     * Forwards all arguments to the activity, including the hub id and session key, which the
     * native sendRankingInfo signature does not take.
     */
    public static void rankingRequest(int eRankingType, int nGameIdx, int nBestScore, int nCharacterIdx, int nWeeklyScore, int nWeeklyCharacterIdx, String sNickName, String sCountryCode, int nHubID, String sSessionKey)
    {

    	activity.updateRankingInfo(eRankingType, nGameIdx, nBestScore, nCharacterIdx, nWeeklyScore, nWeeklyCharacterIdx, sNickName, sCountryCode,nHubID,sSessionKey);
    }
    public static native void sendRankingInfo(int eRankingType, int nGameIdx, int nBestScore, int nCharacterIdx, int nWeeklyScore, int nWeeklyCharacterIdx, String sNickName, String sCountryCode);
	/**
	 * These natives have no Java body; the popup handlers above reach the native side through
	 * them.
	 */
	public static native void hubLogin();
	public static native void ShowHUBMoreGames();
	public static native void	SMSAgreement(boolean bRun);
	public static native void setScene(int index);
	public static native void uploadData();
	public static native void downloadData();
	public static native String getText(int index);
	public static native String getHubID();
	
	// Consumes every key event so dialogs cannot be dismissed with the keys
	public static DialogInterface.OnKeyListener DialogKeyListener = new DialogInterface.OnKeyListener() {
		
		@Override
		public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
			return true;
		}
	};	
	 /**
	  * Shared click listener that closes the activity stored by setActivity.
	  */
	 public static DialogInterface.OnClickListener ClicktoFinish = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
	    	activity.finish();
		}
	};
}
