// Stand-in for the Facebook ad network's ad listener; no ad loads, so it is never called.
package com.facebook.ads;

public interface AdListener {
}
