/*
 * Supplies a user's recommended daily energy and nutrient amounts. Most getters load the current
 * user through getUser, return the user's own stored value when it is positive, and otherwise fall
 * back to a default. That default is either a single constant or an entry from a per-age table,
 * indexed by getIndext applied to the user's stored age. For some nutrients the table is picked by
 * sex (0 selects the first block of tables) or by the stored language setting. Energy comes from a
 * weight, height and age formula scaled by 1.375, and every getter that takes no arguments calls
 * getUser anew.
 */
package com.lansaza.active.calc;

import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.User;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: Nutriday算法工具类
 */
public class NutridayUtils {

    ///////////////////////////////
    //    营养摄入标准(男性)      //
    ///////////////////////////////

    // 各数组的下标由 getIndext(年龄) 计算
    private static double[] protein = {30,30,35,40,45,50,55,55,60,65,65,70,70,75,80,90,80,90,100,75,80,90,75,80,70,60};

    /**
     * Same numbers as carbohydrates_female, so sex never changes the carbohydrate default.
     */
    private static double[] carbohydrates = {60,85,120,120,120,120,120,120,120,120,120,120,120,150,150,150,150,120,120,120,120,120,120,120,120,120};

    /**
     * One value for every age, returned by getDietaryFiberRecommendedValue whenever the user's own
     * value is not positive.
     */
    public static double dietary_fiber = 25;

    private static double[] VA = {400,400,500,500,500,600,600,600,700,700,700,700,700,700,800,800,800,800,800,800,800,800,800,800,800,800};

    public static double carotene = 4;

    /**
     * getRetinolRecommendedValue reads this table for either sex; the same holds for the VC, VE,
     * K, Na, Ca, Mg, Zn, Cu, P and Se tables.
     */
    public static double[] retinol = {300,300,300,400,500,500,750,750,750,750,750,750,750,750,800,800,800,800,800,800,800,800,800,800,800,800};

    /**
     * Read when the stored language setting is anything other than zh_hans; VB1_ZH is read when it
     * is zh_hans.
     */
    public static double[] VB1 = {0.4,0.5,0.9,1.2,1.2,2.4,1.8,1.8,2.4,2.4,2.4,2.4,2.4,2.6,2.6,2.8,2.4,2.4,2.4,2.4,2.4,2.4,2.4,2.4,2.4,2.4};
    public static double[] VB1_ZH = {0.2,0.3,0.6,0.6,0.6,0.7,0.7,0.7,0.9,0.9,0.9,0.9,1.2,1.2,1.5,1.5,1.4,1.4,1.4,1.4,1.4,1.4,1.4,1.4,1.4,1.4};


    public static double[] VB2 = {0.1,0.3,0.5,0.6,0.7,0.9,1.1,1.1,1.2,1.2,1.2,1.2,1.2,1.9,1.9,1.9,1.2,1.2,1.2,1.2,1.5,1.5,1.5,1.5,1.5,1.5};

    public static double[] VB2_ZH = {1.4,0.5,0.6,0.6,0.6,0.7,0.7,0.7,1.0,1.0,1.0,1.0,1.2,1.2,1.5,1.5,1.4,1.4,1.4,1.4,1.4,1.4,1.4,1.4,1.4,1.4};

    public static double[] niacin = {2,3,6,6,6,7,7,7,9,9,9,9,12,12,15,15,14,14,14,14,14,14,14,14,14,14};

    public static double[] VC = {40,50,60,60,60,70,70,70,80,80,80,80,90,90,100,100,100,100,100,100,100,100,100,100,100,100};

    public static double[] VE = {3,3,4,4,4,5,5,5,7,7,7,7,10,10,14,14,14,14,14,14,14,14,14,14,14,14};

    public static double cholesterol = 200;

    public static double[] K = {500,700,1000,1000,1000,1500,1500,1500,1500,1500,1500,1500,1500,1500,2000,2000,2000,2000,2000,2000,2000,2000,2000,2000,2000,2000,};

    public static double[] Na = {200,500,650,650,650,900,900,900,1000,1000,1000,1000,1200,1200,1800,1800,2200,2200,2200,2200,2200,2200,2200,2200,2200,2200,};

    public static double[] Ca = {300,400,600,600,600,800,800,800,800,800,800,800,1000,1000,1000,1000,800,800,800,800,800,800,1000,1000,1000,1000,};

