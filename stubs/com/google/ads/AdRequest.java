/*
 * Stand-in for the ad service's request; the stand-in AdView sends no request.
 */
package com.google.ads;

public class AdRequest {
}
