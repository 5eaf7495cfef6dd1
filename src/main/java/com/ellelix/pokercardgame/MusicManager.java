/*
 * Plays game sounds held in static fields shared by every instance: six MediaPlayer clips built in
 * the constructor, and a SoundPool played through int sample fields. Each play method first checks
 * the stored sound preference. The SoundPool methods also require this app's task to be in front.
 * getInstance keeps one instance in PreferenceManager.musicManager and builds a new one after
 * release has cleared the pool or players. Until a constructor has run, the static methods find
 * null players and play nothing.
 */
package com.ellelix.pokercardgame;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.List;

public class MusicManager {

	public static SoundPool spool;
	static int throwCard, hukumOpen, throwMindi, mindiWon, oppoMindiWon,
			winSound, magicFull, magicCollect, jokerAnim, loseSound,
			userTurnCome, hathComing, dealtCard;

	float volume = 0.99f;

	static MediaPlayer putcard, buttonClick, returnsound, computcard,
			throw_card, Play_Winner;

	static Context mcontext;

	public static MusicManager getInstance(Context mContext) {
		Logger.Print("wwwwwwwwwwwwwsss MUSIC INSTANCE");
		// Only spool and returnsound are checked, because release sets both to null. The first
		// call after release therefore builds a new instance.
		if (PreferenceManager.musicManager == null || spool == null
				|| returnsound == null) {
			Logger.Print("wwwwwwwwwwwwwsss MUSIC INSTANCE = null");
			PreferenceManager.musicManager = new MusicManager(mContext);
		}
		return PreferenceManager.musicManager;

	}

	public MusicManager(Context mContext) {

		Logger.Print("wwwwwwwwwwwwwsss MUSIC Contructor");
		// Up to 10 streams on the music stream. Each constructor call replaces this pool and every
		// player below for all instances, including one created directly as Activity_Home does.
		spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);

		// The application context is kept so GameisOn can still query system services after the
		// passed activity is gone.
		mcontext = mContext.getApplicationContext();

		try {
			// create can return null, and then setLooping throws and the later players stay unset.
			returnsound = MediaPlayer.create(mContext, R.raw.returnsound);
			returnsound.setLooping(false);

			putcard = MediaPlayer.create(mContext, R.raw.putcard);
			putcard.setLooping(false);

			buttonClick = MediaPlayer.create(mContext, R.raw.tap);
			buttonClick.setLooping(false);

			computcard = MediaPlayer.create(mContext, R.raw.comput);
			computcard.setLooping(false);

			throw_card = MediaPlayer.create(mContext, R.raw.throw_card);
			throw_card.setLooping(false);

			Play_Winner = MediaPlayer.create(mContext, R.raw.play_winner);
			Play_Winner.setLooping(false);

		} catch (Exception e) {
			e.printStackTrace();
			Logger.Print("wwwwwwwwwwwwwsss MUSIC EXCEPTION CONSTRUCTOR");
		}

