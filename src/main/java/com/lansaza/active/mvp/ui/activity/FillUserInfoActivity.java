/*
 * Collects a profile (sex, nickname, birthday, height, target weight and avatar) and sends it to
 * UserPresenter, creating a new user through addsub or changing an existing one through modifysub,
 * depending on the "type" intent extra. initData loads the stored AccountInfo and an optional User
 * from the intent, seeds the fields, then builds the date, height and weight pickers, which read
 * those fields. While a picker is scrolled, the temp* scratch fields follow the wheels so a unit
 * switch keeps the same amount; confirming commits them to height or tarGetWeight and stores the
 * chosen unit through GreenDaoManager right away, and dismissing resets them. Presenter results
 * come back in onUserOperatingResponseSuccess, where postType and intentType decide what is stored
 * locally, what WLDeviceMgr is told and which screen comes next.
 */
package com.lansaza.active.mvp.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.lansaza.active.R;
import com.lansaza.active.app.base.MessageEvent;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.AccountHelper;
import com.lansaza.active.app.utils.DecimalUtil;
import com.lansaza.active.app.utils.GetDateUtil;
import com.lansaza.active.app.utils.ImageLoaderUtil;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.ActivityUtils;
import com.lansaza.active.bj.util.KeyboardUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.ScreenUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.bj.util.TimeUtils;
import com.lansaza.active.calc.CalcAge;
import com.lansaza.active.calc.CalcUtil;
import com.lansaza.active.calc.DataUtil;
import com.lansaza.active.calc.GlideEngine;
import com.lansaza.active.calc.WeightFormatUtil;
import com.lansaza.active.devicemgr.WLDeviceMgr;
import com.lansaza.active.greendao.GreenDaoManager;
import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.di.component.DaggerUserComponent;
import com.lansaza.active.mvp.di.module.UserModule;
import com.lansaza.active.mvp.model.entity.AccountInfo;
import com.lansaza.active.mvp.model.entity.User;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.UserPresenter;
import com.lansaza.active.util.ToastUtils;
import com.lansaza.active.util.permisson.ICAPermissionRequest;
import com.lansaza.active.widget.CircleImageView;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorOutsideEventManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Besides the presenter view contract, it listens to the birthday wheel through onTimeSelect, to
 * the photo bottom sheet items through onClick and to the platform date dialog through onDateSet.
 */
