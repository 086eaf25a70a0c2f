/*
 * Integer ids for the permission kinds, used as map keys and entry ids by PermissionManager.
 */
package com.lansaza.active.util.permisson;

public class PermissionType {
    public static final int Nearby = 1;
    public static final int Camera = 2;
    public static final int Storage = 3;
    public static final int Location = 4;
    public static final int BlueTooth=5;
    public static final int Notification=6;

}
