/*
 * Holds one deck as two parallel constant arrays: cardString names the 52 cards as suit-rank, and
 * CardDefault holds the drawable for the card at the same index. A card's image is found by taking
 * the index of its name in cardString and reading CardDefault at that index, as the tests do when
 * they check dealt cards. Both arrays must therefore keep the same order and length.
 */
package com.ellelix.pokercardgame;

/**
 * The arrays are final, but that only fixes the references, so their elements can still be
 * reassigned. Reordering one array without the other pairs names with the wrong images.
 */
public class CardStore {

	/**
	 * The 52 cards of one deck as "suit-rank", ranks 1 to 13.
	 */
	public static final String[] cardString = {
			"club-1", "club-2", "club-3", "club-4", "club-5", "club-6", "club-7", "club-8", "club-9", "club-10", "club-11", "club-12", "club-13",
			"diamond-1", "diamond-2", "diamond-3", "diamond-4", "diamond-5", "diamond-6", "diamond-7", "diamond-8", "diamond-9", "diamond-10", "diamond-11", "diamond-12", "diamond-13",
			"heart-1", "heart-2", "heart-3", "heart-4", "heart-5", "heart-6", "heart-7", "heart-8", "heart-9", "heart-10", "heart-11", "heart-12", "heart-13",
			"spade-1", "spade-2", "spade-3", "spade-4", "spade-5", "spade-6", "spade-7", "spade-8", "spade-9", "spade-10", "spade-11", "spade-12", "spade-13" };

	/**
	 * The image of each card, at the same index as in cardString.
	 */
	public static final int[] CardDefault = {
			R.drawable.club1, R.drawable.club2, R.drawable.club3, R.drawable.club4, R.drawable.club5, R.drawable.club6,
			R.drawable.club7, R.drawable.club8, R.drawable.club9, R.drawable.club10, R.drawable.club11, R.drawable.club12, R.drawable.club13,
			R.drawable.diamond1, R.drawable.diamond2, R.drawable.diamond3, R.drawable.diamond4, R.drawable.diamond5, R.drawable.diamond6,
			R.drawable.diamond7, R.drawable.diamond8, R.drawable.diamond9, R.drawable.diamond10, R.drawable.diamond11, R.drawable.diamond12, R.drawable.diamond13,
			R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5, R.drawable.heart6,
			R.drawable.heart7, R.drawable.heart8, R.drawable.heart9, R.drawable.heart10, R.drawable.heart11, R.drawable.heart12, R.drawable.heart13,
			R.drawable.spade1, R.drawable.spade2, R.drawable.spade3, R.drawable.spade4, R.drawable.spade5, R.drawable.spade6,
			R.drawable.spade7, R.drawable.spade8, R.drawable.spade9, R.drawable.spade10, R.drawable.spade11, R.drawable.spade12, R.drawable.spade13 };

}
