/*
 * These methods replace WrapperUserDefined's native ones, so no engine code runs: each call is
 * only printed and recorded, and getText returns "text " plus the index rather than library text.
 */
package nativestub;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.daldavel.wrapper.WrapperUserDefined;

/**
 * Stand-in for the game's native library (the engine, which is not here): a Robolectric shadow of
 * the native methods of WrapperUserDefined that the jobs call. Each call prints one line such as
 * "native SMSAgreement(true)" and is kept in calls, in order, for tests to read.
 */
@Implements(WrapperUserDefined.class)
public class ShadowWrapperUserDefined {

	public static final List<String> calls = new ArrayList<String>();

	private static void call(String line) {
		System.out.println("native " + line);
		calls.add(line);
	}

	@Implementation
	protected static void sendRankingInfo(int eRankingType, int nGameIdx, int nBestScore, int nCharacterIdx, int nWeeklyScore, int nWeeklyCharacterIdx, String sNickName, String sCountryCode) {
		call("sendRankingInfo(" + eRankingType + ", " + nGameIdx + ", " + nBestScore + ", " + nCharacterIdx + ", " + nWeeklyScore + ", " + nWeeklyCharacterIdx + ", " + sNickName + ", " + sCountryCode + ")");
	}

	@Implementation
	protected static void hubLogin() {
		call("hubLogin()");
	}

	@Implementation
	protected static void ShowHUBMoreGames() {
		call("ShowHUBMoreGames()");
	}

	@Implementation
	protected static void SMSAgreement(boolean bRun) {
		call("SMSAgreement(" + bRun + ")");
	}

	@Implementation
	protected static void setScene(int index) {
		call("setScene(" + index + ")");
	}

	@Implementation
	protected static void uploadData() {
		call("uploadData()");
	}

	@Implementation
	protected static void downloadData() {
		call("downloadData()");
	}

	@Implementation
	protected static String getText(int index) {
		call("getText(" + index + ")");
		return "text " + index;
	}
}
