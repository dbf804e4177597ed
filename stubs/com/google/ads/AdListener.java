// Stand-in for the old AdMob SDK's ad listener, which no registry serves.
package com.google.ads;

public interface AdListener
{
	void onDismissScreen( Ad ad );

	void onFailedToReceiveAd( Ad ad, AdRequest.ErrorCode error );

	void onLeaveApplication( Ad ad );

	void onPresentScreen( Ad ad );

	void onReceiveAd( Ad ad );
}
