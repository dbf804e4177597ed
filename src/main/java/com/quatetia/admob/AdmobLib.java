/*
 * Connects Unity scripts to the legacy Google AdMob SDK for one banner and one interstitial. The
 * static entry points forward to a single shared instance that InitOnStart creates, so InitOnStart
 * must run before the Init, Get and Show calls, which use that instance directly. The instance
 * also listens for interstitial events: a dismissal is reported to Unity through
 * AndroidHelper.SendCallback, and both a dismissal and a failed load queue a new request 30
 * seconds later.
 */
package com.quatetia.admob;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.quatetia.core.AndroidHelper;
import com.unity3d.player.UnityPlayer;

public class AdmobLib implements AdListener
{
	/**
	 * Stays null until _InitBanner runs, so later init calls do nothing.
	 */
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	
	private static AdmobLib mInstance;
	
	public static void InitOnStart()
	{
    	if( mInstance == null )
    	{
    		mInstance = new AdmobLib();
    	}
	}
	
	public static void InitBanner( final String id )
	{
		mInstance._InitBanner( id );
	}
	
	public static void SetBannerVisible( final int visible )
    {
    	if( mInstance != null ) { mInstance._SetBannerVisible( visible ); }
    }
	
	private void _InitBanner( String admobID )
	{
		if( mAdView != null ) { return; }
		mAdView = new AdView(UnityPlayer.currentActivity, AdSize.SMART_BANNER, admobID );
		
		// A full-screen RelativeLayout over Unity's content lets the banner be placed with layout
		// rules.
		RelativeLayout _layout = new RelativeLayout( UnityPlayer.currentActivity );
		RelativeLayout.LayoutParams _relLayoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
		
		UnityPlayer.currentActivity.addContentView(_layout, _relLayoutParams);
		RelativeLayout.LayoutParams _adlLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );

		// Pins the banner to the top edge at full width and the height of its content.
		_adlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		_layout.addView(mAdView, _adlLayoutParams);
		mAdView.loadAd(new AdRequest());
	}
	
	public void _SetBannerVisible( final int visible )
    {
		if( mAdView != null )
		{
			// Unity passes an int: 1 shows the banner, and any other value, such as 0 or 2, sets
			// it to GONE.
			if( visible == 1 )
	    	{
				mAdView.setVisibility( View.VISIBLE );
	    	}
	        else
	        {
	        	mAdView.setVisibility( View.GONE );
	        }
		}
    }

	
	
	public static void InitInterstitial( final String id )
	{
		mInstance._InitInterstitial( id );
	}
	
	public static boolean GetInterstitialReady( )
	{
		return mInstance._GetInterstitialReady();
	}
	
	public static void ShowInterstitial()
	{
		mInstance._ShowInterstitial();
	}
	
	public void _InitInterstitial( String id )
	{
		// One-shot guard. The listener set below drives every later reload.
		if( mInterstitialAd != null ) { return; }
		mInterstitialAd = new InterstitialAd(UnityPlayer.currentActivity, id );
		mInterstitialAd.setAdListener( this );
		_loadInterstitial();
	}
	
	public void _loadInterstitial()
	{
		mInterstitialAd.loadAd( new AdRequest() );
	}
	
	public boolean _GetInterstitialReady()
	{
		// False before InitInterstitial runs and while a request is still loading.
		return mInterstitialAd != null && mInterstitialAd.isReady();
	}
	
	public void _ShowInterstitial()
	{
		mInterstitialAd.show();
	}
	
	@Override
	public void onDismissScreen(Ad ad) 
	{
		AndroidHelper.Log( "onDismissScreen" );
		// Unity receives "Interstitial_DismissScreen:" with an empty message part.
		AndroidHelper.SendCallback( "Interstitial_DismissScreen", "" );
		_Reload();
	}


	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) 
	{
		AndroidHelper.Log( "onFailedToReceiveAd" );
		// A failed reload lands here again, so retries repeat every 30 seconds until one succeeds.
		_Reload();
	}


	@Override
	public void onLeaveApplication(Ad ad) 
	{
		AndroidHelper.Log( "onLeaveApplication" );
	}


	@Override
	public void onPresentScreen(Ad ad) 
	{
		AndroidHelper.Log( "onPresentScreen" );
	}


	@Override
	public void onReceiveAd(Ad ad)
	{
		AndroidHelper.Log( "onReceiveAd" );
	}
	
	// Requests a new interstitial after a 30 second delay
	private void _Reload()
	{
		// The Handler posts to the looper of the thread that runs the listener callback.
		new Handler().postDelayed( new Runnable() {
		     @Override
		     public void run() 
		     {	
		    	 _loadInterstitial();
		     }
		}, 30000 );
		
	}
}
