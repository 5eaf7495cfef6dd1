/*
 * Print discards its message, so Logger calls produce no output.
 */
package com.ellelix.pokercardgame;

public class Logger {

	private static String version = "kkkkkkkkk>>>>>";

	public static void Print(String msg) {
	}
}
