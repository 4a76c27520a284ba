// Stand-in for the Facebook Audience Network SDK (no ad server is reached): an ad.
package com.facebook.ads;

public interface Ad {
}