    public static double[] Mg = {30,70,100,100,100,150,150,150,250,250,250,250,350,350,350,350,350,350,350,350,350,350,350,350,350,350,};

    public static double[] Fe = {0.3,10,12,12,12,12,12,12,12,12,12,12,16,16,20,20,15,15,15,15,15,15,15,15,15,15,};

    public static double Mn = 3.5;

    public static double[] Zn = {1.5,8,9,9,9,12,12,12,13.5,13.5,13.5,13.5,18,18,18,18,15.5,15.5,15.5,15,15,15,15,15,15,15,};

    public static double[] Cu = {0.4,0.6,0.8,0.8,0.8,1.0,1.0,1.0,1.2,1.2,1.2,1.8,1.8,2.0,2.0,2.0,2.0,2.0,2.0,2.0,2.0,2.0,2.0,2.0,2.0,2.0,};

    public static double[] P = {150,300,450,450,450,500,500,500,700,700,700,700,1000,1000,1000,1000,700,700,700,700,700,700,700,700,700,700,};

    public static double[] Se = {15,20,20,20,20,25,25,25,35,35,35,35,45,45,50,50,50,50,50,50,50,50,50,50,50,50,};

    ///////////////////////////////
    //    营养摄入标准(女性)      //
    ///////////////////////////////

    private static double[] protein_female = {30,30,35,40,45,45,50,55,60,60,65,65,70,75,80,80,70,80,90,70,75,75,65,70,60,55};

    private static double[] carbohydrates_female = {60,85,120,120,120,120,120,120,120,120,120,120,120,150,150,150,150,120,120,120,120,120,120,120,120,120};

    public static double dietary_fiber_female = 25;

    /**
     * Matches VA for indexes 0 to 13 and holds 700 instead of 800 from index 14 on.
     */
    private static double[] VA_female = {400,400,500,500,500,600,600,600,700,700,700,700,700,700,700,700,700,700,700,700,700,700,700,700,700,700};


    public static double[] retinol_female = {300,300,300,400,500,500,750,750,750,750,750,750,750,750,800,800,800,800,800,800,800,800,800,800,800,800};

    public static double[] VB1_female = {0.4,0.5,0.9,1.2,1.2,2.4,1.8,1.8,2.4,2.4,2.4,2.4,2.4,2.6,2.6,2.8,2.4,2.4,2.4,2.4,2.4,2.4,2.4,2.4,2.4,2.4};

    public static double[] VB1_ZH_female = {0.2,0.3,0.6,0.6,0.6,0.7,0.7,0.7,0.9,0.9,0.9,0.9,1.2,1.2,1.2,1.2,1.3,1.3,1.3,1.3,1.3,1.3,1.3,1.3,1.3,1.3};

    public static double[] VB2_female = {0.1,0.3,0.5,0.6,0.7,0.9,1.1,1.1,1.2,1.2,1.2,1.2,1.2,1.9,1.9,1.9,1.2,1.2,1.2,1.2,1.5,1.5,1.5,1.5,1.5,1.5};

    public static double[] VB2_ZH_female = {1.4,0.5,0.6,0.6,0.6,0.7,0.7,0.7,1.0,1.0,1.0,1.0,1.2,1.2,1.2,1.2,1.2,1.2,1.2,1.2,1.2,1.2,1.2,1.2,1.2,1.2};

    public static double[] niacin_female = {2,3,6,6,6,7,7,7,9,9,9,9,12,12,12,12,13,13,13,13,13,13,13,13,13,13};

    /**
     * Differs from Fe only at indexes 14 to 18; getIndext maps ages 13 to 44 to indexes 14, 15 and
     * 16.
     */
    public static double[] Fe_female = {0.3,10,12,12,12,12,12,12,12,12,12,12,16,16,25,25,20,20,20,15,15,15,15,15,15,15};

    public static double[] Zn_female = {1.5,8,9,9,9,12,12,12,13.5,13.5,13.5,13.5,18,18,18,18,15.5,15.5,15.5,15,15,15,15,15,15,15};

    public static double[] Cu_female = {0.4,0.6,0.8,0.8,0.8,1.0,1.0,1.0,1.2,1.2,1.2,1.8,1.8,2.0,2.0,2.0,2.0,2.0,2.0,2.0,2.0,2.0,2,2,2,2,};

