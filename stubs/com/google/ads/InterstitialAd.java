// Stand-in for the old AdMob SDK's interstitial ad. With no ad server, loadAd answers at once:
// an empty ad unit id fails, any other is ready. show() presents and dismisses at once.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad
{
	private final String mAdUnitId;
	private AdListener mListener;
	private boolean mReady;

	public InterstitialAd( Activity activity, String adUnitId )
	{
		mAdUnitId = adUnitId;
	}

	public void setAdListener( AdListener listener )
	{
		mListener = listener;
	}

	public void loadAd( AdRequest request )
	{
		Log.d( "Ads", "Interstitial ad requested for " + mAdUnitId );
		if( mAdUnitId.isEmpty() )
		{
			mListener.onFailedToReceiveAd( this, AdRequest.ErrorCode.INVALID_REQUEST );
			return;
		}
		mReady = true;
		mListener.onReceiveAd( this );
	}

	public boolean isReady()
	{
		return mReady;
	}

	public void show()
	{
		if( !mReady ) { return; }
		mReady = false;
		mListener.onPresentScreen( this );
		mListener.onDismissScreen( this );
	}
}
