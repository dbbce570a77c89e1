// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2), written from this app's callers.
package com.tbruyelle.rxpermissions2;

/**
 * Result of a permission request; a combined result names every permission asked for.
 */
public class Permission {

    public final String name;
    public final boolean granted;
    /**
     * True when a denied permission may still be asked for again (no "never ask again").
     */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