    public static double[] P_female = {150,300,450,450,450,500,500,500,700,700,700,700,1000,1000,1000,1000,700,700,700,700,700,700,700,700,700,700};

    public static double[] Se_female = {15,20,20,20,20,25,25,25,35,35,35,35,45,45,50,50,50,50,50,50,50,50,50,50,50,50};


    /**
     * Calls AccountHelper and GreenDaoManager on every call, so each getter sees the values stored
     * at that moment. Both branches return a User object, so callers never receive null.
     */
    private static User getUser() {
        AccountInfo accountInfo = AccountHelper.loadAccount();
        //获取账户信息
        if (accountInfo == null) {
            //未登录状态返回空用户
            EventBus.getDefault().post(new MessageEvent(63, -1L));
            return new User();
        }
        // The stored user row is looked up by the account's uid together with its active_suid.
        User user = GreenDaoManager.loadUser(accountInfo.getUid(), accountInfo.getActive_suid());
        if (user==null) {
            user = new User();
        }
        return user;
    }

    // 根据年龄计算营养标准表中的下标
    public static int getIndext(int age) {
        int indext = 0;
        // Exclusive upper bounds of the age bands, parsed as doubles in the loop; index 0 (below
        // 0.5) is reached only by an age of 0 or less.
        String ageLimits[] = new String[26];
        ageLimits[0] = "0.5";
        ageLimits[1] = "1";
        ageLimits[2] = "2";
        ageLimits[3] = "3";
        ageLimits[4] = "4";
        ageLimits[5] = "5";
        ageLimits[6] = "6";
        ageLimits[7] = "7";
        ageLimits[8] = "8";
        ageLimits[9] = "9";
        ageLimits[10] = "10";
        ageLimits[11] = "11";
        ageLimits[12] = "12";
        ageLimits[13] = "13";
        ageLimits[14] = "16";
        ageLimits[15] = "18";
        ageLimits[16] = "45";
        ageLimits[17] = "45";
        ageLimits[18] = "45";
        ageLimits[19] = "60";
        ageLimits[20] = "60";
        ageLimits[21] = "60";
        ageLimits[22] = "70";
        ageLimits[23] = "70";
        ageLimits[24] = "80";
        ageLimits[25] = "200";

        // In the 45, 60 and 70 bands only the group-0 slot can match; the group-1 and group-2
        // slots are stepped over.
        String ageGroups[] = new String[26];
        ageGroups[0] = "0";
        ageGroups[1] = "0";
        ageGroups[2] = "0";
        ageGroups[3] = "0";
        ageGroups[4] = "0";
        ageGroups[5] = "0";
        ageGroups[6] = "0";
        ageGroups[7] = "0";
        ageGroups[8] = "0";
        ageGroups[9] = "0";
        ageGroups[10] = "0";
        ageGroups[11] = "0";
        ageGroups[12] = "0";
        ageGroups[13] = "0";
        ageGroups[14] = "0";
        ageGroups[15] = "0";
        ageGroups[16] = "0";
        ageGroups[17] = "1";
        ageGroups[18] = "2";
        ageGroups[19] = "0";
        ageGroups[20] = "1";
        ageGroups[21] = "2";
        ageGroups[22] = "0";
        ageGroups[23] = "1";
        ageGroups[24] = "0";
        ageGroups[25] = "0";
        double limit;
        int group;
        // Scans the bands in order and stops at the first bound above the age, stepping over
        // group-1 and group-2 slots. Traces: age 0 gives 0; ages 1 to 12 give age + 1 (age 5 stops
        // at bound 6, index 6); 13 to 15 give 14; 16 and 17 give 15; 18 to 44 give 16; 45 to 59
        // give 19; 60 to 69 give 22; 70 to 79 give 24; 80 to 199 give 25.
        while (true) {
            limit = Double.parseDouble(ageLimits[indext]);
            group = Integer.parseInt(ageGroups[indext]);
            if (indext <= 15) {
                if (age < limit) {
                    break;
                }
            } else if (indext <= 23) {
                if (age < limit && group == 0) {
                    break;
                }
            } else if (indext >= 24) {
                if (age < limit) {
                    break;
                }
            }
            indext += 1;
            // For an age of 200 or more no band matches, so the index is reset to 0 while limit is
            // still 200; the check below then fails and the method returns 1.
            if (ageLimits.length <= indext) {
                indext = 0;
                break;
            }
        }
        // Every break inside the loop happens with age < limit and group 0, so this returns the
        // matched index; only the wrap-around case reaches the lines after it.
        if (age < limit && group == 0) {
            return indext;
        }
        indext += 1;
        return ageLimits.length > indext ? indext : 0;
    }

