/*
 * Drives MainActivity's Uic text-input calls directly on a Robolectric-built activity. The tests
 * cover creating slots and laying them out from the frame rectangle, typed and set text reaching
 * the cached text, each style setter reaching the EditText, hiding every input, secure mode,
 * single focus across slots, and emptying a slot.
 */
package com.daldavel.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.daldavel.minigameparadise.normal.freefull.google.global.android.common.MainActivity;

/** The Uic* text inputs that the native library asks MainActivity for. */
@RunWith(RobolectricTestRunner.class)
public class TextInputTest {

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void textInputsAreCreatedTypedIntoRestyledAndHidden() {
		// Slot 0 gets bottom 150, top 100, left 10 and right 210, a 200 by 50 box. Slot 31 gets a
		// width of 120 - 20 = 100 and a top margin of 300.
		activity.UicCreateTextInput(0, 150, 100, 10, 210, 0);
		activity.UicCreateTextInput(31, 400, 300, 20, 120, 0);
		EditText name = activity.g_editText[0];
		FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) activity.g_editText[31].getLayoutParams();
		assertEquals(100, frame.width);
		assertEquals(300, frame.topMargin);
		// The getter returns the rectangle in the same bottom, top, left, right order it was
		// passed in.
		assertArrayEquals(new int[] { 150, 100, 10, 210 }, activity.UicGetTextInputProperty_FRAME(0));

		// Typing goes through the TextWatcher, which copies "player" into the cached text, so its
		// length is 6.
		name.append("player");
		assertEquals("player", activity.UicGetTextInputProperty_TEXT(0));
		assertEquals(6, activity.UicGetTextInputProperty_TEXT_LENGTH(0));
		activity.UicSetTextInputProperty_TEXT(31, "hello");
		assertEquals("hello", activity.g_editText[31].getText().toString());

		activity.UicSetTextInputProperty_TEXT_SIZE(0, 30);
		activity.UicSetTextInputProperty_BACK_COLOR(0, Color.BLUE);
		activity.UicSetTextInputProperty_TEXT_COLOR(0, Color.WHITE);
		activity.UicSetTextInputProperty_PLACEHOLDER(0, "name");
		activity.UicSetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(0, Gravity.RIGHT);
		activity.UicSetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(0, Gravity.BOTTOM);
		activity.UicSetTextInputProperty_RETURN_KEY_TYPE(0, EditorInfo.IME_ACTION_DONE);
		// Slot 0's capitalization is still 0, so its input type ends as exactly TYPE_CLASS_NUMBER.
		// Slot 31 ORs CAP_WORDS onto the TYPE_CLASS_TEXT it got at creation.
		activity.UicSetTextInputProperty_KEYBOARD_TYPE(0, InputType.TYPE_CLASS_NUMBER);
		activity.UicSetTextInputProperty_KEYBOARD_CAPITALIZATION(31, InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		// The size was set in pixels, so 30 reads back unchanged.
		assertEquals(30f, name.getTextSize(), 0f);
		assertEquals(Color.WHITE, name.getCurrentTextColor());
		assertEquals("name", name.getHint().toString());
		// Each alignment setter keeps the other axis's bits, so both values read back after both
		// calls.
		assertEquals(Gravity.RIGHT, activity.UicGetTextInputProperty_TEXT_ALIGNMENT_HORIZONTAL(0));
		assertEquals(Gravity.BOTTOM, activity.UicGetTextInputProperty_TEXT_ALIGNMENT_VERTICAL(0));
		assertEquals(EditorInfo.IME_ACTION_DONE, name.getImeOptions());
		assertEquals(InputType.TYPE_CLASS_NUMBER, name.getInputType());
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS, activity.g_editText[31].getInputType());
		assertEquals(Color.BLUE, activity.UicGetTextInputProperty_BACK_COLOR(0));

		// Hiding works on the wrapper frames, so both created slots go GONE and the empty slots
		// are skipped.
		activity.showInputControls(false);
		assertEquals(View.GONE, activity.g_frameLayout[0].getVisibility());
		assertEquals(View.GONE, activity.g_frameLayout[31].getVisibility());
		activity.showInputControls(true);
		assertEquals(View.VISIBLE, activity.g_frameLayout[31].getVisibility());
	}

	@Test
	public void secureHidesTheText() {
		activity.UicCreateTextInput(3, 50, 0, 0, 100, 0);
		activity.UicSetTextInputProperty_SECURE(3, true);
		assertEquals(1, activity.UicGetTextInputProperty_SECURE(3));
		assertTrue(activity.g_editText[3].getTransformationMethod() instanceof PasswordTransformationMethod);
		// false sets a null transformation, so the text shows plainly again.
		activity.UicSetTextInputProperty_SECURE(3, false);
		assertEquals(0, activity.UicGetTextInputProperty_SECURE(3));
		assertNull(activity.g_editText[3].getTransformationMethod());
	}

	@Test
	public void focusMovesBetweenInputsAndTakesTheInputType() {
		activity.UicCreateTextInput(1, 50, 0, 0, 100, 0);
		activity.UicCreateTextInput(2, 150, 100, 0, 100, 0);
		activity.UicSetTextInputProperty_FOCUS(1, true);
		// Focusing slot 2 clears every flag first, so slot 1 now reports 0.
		activity.UicSetTextInputProperty_FOCUS(2, true);
		assertEquals(0, activity.UicGetTextInputProperty_FOCUS(1));
		assertEquals(1, activity.UicGetTextInputProperty_FOCUS(2));
		assertSame(activity.g_editText[2], activity.g_focusededitText);
		// setEditTextInputType changes only the view held in g_focusededitText, here slot 2.
		activity.setEditTextInputType(InputType.TYPE_CLASS_PHONE);
		assertEquals(InputType.TYPE_CLASS_PHONE, activity.g_editText[2].getInputType());
		activity.UicSetTextInputProperty_FOCUS(2, false);
		assertNull(activity.g_focusededitText);
	}

	@Test
	public void destroyRemovesTheInputAndClearsItsSlot() {
		activity.UicCreateTextInput(4, 50, 0, 0, 100, 0);
		FrameLayout frame = activity.g_frameLayout[4];
		// Focusing before destroying makes the test cover the clearing of g_focusededitText in
		// UicDestroyTextInput.
		activity.UicSetTextInputProperty_FOCUS(4, true);
		activity.UicDestroyTextInput(4);
		assertNull(frame.getParent());
		assertNull(activity.g_editText[4]);
		assertNull(activity.g_focusededitText);
		assertNull(activity.UicGetTextInputProperty_FRAME(4));
		try {
			// UicCreateTextInput indexes the arrays with the id as given, so MAX_NUM_OF_EDITTEXT
			// is expected to throw ArrayIndexOutOfBoundsException rather than return an error
			// code.
			activity.UicCreateTextInput(activity.MAX_NUM_OF_EDITTEXT, 50, 0, 0, 100, 0);
			throw new AssertionError("slot 32 was accepted");
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}
}
