package com.jalreto.game.MatchUp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app in Robolectric as a device would and plays a script of taps, back-key
 * presses and waits from a file (the first argument) or standard input. Not a test.
 * Commands: tap X Y, back, wait MS, press TEXT, shot NAME (writes target/NAME.png). Each step
 * prints the front activity, the engine's stage and any dialog's title; once no activity is left it
 * prints closed and the script ends there.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		if (args.length > 0) System.setProperty("start.script", args[0]);
		Result result = new JUnitCore().run(Start.class);
		for (org.junit.runner.notification.Failure f : result.getFailures()) System.out.println(f.getTrace());
		// Robolectric leaves a thread running.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		String file = System.getProperty("start.script");
		BufferedReader script = new BufferedReader(file == null ? new InputStreamReader(System.in) : new FileReader(file));
		Device device = new Device();
		System.out.println("start | " + device.status());
		String line;
		while ((line = script.readLine()) != null) {
			String[] words = line.trim().split("\\s+", 2);
			if (words[0].isEmpty() || words[0].startsWith("#")) continue;
			switch (words[0]) {
			case "tap":
				String[] xy = words[1].split("\\s+");
				device.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				break;
			case "back":
				device.back();
				break;
			case "wait":
				device.idle(Long.parseLong(words[1]));
				break;
			case "press":
				device.press(words[1]);
				break;
			case "shot":
				device.shot("target/" + words[1] + ".png");
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + line);
			}
			System.out.println(line.trim() + " | " + device.status());
			for (android.content.Intent intent : device.outside) System.out.println("  intent for another app: " + intent);
			device.outside.clear();
			if (device.closed()) return;
		}
	}
}