    /**
     * Sex 0 uses the first formula and any other value the second, with the age in years that
     * CalcAge.getAge derives from the string. The sum is multiplied by 1.375 and formatted by
     * DecimalUtil to one decimal.
     */
    public static String getBmrValue(int sex, String age, int theight, float tweight) {
        String value = "";
        if (sex == 0) {
            // Example: weight 70, height 175, age 30 gives 959 + 66 + 875 - 204 = 1696, then 1696
            // × 1.375 = 2332 before formatting.
            value = String.valueOf(13.7 * tweight + 66 + 5 * theight - (CalcAge.getAge(age) * 6.8));
        } else {
            // Example: weight 60, height 165, age 30 gives 576 + 655 + 297 - 141 = 1387, then
            // 1907.125 after the 1.375 factor.
            value = String.valueOf(9.6 * tweight + 655 + 1.8 * theight - (CalcAge.getAge(age) * 4.7));
        }
        return DecimalUtil.formatDouble1Sting(Double.parseDouble(value) * 1.375);
    }

    /**
     * Same formulas as the overload, but fed from the stored user: target weight rather than a
     * passed weight, height, and the age from the birthday. The result is returned unrounded and
     * no stored RNI is consulted.
     */
    public static double getBmrValue() {
        User user = getUser();
        String bmrRecommend = "";
        if (user.getSex() == 0) {
            bmrRecommend = String.valueOf(13.7 * user.getTarget_weight() + 66 + 5 * user.getHeight() - (CalcAge.getAge(user.getBirthday()) * 6.8));
        } else {
            bmrRecommend = String.valueOf(9.6 * user.getTarget_weight() + 655 + 1.8 * user.getHeight() - (CalcAge.getAge(user.getBirthday()) * 4.7));
        }
        return Double.parseDouble(bmrRecommend) * 1.375;
    }

    public static double getBmrRecommendedValue() {
        User user = getUser();
        // A positive stored RNI replaces the computed estimate; zero or a negative value falls
        // back to the same formula as getBmrValue().
        if (user.getRNI()>0){
            return user.getRNI();
        }
        String bmrRecommend;
        if (user.getSex() == 0) {
            bmrRecommend = String.valueOf(13.7 * user.getTarget_weight() + 66 + 5 * user.getHeight() - (CalcAge.getAge(user.getBirthday()) * 6.8));
        } else {
            bmrRecommend = String.valueOf(9.6 * user.getTarget_weight() + 655 + 1.8 * user.getHeight() - (CalcAge.getAge(user.getBirthday()) * 4.7));
        }
        return Double.parseDouble(bmrRecommend) * 1.375;
    }

    public static double getProteinRecommendedValue() {
        User user = getUser();
        // The index is computed before the override check but only used when the stored protein
        // value is not positive. It uses the user's stored age, while the energy formulas use the
        // birthday. Example: age 30 gives index 16, so 80 for sex 0 and 70 otherwise.
        int indext = getIndext(user.getAge());
        if (user.getProtein() > 0) {
            return user.getProtein();
        } else {
            if (user.getSex() == 0) {
                return protein[indext];
            } else {
                return protein_female[indext];
            }
        }
    }

    public static double getFatRecommendedValue() {
        User user = getUser();
        if (user.getFat() > 0) {
            return user.getFat();
        } else {
            // Without a positive stored fat value the default scales with target weight: a target
            // weight of 60 gives 27.
            return user.getTarget_weight() * 0.45;
        }
    }

