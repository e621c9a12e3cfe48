/*
 * Maps each location permission to its platform permission string, which getName supplies to
 * PermissionChecker.
 */
package app.device;

import android.Manifest;

enum Permission {
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION);

    private final String name;

    Permission(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}
