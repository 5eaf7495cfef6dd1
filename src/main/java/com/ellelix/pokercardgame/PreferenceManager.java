/*
 * Application class that opens a private SharedPreferences file named "speed" and exposes static
 * getters and setters for score, win counts, an ad counter, a first-run flag, an id and the sound
 * flag. These accessors work only after onCreate has set preferences and prefEditor. It also
 * registers activity lifecycle callbacks whose only action cancels all of the app's notifications
 * when any activity is destroyed. It holds reconnection settings and the shared MusicManager used
 * by MusicManager.getInstance.
 */
package com.ellelix.pokercardgame;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public class PreferenceManager extends Application {

	static SharedPreferences preferences;
	static SharedPreferences.Editor prefEditor;

	private static final boolean LOAD_BALANCING = false;
	public static int ReconnectionAttempts = 5;
	public static boolean isReconnect = true;
	public static int ReconnectionDelay = 5000;
	private static boolean isAppisRunning = false; 
	public static boolean isLoadBalancingEnabled() { return LOAD_BALANCING; }
	public static MusicManager musicManager;
	@Override
	public void onCreate() {
		super.onCreate();
		preferences = getSharedPreferences("speed", Context.MODE_PRIVATE);
		// One editor is shared by every setter. Each setter calls commit, which writes
		// synchronously, so the value is saved before the setter returns, and the calling thread
		// waits for the write.
		prefEditor = preferences.edit();
		
		try{
			registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
				
				@Override
				public void onActivityStopped(Activity activity) {
					
				}
				
				@Override
				public void onActivityStarted(Activity activity) {
					
				}
				
				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
					
				}
				
				@Override
				public void onActivityResumed(Activity activity) {
					
				}
				
				@Override
				public void onActivityPaused(Activity activity) {
					
				}
				
				@Override
				public void onActivityDestroyed(Activity activity) {
					NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					// Runs for every activity destroyed, not only the last one.
					notificationManager.cancelAll();
				}
				
				@Override
				public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
					
				}
			});
		} catch (Exception e){
			e.printStackTrace();
		}	
	}
	
	/**
	 * ReconnectionAttempts is public and mutable, so this returns whatever value was last
	 * assigned; it starts at 5.
	 */
	public static int getReconnectionAttempts() {
		return ReconnectionAttempts;
	}
	
	public static void SetComputer_Win(int value) {

		prefEditor.putInt("c_win", value).commit();
	}

	public static int GetComputer_Win() {
		return preferences.getInt("c_win", 0);
	}

	public static void SetScore(int value) {

		prefEditor.putInt("Score", value).commit();
	}

	public static int GetScore() {
		// Score starts at 100 until SetScore stores a value; the win counters and ad counter start
		// at 0.
		return preferences.getInt("Score", 100);
	}

	public static void SetViewAdCounter(int value) {

		prefEditor.putInt("ViewADdd", value).commit();
	}

	public static int GetViewAdCounter() {
		return preferences.getInt("ViewADdd", 0);
	}

	public static void SetMy_Win(int value) {

		prefEditor.putInt("My_Win", value).commit();
	}

	public static int GetMy_Win() {
		return preferences.getInt("My_Win", 0);
	}

	public static void SetFirstTime(boolean firstTime) {

		prefEditor.putBoolean("FirstTime", firstTime).commit();
	}
	public static boolean GetFirstTime() {
		// Reads true until SetFirstTime stores false under the same "FirstTime" key.
		return preferences.getBoolean("FirstTime", true);
	}
	public static void SetId(String id) {

		prefEditor.putString("ID", id).commit();
	}
	public static String GetId() {
		return preferences.getString("ID", "");
	}
	public static void SetSound(boolean status) {

		prefEditor.putBoolean("SOUND", status).commit();
	}
	public static boolean GetSound() {
		// Sound counts as on until SetSound(false) is stored, so a fresh install plays sounds.
		return preferences.getBoolean("SOUND",true);
	}

}