		AudioManager am = ((AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE));
		float actualVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		float maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// A fraction of the current music volume, used as both channel volumes in the SoundPool
		// calls: 7 of 15 steps gives 0.4667.
		volume = actualVolume / maxVolume;

	}

	/**
	 * True only when the first running task's top activity belongs to this package, compared
	 * without case. If the list is empty, get(0) throws, and the calling play method catches it.
	 */
	private boolean GameisOn() {
		boolean game_is_run = false;
		ActivityManager am = (ActivityManager) mcontext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
		if (taskInfo.get(0).topActivity.getPackageName()
				.equalsIgnoreCase(mcontext.getPackageName())) {
			game_is_run = true;
		}
		if (game_is_run) {
			Logger.Print("_GAME_SOUND : activity true");
			return true;
		} else {
			Logger.Print("_GAME_SOUND : activity false");
			return false;
		}
	}

	/**
	 * Ignores a call while the clip is already playing instead of restarting it.
	 */
	public static void Play_Winner() {
		if (PreferenceManager.GetSound()) {
			try {
				if (Play_Winner != null) {
					if (!Play_Winner.isPlaying()) {
						Play_Winner.start();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs regardless of the sound preference. Pausing and seeking to 0 rewinds each clip, so its
	 * next start begins from the top.
	 */
	public static void StopAllSound() {
		
		if (putcard != null && putcard.isPlaying()) {
		    putcard.pause();
			putcard.seekTo(0);
		}
		if (buttonClick != null && buttonClick.isPlaying()){ 
		buttonClick.pause();
		buttonClick.seekTo(0);
		}
		if (returnsound != null && returnsound.isPlaying()){ 
		returnsound.pause();
		returnsound.seekTo(0);
		}
		if (Play_Winner != null && Play_Winner.isPlaying()){ 
		Play_Winner.pause();
		Play_Winner.seekTo(0);
		}
		if (throw_card != null && throw_card.isPlaying()){
		throw_card.pause();
		throw_card.seekTo(0);
		}
		if (computcard != null && computcard.isPlaying()){ 
		computcard.pause();
		computcard.seekTo(0);
		}
		 
	}

	/**
	 * Unlike buttonClick and putcard, a call during playback replays the clip rather than being
	 * ignored.
	 */
	public static void throw_card() {
		if (PreferenceManager.GetSound()) {
			try {
				if (throw_card != null && !throw_card.isPlaying()) {
					throw_card.start();
				} else {
					// restart from the beginning while still playing
					throw_card.pause();
					throw_card.seekTo(0);
					throw_card.start();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A playing clip is paused and rewound first, so isPlaying is then false and start runs; every
	 * call restarts the sound from the beginning.
	 */
	public static void computcard() {
		if (PreferenceManager.GetSound()) {
			try {
				if (computcard != null && computcard.isPlaying()) {
					computcard.pause();
					computcard.seekTo(0);
				}
				if (computcard != null) {
					if (!computcard.isPlaying())
						computcard.start();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A tap during an earlier click sound is ignored, not restarted.
	 */
	public static void buttonClick() {
		if (PreferenceManager.GetSound()) {
			try {
				if (buttonClick != null) {
					if (!buttonClick.isPlaying())
						buttonClick.start();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * An instance method, but it acts on the static player shared by all instances.
	 */
	public void stopbuttonClick() {
		try {
			if (buttonClick != null && buttonClick.isPlaying()) {
				buttonClick.pause();
				buttonClick.seekTo(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * SoundPool arguments: left and right volume, priority 1, loop 0 (play once), rate 1. The
	 * SoundPool methods below follow the same pattern with their own sample field.
	 */
	public void throwCard() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(throwCard, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void hukumOpen() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(hukumOpen, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void throwMindi() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(throwMindi, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void mindiWon() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(mindiWon, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void oppoMindiWon() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(oppoMindiWon, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void winSound() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(winSound, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void magicFull() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(magicFull, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void magicCollect() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(magicCollect, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void jokerAnim() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(jokerAnim, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loseSound() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(loseSound, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void userTurnCome() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(userTurnCome, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void hathComing() {
		try {
			if (GameisOn() && PreferenceManager.GetSound()) {
				spool.play(hathComing, volume, volume, 1, 0, 1f);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void putcard() {
		if (PreferenceManager.GetSound()) {
			try {
				if (putcard != null) {
					if (!putcard.isPlaying())
						putcard.start();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Like putcard, a call while the clip is playing is ignored.
	 */
	public static void playreturnsound() {
		if (PreferenceManager.GetSound()) {

			try {
				if (returnsound != null) {
					if (!returnsound.isPlaying())
						returnsound.start();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public void stopreturnsound() {
		try {
			if (returnsound != null && returnsound.isPlaying()) {
				returnsound.pause();
				returnsound.seekTo(0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Frees the pool and all six players and sets each field to null. Later static play calls then
	 * skip them, and getInstance builds a fresh instance.
	 */
	public void release() {
		Logger.Print("wwwwwwwwwwwwwsss MUSIC release");
		try {

			if (spool != null) {
				spool.release();
				spool = null;
			}
			if (returnsound != null) {
				returnsound.release();
				returnsound = null;
			}
			for (MediaPlayer player : new MediaPlayer[] { putcard, buttonClick, computcard, throw_card, Play_Winner }) {
				if (player != null)
					player.release();
			}
			// The loop variable cannot clear the static fields, so they are set to null together
			// here.
			putcard = buttonClick = computcard = throw_card = Play_Winner = null;

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
