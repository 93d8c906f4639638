/*
 * Package-private three-state permission result: granted, denied or not found.
 */
package com.fenronia.csjt.im.runtimepermissions;

enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
