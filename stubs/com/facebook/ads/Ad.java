// Stand-in for the Facebook ad service (not rebuilt here): an ad the listeners are told about.
package com.facebook.ads;

public interface Ad {
}
