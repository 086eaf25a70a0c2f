/*
 * Integer codes grouped by prefix: data modes, home menu entries, home pager and card types,
 * measurement steps, card layouts, connection states and people types. Groups reuse the same small
 * numbers, so a code only has meaning once its group is known.
 */
package com.lansaza.active.app.constant;

public class PageConstant {


    /**
     * DataModeExport and DataCompareFromHome are both 3, so they cannot be told apart by value.
     */
    public static final int DataModeDelete = 0x1;
    public static final int DataModeCompare = 0x2;
    public static final int DataModeExport = 0x3;
    public static final int DataCompareFromHome = 0x3;

    public static final int HomeMenuMessage = 0x1;
    public static final int HomeMenuHeart = 0x2;
    public static final int HomeMenuVideo = 0x3;
    public static final int HomeMenuReport = 0x4;
    public static final int HomeMenuPingAnClass = 0x5;
    public static final int HomeMenuPingAnFunction = 0x6;


    public static final int HomeVpTypeWeight = 0x1;
    public static final int HomeVpTypeCompare = 0x2;
    public static final int HomeVpTypeHeight = 0x3;
    public static final int HomeVpTypePermission = 0x4;
    public static final int HomeVpTypeMode = 0x5;

    /**
     * Card types start at 3, overlapping the home menu and pager values.
     */
    public static final int HomeCardState = 0x3;
    public static final int HomeCardEle4 = 0x4;
    public static final int HomeCardEle8 = 0x5;
    public static final int HomeCardMenu = 0x6;
    public static final int HomeCardChart = 0x7;
    public static final int HomeCardList = 0x8;
    public static final int HomeHealthTool = 0x9;

    /**
     * Measurement step codes run from 11 to 19 with no gaps.
     */
    public static final int MeasureStepStart = 11;
    public static final int MeasureStepBalance = 12;
    public static final int MeasureStepHrStart = 13;
    public static final int MeasureStepAdcHrEnd = 14;
    public static final int MeasureStepAdcStart = 15;
    public static final int MeasureStepAdcEnd = 16;
    public static final int MeasureStepOver = 17;
    public static final int MeasureDataSave = 18;
    public static final int MeasurePageSwitch = 19;

    public static final int LayoutCardCommon = 0x14;
    public static final int LayoutCardUserAvatar = 0x15;


    /**
     * Connection states count down in hex from CONNECT_STATUS_NO_BLUETOOTH_PERMISSION. They are
     * different values from the codes RequestPermissionManager2 returns (200 and -2 to -5).
     */
    public static final int CONNECT_STATUS_NO_BLUETOOTH_PERMISSION = 0x3EE;
    public static final int CONNECT_STATUS_CONNECTED = 0x3ED;
    public static final int CONNECT_STATUS_NO_CONNECT = 0x3EC;
    public static final int CONNECT_STATUS_NO_BLUETOOTH_OPEN = 0x3EB;
    public static final int CONNECT_STATUS_NO_LOCAL_OPEN = 0x3EA;
    public static final int CONNECT_STATUS_NO_LOCAL_PERMISSION = 0x3E9;

    public static final int PeopleTypeSport = 1;
    public static final int PeopleTypeBaby = 2;
    public static final int PeopleTypeToddler = 3;
    public static final int PeopleTypeChild = 4;
    public static final int PeopleTypeTeenager = 5;
    public static final int PeopleTypePregnant = 6;
    public static final int PeopleTypeOnlyWeight = 7;



}
