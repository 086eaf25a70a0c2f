/*
 * Distinct int codes 1 through 17, each naming one entry of the personal and system menus, so
 * entries can be told apart by a single int value.
 */
package com.lansaza.active.calc;

public interface MineItemType {
	// 个人common mine
	int CommonHeadAccMgr = 1;
	int CommonHeadSystemAccMgr = 2;
	int CommonAccMenuUserInfo = 3;
	int CommonAccMenuModifyPSW = 4;
	int CommonAccMenuAccDel = 5;
	int CommonSysMenuPrivacy = 6;
	int CommonSysMenuLanguage = 7;
	int CommonSysMenuHelp = 8;
	int CommonSysMenuAbout = 9;
	int CommonSysMenuFaq = 10;
	int CommonSysMenuGuild = 11;
	int CommonSysMenuRNI = 12;
	int CommonSysMenuTheme = 13;
	int CommonSysMenuUnit = 14;
	int CommonSysMenuEmail = 15;
	int CommonSysMenuFitbit = 16;
	int CommonSysMenuUserAgreement = 17;
}
