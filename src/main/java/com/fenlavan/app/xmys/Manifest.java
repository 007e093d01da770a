/*
 * Holds an app-scoped permission name as a compile-time constant.
 */
package com.fenlavan.app.xmys;

public final class Manifest {

    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.fenlavan.app.xmys.permission.MIPUSH_RECEIVE";


    }


}
