/*
 * Makes the plug-in calls in the order a game script would, then prints the results instead of
 * asserting them. It shows the banner and then passes 0, loads and shows an interstitial, and
 * waits out the reload delay.
 */
package com.quatetia.admob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.quatetia.core.AndroidHelper;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays Unity's part: hands the plug-in an activity and calls it as a game script would. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
	@Test
	public void run()
	{
		// Sending the log to standard output puts the Log.d lines from the ad and UnityPlayer
		// classes in the console.
		ShadowLog.stream = System.out;
		UnityPlayer.currentActivity = Robolectric.buildActivity( Activity.class ).setup().get();

		System.out.println( "Locale: " + AndroidHelper.GetLocaleLanguage() );
		AndroidHelper.Toast( "Hello", Toast.LENGTH_SHORT );
		AdmobLib.InitOnStart();
		AdmobLib.InitBanner( "banner-ad-unit" );
		AdmobLib.SetBannerVisible( 1 );
		AdmobLib.SetBannerVisible( 0 );
		AdmobLib.InitInterstitial( "interstitial-ad-unit" );
		System.out.println( "Interstitial ready: " + AdmobLib.GetInterstitialReady() );
		AdmobLib.ShowInterstitial();
		// After 30 idle seconds the delayed reload has run, so the last line should print true.
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 30 ) );
		System.out.println( "Interstitial ready 30 s later: " + AdmobLib.GetInterstitialReady() );
	}
}