    public static double getCarbohydratesRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getCarbohydrates() > 0) {
            return user.getCarbohydrates();
        } else {
            if (user.getSex() == 0) {
                return carbohydrates[indext];
            } else {
                return carbohydrates_female[indext];
            }
        }
    }

    public static double getDietaryFiberRecommendedValue() {
        User user = getUser();
        if (user.getDietary_fiber() > 0) {
            return user.getDietary_fiber();
        } else {
            return dietary_fiber;
        }
    }

    public static double getVARecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getVA() > 0) {
            return user.getVA();
        } else {
            if (user.getSex() == 0) {
                return VA[indext];
            } else {
                return VA_female[indext];
            }
        }
    }

    public static double getCaroteneRecommendedValue() {
        User user = getUser();
        if (user.getCarotene() > 0) {
            return user.getCarotene();
        } else {
            return carotene;
        }
    }

    public static double getRetinolRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getRetinol() > 0) {
            return user.getRetinol();
        } else {
            return retinol[indext];
        }
    }

    public static double getVB1RecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getVB1() > 0) {
            return user.getVB1();
        } else {
            // The stored language setting read through SPUtils is checked first: zh_hans selects
            // the ZH tables and any other value the plain ones; sex then picks the table within
            // that pair.
            if ("zh_hans".equals(SPUtils.getInstance().getString("language"))) {
                if (user.getSex() == 0) {
                    return VB1_ZH[indext];
                } else {
                    return VB1_ZH_female[indext];
                }
            } else {
                if (user.getSex() == 0) {
                    return VB1[indext];
                } else {
                    return VB1_female[indext];
                }
            }
        }
    }


    /**
     * Chosen like VB1: language first, then sex. Example: age 30 (index 16) with sex 0 gives 1.4
     * under zh_hans and 1.2 otherwise.
     */
    public static double getVB2RecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getVB2() > 0) {
            return user.getVB2();
        } else {
            if ("zh_hans".equals(SPUtils.getInstance().getString("language"))) {
                if (user.getSex() == 0) {
                    return VB2_ZH[indext];
                } else {
                    return VB2_ZH_female[indext];
                }
            } else {
                if (user.getSex() == 0) {
                    return VB2[indext];
                } else {
                    return VB2_female[indext];
                }
            }
        }
    }

    public static double getNiacinRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getNiacin() > 0) {
            return user.getNiacin();
        } else {
            if (user.getSex() == 0) {
                return niacin[indext];
            } else {
                return niacin_female[indext];
            }
        }
    }

    public static double getVCRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getVC() > 0) {
            return user.getVC();
        } else {
            return VC[indext];
        }
    }

    public static double getVERecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getVE() > 0) {
            return user.getVE();
        } else {
            return VE[indext];
        }
    }

    /**
     * Cholesterol, like dietary fiber, carotene and Mn, has a single default that ignores both age
     * and sex.
     */
    public static double getCholesterolRecommendedValue() {
        User user = getUser();
        if (user.getCholesterol() > 0) {
            return user.getCholesterol();
        } else {
            return cholesterol;
        }
    }

    public static double getKRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getK() > 0) {
            return user.getK();
        } else {
            return K[indext];
        }
    }

    public static double getNaRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getNa() > 0) {
            return user.getNa();
        } else {
            return Na[indext];
        }
    }

    public static double getCaRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getCa() > 0) {
            return user.getCa();
        } else {
            return Ca[indext];
        }
    }

    public static double getMgRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getMg() > 0) {
            return user.getMg();
        } else {
            return Mg[indext];
        }
    }

    public static double getFeRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getFe() > 0) {
            return user.getFe();
        } else {
            // Sex picks Fe or Fe_female, as with protein; age 14 (index 14) gives 20 for sex 0 and
            // 25 otherwise.
            if (user.getSex() == 0) {
                return Fe[indext];
            } else {
                return Fe_female[indext];
            }
        }
    }

    public static double getMnRecommendedValue() {
        User user = getUser();
        if (user.getMn() > 0) {
            return user.getMn();
        } else {
            return Mn;
        }
    }

    public static double getZnRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getZn() > 0) {
            return user.getZn();
        } else {
            return Zn[indext];
        }
    }

    public static double getCuRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getCu() > 0) {
            return user.getCu();
        } else {
            return Cu[indext];
        }
    }

    public static double getPRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getP() > 0) {
            return user.getP();
        } else {
            return P[indext];
        }
    }

    public static double getSeRecommendedValue() {
        User user = getUser();
        int indext = getIndext(user.getAge());
        if (user.getSe() > 0) {
            return user.getSe();
        } else {
            return Se[indext];
        }
    }

    /**
     * True when str holds at least one whitespace character anywhere, leading and trailing
     * included; an empty sequence gives false. The pattern is compiled again on each call.
     */
    public static boolean containSpace(CharSequence str) {
        Pattern pattern = Pattern.compile("\\s+");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

}
