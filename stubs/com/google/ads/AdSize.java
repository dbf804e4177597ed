// Stand-in for the old AdMob SDK's banner sizes, which no registry serves.
package com.google.ads;

public final class AdSize
{
	public static final AdSize SMART_BANNER = new AdSize();
}
