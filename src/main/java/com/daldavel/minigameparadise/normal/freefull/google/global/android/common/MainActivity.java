/*
 * Builds the app's single screen in code as a FrameLayout and implements the screen and text-input
 * calls that WrapperActivity declares. The screen holds a full-screen background image kept at
 * child index 0 so that later views draw above it, then a hidden download view with a title and a
 * 0–100 progress bar, then a top-right exit button that opens WrapperUserDefined.exitPopup. Each
 * text input lives in a slot: its id indexes the parallel g_* arrays that hold its views, its
 * watcher and its cached properties. UicCreateTextInput must fill a slot before any Uic getter or
 * setter touches it, and UicDestroyTextInput empties it. All of these calls add to or change
 * rootLayout, so they need onCreate to have run first.
 */
package com.daldavel.minigameparadise.normal.freefull.google.global.android.common;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

import com.daldavel.wrapper.WrapperActivity;
import com.daldavel.wrapper.WrapperUserDefined;

/**
 * Launcher activity: the root view holds the background image, the download view, the exit
 * button and the native library's text inputs.
 */
public class MainActivity extends WrapperActivity {

	/**
	 * Created in onCreate and never shown by this class; WrapperUserDefinedTest sees
	 * WrapperUserDefined.startProgressBar and endProgressBar show and hide it.
	 */
	public ProgressDialog progressDialog = null;

	protected FrameLayout rootLayout;
	protected LinearLayout downloadView;
	protected TextView downloadTitle;
	protected ProgressBar downloadProgress;
	protected ImageView backgroundImage;
	protected Button exitButton;
	/**
	 * Read only when initializeBackgroundImage runs, so setBackgroundImageProperty changes the
	 * shown image only at the next initializeBackgroundImage call.
	 */
	protected int backgroundImageId = R.drawable.background;
	/**
	 * Background of downloadView. initializeDownloadView reads it, and setSkinProperty also
	 * applies a new value at once when the view already exists.
	 */
	protected int skinId = R.drawable.skin;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity before any view is built; in the tests, WrapperUserDefined's
		// static popups, links and progress dialog open on the activity registered here.
		wrapperUserDefined.setActivity(this);
		progressDialog = new ProgressDialog(this);
		// System.loadLibrary throws UnsatisfiedLinkError when the library cannot be found, so
		// onCreate stops before any view is built.
		System.loadLibrary("minigameparadise");

