/*
 * Home screen that sizes its logo and buttons to the display, creates the sound player, starts
 * loading an interstitial ad and handles button taps. onCreate binds the views first, then
 * computes layout through the static scaling fields in C. The sound button's background follows
 * the stored sound flag, both at start and after each toggle. Play opens MainActivity with a
 * slide-in animation, and Rate opens the store page for this package.
 */
package com.ellelix.pokercardgame;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Activity_Home extends Activity implements View.OnClickListener {
	ImageView Logo, Play, Sound, Rate, Help;
	MusicManager musicManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// Must run before setlayoutscreen, which sets layout params on the ImageView fields this
		// call fills; in the other order those fields are still null.
		findViewById();
		setlayoutscreen();

		musicManager = new MusicManager(this);

		AppConstants.initAdMob(getResources().getString(R.string.Interstrial),
				getApplicationContext());
		// GetSound reads the static preferences that PreferenceManager.onCreate opens.
		if (PreferenceManager.GetSound())
			Sound.setBackgroundResource(R.drawable.sound_on_button);
		else
			Sound.setBackgroundResource(R.drawable.sound_off_button);
	}

	public void setlayoutscreen() {

		// C's scaling methods read these two fields, so they must be stored before the SetSize and
		// getHeight calls below.
		C.ScreenWidth = getResources().getDisplayMetrics().widthPixels;
		C.ScreenHeight = getResources().getDisplayMetrics().heightPixels;

		// SetSize scales the height from a 1280-pixel reference and keeps the aspect ratio: on a
		// 1920-pixel-high screen the height is 1920*281/1280 = 421 and the width is 421*631/281 =
		// 945.
		C.SetSize(631, 281);
		FrameLayout.LayoutParams frm = new FrameLayout.LayoutParams(C.width,
				C.height, Gravity.CENTER_HORIZONTAL);
		frm.topMargin = C.getHeight(100);
		Logo.setLayoutParams(frm);

		C.SetSize(294, 161);
		LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(C.width,
				C.height);
		lin.topMargin = C.getHeight(50);
		Play.setLayoutParams(lin);

		// One params object is shared by Help, Sound and Rate, so all three get the same size and
		// margins.
		C.SetSize(161, 169);
		LinearLayout.LayoutParams lin1 = new LinearLayout.LayoutParams(C.width,
				C.height);
		lin1.topMargin = C.getHeight(50);
		lin1.leftMargin = C.getWidth(30);
		Help.setLayoutParams(lin1);
		Sound.setLayoutParams(lin1);
		Rate.setLayoutParams(lin1);
	}

	private void findViewById() {
		Logo = findViewById(R.id.logo);
		Play = findViewById(R.id.play);
		Sound = findViewById(R.id.sound);
		Rate = findViewById(R.id.rate_us);
		Help = findViewById(R.id.help);
		Play.setOnClickListener(this);
		Sound.setOnClickListener(this);
		Rate.setOnClickListener(this);
		Help.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		// Views are matched by identity against the bound fields; a tap on Help does nothing.
		if (view == Play) {
			MusicManager.buttonClick();
			Intent i = new Intent(Activity_Home.this, MainActivity.class);
			startActivity(i);
			overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
		}

		else if (view == Sound) {
			MusicManager.buttonClick();
			// Stores the inverted flag, then reads it back so the button image matches what was
			// saved.
			if (PreferenceManager.GetSound())
				PreferenceManager.SetSound(false);
			else
				PreferenceManager.SetSound(true);

			if (PreferenceManager.GetSound())
				Sound.setBackgroundResource(R.drawable.sound_on_button);
			else
				Sound.setBackgroundResource(R.drawable.sound_off_button);
		}

		else if (view == Help) {

		} else if (view == Rate) {
			MusicManager.buttonClick();
			// The market scheme asks the device's store app to open this package's listing.
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + getPackageName()));
			startActivity(rateIntent);
		}

	}

}
