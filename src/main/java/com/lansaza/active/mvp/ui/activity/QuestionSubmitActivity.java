/*
 * Collects a feedback report made of a required question text, a required e-mail contact and up to
 * four images, and sends it through the presenter. Images are uploaded as soon as the picker
 * returns, and each upload result (tag 47) writes the server path into the matching LocalMedia's
 * cut path. Submit gathers those cut paths into a JSON array held in strEntity. When hasPermisson
 * is true, the local log directory is zipped and uploaded first, and the feedback call follows
 * from the tag 4 or tag 5 callback. Otherwise the feedback call goes out at once. The image grid
 * keeps a trailing placeholder item while there is room for more images.
 */
package com.lansaza.active.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.lansaza.active.MainApplication;
import com.lansaza.active.R;
import com.lansaza.active.app.base.SuperActivity;
import com.lansaza.active.app.utils.GetDateUtil;
import com.lansaza.active.app.utils.ViewUtil;
import com.lansaza.active.bj.util.FileUtils;
import com.lansaza.active.bj.util.RegexUtils;
import com.lansaza.active.bj.util.SPUtils;
import com.lansaza.active.bj.util.SizeUtils;
import com.lansaza.active.bj.util.StringUtils;
import com.lansaza.active.bj.util.ZipUtils;
import com.lansaza.active.calc.DataUtil;
import com.lansaza.active.calc.GlideEngine;
import com.lansaza.active.mvp.contract.UserContract;
import com.lansaza.active.mvp.di.component.DaggerUserComponent;
import com.lansaza.active.mvp.di.module.UserModule;
import com.lansaza.active.mvp.model.response.RegisterOrLoginResponse;
import com.lansaza.active.mvp.model.response.UserOperatingResponse;
import com.lansaza.active.mvp.presenter.UserPresenter;
import com.lansaza.active.mvp.ui.adapter.QuestionImgPickAdapter;
import com.lansaza.active.util.ToastUtils;
import com.lansaza.active.util.permisson.ICAPermissionRequest;
import com.lansaza.active.widget.RecycleViewDivider;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorOutsideEventManager;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Presenter results come back through onUserOperatingResponseSuccess with an int tag that says
 * which request finished. Item clicks on the image grid add images and child clicks remove them.
 */
