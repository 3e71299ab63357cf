/*
 * Builds MainActivity with Robolectric's full create, start and resume setup before each test,
 * then checks the screen onCreate leaves behind. The tests cover which views hang on rootLayout,
 * how the download view's visibility and percentage are worked out, which resources the background
 * and skin show, and the popup the exit button opens.
 */
package com.daldavel.minigameparadise.normal.freefull.google.global.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.view.View;

import com.daldavel.wrapper.WrapperUserDefined;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startsAndRegistersWithWrapperUserDefined() {
		assertEquals(5, WrapperUserDefined.getCurrentMarket());
		// The dialog exists after onCreate but nothing shows it until
		// WrapperUserDefined.startProgressBar.
		assertFalse(activity.progressDialog.isShowing());
		assertSame(activity.rootLayout, activity.backgroundImage.getParent());
		assertSame(activity.rootLayout, activity.exitButton.getParent());
		assertEquals(View.GONE, activity.downloadView.getVisibility());
	}

	@Test
	public void downloadViewShowsProgress() {
		activity.showDownloadView(true);
		activity.InitializeProgressStatus("Downloading data");
		// 100 of 400 gives 100 * 100 / 400 = 25.
		activity.ProgressBarStatus(400, 100);
		assertEquals(View.VISIBLE, activity.downloadView.getVisibility());
		assertEquals("Downloading data", activity.downloadTitle.getText().toString());
		assertEquals(25, activity.downloadProgress.getProgress());
		// A total of 0 takes the guard branch and gives 0 rather than dividing by zero.
		activity.ProgressBarStatus(0, 0);
		assertEquals(0, activity.downloadProgress.getProgress());
		activity.showDownloadView(false);
		assertEquals(View.GONE, activity.downloadView.getVisibility());
	}

	@Test
	public void backgroundImageAndSkinFollowTheirProperties() {
		activity.setBackgroundImageProperty(R.drawable.skin);
		activity.initializeBackgroundImage();
		assertEquals(R.drawable.skin, shadowOf(activity.backgroundImage.getDrawable()).getCreatedFromResId());
		// Still one ImageView, because initializeBackgroundImage removes the earlier image before
		// adding the new one.
		assertEquals(1, countImages());
		activity.dismissBackgroundImage();
		assertEquals(0, countImages());
		activity.setSkinProperty(R.drawable.background);
		// The skin applies at once because downloadView already exists after onCreate.
		assertEquals(R.drawable.background, shadowOf(activity.downloadView.getBackground()).getCreatedFromResId());
	}

	/**
	 * Counts only direct children of rootLayout; the download view and the exit button are not
	 * ImageViews.
	 */
	private int countImages() {
		int images = 0;
		for (int i = 0; i < activity.rootLayout.getChildCount(); i++)
			if (activity.rootLayout.getChildAt(i) instanceof android.widget.ImageView)
				images++;
		return images;
	}

	@Test
	public void exitButtonOpensTheExitPopup() {
		activity.exitButton.performClick();
		// The popup is read as the latest AlertDialog that Robolectric recorded.
		ShadowAlertDialog popup = shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog());
		assertEquals(activity.getString(R.string.exit_title), popup.getTitle());
		assertEquals(activity.getString(R.string.exit_message), popup.getMessage());
	}
}
