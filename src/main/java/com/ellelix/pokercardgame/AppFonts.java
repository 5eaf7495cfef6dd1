/*
 * Loads two typefaces from the asset fonts folder once, when an instance is built.
 */
package com.ellelix.pokercardgame;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class AppFonts {

	public Typeface PSRegular, PSRegular1;

	public AppFonts(AssetManager asset) {
		PSRegular = Typeface.createFromAsset(asset,
				"fonts/FaberSansPro75reduced.ttf");
		PSRegular1 = Typeface.createFromAsset(asset,
				"fonts/Philosopher-Regular.ttf");
	}

}
