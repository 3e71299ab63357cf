/*
 * Tests WrapperUserDefined's static calls against a Robolectric-built MainActivity, with
 * ShadowWrapperUserDefined recording the native calls they make. The tests cover market and ARM
 * codes chosen by package name, links started as ACTION_VIEW intents, what each alert or yes/no
 * popup id does on each button, back-key handling, the exit popup, the progress dialog and ranking
 * forwarding. The static call list is emptied before each test, so every assertion on it sees only
 * that test's calls.
 */
package com.daldavel.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.daldavel.minigameparadise.normal.freefull.google.global.android.common.MainActivity;
import com.daldavel.minigameparadise.normal.freefull.google.global.android.common.R;

import nativestub.ShadowWrapperUserDefined;

@RunWith(RobolectricTestRunner.class)
public class WrapperUserDefinedTest {

	private static final String TSTORE = "com.daldavel.minigameparadise.up.freefull.tstore.kr.android.common";
	private static final String OZ = "com.daldavel.minigameparadise.up.freefull.oz.kr.android.common";
	private static final String GOOGLE = "com.daldavel.minigameparadise.normal.freefull.google.global.android.common";

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// calls is static and shared by all tests, so clearing it after setup drops whatever
		// earlier tests and onCreate recorded.
		ShadowWrapperUserDefined.calls.clear();
	}

	private static AlertDialog click(int which) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(which).performClick();
		// Idling the main looper runs the work that the click posted, such as dismissing the
		// dialog or opening a chained one, before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/** Whether the latest dialog's key listener took the back key, leaving the dialog shown. */
	private static boolean backSwallowed() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Both halves of the key press are sent because Dialog acts on the back key when it is
		// released.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)) && dialog.isShowing();
	}

	private String nextUrl() {
		// Each call pops the next started activity, so successive calls read the intents in the
		// order they were started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static void runningAs(final String packageName) {
		// Registers an anonymous MainActivity that never goes through the lifecycle and only
		// reports another package name; later WrapperUserDefined calls in the same test read that
		// name. @Before builds and registers a real activity again for the next test.
		WrapperUserDefined.getInstance().setActivity(new MainActivity() {
			@Override
			public String getPackageName() {
				return packageName;
			}
		});
	}

	@Test
	public void marketCodesFollowThePackage() {
		assertEquals(4, WrapperUserDefined.getCurrentMarket("com.daldavel.minigameparadise.normal.freefull.samsungapps.kr.android.samsung"));
		assertEquals(0, WrapperUserDefined.getCurrentMarket(GOOGLE));
		assertEquals(5, WrapperUserDefined.getCurrentMarket());
		assertEquals(2, WrapperUserDefined.getArmType(OZ));
		assertEquals(-1, WrapperUserDefined.getArmType(GOOGLE));
		assertEquals("", WrapperUserDefined.getArmID());
		runningAs(TSTORE);
		assertEquals(1, WrapperUserDefined.getCurrentMarket());
		assertEquals("YOUR_TSTORE_ARM_ID", WrapperUserDefined.getArmID());
		runningAs(OZ);
		assertEquals("YOUR_OZ_ARM_ID", WrapperUserDefined.getArmID());
	}

	@Test
	public void linksOpenAView() {
		WrapperUserDefined.GotoURL("http://m.gamevendor.example/a");
		assertEquals("http://m.gamevendor.example/a", nextUrl());
		WrapperUserDefined.GotoMoreGames();
		assertEquals(activity.getString(R.string.DaldaVel_URL), nextUrl());
		WrapperUserDefined.yesnoPopup("t", "m", 0);
		click(AlertDialog.BUTTON_POSITIVE);
		// A yes/no popup with id 0 opens a link when its positive button is pressed.
		assertEquals("http://m.gamevendor.example/r?c=1609", nextUrl());
	}

	@Test
	public void alertPopupChainsIntoTheSmsQuestion() {
		WrapperUserDefined.alertPopup("t", "m", 1);
		click(AlertDialog.BUTTON_POSITIVE);
		// Alert id 1 chains into a second dialog, and the button pressed there decides between
		// SMSAgreement(true) and SMSAgreement(false). Alert id 2 leads to hubLogin.
		click(AlertDialog.BUTTON_POSITIVE);
		WrapperUserDefined.alertPopup("t", "m", 1);
		click(AlertDialog.BUTTON_POSITIVE);
		click(AlertDialog.BUTTON_NEGATIVE);
		WrapperUserDefined.alertPopup("t", "m", 2);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("SMSAgreement(true)", "SMSAgreement(false)", "hubLogin()"), ShadowWrapperUserDefined.calls);
	}

	@Test
	public void yesnoPopupRunsEachIdsAction() {
		int[] ids = { 1, 10, 12, 6, 4 };
		int[] buttons = { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE };
		for (int i = 0; i < ids.length; i++) {
			WrapperUserDefined.yesnoPopup("t", "m", ids[i]);
			click(buttons[i]);
		}
		// Five popups give four recorded calls, so one of them makes no native call.
		assertEquals(Arrays.asList("setScene(24)", "downloadData()", "hubLogin()", "SMSAgreement(false)"), ShadowWrapperUserDefined.calls);

		WrapperUserDefined.yesnoPopup("t", "m", 2);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://m.gamevendor.example/r?c=376", nextUrl());
		WrapperUserDefined.yesnoPopup("t", "m", 5);
		click(AlertDialog.BUTTON_POSITIVE);
		// Yes/no id 5 finishes the activity on its positive button.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void uploadNeedsTheSecondConfirmation() {
		WrapperUserDefined.yesnoPopup("t", "m", 9);
		click(AlertDialog.BUTTON_POSITIVE);
		ShadowAlertDialog second = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
		// The second dialog's title and message come from getText(366) and getText(368), which the
		// shadow answers as "text " plus the index.
		assertEquals("text 366", second.getTitle());
		assertEquals("text 368", second.getMessage());
		assertFalse(ShadowWrapperUserDefined.calls.contains("uploadData()"));
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(ShadowWrapperUserDefined.calls.contains("uploadData()"));
	}

	@Test
	public void popupsSwallowKeysButExitPopupDoesNot() {
		WrapperUserDefined.alertPopup("t", "m", 0);
		assertTrue(backSwallowed());
		WrapperUserDefined.yesnoPopup("t", "m", 0);
		assertTrue(backSwallowed());
		WrapperUserDefined.exitPopup("t", "m");
		// The alert and yes/no popups consume the back key and stay shown; the exit popup does not
		// consume it.
		assertFalse(backSwallowed());
	}

	@Test
	public void exitPopupButtons() {
		WrapperUserDefined.exitPopup("t", "m");
		// The neutral button only dismisses the popup; the negative button shows HUB more games
		// without finishing, and the positive button finishes the activity.
		assertFalse(click(AlertDialog.BUTTON_NEUTRAL).isShowing());
		WrapperUserDefined.exitPopup("t", "m");
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("ShowHUBMoreGames()"), ShadowWrapperUserDefined.calls);
		assertFalse(activity.isFinishing());
		WrapperUserDefined.exitPopup("t", "m");
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void progressBarShowsLoading() {
		WrapperUserDefined.startProgressBar();
		assertTrue(activity.progressDialog.isShowing());
		// startProgressBar sets this message on the activity's progressDialog.
		assertEquals("Loading ...", shadowOf(activity.progressDialog).getMessage());
		WrapperUserDefined.endProgressBar();
		assertFalse(activity.progressDialog.isShowing());
	}

	@Test
	public void rankingReachesTheNativeLibrary() {
		WrapperUserDefined.rankingRequest(1, 2, 300, 4, 500, 6, "nick", "KR", 7, "key");
		// The hub id 7 and the session key "key" do not reach the recorded call.
		assertEquals(Arrays.asList("sendRankingInfo(1, 2, 300, 4, 500, 6, nick, KR)"), ShadowWrapperUserDefined.calls);
	}

	@Test
	public void smallCalls() {
		assertEquals(35, WrapperUserDefined.getCurrentOS());
		WrapperUserDefined.YOUR_CUSTOM_FUNCTION();
		// ClicktoFinish is a static listener; it finishes the activity even when it is given a
		// null dialog.
		WrapperUserDefined.ClicktoFinish.onClick(null, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
