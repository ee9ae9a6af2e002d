/* Stand-in for the Google Mobile Ads SDK (not served by the registry): only the members this app calls. */
package com.google.ads.mediation.admob;

/** Names the network that AdRequest.Builder.addNetworkExtrasBundle's extras are for. */
public class AdMobAdapter {
}
