/*
 * Defines permission name strings as constants in the nested permission class, so other code can
 * refer to each one as Manifest.permission.NAME.
 */
package com.fenronia.csjt;

public final class Manifest {

    public static final class permission {
        public static final String MESSAGE = "com.fenronia.csjt.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.fenronia.csjt.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.fenronia.csjt.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.fenronia.csjt.permission.MIPUSH_RECEIVE";
    }
}
