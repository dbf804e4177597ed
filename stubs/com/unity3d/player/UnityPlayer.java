// Stand-in for the Unity engine's player: the host sets currentActivity, and
// UnitySendMessage logs what Unity would receive.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage( String gameObject, String methodName, String message )
	{
		Log.d( "UnityPlayer", "UnitySendMessage " + gameObject + " / " + methodName + " / " + message );
	}
}