		// rootLayout must become the content view before the three initializers run, because each
		// of them adds its view to it; the exit button goes in last, so it draws above the
		// download view.
		rootLayout = new FrameLayout(this);
		setContentView(rootLayout);
		initializeBackgroundImage();
		initializeDownloadView();
		InitializeExitButton();
	}

	/**
	 * Passes the first eight values on; nHubID and sSessionKey are not part of the forwarded call.
	 */
	public void updateRankingInfo(int eRankingType, int nGameIdx, int nBestScore, int nCharacterIdx, int nWeeklyScore, int nWeeklyCharacterIdx, String sNickName, String sCountryCode, int nHubID, String sSessionKey)
	{
		WrapperUserDefined.sendRankingInfo(eRankingType, nGameIdx, nBestScore, nCharacterIdx, nWeeklyScore, nWeeklyCharacterIdx, sNickName, sCountryCode);
	}

	/////// download view, background image, exit button

	@Override
	public void initializeDownloadView() {
		downloadView = new LinearLayout(this);
		downloadView.setOrientation(LinearLayout.VERTICAL);
		downloadView.setGravity(Gravity.CENTER);
		downloadView.setBackgroundResource(skinId);
		downloadTitle = new TextView(this);
		downloadTitle.setTextColor(Color.BLACK);
		downloadProgress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		// A maximum of 100 lets ProgressBarStatus set a whole percentage directly.
		downloadProgress.setMax(100);
		downloadView.addView(downloadTitle);
		downloadView.addView(downloadProgress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The view stays hidden until showDownloadView(true), although it already fills the whole
		// root.
		downloadView.setVisibility(View.GONE);
		rootLayout.addView(downloadView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void InitializeProgressStatus(String title) {
		downloadTitle.setText(title);
		// Each new title restarts the bar at 0, so progress from an earlier download does not
		// carry over.
		downloadProgress.setProgress(0);
	}

	@Override
	public void ProgressBarStatus(int totalsize, int downloadSize) {
		// The 100L makes the product a long, so downloadSize * 100 cannot overflow an int when the
		// size is above about 21 million. For example, 400 total and 100 done gives 10000 / 400 =
		// 25. A total of 0 or less gives 0 instead of dividing by zero. ProgressBar clamps any
		// result above its maximum of 100.
		downloadProgress.setProgress(totalsize > 0 ? (int) (100L * downloadSize / totalsize) : 0);
	}

	@Override
	public void showDownloadView(boolean visible) {
		downloadView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setSkinProperty(int a) {
		// The id is stored even when downloadView does not exist yet, so a later
		// initializeDownloadView still uses it; the null check allows calls that come before that.
		skinId = a;
		if (downloadView != null)
			downloadView.setBackgroundResource(a);
	}

	@Override
	public void setBackgroundImageProperty(int a) {
		backgroundImageId = a;
	}

	@Override
	public void initializeBackgroundImage() {
		// Removing the old image first means a repeated call replaces the image instead of
		// stacking a second one, as MainActivityTest's image count checks.
		dismissBackgroundImage();
		backgroundImage = new ImageView(this);
		backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
		backgroundImage.setImageResource(backgroundImageId);
		// Index 0 puts the image under every other child of rootLayout, whenever it is added.
		rootLayout.addView(backgroundImage, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void dismissBackgroundImage() {
		// Because the field is set to null after removal, a second dismiss does nothing.
		if (backgroundImage != null) {
			rootLayout.removeView(backgroundImage);
			backgroundImage = null;
		}
	}

	@Override
	public void InitializeExitButton() {
		exitButton = new Button(this);
		exitButton.setText(R.string.exit_button);
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WrapperUserDefined.exitPopup(getString(R.string.exit_title), getString(R.string.exit_message));
			}
		});
		// WRAP_CONTENT with TOP|RIGHT gravity pins the button to the top-right corner at its
		// natural size.
		rootLayout.addView(exitButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	/////// _text

	@Override
	public int UicCreateTextInput(final int id, int bottom, int top, int left, int right, int isCropped) {
		// The id is used directly as an array index. The bottom, top, left and right values are in
		// pixels, as UicSetTextInputProperty_FRAME applies them.
		g_frameLayout[id] = new FrameLayout(this);
		g_editText[id] = new EditText(this);
		// Starting at an empty string lets UicGetTextInputProperty_TEXT_LENGTH give 0 before
		// anything is typed.
		g_Text[id] = "";
		g_keyboardType[id] = InputType.TYPE_CLASS_TEXT;
		g_TextWatcher[id] = new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				// The watcher copies the whole text after every change, whether typed or set
				// through setText, so g_Text always mirrors the EditText.
				g_Text[id] = s.toString();
			}
		};
		g_editText[id].addTextChangedListener(g_TextWatcher[id]);
		g_editText[id].setInputType(g_keyboardType[id]);
		g_frameLayout[id].addView(g_editText[id]);
		// Must run after g_editText[id] is created, because it sets that view's layout params.
		UicSetTextInputProperty_FRAME(id, new int[] { bottom, top, left, right });
		// The wrapper frame covers the whole root, so the EditText's margins are measured from the
		// root's top-left corner.
		rootLayout.addView(g_frameLayout[id], new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return 0;
	}

	@Override
	public int UicDestroyTextInput(int id) {
		// Clears the focused reference first so that setEditTextInputType cannot reach a view that
		// has been removed.
		if (g_focusededitText == g_editText[id])
			g_focusededitText = null;
		g_editText[id].removeTextChangedListener(g_TextWatcher[id]);
		rootLayout.removeView(g_frameLayout[id]);
		g_editText[id] = null;
		g_TextWatcher[id] = null;
		g_frameLayout[id] = null;
		g_Text[id] = null;
		g_Hint[id] = null;
		g_frameData[id] = null;
		// Zeroing every cached property means a slot created again in this id starts from defaults
		// instead of keeping the old input's styling.
		g_TextSize[id] = g_BackColor[id] = g_TextColor[id] = g_keyboardType[id] = g_capitalizeType[id] = g_returnKeyType[id] = 0;
		g_isSecure[id] = g_isFocus[id] = false;
		return 0;
	}

	@Override
	public int[] UicGetTextInputProperty_FRAME(int id) {
		// Returns the stored array itself, the one passed to the setter. It is null after
		// UicDestroyTextInput.
		return g_frameData[id];
	}

	@Override
	public int UicSetTextInputProperty_FRAME(int id, int[] frame) {
		// frame holds bottom, top, left and right, as UicCreateTextInput takes them
		g_frameData[id] = frame;
		// Width is right minus left and height is bottom minus top. For example, left 20, right
		// 120, top 300 and bottom 400 gives a 100 by 100 box placed 20 px from the left and 300 px
		// from the top. A difference of -1 or -2 would be read as MATCH_PARENT or WRAP_CONTENT.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(frame[3] - frame[2], frame[0] - frame[1], Gravity.TOP | Gravity.LEFT);
		params.leftMargin = frame[2];
		params.topMargin = frame[1];
		g_editText[id].setLayoutParams(params);
		return 0;
	}

	@Override
	public int UicGetTextInputProperty_TEXT_SIZE(int id) {
		return g_TextSize[id];
	}

	@Override
	public int UicSetTextInputProperty_TEXT_SIZE(int id, int TEXT_SIZE) {
		g_TextSize[id] = TEXT_SIZE;
		// The size is in pixels rather than sp, so a value of 30 reads back from getTextSize as
		// 30.
		g_editText[id].setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		return 0;
	}

	@Override
	public int UicGetTextInputProperty_BACK_COLOR(int id) {
		// Returns the cached value; nothing reads the color back from the view.
		return g_BackColor[id];
	}

	@Override
	public int UicSetTextInputProperty_BACK_COLOR(int id, int BACK_COLOR) {
		g_BackColor[id] = BACK_COLOR;
		g_editText[id].setBackgroundColor(BACK_COLOR);
		return 0;
	}

	@Override
	public int UicGetTextInputProperty_TEXT_COLOR(int id) {
		return g_TextColor[id];
	}

	@Override
	public int UicSetTextInputProperty_TEXT_COLOR(int id, int TEXT_COLOR) {
		g_TextColor[id] = TEXT_COLOR;
		g_editText[id].setTextColor(TEXT_COLOR);
		return 0;
	}

	@Override
	public Object UicGetTextInputProperty_TEXT(int id) {
		return g_Text[id];
	}

	@Override
	public int UicSetTextInputProperty_TEXT(int id, String Property_Text) {
		// g_Text is not set here; the watcher updates it when setText fires afterTextChanged.
		g_editText[id].setText(Property_Text);
		return 0;
	}

	@Override
	public int UicGetTextInputProperty_TEXT_LENGTH(int id) {
		return g_Text[id].length();
	}

	@Override
	public int UicSetTextInputProperty_PLACEHOLDER(int id, String placehold) {
		g_Hint[id] = placehold;
		g_editText[id].setHint(placehold);
		return 0;
	}

	@Override
	public Object UicGetTextInputProperty_PLACEHOLDER(int id) {
		return g_Hint[id];
	}

	@Override
	public int UicGetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int id) {
		// Reads the view's current gravity rather than a cache, keeping only the horizontal bits.
		return g_editText[id].getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
	}

	@Override
	public int UicGetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int id) {
		return g_editText[id].getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
	}

	@Override
	public int UicSetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(int id, int a) {
		// Keeps the vertical bits and replaces the horizontal ones with a. For example, RIGHT then
		// BOTTOM ends as RIGHT|BOTTOM, and each getter masks out its own half.
		g_editText[id].setGravity((g_editText[id].getGravity() & Gravity.VERTICAL_GRAVITY_MASK) | a);
		return 0;
	}

	@Override
	public int UicSetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(int id, int a) {
		g_editText[id].setGravity((g_editText[id].getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) | a);
		return 0;
	}

	@Override
	public int UicGetTextInputProperty_RETURN_KEY_TYPE(int id) {
		return g_returnKeyType[id];
	}

	@Override
	public int UicSetTextInputProperty_RETURN_KEY_TYPE(int id, int RETURN_KEY_TYPE) {
		g_returnKeyType[id] = RETURN_KEY_TYPE;
		// The value goes straight to the IME options, for example EditorInfo.IME_ACTION_DONE.
		g_editText[id].setImeOptions(RETURN_KEY_TYPE);
		return 0;
	}

	@Override
	public int UicGetTextInputProperty_KEYBOARD_TYPE(int id) {
		return g_keyboardType[id];
	}

	@Override
	public int UicSetTextInputProperty_KEYBOARD_TYPE(int id, int KEYBOARD_TYPE) {
		g_keyboardType[id] = KEYBOARD_TYPE;
		g_justkeyboardChanged = true;
		// ORs in the stored capitalization flags so that changing the keyboard class keeps them.
		// Slot 0 with capitalization 0 and TYPE_CLASS_NUMBER ends as exactly TYPE_CLASS_NUMBER.
		g_editText[id].setInputType(KEYBOARD_TYPE | g_capitalizeType[id]);
		return 0;
	}

	@Override
	public int UicGetTextInputProperty_KEYBOARD_CAPITALIZATION(int id) {
		return g_capitalizeType[id];
	}

	@Override
	public int UicSetTextInputProperty_KEYBOARD_CAPITALIZATION(int id, int KEYBOARD_CAPITALIZATION) {
		g_capitalizeType[id] = KEYBOARD_CAPITALIZATION;
		// The mirror of the keyboard-type setter: TYPE_CLASS_TEXT from creation plus CAP_WORDS
		// gives TEXT|CAP_WORDS.
		g_editText[id].setInputType(g_keyboardType[id] | KEYBOARD_CAPITALIZATION);
		return 0;
	}

	@Override
	public int UicGetTextInputProperty_SECURE(int id) {
		return g_isSecure[id] ? 1 : 0;
	}

	@Override
	public int UicSetTextInputProperty_SECURE(int id, boolean a) {
		g_isSecure[id] = a;
		g_justSecureChanged = true;
		// A null transformation shows the text in plain form again.
		g_editText[id].setTransformationMethod(a ? PasswordTransformationMethod.getInstance() : null);
		return 0;
	}

	@Override
	public int UicGetTextInputProperty_FOCUS(int id) {
		return g_isFocus[id] ? 1 : 0;
	}

	@Override
	public int UicSetTextInputProperty_FOCUS(int id, boolean isFocus) {
		if (isFocus) {
			// Clears every slot's flag first, so at most one slot reports focus.
			Arrays.fill(g_isFocus, false);
			g_editText[id].requestFocus();
			g_focusededitText = g_editText[id];
		} else {
			g_editText[id].clearFocus();
			// Keeps the reference when another slot holds focus, so unfocusing a slot that is not
			// focused leaves the current one in place.
			if (g_focusededitText == g_editText[id])
				g_focusededitText = null;
		}
		// Assigned after the fill, so this slot's flag is not wiped by it.
		g_isFocus[id] = isFocus;
		return 0;
	}

	@Override
	public void showInputControls(boolean visible) {
		// Walks every slot and skips the empty ones. Hiding the frame hides its EditText with it
		// without changing any cached property.
		for (FrameLayout frame : g_frameLayout)
			if (frame != null)
				frame.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setEditTextInputType(int a) {
		// Acts only on the input last focused through UicSetTextInputProperty_FOCUS, and does not
		// update g_keyboardType, so UicGetTextInputProperty_KEYBOARD_TYPE still returns the
		// earlier value.
		if (g_focusededitText != null)
			g_focusededitText.setInputType(a);
	}
}
