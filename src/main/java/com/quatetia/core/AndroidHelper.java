/*
 * Static helpers for Unity plugins that log under the "Unity" tag, read the default locale, show
 * toasts on the current Unity activity and send messages to a Unity object.
 */
package com.quatetia.core;

import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class AndroidHelper 
{
	public static void Log( Object str )
    {
		Log.d( "Unity", str.toString() );
    }
	
	public static String GetLocaleLanguage()
    {
		// Gives the full locale string, for example "en_US", not just the language.
		return Locale.getDefault().toString();
    }
	
	public static void SendCallback( String func, String message )
    {
    	// SendCallback("a", "b") sends "a:b" to OnCallback on "_Android_Callback_Manager".
    	UnityPlayer.UnitySendMessage("_Android_Callback_Manager", "OnCallback", func + ":" + message);
    }
	
	public static void Toast( String msg, int length )
    {
    	Log( "Toast Message : " + msg );
    	Toast.makeText(UnityPlayer.currentActivity, msg, length ).show();
    }
}
