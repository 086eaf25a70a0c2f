/*
 * Communication modes (0 and 1) and device type codes; type codes skip 6 and jump from 7 to 0xb.
 */
package com.lansaza.active.app.constant;

public interface DeviceConstant {
    int COMMUNICATION_TYPE_BROADCAST = 0;
    int COMMUNICATION_TYPE_CONNECT = 1;


    int TYPE_WEIGHT = 0x0;
    int TYPE_WEIGHT__TEMPERATURE = 0x1;
    int TYPE_FAT = 0x2;
    int TYPE_FAT_TEMPERATURE = 0x3;
    int TYPE_RULER = 0x4;
    int TYPE_BALANCE = 0x5;
    int TYPE_UNKNOWN = 0x7;
    int TYPE_KITCHEN = 0xb;

}
