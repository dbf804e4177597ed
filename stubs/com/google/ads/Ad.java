// Stand-in for the old AdMob SDK's ad type, which no registry serves.
package com.google.ads;

public interface Ad
{
}