public class QuestionSubmitActivity extends SuperActivity<UserPresenter>
        implements UserContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_question_content)
    AppCompatEditText etQuestionContent;
    @BindView(R.id.root_input)
    TextInputLayout rootInput;
    @BindView(R.id.tips_question_img)
    AppCompatTextView tipsQuestionImg;
    @BindView(R.id.btn_question_submit)
    AppCompatButton btnQuestionSubmit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rcy_question_img_pick)
    RecyclerView rcyQuestionImgPick;
    @BindView(R.id.et_feedback_connect)
    AppCompatEditText etFeedbackConnect;
    @BindView(R.id.contact_tips)
    AppCompatTextView contact_tips;
    @BindView(R.id.title_req_tips)
    AppCompatTextView titleReqTips;
    @BindView(R.id.title_optional)
    AppCompatTextView titleOptional;
    /**
     * Read from the "type" extra (default 0) and passed as the second argument of every feedback
     * call.
     */
    private int intentType;
    private MainApplication application;
    private BottomSheetDialog btsDialog;
    private QuestionImgPickAdapter pickAdapter;
    /**
     * The same list instance is handed to the adapter in initData and again through setNewData
     * after each picker result, so edits here change what the grid shows.
     */
    private List<LocalMedia> urls;
    /**
     * Request codes for the camera and album intents started from the bottom sheet; the in-app
     * picker uses 188 instead.
     */
    public static final int TAKE_PHOTO = 1;
    public static final int CROP_PHOTO = 2;
    public static final int CHOOSE_PHOTO = 3;
    /**
     * Camera output target: a FileProvider content URI on API 24 and later, where plain file URIs
     * can no longer be shared with other apps, and a file URI below that.
     */
    private Uri mImageUri;
    private File photoFile;
    /**
     * Captured on submit and reused later, because the feedback call may only run inside an
     * asynchronous upload callback.
     */
    private String content, contact;
    /**
     * Holds "0" when no uid is stored; getOssUploadPath then puts a random UUID in its place.
     */
    private String uid;
    private boolean hasPermisson = true;
    /**
     * Refreshed on every picker result and copied into photo when a tag 2 response arrives.
     */
    private String uploadPath;
    /**
     * Location of the zipped log under the app cache directory; it is deleted after a tag 4
     * response.
     */
    private String uploadFilePath;
    private String photo;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a UserModule bound to this view and injects the
        // presenter into this activity.
        DaggerUserComponent.builder().appComponent(appComponent).userModule(new UserModule(this)).build().inject(this);
    }

    @Override
    public int initView(Bundle bundle) {
        // The saved theme colour picks the input style, and it has to be applied here, before the
        // returned layout is inflated, for the views to use it.
        setTheme(ViewUtil.getInputStyle(SPUtils.getInstance().getInt("Theme", R.color.colorPrimary)));
        return R.layout.act_question_submit;
    }

    @Override
    public void initData(Bundle bundle) {
        Log.i(TAG, "initData");

        // The toolbar and the submit button take the theme colour; the button background is a
        // shape built from that colour and 25 dp.
        toolbar.setBackgroundColor(themeColor);
        GradientDrawable gradientDrawable = ViewUtil.getShape(themeColor, SizeUtils.dp2px(25));
        btnQuestionSubmit.setBackgroundDrawable(gradientDrawable);

        // Each label is fetched by key through ViewUtil.getTransText, with the matching string
        // resource passed alongside.
        toolbarTitle.setText(ViewUtil.getTransText("title_feedback_question_submit", this, R.string.title_feedback_question_submit));
        etQuestionContent.setHint(ViewUtil.getTransText("tips_question_submit_hint", this, R.string.tips_question_submit_hint));
        tipsQuestionImg.setText(ViewUtil.getTransText("tips_question_img", this, R.string.tips_question_img));
        etFeedbackConnect.setHint(ViewUtil.getTransText("tips_register_by_email", this, R.string.tips_register_by_email));
        btnQuestionSubmit.setText(ViewUtil.getTransText("submit", this, R.string.submit));
        contact_tips.setText(ViewUtil.getTransText("enter_contact", this, R.string.enter_contact));
        titleReqTips.setText(ViewUtil.getTransText("key_required", this, R.string.key_required));
        titleOptional.setText(ViewUtil.getTransText("key_optional", this, R.string.key_optional));

        // Backing file for camera captures, kept in the external cache directory.
        photoFile = new File(getExternalCacheDir(), "out_image.jpg");
        if (Build.VERSION.SDK_INT >= 24) {
            mImageUri = FileProvider.getUriForFile(this,
                    "com.galvilio.nutridays.cameraalbum.fileprovider", photoFile);
        } else {
            mImageUri = Uri.fromFile(photoFile);
        }

        urls = new ArrayList<>();
        intentType = getIntent().getIntExtra("type", 0);
        application = (MainApplication) getApplication();

        // mime type "76" marks the "add image" placeholder item
        LocalMedia localMedia = new LocalMedia();
        localMedia.setMimeType("76");
        urls.add(localMedia);
        pickAdapter = new QuestionImgPickAdapter(urls);
        // Four columns, which matches the picker's limit of four images.
        rcyQuestionImgPick.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rcyQuestionImgPick.setAdapter(pickAdapter);
        RecycleViewDivider decoration = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(10), this.getResources().getColor(R.color.white));
        // 给列表添加分割线
        rcyQuestionImgPick.addItemDecoration(decoration);
        pickAdapter.setOnItemClickListener(this);
        pickAdapter.setOnItemChildClickListener(this);
        initBottomSheetDialog();

        // When a uid is stored, the contact field is prefilled with the saved e-mail.
        uid = SPUtils.getInstance().getString("uid", "0");
        if (!uid.equals("0")) {
            etFeedbackConnect.setText(SPUtils.getInstance().getString("email"));
        }

        // The button starts disabled and grey, and the watcher below turns it on once the question
        // holds non-blank text.
        setSubmitState(false, Color.parseColor("#d1d1d1"));

        etQuestionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so whitespace-only input keeps the button disabled.
                if (!StringUtils.isEmpty(editable.toString().trim())) {
                    setSubmitState(true, themeColor);
                } else {
                    setSubmitState(false, Color.parseColor("#d1d1d1"));
                }
            }
        });
    }

    /**
     * Both the enabled flag and the background are set, since the shape drawable has a fixed
     * colour and must be rebuilt for each state.
     */
    private void setSubmitState(boolean b, int color) {
        btnQuestionSubmit.setEnabled(b);
        GradientDrawable gradientDrawable = ViewUtil.getShape(color, SizeUtils.dp2px(25));
        btnQuestionSubmit.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Camera, album and cancel all route to onClick, which dismisses the sheet after any of them.
     */
    private void initBottomSheetDialog() {
        btsDialog = new BottomSheetDialog(this);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_phone, null);
        AppCompatTextView take_phone_by_camera = bottomSheetView.findViewById(R.id.take_phone_by_camera);
        AppCompatTextView take_phone_by_album = bottomSheetView.findViewById(R.id.take_phone_by_album);
        AppCompatTextView take_phone_cancel = bottomSheetView.findViewById(R.id.take_phone_cancel);

        take_phone_by_camera.setOnClickListener(this);
        take_phone_by_album.setOnClickListener(this);
        take_phone_cancel.setOnClickListener(this);

        btsDialog.setContentView(bottomSheetView);
    }

    @OnClick({R.id.btn_question_submit})
    public void onViewClicked() {
        // The checks run in order: non-blank question, non-empty contact, then e-mail format. Each
        // failure shows a toast and stops the submit.
        content = etQuestionContent.getEditableText().toString().trim();
        if (StringUtils.isEmpty(content)){
            content = "";
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_quest_input", this, R.string.warn_quest_input));
            return;
        }

        // The contact text is not trimmed before the empty and e-mail checks.
        contact = etFeedbackConnect.getEditableText().toString();
        if (StringUtils.isEmpty(contact)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_input", this, R.string.warn_email_input));
            return;
        }
        if (!RegexUtils.isEmail(contact)) {
            ToastUtils.showShort(ViewUtil.getTransText("warn_email_format", this, R.string.warn_email_format));
            return;
        }

        // Only items with a non-empty cut path count, so the placeholder is skipped. For example,
        // two uploaded images plus the placeholder give a two-element JSON array. An image whose
        // upload has not returned yet contributes the path generated in onActivityResult.
        ArrayList<String> arrayList = new ArrayList<>();
        List<LocalMedia> data = pickAdapter.getData();
        if (data.size() > 0) {
            for (LocalMedia localMedia : data) {
                if (!StringUtils.isEmpty(localMedia.getCutPath())) {
                    arrayList.add(localMedia.getCutPath());
                }
            }

        }
        // Kept in a field because the feedback call may run later, from an upload callback.
        strEntity = new Gson().toJson(arrayList);// 上传的图片数组

        if (hasPermisson) {
            upLoadFile();
        } else {
            mPresenter.feedback(uid, intentType, 0, content, strEntity, "", SPUtils.getInstance().getString("country"), contact);
        }


    }

    /**
     * Zips the directory stored under "mars_log_Path" into the cache zip. An IOException is only
     * printed and the flow continues. If the zip exists, it goes to uploadLog, and the feedback
     * call then follows from tag 4 or tag 5. If it does not exist, feedback is sent at once with
     * an empty log path.
     */
    private void upLoadFile() {// 上传文件
        String marsLogPath = SPUtils.getInstance().getString("mars_log_Path");// 获取本地log路径
        uploadFilePath = getActivity().getCacheDir() + "/active_mars/xLog.zip";
        FileUtils.createOrExistsFile(uploadFilePath);
        if (FileUtils.isFileExists(uploadFilePath)) {
            try {
                ZipUtils.zipFile(marsLogPath, uploadFilePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 上传fileByPath 到服务器
        if (FileUtils.isFileExists(uploadFilePath)) {
            mPresenter.uploadLog(FileUtils.getFileByPath(uploadFilePath));
        } else {
            mPresenter.feedback(uid, intentType, 0, content, strEntity, "", SPUtils.getInstance().getString("country"), contact);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 188 is the request code used with the picker in startImgPicker.
        if (requestCode == 188) {// 图片选择结果回调
            uploadPath = getOssUploadPath();
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The picker is opened with the current images preselected and returns the whole set,
            // so the list is replaced rather than appended to. With three images returned, a
            // placeholder makes four items; with four, none is added.
            urls.clear();// 先清除，再添加可保证最新的数据
            urls.addAll(selectList);
            if (urls.size() < 4) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setMimeType("76");
                urls.add(localMedia);
            }
            pickAdapter.setNewData(urls);
            // Every image in the returned set is uploaded again, including ones chosen earlier.
            // Its cut path gets a freshly generated path at once, which the tag 47 response later
            // overwrites with the server path.
            for (LocalMedia localMedia : selectList) {
                if (!localMedia.getMimeType().equals("76")) {
                    String ossUploadPath = getOssUploadPath();// 获取上传地址
                    mPresenter.uploadPhoto2(localMedia.getCompressPath());// 压缩图作为上传源
                    localMedia.setCutPath(ossUploadPath);
                }
            }
        }
    }

    /**
     * After a delete, a placeholder is appended if the last item is a real image. For example,
     * four images with no placeholder minus one give three images plus a placeholder.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 删除
        pickAdapter.remove(position);
        if (!pickAdapter.getData().isEmpty()) {
            LocalMedia item = pickAdapter.getItem(pickAdapter.getData().size() - 1);
            if (item != null) {
                if (!item.getMimeType().equals("76")) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setMimeType("76");
                    pickAdapter.addData(localMedia);
                }
            }
        }
    }

    /**
     * Only the placeholder item opens the picker; taps on real images do nothing here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 添加
        LocalMedia item = pickAdapter.getItem(position);
        if (item != null && item.getMimeType().equals("76")) {
            startImgPicker();
        }
    }

    /**
     * The picker opens only after the album permission is granted. It preselects the current
     * images minus the placeholder, allows up to four, compresses and does not crop, and reports
     * back to onActivityResult with code 188. Its camera button asks for the camera permission and
     * calls postPermission once that is granted.
     */
    private void startImgPicker() {
        ICAPermissionRequest.getInstance().request(this, "FUNCTION_ALBUM", new ICAPermissionRequest.OnRequestPermissionListener() {
            @Override
            public void onListener(String function, boolean allow) {
                if ("FUNCTION_ALBUM".equals(function)) {
                    if (allow) {
                        List<LocalMedia> selected = new ArrayList<>();
                        for (LocalMedia media : pickAdapter.getData()) {
                            if (!"76".equals(media.getMimeType())) {
                                selected.add(media);
                            }
                        }
                        PictureSelector.create(QuestionSubmitActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isWeChatStyle(false)// 是否开启微信图片选择风格
                                .setLanguage(DataUtil.getImageRes())
                                .isWithVideoImage(true)
                                .isMaxSelectEnabledMask(true)
                                .maxSelectNum(4)
                                .selectionData(selected)
                                .imageSpanCount(4)
                                .isReturnEmpty(false)
                                .closeAndroidQChangeWH(true)
                                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isSingleDirectReturn(true)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .synOrAsy(false)
                                .hideBottomControls(true)
                                .freeStyleCropEnabled(true)
                                .circleDimmedLayer(true)
                                .showCropFrame(false)
                                .showCropGrid(false)
                                .isOpenClickSound(true)
                                .cutOutQuality(90)
                                .minimumCompressSize(100)
                                .rotateEnabled(true)
                                .scaleEnabled(true)
                                .forResult(188);
                        // 点击自定义拍照按钮回调
                        PictureSelectorOutsideEventManager.getInstance().setEventCallback(v ->
                                ICAPermissionRequest.getInstance().request(QuestionSubmitActivity.this, "FUNCTION_CAMERA", (function1, allow1) -> {
                                    if ("FUNCTION_CAMERA".equals(function1)) {
                                        if (allow1) {
                                            PictureSelectorOutsideEventManager.getInstance().postPermission();
                                        }
                                    }
                                })
                        );
                    }
                }
            }
        });
    }

    /**
     * Each intent starts only if some activity can handle it. The camera intent writes its photo
     * to mImageUri. Cancel has no case and only dismisses the sheet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_phone_by_camera:

                Intent camera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (camera_intent.resolveActivity(getPackageManager()) != null) {
                    camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);//将拍取的照片保存到指定URI
                    startActivityForResult(camera_intent, TAKE_PHOTO);
                }

                break;
            case R.id.take_phone_by_album:

                Intent album_intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (album_intent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(album_intent, CHOOSE_PHOTO); //打开相册
                }

                break;

        }
        btsDialog.dismiss();
    }

    /**
     * Builds "app/" + year-month + "/" + current millis + "/" + uid + ".jpg". The local uid
     * shadows the field, so swapping in a UUID when the uid is "0" leaves the field unchanged.
     */
    public String getOssUploadPath() {
        String uid = this.uid;
        String deviceId = UUID.randomUUID().toString();
        if (uid.equals("0")) {
            uid = deviceId;
        }
        long currentTimeMillis = System.currentTimeMillis();
        String ossfileName = "app/" + GetDateUtil.getYearMonth(currentTimeMillis) + "/" + currentTimeMillis + "/" + uid + ".jpg";
        return ossfileName;
    }

    /**
     * JSON array of image paths, built on submit and sent with every feedback call.
     */
    private String strEntity;

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onUserOperatingResponseSuccess(UserOperatingResponse userOperatingResponse, int tag) {
        // Tag 2 only records the last picker upload path in photo.
        if (tag == 2) {
            photo = uploadPath;
            return;
        }
        // Tag 4 removes the zip and every file in the log directory, then sends feedback with the
        // log path the server returned.
        if (tag == 4) {
            // 意见反馈时 1.删除本地log文件 2.删除临时zip文件
            if (FileUtils.isFileExists(uploadFilePath)) {
                FileUtils.delete(uploadFilePath);
            }
            List<File> files = FileUtils.listFilesInDir(SPUtils.getInstance().getString("mars_log_Path"));
            if (files != null) {
                for (File file : files) {
                    FileUtils.delete(file);
                }
            }
            /*  提交反馈*/
            mPresenter.feedback(uid, intentType, 0, content, strEntity, userOperatingResponse.getPath(), SPUtils.getInstance().getString("country"), contact);
            return;
        }
        if (tag == 5) {
            /* 上传log文件反馈失败*/
            mPresenter.feedback(uid, intentType, 0, content, strEntity, "", SPUtils.getInstance().getString("country"), contact);
            return;
        }
        // Tag 47 is a single photo upload. Its local path is matched against each item's compress
        // path, and on a match the server path replaces the item's cut path.
        if (tag == 47) {
            List<LocalMedia> data = pickAdapter.getData();
            if (data != null && userOperatingResponse != null) {
                String localPath = userOperatingResponse.getLocalPath();// 本地路径
                String ossPath = userOperatingResponse.getPath();// 服务器路径
                for (LocalMedia localMedia : data) {
                    if (!TextUtils.isEmpty(localPath)) {
                        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                            // For example, if the response's local path equals the compress path
                            // of the second item, only that item gets the server path; the
                            // placeholder has no compress path and never matches.
                            if (localPath.equals(localMedia.getCompressPath())) {// 通过压缩路径进行比对
                                localMedia.setCutPath(ossPath);
                            }
                        }
                    }
                }
            }
            return;
        }

        // Any other tag is taken as the feedback result, so the activity thanks the user and
        // closes.
        ToastUtils.showShort(ViewUtil.getTransText("feedback_succeseful", this, R.string.feedback_succeseful));
        finish();
    }

    @Override
    public void getUnknowDataList(RegisterOrLoginResponse registerOrLoginResponse) {

    }

    /**
     * Loading indicators are delegated to the SuperActivity helpers.
     */
    @Override
    public void showLoading() {
        setLoading();
    }

    @Override
    public void hideLoading() {
        setLoadingComplete();
    }

    @Override
    public void uploadPhotoFailure() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
