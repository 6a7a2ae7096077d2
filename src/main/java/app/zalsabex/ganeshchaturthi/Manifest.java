/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package app.zalsabex.ganeshchaturthi;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "app.zalsabex.ganeshchaturthi.permission.C2D_MESSAGE";
    }
}
