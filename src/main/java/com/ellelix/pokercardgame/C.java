/*
 * Scales design sizes from a 720 by 1280 reference to the current screen. ScreenWidth and
 * ScreenHeight must be set first; SetSize writes its result into the static height and width
 * fields.
 */
package com.ellelix.pokercardgame;

public class C {

	public static int ScreenWidth, ScreenHeight, theight, twidth, height, width,
			WinnerIndex = 0;

	public static void SetSize(int w, int h) {
		height = (ScreenHeight * h) / 1280;
		width = (height * w) / h;
	}

	public static void Setheight(int h) {
		theight = (ScreenHeight * h) / 1280;
	}

	public static int getHeight(int h) {
		return ((ScreenHeight * h) / 1280);
	}

	public static int getWidth(int h) {
		return ((ScreenWidth * h) / 720);
	}

}
