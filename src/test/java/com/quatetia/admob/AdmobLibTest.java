/*
 * Robolectric tests that check AdmobLib's banner layout, its visibility switch and the timing of
 * interstitial reloads, mostly by counting messages in the captured log. setUp clears the private
 * static mInstance by reflection, gives UnityPlayer a fresh activity, and only then calls
 * InitOnStart, so no test inherits another's state. Delays are checked by idling the main looper,
 * so a 30-second wait runs at once.
 */
package com.quatetia.admob;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmobLibTest
{
	private Activity activity;

	@Before
	public void setUp() throws Exception
	{
		// Without this reset, an instance built in an earlier test would carry over into this one.
		Field instance = AdmobLib.class.getDeclaredField( "mInstance" );
		instance.setAccessible( true );
		instance.set( null, null );
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
		// This must come before InitOnStart so the plug-in is handed this test's activity.
		UnityPlayer.currentActivity = activity;
		AdmobLib.InitOnStart();
	}

	@Test
	public void bannerIsPinnedToTopAndShownOrHidden()
	{
		ViewGroup content = activity.findViewById( android.R.id.content );
		int before = content.getChildCount();
		AdmobLib.InitBanner( "banner-id" );
		// A second InitBanner with another id adds no second child, and the log check below shows
		// only the first id is requested.
		AdmobLib.InitBanner( "other-id" );
		assertEquals( before + 1, content.getChildCount() );

		RelativeLayout overlay = (RelativeLayout) content.getChildAt( before );
		assertEquals( ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height );
		AdView banner = (AdView) overlay.getChildAt( 0 );
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
		assertEquals( ViewGroup.LayoutParams.MATCH_PARENT, params.width );
		// The banner spans the full width and sits at the top of an overlay that fills the content
		// height.
		assertEquals( RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP] );
		assertEquals( 1, count( "Ads", "Banner ad requested for banner-id" ) );

		// A value of 1 shows the banner and 2 sets it to GONE.
		AdmobLib.SetBannerVisible( 1 );
		assertEquals( View.VISIBLE, banner.getVisibility() );
		AdmobLib.SetBannerVisible( 2 );
		assertEquals( View.GONE, banner.getVisibility() );
	}

	@Test
	public void interstitialIsShownThenReloadedAfter30Seconds()
	{
		assertFalse( AdmobLib.GetInterstitialReady() );
		AdmobLib.InitInterstitial( "interstitial-id" );
		// InterstitialAd.loadAd answers synchronously for a non-empty id, so the ad is ready right
		// after InitInterstitial.
		assertTrue( AdmobLib.GetInterstitialReady() );

		// show presents and dismisses at once, so the dismiss callback reaches Unity with an empty
		// text after the colon.
		AdmobLib.ShowInterstitial();
		assertEquals( 1, count( "UnityPlayer", "UnitySendMessage _Android_Callback_Manager / OnCallback / Interstitial_DismissScreen:" ) );
		assertFalse( AdmobLib.GetInterstitialReady() );

		// Idling for 29 s and then 1 s more pins the reload to exactly 30 s: not ready at 29 s,
		// ready at 30 s.
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 29 ) );
		assertFalse( AdmobLib.GetInterstitialReady() );
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 1 ) );
		assertTrue( AdmobLib.GetInterstitialReady() );
	}

	@Test
	public void failedInterstitialIsAskedForAgainAfter30Seconds()
	{
		// An empty id makes loadAd report failure, and the second logged failure after 30 s shows
		// that the load is retried.
		AdmobLib.InitInterstitial( "" );
		assertEquals( 1, count( "Unity", "onFailedToReceiveAd" ) );
		shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofSeconds( 30 ) );
		assertEquals( 2, count( "Unity", "onFailedToReceiveAd" ) );
	}

	private static long count( String tag, String msg )
	{
		return ShadowLog.getLogsForTag( tag ).stream().filter( item -> item.msg.equals( msg ) ).count();
	}
}
