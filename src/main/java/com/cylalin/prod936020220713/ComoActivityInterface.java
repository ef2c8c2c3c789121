/*
 * Lists what the hosting activity must provide so that native modules such as BundyTools can call
 * back into it: showing bundles, passing on update state and installation ids, and exposing the
 * Bundy React context.
 */
package com.cylalin.prod936020220713;

import com.facebook.react.bridge.ReactContext;

public interface ComoActivityInterface {
    public void presentBundy();

    public void presentPhoenix();

    public ReactContext getBundyContext();

    public void setInstallationId(String fetchedInstallationID);

    public void setOutForBinaryUpdate();

    public void preparePhoenix(String phoenixActualVersion);

    public void announceForAccessibility(String message);
}