public class FillUserInfoActivity extends SuperActivity<UserPresenter>
        implements UserContract.View, OnTimeSelectListener, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Filled by the Dagger component built in setupActivityComponent and set to null in onDestroy.
     */
    @Inject
    RxPermissions mRxPermissions;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.iv_user_avatar)
    CircleImageView mIvUserAvatar;
    @BindView(R.id.tv_male)
    AppCompatTextView mTvMale;
    @BindView(R.id.tv_female)
    AppCompatTextView mTvFemale;
    @BindView(R.id.edt_data_birthday)
    AppCompatTextView mEdtDataBirthday;
    @BindView(R.id.edt_data_height)
    AppCompatTextView mEdtDataHeight;
    @BindView(R.id.back)
    ImageView back;
    private Dialog dialog;
    private TimePickerView mPickerView;
    private SimpleDateFormat dateFormat;
    private BottomSheetDialog btsDialog;
    private OptionsPickerView<String> heightPv;//高度选择控件
    private OptionsPickerView<String> weightPv;//体重选择控件
    private int intentType;
    private User mUser;
    private AccountInfo accountInfo;
    private int sex = 1;             // 定义 用户性别 标识位，0--男，1--女，默认类型为女
    /**
     * Default height for the female default sex; a tap on male without a confirmed picker value
     * switches the defaults to 170 cm and 63.6 kg.
     */
    private int height = 165;         //单位cm
    private double heightInch = CalcUtil.cmToInch(165);//单位inch
    /**
     * Kept in kg whatever unit is shown; the weight picker converts lb and st back to kg on
     * confirm.
     */
    private float tarGetWeight = 56.1f; //目标体重  单位kg
    /**
     * Stored as year-month-day and turned into display text by CalcAge.dateFormatCnToUs.
     */
    private String birthday = "1995-01-01";
    private String nickname;
    private List<String> herghtUnitList;
    /**
     * Copied from the incoming User and written back unchanged on the modify path.
     */
    private int peopleType = 0;
    /**
     * Index of the current height within cmOptions2Items; if no label matches, it keeps its
     * previous value, starting at -1.
     */
    private int selecPostion = -1;//身高弹出框默认选中
    private int preOption3Index = 0; //不同单位 切换 滚轮数据改变标识  0 cm/kg ; 1 inch/lb ; 2 st/
    private int preWeightOption3Index = 0; //体重默认单位
    /**
     * Scratch values that follow the wheels while a picker is open; they are reset to height and
     * tarGetWeight on dismiss and by resetScratchValues.
     */
    private int tempCm;
    private double tempInch;
    private double tempKg;
    private double tempLb;
    private double tempSt;
    private boolean needAddHeight;
    /**
     * Avatar reference; on save a fresh uploadPath replaces it and null becomes an empty string
     * before it is sent.
     */
    private String photo;
    @BindView(R.id.edt_target_weight)
    AppCompatTextView mEdtTargetWeight;
    @BindView(R.id.userInfo_tips)
    AppCompatTextView userInfoTips;
    @BindView(R.id.edit_user_btn)
    AppCompatButton editUserBtn;
    @BindView(R.id.edt_nick_name)
    TextInputEditText edt_nick_name;
    //拍照和相册
    public static final int TAKE_PHOTO = 1;
    /**
     * Request codes for the system camera, the system crop screen and the gallery pick.
     */
    public static final int CROP_PHOTO = 2;
    public static final int CHOOSE_PHOTO = 3;
    private Uri mImageUri;
    /**
     * Output file of the system crop screen; it is deleted after an upload succeeds.
     */
    private File photoFile;
    /**
     * Path returned by the last successful upload; cleared again right after it is copied into
     * photo.
     */
    private String uploadPath;
    /**
     * Weight unit suffix added to the target weight text; recomputed whenever the weight unit may
     * have changed.
     */
    private String unitStr="kg";
    /**
     * When true, a new user created from onboarding is sent on to email binding instead of the
     * main screen.
     */
    private boolean isThirdPartLogin;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle bundle) {
        // The theme is set from the stored "Theme" value, defaulting to colorPrimary, before the
        // layout id is returned for inflation.
        int style = SPUtils.getInstance().getInt("Theme", R.color.colorPrimary);
        setTheme(ViewUtil.getInputStyle(style));
        return R.layout.act_userinfo;
    }

    @Override
    public void initData(Bundle bundle) {
        Log.i(TAG, "initData");
        needAddHeight = false;
        int themeColor = ViewUtil.getThemeColor();
        toolbar.setBackgroundColor(themeColor);
        editUserBtn.setBackgroundDrawable(ViewUtil.getShape(themeColor, SizeUtils.dp2px(25f)));
        // With three y letters the year still prints in full, so a four-digit year formats the
        // same as yyyy, e.g. 1995-01-01.
        dateFormat = new SimpleDateFormat("yyy-MM-dd", Locale.getDefault());
        accountInfo = AccountHelper.loadAccount();
        // Without an account nothing below runs: the event is posted and the pickers, texts and
        // intent values stay unset.
        if (accountInfo==null){
            EventBus.getDefault().post(new MessageEvent(63, -1L));
            return;
        }
        // Seeds the weight-unit tracker with the stored unit, so the first wheel change is read as
        // a value change rather than a unit switch.
        preWeightOption3Index = accountInfo.getWeight_unit();
        tempCm = height;
        tempInch = CalcUtil.cmToInch(tempCm);
        unitStr = WeightFormatUtil.getUnitStr(accountInfo.getWeight_unit());
        mToolbarTitle.setText(ViewUtil.getTransText("personal_information",this,R.string.personal_information));
        userInfoTips.setText(ViewUtil.getTransText("userInfo_tip_key",this,R.string.userInfo_tip_key));
        editUserBtn.setText(ViewUtil.getTransText("save",this,R.string.save));
        //获取传值
        intentType = getIntent().getIntExtra("type", -1);
        mUser = this.getIntent().getParcelableExtra("user");
        isThirdPartLogin = getIntent().getBooleanExtra("isThirdPartLogin",false);
        Log.i(TAG, "intentType--->" + intentType);
        Log.i(TAG, "accountInfo--->" + accountInfo.toString());
        // Edit path: every profile value comes from the passed User, and its height and weight
        // units replace the account's units in memory (they are not stored here).
        if (mUser != null) {
            sex = mUser.getSex();
            nickname = mUser.getNickname();
            birthday = mUser.getBirthday();
            height = mUser.getHeight();
            tarGetWeight = mUser.getTarget_weight();
            peopleType = mUser.getPeople_type();
            photo = mUser.getPhoto();
            if (!StringUtils.isTrimEmpty(photo)) {
                ImageLoaderUtil.loadUserAvatar(FillUserInfoActivity.this,photo,mIvUserAvatar,0);
            } else {
                if (mUser.getSex() == 0){
                    mIvUserAvatar.setImageResource(R.drawable.user_male);
                } else {
                    mIvUserAvatar.setImageResource(R.drawable.user_female);
                }
            }
            accountInfo.setRuler_unit(mUser.getHeight_unit());
            accountInfo.setWeight_unit(mUser.getWeight_unit());
            unitStr = WeightFormatUtil.getUnitStr(accountInfo.getWeight_unit());
            tempCm = height;
            tempInch = CalcUtil.cmToInch(tempCm);
            heightInch = CalcUtil.cmToInch(height);
            mEdtTargetWeight.setText(WeightFormatUtil.getDisplayStrWithValue(tarGetWeight, 1, accountInfo.getWeight_unit(), false).concat(unitStr));
        } else {
            // Create path: Math.random() * 9 + 1 lies in [1, 10), so the cast gives a five-digit
            // number, e.g. 0.5 gives 5.5 * 10000 = 55000.
            needAddHeight = true;
            mEdtTargetWeight.setText(WeightFormatUtil.getDisplayStrWithValue(tarGetWeight, 1, accountInfo.getWeight_unit(), false).concat(unitStr));
            nickname = String.valueOf((int) ((Math.random() * 9 + 1) * 10000));
        }
        edt_nick_name.setText(nickname);
        ViewUtil.setHeight(mEdtDataHeight,height,accountInfo.getRuler_unit());
        mEdtDataBirthday.setText(CalcAge.dateFormatCnToUs(birthday));
        setSexStatus();
        // Must run after the values above are set, because initHeightPv positions its wheels from
        // height and initWeightPv seeds the scratch weights from tarGetWeight.
        initBottomSheetDialog();
        initTimePv();
        initHeightPv();
        initWeightPv();
        // Onboarding cannot be left: the back icon is hidden, onBackPressedSupport ignores back,
        // and the confirm flag is cleared so sex taps can still swap in default values.
        if (intentType == 6) {
            back.setVisibility(View.GONE);
            SpHelper.setIsConfirmHeightOrWeight(false);
        }
    }

    /**
     * Builds the tips dialog on first use at 70% of the screen width with translated texts, and on
     * later calls shows the same instance again.
     */
    private void showSportManTips() {
        if (dialog==null) {
            dialog = new Dialog(this);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            View inflate = LayoutInflater.from(this).inflate(R.layout.layout_sportman_tips, null);
            AppCompatTextView title1 = inflate.findViewById(R.id.title_1);
            AppCompatTextView title1Content = inflate.findViewById(R.id.title_1_content);
            AppCompatTextView title2 = inflate.findViewById(R.id.title_2);
            AppCompatTextView title2Content = inflate.findViewById(R.id.title_2_content);
            title1.setText(ViewUtil.getTransText("key_sport_man_question",this,R.string.key_sport_man_question));
            title1Content.setText(ViewUtil.getTransText("key_sport_man_answer",this,R.string.key_sport_man_answer));
            title2.setText(ViewUtil.getTransText("key_sport_man_diff_question",this,R.string.key_sport_man_diff_question));
            title2Content.setText(ViewUtil.getTransText("key_sport_man_diff_answer",this,R.string.key_sport_man_diff_answer));
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setWindowAnimations(R.style.style_dialog);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.7); // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Birthday wheel showing only year, month and day, with empty unit labels; endDate set to now
     * keeps a birthday from being in the future. Selections arrive in onTimeSelect.
     */
    private void initTimePv() {
        PickerOptions op = new PickerOptions(-1);
        op.context = this;
        op.textColorConfirm = themeColor;
        op.textColorCancel = Color.parseColor("#333333");
        op.textContentConfirm = ViewUtil.getTransText("confirm", this, R.string.confirm);
        op.textContentCancel = ViewUtil.getTransText("cancel", this, R.string.cancel);
        op.textSizeSubmitCancel = 15;
        op.lineSpacingMultiplier = 2.5f;
        op.textSizeTitle = 15;
        op.textSizeContent = 18;
        op.timeSelectListener = this;
        op.label_year = "";
        op.label_month = "";
        op.label_day = "";
        op.type = new boolean[]{true, true, true, false, false, false};
        op.endDate = Calendar.getInstance();

        mPickerView = new TimePickerView(op);
    }

    /**
     * The camera, album and cancel items all go to onClick, which dismisses the sheet after
     * handling them.
     */
    private void initBottomSheetDialog() {
        btsDialog = new BottomSheetDialog(this);
        View viewPhone = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_phone, null);
        AppCompatTextView takePhoneByCamera = viewPhone.findViewById(R.id.take_phone_by_camera);
        AppCompatTextView takePhoneByAlbum = viewPhone.findViewById(R.id.take_phone_by_album);
        AppCompatTextView takePhoneCancel = viewPhone.findViewById(R.id.take_phone_cancel);
        takePhoneByCamera.setOnClickListener(this);
        takePhoneByAlbum.setOnClickListener(this);
        takePhoneCancel.setOnClickListener(this);
        btsDialog.setContentView(viewPhone);
    }

    /**
     * Three-column height wheel: in cm the first column is fixed at index 0 and the second holds
     * centimetres, so index i means i + 30 cm (165 cm is index 135); in inch the first column is
     * the whole inches and the second the tenths; the third is the unit from herghtUnitList.
     */
    private void initHeightPv() {
        PickerOptions op = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        op.context = this;
        op.textColorConfirm = themeColor;
        op.textColorCancel = getResources().getColor(R.color.black_333333);

        op.textContentCancel = ViewUtil.getTransText("cancel", this, R.string.cancel);
        op.textContentConfirm = ViewUtil.getTransText("confirm", this, R.string.confirm);
        op.textSizeSubmitCancel = 15;
        op.lineSpacingMultiplier = 2.5f;
        op.textSizeTitle = 15;
        op.textSizeContent = 18;

        // Confirm commits the wheels to height and heightInch and stores the ruler unit on the
        // account, and on the user if there is one, before Save is pressed. The SpHelper flag it
        // sets stops later sex taps from overwriting the height.
        op.optionsSelectListener = (options1, option2, options3, v) -> {
            needAddHeight = true;
            SpHelper.setIsConfirmHeightOrWeight(true);
            if (options3 == 0) {
                accountInfo.setRuler_unit(0);
                height = Integer.parseInt(cmOptions2Items.get(option2));
                if (mUser != null) {
                    mUser.setHeight_unit(0);
                    GreenDaoManager.saveOrUpdateUser(mUser);
                }
                GreenDaoManager.saveOrUpdateAccount(accountInfo);
                mEdtDataHeight.setText(height + "cm");
                heightInch = CalcUtil.cmToInch(height);
                tempCm = height;
                tempInch = CalcUtil.cmToInch(tempCm);
            } else {
                accountInfo.setRuler_unit(1);
                if (mUser != null) {
                    mUser.setHeight_unit(1);
                    GreenDaoManager.saveOrUpdateUser(mUser);
                }
                // Example: options1 = 64, option2 = 9 gives 64.9 inch, and height becomes the cm
                // value CalcUtil.inchToCm returns for it.
                double inch = options1 + (double) option2 / 10;
                heightInch = inch;
                tempInch = inch;
                tempCm = CalcUtil.inchToCm(tempInch);
                height = tempCm;
                mEdtDataHeight.setText(heightInch + "inch");
                GreenDaoManager.saveOrUpdateAccount(accountInfo);
            }
            unitStr = WeightFormatUtil.getUnitStr(accountInfo.getWeight_unit());
        };

        // Fires while the wheels move. When the unit column changes, the other unit's data is
        // loaded and positioned from the scratch values, so the same height shows in the new unit;
        // otherwise the scratch values are updated from the wheels.
        op.optionsSelectChangeListener = (options1, option2, options3) -> {
            Timber.e("tempCm " + tempCm);
            Timber.e("tempInch " + tempInch);
            Timber.e("preOption3Index " + preOption3Index);

            if (preOption3Index != options3) {
                if (options3 == 0) {
                    heightPv.setNPicker(cmOptions1Items, cmOptions2Items, herghtUnitList);
                    heightPv.setSelectOptions(0, (tempCm - 30), 0);
                    preOption3Index = options3;
                } else {
                    heightPv.setNPicker(inchOptions1Items, inchOptions2Items, herghtUnitList);
                    int inchInt = (int) tempInch;
                    // The fraction, rounded to one decimal by formatDouble1 and multiplied by ten,
                    // gives the tenths index; e.g. 64.96 - 64 = 0.96 becomes 1.0, which is index
                    // 10.
                    int inchDec = (int) (DecimalUtil.formatDouble1(tempInch - inchInt) * 10);
                    heightPv.setSelectOptions(inchInt, inchDec, 1);
                    preOption3Index = options3;
                }
            } else {
                if (options3 == 0) {
                    tempCm = option2 + 30;
                    tempInch = CalcUtil.cmToInch(tempCm);
                } else {
                    tempInch = options1 + (double) option2 / 10;
                    tempCm = CalcUtil.inchToCm(tempInch);
                }
            }
        };

        // The cm data is loaded first; a stored inch unit only changes the selected positions
        // here, and setHeightPvDefaultDisplay reloads the right data before each show.
        heightPv = new OptionsPickerView<>(op);
        herghtUnitList = new ArrayList<>();
        herghtUnitList.add("cm");
        herghtUnitList.add("inch");
        heightPv.setNPicker(cmOptions1Items, cmOptions2Items, herghtUnitList);
        if (accountInfo.getRuler_unit() == 0) {
            preOption3Index = 0;
            heightPv.setSelectOptions(0, (height - 30), 0);
        } else {
            preOption3Index = 1;
            double inch = CalcUtil.cmToInch(height);
            int inchInt = (int) inch;
            int inchDec = (int) (DecimalUtil.formatDouble1(inch - inchInt) * 10);
            heightPv.setSelectOptions(inchInt, inchDec, 1);
        }
        // Scrolling that was not confirmed is dropped: the scratch values fall back to the
        // committed height and the wheel data returns to the stored ruler unit.
        heightPv.setOnDismissListener(dialogInterface -> {
            tempCm = height;
            tempInch = CalcUtil.cmToInch(tempCm);
            if (accountInfo.getRuler_unit() == 0) {
                heightPv.setNPicker(cmOptions1Items, cmOptions2Items, herghtUnitList);
            } else {
                heightPv.setNPicker(inchOptions1Items, inchOptions2Items, herghtUnitList);
            }
        });
    }

    /**
     * Seeds the scratch weights from tarGetWeight in all three units so the wheel can be placed
     * whichever unit is shown first.
     */
    private void initWeightPv() {
        tempKg = tarGetWeight;
        tempLb = CalcUtil.kgToLb(tarGetWeight);
        tempSt = CalcUtil.kgToStValue(tarGetWeight);
        String confirm = ViewUtil.getTransText("confirm", this, R.string.confirm);
        String cancel = ViewUtil.getTransText("cancel", this, R.string.cancel);
        PickerOptions op = new PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        op.context = this;
        op.textColorConfirm = themeColor;
        op.textColorCancel = getResources().getColor(R.color.black_333333);
        op.textContentConfirm = confirm;
        op.textContentCancel = cancel;
        op.textSizeSubmitCancel = 15;
        op.textSizeTitle = 15;
        op.textSizeContent = 18;
        op.lineSpacingMultiplier = 2.5f;

        // Stores the chosen weight unit at once, then builds the text from the wheel labels and
        // turns it back into kg. For example 150.0 lb / 2.2046226 ≈ 68.04 kg, and 10.5 st /
        // 0.157473 ≈ 66.68 kg.
        op.optionsSelectListener = (options1, options2, options3, v) -> {
            SpHelper.setIsConfirmHeightOrWeight(true);
            if (options3 == 0) {
                accountInfo.setWeight_unit(0);
                GreenDaoManager.saveOrUpdateAccount(accountInfo);
                if (mUser != null) {
                    mUser.setWeight_unit(0);
                    GreenDaoManager.saveOrUpdateUser(mUser);
                }
            } else if (options3 == 1) {
                accountInfo.setWeight_unit(1);
                GreenDaoManager.saveOrUpdateAccount(accountInfo);
                if (mUser != null) {
                    mUser.setWeight_unit(1);
                    GreenDaoManager.saveOrUpdateUser(mUser);
                }
            } else if (options3 == 2) {
                accountInfo.setWeight_unit(2);
                GreenDaoManager.saveOrUpdateAccount(accountInfo);
                if (mUser != null) {
                    mUser.setWeight_unit(2);
                    GreenDaoManager.saveOrUpdateUser(mUser);
                }
            }
            switch (accountInfo.getWeight_unit()) {
                case 0:
                    // The integer label and decimal label are joined and parsed as the number, so
                    // the display text and the stored value come from the same labels.
                    String kgStr = weightOptions1Items.get(options1).concat(weightOptions2Items.get(options2));
                    mEdtTargetWeight.setText(kgStr.concat(weightOptions3Items.get(options3)));
                    tarGetWeight = Float.parseFloat(kgStr);
                    break;
                case 1:
                    String lbStr = weightLbOptions1Items.get(options1).concat(weightOptions2Items.get(options2));
                    mEdtTargetWeight.setText(lbStr.concat(weightOptions3Items.get(options3)));
                    tarGetWeight = (float) (Float.parseFloat(lbStr) / 2.2046226);
                    break;
                case 2:
                    String stStr = weightSt1Items.get(options1).concat(weightOptions2Items.get(options2));
                    mEdtTargetWeight.setText(stStr.concat(weightOptions3Items.get(options3)));
                    tarGetWeight = (float) (Float.parseFloat(stStr) / 0.157473);
                    break;
            }
        };

        // The same unit-switch rule as for height. When only the value moves, the number is whole
        // part plus tenths (options1 = 56, option2 = 1 gives 56.1), and the other two units are
        // recomputed from it.
        op.optionsSelectChangeListener = (options1, option2, options3) -> {
            Timber.e("options1 " + options1 + " options2 " + option2 + " options3 " + options3);
            Timber.e(preWeightOption3Index + "  preWeightOption3Index");
            if (preWeightOption3Index != options3) {
                if (options3 == 0) {
                    weightPv.setNPicker(weightOptions1Items, weightOptions2Items, weightOptions3Items);
                    showWtPickDisplay(tempKg, 0);
                } else if (options3 == 1) {
                    weightPv.setNPicker(weightLbOptions1Items, weightOptions2Items, weightOptions3Items);
                    showWtPickDisplay(tempLb, 1);
                } else if (options3 == 2) {
                    weightPv.setNPicker(weightSt1Items, weightOptions2Items, weightOptions3Items);
                    showWtPickDisplay(tempSt, 2);
                }
                preWeightOption3Index = options3;
            } else {
                if (options3 == 0) {
                    tempKg = options1 + DecimalUtil.formatDouble1((double) option2 / 10);
                    tempLb = CalcUtil.kgToLb((float) tempKg);
                    tempSt = CalcUtil.kgToStValue(tempKg);
                } else if (options3 == 1) {
                    tempLb = options1 + DecimalUtil.formatDouble1((double) option2 / 10);
                    tempKg = CalcUtil.lbToKg((float) tempLb);
                    tempSt = CalcUtil.kgToStValue(tempKg);
                } else {
                    tempSt = options1 + DecimalUtil.formatDouble1((double) option2 / 10);
                    tempKg = CalcUtil.stTokg(((float) tempSt));
                    tempLb = CalcUtil.kgToLb((float) tempKg);
                }
            }
        };
        weightPv = new OptionsPickerView<>(op);

        // The unit list is created before setNPicker first reads it; its positions 0, 1 and 2
        // match the weight unit codes kg, lb and st used throughout.
        weightOptions3Items = new ArrayList<>();
        weightOptions3Items.add("kg");
        weightOptions3Items.add("lb");
        weightOptions3Items.add("st");
        weightPv.setNPicker(weightOptions1Items, weightOptions2Items, weightOptions3Items);
        // Resets the scratch weights from the committed kg value. The lb data is chosen from the
        // stored unit, and the st data from the tracker that was last positioned.
        weightPv.setOnDismissListener(dialogInterface -> {
            tempKg = tarGetWeight;
            tempLb = CalcUtil.kgToLb((float) tempKg);
            tempSt = CalcUtil.kgToStValue(tempKg);
            if (accountInfo.getWeight_unit() == 1) {
                weightPv.setNPicker(weightLbOptions1Items, weightOptions2Items, weightOptions3Items);
            } else if (preWeightOption3Index == 2) {
                weightPv.setNPicker(weightSt1Items, weightOptions2Items, weightOptions3Items);
            } else {
                weightPv.setNPicker(weightOptions1Items, weightOptions2Items, weightOptions3Items);
            }
        });
    }

    /**
     * Splits a weight into a whole-number index and a tenths index, assuming the first column
     * index equals the whole value; e.g. 56.1 kg selects (56, 1, 0).
     */
    private void showWtPickDisplay(double wtDouble, int mType) {
        int wtInt = (int) wtDouble;
        int wtDou = (int) (DecimalUtil.formatDouble1(wtDouble - wtInt) * 10);
        weightPv.setSelectOptions(wtInt, wtDou, mType);
    }

    /**
     * Sex taps do nothing when that sex is already selected. Otherwise the default avatar follows
     * the new sex if there is no photo; if no picker value has been confirmed, height and weight
     * go back to the passed user's values or to the sex defaults.
     */
    @OnClick(value = {R.id.tv_male, R.id.tv_female, R.id.edt_data_birthday, R.id.edt_data_height, R.id.edt_target_weight,R.id.edit_user_btn,R.id.iv_user_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_male:
                if (mTvMale.isSelected()) {
                    return;
                } else {
                    sex = 0;
                    setSexStatus();
                    if (StringUtils.isEmpty(photo)){
                        mIvUserAvatar.setImageResource(R.drawable.user_male);
                    }
                    // The flag is kept in SpHelper, so it survives beyond this screen; here it is
                    // cleared only on the onboarding path and set by a picker confirm.
                    if (!SpHelper.getIsConfirmHeightOrWeight()) {
                        if (mUser != null) {
                            height = mUser.getHeight();
                            tarGetWeight = mUser.getTarget_weight();
                        } else {
                            height = 170;
                            tarGetWeight = 63.6f;
                        }
                        // Realigns the scratch values with the new defaults; otherwise the next
                        // picker opening would start from the old ones.
                        resetScratchValues();
                        ViewUtil.setHeight(mEdtDataHeight,height,accountInfo.getRuler_unit());
                        mEdtTargetWeight.setText(WeightFormatUtil.getDisplayStrWithValue(tarGetWeight,1,accountInfo.getWeight_unit(),false).concat(unitStr));
                    }
                }
                break;
            case R.id.tv_female:
                if (mTvFemale.isSelected()) {
                    return;
                } else {
                    sex = 1;
                    setSexStatus();
                    if (StringUtils.isEmpty(photo)){
                        mIvUserAvatar.setImageResource(R.drawable.user_female);
                    }
                    if (!SpHelper.getIsConfirmHeightOrWeight()) {
                        if (mUser != null) {
                            height = mUser.getHeight();
                            tarGetWeight = mUser.getTarget_weight();
                        } else {
                            height = 165;
                            tarGetWeight = 56.1f;
                        }
                        resetScratchValues();
                        ViewUtil.setHeight(mEdtDataHeight,height,accountInfo.getRuler_unit());
                        mEdtTargetWeight.setText(WeightFormatUtil.getDisplayStrWithValue(tarGetWeight,1,accountInfo.getWeight_unit(),false).concat(unitStr));
                    }
                }
                break;
            // Each picker is positioned from the current values just before it is shown, so
            // cancelled changes never appear as the starting point.
            case R.id.edt_data_birthday:
                KeyboardUtils.hideSoftInput(this);
                setDatePvDefaultDisplay();
                mPickerView.show();
                break;
            case R.id.iv_user_avatar:
                startImgPicker();
                break;
            case R.id.edt_data_height:
                KeyboardUtils.hideSoftInput(this);
                setHeightPvDefaultDisplay();
                heightPv.show();
                break;
            case R.id.edt_target_weight:
                KeyboardUtils.hideSoftInput(this);
                setWeightPvDefaultDisplay();
                weightPv.show();
                break;
            case R.id.edit_user_btn:
                // An empty trimmed nickname stops the save with a toast and sends nothing.
                nickname = edt_nick_name.getEditableText().toString().trim();
                if (StringUtils.isEmpty(nickname)) {
                    ToastUtils.showShort(ViewUtil.getTransText("warn_nick_input",this,R.string.warn_nick_input));
                    return;
                }
                if (!StringUtils.isTrimEmpty(uploadPath)){
                    photo = uploadPath;
                }
                if (photo == null) {
                    photo = "";
                }
                // The token saved under "token" is sent as the account identifier for the create
                // call.
                final String mUid = SPUtils.getInstance().getString("token");
                // 52 and 55 modify the passed user, first updating and saving it locally; any
                // other type creates a new one. On the modify path nothing is sent when mUser is
                // null.
                if (intentType != 52 && intentType != 55) {
                    mPresenter.addsub(mUid, nickname, sex, birthday, height,
                            tarGetWeight, photo, accountInfo.getWeight_unit(), accountInfo.getRuler_unit());
                } else {
                    if (mUser!=null){
                        mUser.setNickname(nickname);
                        mUser.setSex(sex);
                        mUser.setBirthday(birthday);
                        mUser.setHeight(height);
                        mUser.setTarget_weight(tarGetWeight);
                        mUser.setPeople_type(peopleType);
                        mUser.setPhoto(photo);
                        mUser.setAge(CalcAge.getAge(birthday));
                        GreenDaoManager.saveOrUpdateUser(mUser);
                        mPresenter.modifysub(mUser.getSuid(), nickname, sex, birthday, height,
                                tarGetWeight, photo, mUser.getRNI(), accountInfo.getWeight_unit(), accountInfo.getRuler_unit());
                    }
                }
                break;
        }
    }

    /**
     * Asks for album permission and, if granted, opens a single-image picker with square, circular
     * crop and compression. The result comes back in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    private void startImgPicker() {
        ICAPermissionRequest.getInstance().request(this, "FUNCTION_ALBUM", new ICAPermissionRequest.OnRequestPermissionListener() {
            @Override
            public void onListener(String funcName, boolean isGranted) {
                if ("FUNCTION_ALBUM".equals(funcName)) {
                    if (isGranted) {
                        PictureSelector.create(FillUserInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isWeChatStyle(false)
                                .setLanguage(DataUtil.getImageRes())
                                .isWithVideoImage(true)
                                .isMaxSelectEnabledMask(true)
                                .maxSelectNum(1)
                                .imageSpanCount(4)
                                .isReturnEmpty(false)
                                .closeAndroidQChangeWH(true)
                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                .setRequestedOrientation(-1)
                                .selectionMode(PictureConfig.SINGLE)
                                .isSingleDirectReturn(true)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(true)// 是否裁剪
                                .isCompress(true)// 是否压缩
                                .synOrAsy(false)//同步true或异步false 压缩
                                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                                .circleDimmedLayer(true)// 是否圆形裁剪
                                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                .isOpenClickSound(true)// 是否开启声音
                                .cutOutQuality(90)
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .rotateEnabled(true) // 裁剪是否可旋转图片
                                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                                .withAspectRatio(1,1)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        // The picker's camera button raises an outside event; camera permission is
                        // asked for then, and postPermission lets it continue only when granted.
                        PictureSelectorOutsideEventManager.getInstance().setEventCallback(event -> {
                            ICAPermissionRequest.getInstance().request(FillUserInfoActivity.this, "FUNCTION_CAMERA", (funcName1, isGranted1) -> {
                                if ("FUNCTION_CAMERA".equals(funcName1) && isGranted1) {
                                    PictureSelectorOutsideEventManager.getInstance().postPermission();
                                }
                            });
                        });
                    }
                }
            }
        });
    }

    /**
     * Opens the platform date dialog at the current birthday; Calendar's zero-based month is what
     * DatePickerDialog expects, and the choice arrives in onDateSet.
     */
    private void showDatePickerDialog() {
        Date date = TimeUtils.string2Date(birthday, new SimpleDateFormat("yyyy-MM-dd"));
        long longTime = date.getTime();
        Calendar calen = Calendar.getInstance();
        calen.setTimeInMillis(longTime);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, calen.get(Calendar.YEAR), calen.get(Calendar.MONTH), calen.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void setDatePvDefaultDisplay() {
        Date date = TimeUtils.string2Date(birthday, new SimpleDateFormat("yyyy-MM-dd"));
        // An unparsable birthday opens the wheel at today instead.
        if (date == null) {
            date = new Date();
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);
        mPickerView.setDate(selectedDate);
    }

    /**
     * Re-syncs the unit tracker with the stored weight unit, then loads that unit's data and
     * selects the scratch value in it.
     */
    private void setWeightPvDefaultDisplay() {
        if (accountInfo==null){
            accountInfo = AccountHelper.loadAccount();
        }
        preWeightOption3Index = accountInfo.getWeight_unit();
        if (accountInfo.getWeight_unit() == 0) {
            weightPv.setNPicker(weightOptions1Items, weightOptions2Items, weightOptions3Items);
            showWtPickDisplay(tempKg, 0);
        } else if (accountInfo.getWeight_unit() == 1) {
            weightPv.setNPicker(weightLbOptions1Items, weightOptions2Items, weightOptions3Items);
            showWtPickDisplay(tempLb, 1);
        } else {
            weightPv.setNPicker(weightSt1Items, weightOptions2Items, weightOptions3Items);
            showWtPickDisplay(tempSt, 2);
        }
    }

    /**
     * Re-syncs both trackers with the stored units. The cm position is found by matching the
     * height text against the labels, and the inch position is split from heightInch into whole
     * and tenths.
     */
    private void setHeightPvDefaultDisplay() {
        preWeightOption3Index = accountInfo.getWeight_unit();
        if (accountInfo.getRuler_unit() == 0) {
            preOption3Index = 0;
            heightPv.setNPicker(cmOptions1Items, cmOptions2Items, herghtUnitList);
        } else {
            preOption3Index = 1;
            heightPv.setNPicker(inchOptions1Items, inchOptions2Items, herghtUnitList);
        }
        if (accountInfo.getRuler_unit() == 0) {
            for (int i = 0; i < cmOptions2Items.size(); i++) {
                if (String.valueOf(height).equals(cmOptions2Items.get(i))) {
                    selecPostion = i;
                    break;
                }
            }
            heightPv.setSelectOptions(0, selecPostion, 0);
        } else {
            int inchInt = (int) heightInch;
            int inchDeci = (int) (DecimalUtil.formatDouble1((heightInch - inchInt)) * 10);
            heightPv.setSelectOptions(inchInt, inchDeci, 1);
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The date is formatted with dateFormat from initData and shown in the US style from
        // CalcAge.
        birthday = TimeUtils.date2String(date, dateFormat);
        mEdtDataBirthday.setText(CalcAge.dateFormatCnToUs(birthday));
    }

    /**
     * Handles the bottom sheet: each intent is started only if some app can handle it, and the
     * sheet is dismissed for every item, cancel included.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.take_phone_by_camera:
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    startActivityForResult(intent, TAKE_PHOTO);
                }
                break;
            case R.id.take_phone_by_album:
                Intent photo = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (photo.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(photo, CHOOSE_PHOTO);
                }
                break;
            default:
        }
        btsDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    // Only image MIME types are used. The path prefers the compressed file, then
                    // the cropped file, then the original.
                    if (!TextUtils.isEmpty(media.getMimeType()) && media.getMimeType().startsWith("image/")) {
                        String path;
                        if (!TextUtils.isEmpty(media.getCompressPath())) {
                            path = media.getCompressPath();
                        } else {
                            if (!TextUtils.isEmpty(media.getCutPath())) {
                                path = media.getCutPath();
                            } else {
                                path = media.getPath();
                            }
                        }
                        // The local file is shown at once; the presenter upload answers through
                        // onUserOperatingResponseSuccess with postType 47.
                        ImageLoaderUtil.loadUserAvatarFromLocal(this, path, mIvUserAvatar, 0);
                        mPresenter.uploadPhoto2(path);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the system crop screen for a 1:1, 100 by 100 JPEG written to image.jpg in the external
     * cache; from Android N on, the crop app is given read access to the source uri.
     */
    private void openZoomAct(Uri imageUri) {
        int radius = 100;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        photoFile = new File(getExternalCacheDir(), "image.jpg");
        Uri outputUrl = Uri.fromFile(photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUrl);
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", radius);
        intent.putExtra("outputY", radius);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat",
            Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CROP_PHOTO);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onUserOperatingResponseSuccess(UserOperatingResponse response, int postType) {
        // postType 3 only closes the screen for the listed types; type 6 also opens the main
        // screen and closes the launcher scroll screen.
        if (postType == 3) {
            switch (intentType) {
                case 6:
                    ActivityUtils.startActivity(MainActivity.class);
                    ActivityUtils.finishActivity(LauncherScrollActivity.class);
                    finish();
                    break;
                case 50:
                case 51:
                case 52:
                case 55:
                    finish();
                    break;
                default:
                    break;
            }
        } else if (postType == 47) {
            //上传成功后更改头像路径
            String path = response.getPath();
            if (!TextUtils.isEmpty(path)){
                uploadPath = path;
            }
            ImageLoaderUtil.loadUserAvatar(this, photo =uploadPath, mIvUserAvatar, 0);
            uploadPath = null;
            if (photoFile != null) {
                photoFile.delete();
            }
        } else if (postType == 48) {

        } else {
            // Any other postType carries the resulting user; intentType picks how it is stored and
            // where the flow goes.
            mUser = response.getUsers();
            switch (intentType) {
                case 6:
                    // Onboarding: the new user is inserted and becomes both the main and the
                    // active profile on the account before the device manager is told.
                    long loginId = GreenDaoManager.insertUser(mUser);
                    mUser.setId(loginId);
                    accountInfo.setMsuid(mUser.getSuid());
                    accountInfo.setActive_suid(mUser.getSuid());
                    GreenDaoManager.saveOrUpdateAccount(accountInfo);
                    WLDeviceMgr.shared().updateUserInfo(mUser, accountInfo);
                    // Third-party logins continue to email binding, the rest to the main screen;
                    // the login and launcher screens are closed either way.
                    if (isThirdPartLogin) {
                        Intent intent2AccountBindEmail = new Intent(FillUserInfoActivity.this, AccountBindEmailActivity.class);
                        intent2AccountBindEmail.putExtra("isThirdPartLogin",true);
                        ActivityUtils.startActivity(intent2AccountBindEmail);
                    } else {
                        ActivityUtils.startActivity(MainActivity.class);
                    }
                    ActivityUtils.finishActivity(LoginActivity.class);
                    ActivityUtils.finishActivity(LauncherScrollActivity.class);
                    finish();
                    break;
                case 50:
                case 51:
                    long id = GreenDaoManager.insertUser(response.getUsers());
                    mUser = response.getUsers();
                    mUser.setId(id);
                    accountInfo.setActive_suid(mUser.getSuid());
                    GreenDaoManager.saveOrUpdateAccount(accountInfo);
                    WLDeviceMgr.shared().updateUserInfo(mUser, accountInfo);
                    finish();
                    break;
                case 52:
                    // After a modify, the active user is reloaded from the database so the device
                    // manager gets the stored copy.
                    User user = GreenDaoManager.loadUser(accountInfo.getUid(), accountInfo.getActive_suid());
                    WLDeviceMgr.shared().updateUserInfo(user, accountInfo);
                    finish();
                    break;
                case 53:
                case 54:
                case 56:
                    // These types store the new user and make it active but leave this screen
                    // open.
                    long mID = GreenDaoManager.insertUser(mUser);
                    mUser.setId(mID);
                    accountInfo.setActive_suid(mUser.getSuid());
                    GreenDaoManager.saveOrUpdateAccount(accountInfo);
                    WLDeviceMgr.shared().updateUserInfo(mUser, accountInfo);
                    break;
                case 55:
                    ToastUtils.showShort(getString(R.string.save_success));
                    finish();
                    break;
            }
        }
    }

    @Override
    public void uploadPhotoFailure() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        setLoading();
    }

    @Override
    public void hideLoading() {
        setLoadingComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mRxPermissions = null;
    }

    /**
     * Builds "app/<year-month>/<millis>/<uid>.jpg"; the millisecond timestamp gives repeated
     * uploads for the same uid separate paths.
     */
    public String getOssUploadPath() {
        long time = System.currentTimeMillis();
        return "app/" + GetDateUtil.getYearMonth(time) + "/" + time + "/" + accountInfo.getUid() + ".jpg";

    }

    /**
     * Brings heightInch and all scratch values back to the committed height and tarGetWeight.
     */
    private void resetScratchValues() {
        heightInch = CalcUtil.cmToInch(height);
        tempCm = height;
        tempInch = CalcUtil.cmToInch(tempCm);
        tempKg = tarGetWeight;
        tempLb = CalcUtil.kgToLb(tarGetWeight);
        tempSt = CalcUtil.kgToStValue(tarGetWeight);
    }

    /**
     * Any sex value other than 0 selects the female view.
     */
    private void setSexStatus() {
        if (sex == 0) {
            mTvMale.setSelected(true);
            mTvFemale.setSelected(false);
        } else {
            mTvFemale.setSelected(true);
            mTvMale.setSelected(false);
        }
    }

    /**
     * Back is swallowed during onboarding (type 6) and works normally otherwise.
     */
    @Override
    public void onBackPressedSupport() {
        if (intentType != 6) {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The dialog month is zero-based, so one is added, and both parts are padded to two
        // digits; month < 9 means month + 1 < 10. Example: 1995, 0, 7 gives "1995-01-07".
        String monthStr = String.valueOf(month + 1);
        String dayStr = String.valueOf(dayOfMonth);
        if (month < 9) {
            monthStr = '0' + monthStr;
        }
        if (dayOfMonth < 10) {
            dayStr = '0' + dayStr;
        }
        birthday = String.valueOf(year).concat("-").concat(monthStr).concat("-").concat(dayStr);
        mEdtDataBirthday.setText(CalcAge.dateFormatCnToUs(birthday));
    }

    @Override
    public void getUnknowDataList(RegisterOrLoginResponse response) {

    }

    /**
     * Gives the presenter this screen as the Activity it works with.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

}
