/*
 * Stand-in for the ad service's banner size; the stand-in AdView shows no ad at any size.
 */
package com.google.ads;

public class AdSize {

    /**
     * Carries no width or height, unlike the ad SDK's BANNER, which is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
