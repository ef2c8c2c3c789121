/*
 * Lets ReactorTools pass a chosen location id back to the reactor activity.
 */
package com.cylalin.prod936020220713;

public interface ReactorActivityInterface {
    void setReactorLocationId(String locationId);
}
