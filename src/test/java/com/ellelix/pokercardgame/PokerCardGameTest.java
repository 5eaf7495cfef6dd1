/*
 * Robolectric tests that drive the app through its real launch path: the home screen comes from
 * the package's launcher intent, and the game comes from the intent that the Play tap starts. Game
 * tests write the five-card hand straight into Current_card before tapping showresult, so hand
 * naming does not depend on the shuffle. Delayed steps such as dealing, showing the result and the
 * next deal are advanced by idling the main looper for five simulated seconds. Score, sound flag
 * and ad counter are read back through PreferenceManager's static accessors, and the interstitial
 * through AppConstants' static field.
 */
package com.ellelix.pokercardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PokerCardGameTest {

	/**
	 * Runs before every test because Robolectric's media player rejects data sources it has not
	 * been told about. Each raw sound the app plays is registered under its android.resource URI,
	 * built from the package name and the resource id, with a 200 ms duration and no preparation
	 * delay.
	 */
	@Before
	public void registerSounds() {
		for (int id : new int[] { R.raw.returnsound, R.raw.putcard, R.raw.tap, R.raw.comput, R.raw.throw_card,
				R.raw.play_winner }) {
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://com.ellelix.pokercardgame/" + id),
					new ShadowMediaPlayer.MediaInfo(200, 0));
		}
	}

	/** Starts the app as Android does: the manifest's launcher activity. */
	private Activity_Home startApp() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Going through the launcher intent makes the test fail if the manifest's launcher
		// activity is not Activity_Home, since the cast below would throw.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, resume and makes the window visible, so views and click
		// listeners exist by the time the method returns.
		return (Activity_Home) Robolectric.buildActivity(home, launch).setup().get();
	}

	private MainActivity openGame() throws Exception {
		Activity_Home home = startApp();
		home.Play.performClick();
		// getNextStartedActivity returns the intent recorded by the Play click. The game is built
		// from that same intent, so any extras Play adds also reach MainActivity.
		Intent next = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	private static void settle() {
		// Runs every main-thread task posted or delayed within five simulated seconds, which the
		// tests rely on to cover the dealing and result delays. No real time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
	}

	/** Bets with the given chip, lets the five cards be dealt, then judges the given hand. */
	private static void playRound(MainActivity game, View chip, String... hand) {
		chip.performClick();
		settle();
		// The existing list is refilled rather than replaced, so the game reads the chosen hand
		// after dealing, whatever the shuffle produced.
		game.Current_card.clear();
		game.Current_card.addAll(Arrays.asList(hand));
		game.showresult.performClick();
	}

	private static int drawn(View view) {
		// Returns the resource id that the background drawable was created from, so it can be
		// compared with R.drawable and CardDefault entries.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void startOpensHomeInsideTheApplication() throws Exception {
		Activity_Home home = startApp();
		assertTrue(home.getApplication() instanceof PreferenceManager);
		assertEquals(home.getResources().getDisplayMetrics().heightPixels, C.ScreenHeight);
		assertEquals(C.getHeight(169), home.Help.getLayoutParams().height);
		assertTrue(MusicManager.buttonClick != null && MusicManager.Play_Winner != null);
		// No load call is made here, so an interstitial must already have been requested during
		// startup.
		assertTrue(AppConstants.interstitial.isLoaded());
		assertEquals(R.drawable.sound_on_button, drawn(home.Sound));
	}

	@Test
	public void soundButtonFlipsTheStoredSettingAndIcon() throws Exception {
		Activity_Home home = startApp();
		home.Sound.performClick();
		assertFalse(PreferenceManager.GetSound());
		assertEquals(R.drawable.sound_off_button, drawn(home.Sound));

		// A fresh home activity must read the stored setting and show the off icon without any
		// tap. A second tap must then restore both the preference and the on icon.
		Activity_Home again = startApp();
		assertEquals(R.drawable.sound_off_button, drawn(again.Sound));
		again.Sound.performClick();
		assertTrue(PreferenceManager.GetSound());
		assertEquals(R.drawable.sound_on_button, drawn(again.Sound));
	}

	@Test
	public void playOpensTheGameSlidingInFromTheRight() throws Exception {
		Activity_Home home = startApp();
		home.Play.performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals(R.anim.from_righttoleft, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		Activity_Home home = startApp();
		home.Rate.performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link uses the market scheme with the package name as id.
		assertEquals("market://details?id=com.ellelix.pokercardgame", store.getDataString());
	}

	@Test
	public void tapSoundPlaysOnlyWhileSoundIsOn() throws Exception {
		Activity_Home home = startApp();
		// The flag is set directly instead of through the Sound button, so only the gating of the
		// tap sound is tested. Rate is used because its click plays that sound.
		PreferenceManager.SetSound(false);
		home.Rate.performClick();
		assertFalse(MusicManager.buttonClick.isPlaying());
		PreferenceManager.SetSound(true);
		home.Rate.performClick();
		assertTrue(MusicManager.buttonClick.isPlaying());
	}

	@Test
	public void destroyingAnActivityClearsTheNotifications() throws Exception {
		// Built straight from the class rather than through startApp, so only the destroy path is
		// under test.
		ActivityController<Activity_Home> home = Robolectric.buildActivity(Activity_Home.class).setup();
		NotificationManager notifications = (NotificationManager) home.get()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// A notification posted under id 1 must be gone after destroy.
		notifications.notify(1, new Notification());
		home.destroy();
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void gameOpensWithAShuffledDeckAndAHiddenHand() throws Exception {
		MainActivity game = openGame();
		// The set comparison checks that every card name is present, and the size of 52 rules out
		// duplicates. The hand must be the first five cards of the shuffled list.
		assertEquals(new HashSet<>(Arrays.asList(CardStore.cardString)), new HashSet<>(game.TotalCard));
		assertEquals(52, game.TotalCard.size());
		assertEquals(game.TotalCard.subList(0, 5), game.Current_card);
		for (View card : game.my_card) {
			assertEquals(View.INVISIBLE, card.getVisibility());
		}
		assertEquals("Score: 100", game.Score.getText().toString());
		assertEquals(View.VISIBLE, game.Layout_Bet.getVisibility());
	}

	@Test
	public void eachChipAndItsLabelBetsTheChipValue() throws Exception {
		MainActivity game = openGame();
		// Chips are a mix of images and label layouts, so both kinds of view are shown to be
		// wired. Each click replaces the bet rather than adding to it: after 5, 10 and 20 the bet
		// is 20, not 35.
		View[] chips = { game.Five, game.layout_img_ten, game.Twenty, game.layout_img_fifty, game.Hundred };
		int[] values = { 5, 10, 20, 50, 100 };
		for (int i = 0; i < chips.length; i++) {
			chips[i].performClick();
			assertEquals(values[i], game.CurrentBet);
		}
	}

	@Test
	public void betDealsTheFiveCardsWithTheirImages() throws Exception {
		MainActivity game = openGame();
		game.layout_img_twenty.performClick();
		// idle() runs only tasks that are due now, so the bet label and the hidden views are
		// checked before the delayed deal. settle() then lets all five cards appear.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Bet: 20", game.Bet.getText().toString());
		assertEquals(View.GONE, game.Layout_Bet.getVisibility());
		assertEquals(View.GONE, game.showresult.getVisibility());
		settle();
		for (int i = 0; i < 5; i++) {
			assertEquals(View.VISIBLE, game.my_card[i].getVisibility());
			// Each shown card's image must be the CardDefault entry at the index of its name in
			// cardString.
			int index = Arrays.asList(CardStore.cardString).indexOf(game.Current_card.get(i));
			assertEquals(CardStore.CardDefault[index], drawn(game.my_card[i]));
		}
		assertEquals(View.VISIBLE, game.showresult.getVisibility());
	}

	@Test
	public void aNamedHandWinsTheBetNotMatchLosesItAndTheNextRoundIsDealt() throws Exception {
		MainActivity game = openGame();
		// The score starts at 100 and a pair wins the bet of 20, giving 120.
		playRound(game, game.Twenty, "heart-3", "club-3", "spade-9", "diamond-2", "heart-11");
		if (game.showresult.isShown()) {
			// The expected score of 120 after this tap shows that a repeated tap is not paid a
			// second time.
			game.showresult.performClick(); // a second tap while the result still shows
		}
		assertEquals("pair", game.matchresult.getText().toString());
		assertEquals(120, PreferenceManager.GetScore());
		assertEquals("Score: 120", game.Score.getText().toString());
		assertEquals("Bet: 0", game.Bet.getText().toString());
		assertEquals("pair", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

		// The hand text is saved before settling so the test can show that the next deal changed
		// Current_card.
		String oldHand = game.Current_card.toString();
		settle();
		assertEquals(View.VISIBLE, game.Layout_Bet.getVisibility());
		assertEquals(View.GONE, game.matchresult.getVisibility());
		assertEquals(View.GONE, game.showresult.getVisibility());
		assertFalse(oldHand.equals(game.Current_card.toString()));

		// A Not Match loses the bet: 120 minus 50 leaves 70.
		playRound(game, game.Fifty, "heart-3", "club-5", "spade-9", "diamond-2", "heart-11");
		assertEquals("Not Match", game.matchresult.getText().toString());
		assertEquals(70, PreferenceManager.GetScore());
		assertEquals("Score: 70", game.Score.getText().toString());
		assertEquals("Not Match", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}

	@Test
	public void handsAreNamedStrongestFirst() throws Exception {
		MainActivity game = openGame();
		// Each row holds the expected name followed by five unsorted cards. Edge cases: 4-4-4-9-9
		// and 4-4-9-9-9 are both Full house. Two pairs (3-3-8-8) are named pair. The
		// three-of-a-kind row repeats heart-5. A flush with one card switched to club is Not
		// Match, and so is 3-4-5-6-8, which is one short of a straight. The straight flush row
		// must not be named Flush or Straight.
		String[][] hands = {
				{ "Straight flush", "heart-5", "heart-3", "heart-7", "heart-4", "heart-6" },
				{ "Four of a kind", "heart-7", "club-7", "spade-7", "diamond-7", "heart-2" },
				{ "Full house", "heart-4", "club-4", "spade-4", "diamond-9", "heart-9" },
				{ "Full house", "heart-4", "club-4", "spade-9", "diamond-9", "heart-9" },
				{ "Flush", "spade-2", "spade-5", "spade-8", "spade-10", "spade-13" },
				{ "Straight", "heart-9", "club-10", "spade-11", "diamond-12", "heart-13" },
				{ "Three of a kind", "heart-5", "club-12", "spade-5", "diamond-8", "heart-5" },
				{ "pair", "heart-3", "club-8", "spade-3", "diamond-8", "heart-12" },
				{ "pair", "heart-3", "club-4", "spade-5", "diamond-5", "heart-6" },
				{ "Not Match", "heart-3", "club-4", "spade-5", "diamond-6", "heart-8" },
				{ "Not Match", "spade-2", "spade-5", "spade-8", "spade-10", "club-13" } };
		for (String[] hand : hands) {
			game.Current_card.clear();
			// subList(1, 6) skips the name and keeps the five cards.
			game.Current_card.addAll(Arrays.asList(hand).subList(1, 6));
			game.showresult.performClick();
			// The whole row is the failure message, so a failed assertion shows which hand was
			// named wrongly.
			assertEquals(Arrays.toString(hand), hand[0], game.matchresult.getText().toString());
		}
	}

	@Test
	public void interstitialShowsOnOneRoundInThreeAndIsReplaced() throws Exception {
		MainActivity game = openGame();
		boolean[] shown = new boolean[4];
		int[] counter = new int[4];
		for (int round = 0; round < 4; round++) {
			InterstitialAd before = AppConstants.interstitial;
			game.showresult.performClick();
			settle();
			// A replaced AppConstants.interstitial counts as an ad that was shown and then
			// reloaded.
			shown[round] = before != AppConstants.interstitial;
			counter[round] = PreferenceManager.GetViewAdCounter();
			assertTrue(AppConstants.interstitial.isLoaded());
		}
		// Traced over four rounds, the counter reads 1, 2, 0, 1, and the ad is replaced in the
		// rounds where it reads 1.
		assertEquals("[true, false, false, true]", Arrays.toString(shown));
		assertEquals("[1, 2, 0, 1]", Arrays.toString(counter));
		// The last toast comes from ToastAdListener.onAdClosed, which shows that this listener is
		// attached to the interstitial.
		assertEquals("Ad closed", ShadowToast.getTextOfLatestToast());
	}

	private MainActivity loseEverything() throws Exception {
		MainActivity game = openGame();
		PreferenceManager.SetScore(30);
		// A score of 30 minus the lost bet of 100 gives -70, the game-over case used by the next
		// two tests.
		playRound(game, game.Hundred, "heart-3", "club-5", "spade-9", "diamond-2", "heart-11");
		settle();
		assertEquals(-70, PreferenceManager.GetScore());
		return game;
	}

	private static void tapDialogButton(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The message view's id comes from the niftymodaldialogeffects library, whose layout the
		// dialog uses.
		assertEquals("Game Over Start New Game!", ((TextView) dialog
				.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.message)).getText().toString());
		dialog.findViewById(id).performClick();
		// Each button must dismiss the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void newGameAfterGameOverStartsAgainAtOneHundred() throws Exception {
		MainActivity game = loseEverything();
		InterstitialAd before = AppConstants.interstitial;
		// button1 must start a new game with a fresh interstitial, the score reset to 100 and
		// betting open.
		tapDialogButton(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1);
		assertNotSame(before, AppConstants.interstitial);
		assertEquals(100, PreferenceManager.GetScore());
		assertEquals("Score: 100", game.Score.getText().toString());
		assertEquals(View.VISIBLE, game.Layout_Bet.getVisibility());
		assertFalse(game.isFinishing());
	}

	@Test
	public void exitAfterGameOverClosesTheGame() throws Exception {
		MainActivity game = loseEverything();
		// button2 must finish the activity, and the score must still be reset to 100.
		tapDialogButton(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button2);
		assertEquals(100, PreferenceManager.GetScore());
		assertTrue(game.isFinishing());
	}
}
