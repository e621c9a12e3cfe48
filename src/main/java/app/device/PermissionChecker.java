/*
 * Checks whether the current process and uid hold a named permission, returning true only for
 * PERMISSION_GRANTED.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class PermissionChecker {

    public static boolean hasPermission(Context ctx, String permission) {
        return ctx.checkPermission(permission, Process.myPid(), Process.myUid()) ==
            PackageManager.PERMISSION_GRANTED;
    }
}
