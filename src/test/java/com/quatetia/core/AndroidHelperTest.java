/*
 * A single test walks through AndroidHelper's logging, locale string, Unity callback format and
 * toast, on a fresh activity.
 */
package com.quatetia.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelperTest
{
	@Test
	public void logsReadsLocaleSendsCallbacksAndShowsToasts()
	{
		UnityPlayer.currentActivity = Robolectric.buildActivity( Activity.class ).setup().get();

		AndroidHelper.Log( 42 );
		// Log writes the integer as its decimal text under the tag "Unity".
		assertEquals( "42", ShadowLog.getLogsForTag( "Unity" ).get( 0 ).msg );

		// Setting the default first makes the result fixed: language and country joined by an
		// underscore.
		Locale.setDefault( Locale.US );
		assertEquals( "en_US", AndroidHelper.GetLocaleLanguage() );

		AndroidHelper.SendCallback( "Func", "message" );
		// The callback goes to object _Android_Callback_Manager, method OnCallback, with the
		// message "name:text".
		assertEquals( "UnitySendMessage _Android_Callback_Manager / OnCallback / Func:message",
				ShadowLog.getLogsForTag( "UnityPlayer" ).get( 0 ).msg );

		AndroidHelper.Toast( "hello", Toast.LENGTH_LONG );
		// Index 1 is used because the earlier Log call wrote entry 0, and Toast also logs its text
		// after a "Toast Message : " prefix.
		assertEquals( "Toast Message : hello", ShadowLog.getLogsForTag( "Unity" ).get( 1 ).msg );
		assertEquals( "hello", ShadowToast.getTextOfLatestToast() );
	}
}
