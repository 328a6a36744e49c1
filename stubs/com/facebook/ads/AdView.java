/*
 * Stand-in for the second ad SDK's banner view, which the screens only ever destroy. Ad services
 * are not rebuilt.
 */
package com.facebook.ads;

public class AdView {

    public void destroy() {
    }
}
