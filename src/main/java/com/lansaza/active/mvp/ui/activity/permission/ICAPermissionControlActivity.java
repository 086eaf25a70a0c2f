/*
 * Shows a full-screen explanation for one permission feature and runs the runtime permission
 * request for it. initData reads the feature key from the "value" extra and closes at once if the
 * key is empty; otherwise initViews fills the title, icon and description rows from
 * ICAPermissionPartner for that key. Tapping the open button calls requestPermission, which
 * records the time and then asks the system. onRequestPermissionsResult and onRestart both lead to
 * handleGrantPermissionsBack, which finishes the page and reports the outcome to
 * ICAPermissionRequest. strFunction is the shared state that these later steps read, so it must be
 * set before any view or request code runs.
 */
package com.lansaza.active.mvp.ui.activity.permission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.base.page.ICACommonActivityJump;
import com.lansaza.active.app.utils.PermissionUtil;
import com.lansaza.active.app.utils.SpHelper;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.calc.LogMsg;
import com.lansaza.active.util.NotificationPermissionUnit;
import com.lansaza.active.util.permisson.ICAPermissionControl;
import com.lansaza.active.util.permisson.ICAPermissionPartner;
import com.lansaza.active.util.permisson.ICAPermissionRequest;
import com.jess.arms.di.component.AppComponent;

/**
 * 权限申请独立页面，独立权限申请的UI界面
 */

public class ICAPermissionControlActivity extends SuperActivity {

    private String TAG = "ICAPermissionControlActivity";

    /**
     * Read only by onBackPressedSupport: while it is false, a back press reports a denial to the
     * requester.
     */
    private boolean isUserGrant = false;

    /**
     * Feature key such as FUNCTION_NOTIFICATION or FUNCTION_LOCATION_WIFI. It selects the
     * permissions to ask for, the texts and icon, and the branch taken in the result handlers.
     */
    private String strFunction = "";

    /**
     * Request code matched in onRequestPermissionsResult, so results for other request codes skip
     * the handling there.
     */
    private final int CODE_REQUEST_PERMISSION = 88888;

    /**
     * Wall-clock time of the last request. It is compared with the result time to tell a dialog
     * the user answered apart from one the system never showed.
     */
    private long timeRequestAction = 0L;

