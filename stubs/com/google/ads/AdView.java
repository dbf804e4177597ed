// Stand-in for the old AdMob SDK's banner: an empty view that logs each ad request.
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad
{
	private final String mAdUnitId;

	public AdView( Activity activity, AdSize size, String adUnitId )
	{
		super( activity );
		mAdUnitId = adUnitId;
	}

	public void loadAd( AdRequest request )
	{
		Log.d( "Ads", "Banner ad requested for " + mAdUnitId );
	}
}
