// Stand-in for the Facebook Audience Network SDK (no ad server is reached): a load error.
package com.facebook.ads;

public class AdError {
}