    @BindView(R.id.ll_permission_description)
    LinearLayoutCompat ll_permission_description;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_permission_title)
    TextView tv_permission_title;

    @BindView(R.id.tv_permission_description_title)
    TextView tv_permission_description_title;


    @BindView(R.id.iv_permission_icon)
    ImageView iv_permission_icon;

    @BindView(R.id.bt_open)
    TextView bt_open;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_permission_control;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // A missing extra gives null, which TextUtils.isEmpty treats the same as an empty string.
        strFunction = getIntent().getStringExtra("value");

        // Without a key there is nothing to describe or request, so the page closes before any
        // view is filled.
        if (TextUtils.isEmpty(strFunction)) {
            finish();
        } else {
            initViews();
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (CODE_REQUEST_PERMISSION == requestCode) {
            // Checks the current permission state again rather than reading grantResults, so the
            // decision follows what the system now reports.
            if (ICAPermissionControl.checkPermission(this, strFunction)) {
                handleGrantPermissionsBack();
            } else {
                // For example, a request at t=1000 ms answered at t=1150 ms gives 150 < 200 and
                // opens settings. An answer at t=3000 ms gives 2000 and falls to the else branch.
                if (System.currentTimeMillis() - timeRequestAction < 200) {
                    // 回调过快（< 200ms）视为权限已被系统禁用，跳转到设置页面
                    if ("FUNCTION_NOTIFICATION".equalsIgnoreCase(strFunction)) {
                        NotificationPermissionUnit.startNotificationSetting(this);
                    } else {
                        ICACommonActivityJump.openAppPermissionSetting(this);
                    }
                } else {
                    // 只有wifi定位才进行特殊处理
                    if ("FUNCTION_LOCATION_WIFI".equalsIgnoreCase(strFunction)) {
                        // Outside the settings case, only the Wi-Fi location key reports a denial
                        // and closes. Other keys leave the page open so the user can tap again.
                        ICAPermissionRequest.getInstance().onRequestCallback(strFunction, false);
                        this.finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogMsg.log(TAG, "ICAPermissionControlActivity onRestart()");
        // Coming back from the settings screen passes through onRestart, so the grant state is
        // checked again here. A grant made in settings is picked up this way.
        handleGrantPermissionsBack();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Reports a denial on back unless a grant was recorded, so the requester still receives a
        // result.
        if (!isUserGrant) {
            ICAPermissionRequest.getInstance().onRequestCallback(strFunction, false);
        }
    }

    private void initViews() {
        toolbar.setBackgroundColor(themeColor);
        themeColor = ContextCompat.getColor(this, SpHelper.getThemeRezColor());
        toolbarTitle.setText(ViewUtil.getTransText(R.string.permission_get));
        bt_open.setText(ViewUtil.getTransText(R.string.permission_get_open));
        tv_permission_description_title.setText(ViewUtil.getTransText(R.string.permission_get_introduce));
        // Title, icon and description list all come from ICAPermissionPartner, looked up by
        // strFunction.
        tv_permission_title.setText(ICAPermissionPartner.getInstance().getTitle(strFunction));

        // Chinese text gets the larger 18 sp title and other languages get 16 sp.
        if (SpHelper.isChineseAll()) {
            tv_permission_title.setTextSize(18f);
        } else {
            tv_permission_title.setTextSize(16f);
        }

        tv_permission_title.setTextColor(themeColor);
        iv_permission_icon.setBackground(ViewUtil.getOval(themeColor));
        iv_permission_icon.setImageResource(ICAPermissionPartner.getInstance().getResIcon(strFunction));
        ViewUtil.setBackgroundTintColor(themeColor, bt_open);
        // 开启权限
        bt_open.setOnClickListener(v -> requestPermission());

        initViewDescription();
    }

    private void initViewDescription() {
        // Clears earlier rows first, so a second call does not duplicate the descriptions.
        ll_permission_description.removeAllViews();
        for (String strDescription :
                ICAPermissionPartner.getInstance().getListDescription(strFunction)) {
            ll_permission_description.addView(getViewDescription(strDescription));
        }
    }

    private View getViewDescription(String strDescription) {
        // Inflated with a null parent, so the layout params of the row's XML root are dropped and
        // the container's defaults apply.
        View viewOne = LayoutInflater.from(this).inflate(R.layout.item_permission_control, null);

        TextView textView = viewOne.findViewById(R.id.tv_permission_description);
        textView.setText(strDescription);

        return viewOne;
    }

    /**
     * 权限处理，根据传递来的 function 做处理
     */
    private void requestPermission() {
        LogMsg.log(TAG, "requestPermission()");
        // Stamped just before the request, so onRequestPermissionsResult can measure how fast the
        // answer came back.
        timeRequestAction = System.currentTimeMillis();
        ActivityCompat.requestPermissions(this, ICAPermissionControl.getPermissionsByFunction(strFunction), CODE_REQUEST_PERMISSION);
    }

    /**
     * Finishes and reports true once the permission is present. The notification key uses
     * PermissionUtil's check instead of ICAPermissionControl. The Wi-Fi location key always
     * finishes and reports either outcome. Other keys do nothing while the permission is still
     * denied, so the page stays open.
     */
    private void handleGrantPermissionsBack() {
        if ("FUNCTION_NOTIFICATION".equalsIgnoreCase(strFunction)) {
            if (PermissionUtil.checkNotificationPermission(this)) {
                LogMsg.log(TAG, "handleGrantPermissionsBack()");
                // finish only schedules the close, so the callback on the next line still runs.
                this.finish();
                ICAPermissionRequest.getInstance().onRequestCallback(strFunction, true);
            }
        } else {
            if ("FUNCTION_LOCATION_WIFI".equalsIgnoreCase(strFunction)) {
                if (ICAPermissionControl.checkPermission(this, strFunction)) {
                    this.finish();
                    ICAPermissionRequest.getInstance().onRequestCallback(strFunction, true);
                } else {
                    this.finish();
                    ICAPermissionRequest.getInstance().onRequestCallback(strFunction, false);
                }
            } else if (ICAPermissionControl.checkPermission(this, strFunction)) {
                // 已经有权限了
                LogMsg.log(TAG, "handleGrantPermissionsBack()");
                this.finish();
                ICAPermissionRequest.getInstance().onRequestCallback(strFunction, true);
            }
        }
    }


}
