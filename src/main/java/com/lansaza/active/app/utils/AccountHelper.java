/*
 * Helpers around the signed-in account: loading its stored AccountInfo, saving an ordering of its
 * users, and turning numeric unit codes into display labels. loadAccount and sortAndSaveUserNo
 * both read storage through GreenDaoManager and use SPUtils key-value preferences. loadAccount
 * uses the "uid" preference as its lookup key, and sortAndSaveUserNo writes its result as JSON
 * under "sortUserMap" via GsonUtil. The two label methods only read fields of the AccountInfo
 * passed in.
 */
package com.lansaza.active.app.utils;

import android.text.TextUtils;

import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.TimeUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.User;

import java.util.HashMap;
import java.util.List;

public class AccountHelper {

    /**
     * Returns null when no account is stored for the saved uid.
     */
    public static AccountInfo loadAccount() {
        AccountInfo accountInfo = GreenDaoManager.loadAccountInfo(SPUtils.getInstance().getString("uid"));
        if (accountInfo != null) {
            // Only an empty active_suid is replaced, and it is filled in with msuid; a non-empty
            // one is left as is.
            if (TextUtils.isEmpty(accountInfo.getActive_suid())) {
                accountInfo.setActive_suid(accountInfo.getMsuid());
            }
        } else {
            return null;
        }
        return accountInfo;
    }


    public static void sortAndSaveUserNo(String uid) {
        List<User> userList = GreenDaoManager.loadAccountUserListAse(uid);
        HashMap<Long, Integer> result = new HashMap<>(16);
        // Maps each user's creation time in milliseconds to its 1-based position in the loaded
        // list, so three users give positions 1, 2 and 3. If two users share a creation time, only
        // the later position is kept.
        for (int i = 0; i < userList.size(); i++) {
            long createdTime = TimeUtils.string2Millis(userList.get(i).getCreated_at());
            result.put(createdTime, i + 1);
        }
        SPUtils.getInstance().put("sortUserMap", GsonUtil.mapToJson(result));
    }

    public static String[] getUnitStr(AccountInfo info) {
        // Index 0 holds the weight label and index 1 the length label. A ruler code of 0 gives cm
        // and any other code gives inch.
        String[] unitStr = new String[2];
        if (info.getRuler_unit() == 0) {
            unitStr[1] = "cm";
        } else {
            unitStr[1] = "inch";
        }

        if (info.getWeight_unit() == 0) {
            unitStr[0] = "kg";
        } else if (info.getWeight_unit() == 2) {
            unitStr[0] = "lb";
        } else {
            unitStr[0] = "st:lb";
        }
        return unitStr;
    }


    public static String getAccountUnitStr(AccountInfo accountInfo) {
        // Codes 0, 1, 2, 3 and 6 map to g, ml, lb, oz and fl'oz; any other code keeps the
        // default "g".
        String unitStr = "g";
        if (accountInfo.getUnit() == 0) {
            unitStr = "g";
        } else if (accountInfo.getUnit() == 1) {
            unitStr = "ml";
        } else if (accountInfo.getUnit() == 2) {
            unitStr = "lb";
        } else if (accountInfo.getUnit() == 3) {
            unitStr = "oz";
        } else if (accountInfo.getUnit() == 6) {
            unitStr = "fl'oz";
        }
        return unitStr;
    }
}
