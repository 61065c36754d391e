/* Stand-in for AndPermission 1.x (com.yanzhenjie.permission; the served artifact lacks the static onRequestPermissionsResult this app calls): only the members this app calls. */
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method AndPermission.onRequestPermissionsResult calls, with the granted permissions
 * (a List of String), when every permission of the request with this code was granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionYes {
    int value();
}
