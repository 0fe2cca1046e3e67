/*
 * Creates or edits a club. onCreate first runs checkNetworkTipsBar, which finds every view, wires
 * clicks to this activity and builds the type popup. It then runs bindHeaderViews, which either
 * fetches the club's info for the clubId extra or, with no id, switches to add mode and hides the
 * admin, organization, QR, super-admin and new-admin rows. Child screens return through
 * onActivityResult, which updates labels, logo and admin fields or starts follow-up requests. The
 * header save button runs initViews, which validates the form and calls clubEdit or clubAdd
 * depending on whether a clubId exists.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.SelectClubPopup;
import com.cyrevo.entity.AreaEntity;
import com.cyrevo.entity.ClubDetailEntity;
import com.cyrevo.entity.ValueEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.member.MemberNewSelectActivity;
import com.cyrevo.member.MemberSetAdminActivity;
import com.cyrevo.member.MemberTakeNewAdminActivity;
import com.cyrevo.ui.CropImageActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

/**
 * 社团设置
 */
public class ClubSetActivity extends MyBaseActivity implements View.OnClickListener {
    EditText nameEdit;
    ImageView logoImage;
    EditText numberEdit;
    TextView typeText;
    TextView adminText;
    TextView superAdminText;
    TextView label3Text, label2Text, label1Text;
    EditText introEdit;
    private View qrLayout, adminLayout, newAdminLayout;
    Dialog progressDialog;//进度条对话框
    private TextView newAdminText;
    View superAdminLayout;
    private View organizationLayout;
    private View labelLayout;
    private View rootLayout;
    private TextView organizationText;
    private TextView qrText;
    /**
     * Set to this in checkNetworkTipsBar. It is the context and click listener for requests and
     * child screens, so it stays null until that method runs.
     */
    ClubSetActivity activity;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;//显示图片参数

    private String clubId;//社团ID
    /**
     * Value returned by the crop screen, sent unchanged as the logo in clubEdit and clubAdd; only
     * the displayed URL gets a base prefix.
     */
    String logoPath;
    /**
     * Starts as an empty list, so tapping the label row before any label result passes null to the
     * label screen.
     */
    ArrayList<String> labels = new ArrayList<String>();
    String[] tags;

    /**
     * These three lists are static, so every instance of this screen shares them.
     * setOrganizationData swaps the first two for the lists it is given, and all three are passed
     * to ClubFrameworkSetActivity.launch.
     */
    static ArrayList<ValueEntity> organizationValues = new ArrayList<ValueEntity>();//组织架构值数组
    static ArrayList<ValueEntity> organizationItems = new ArrayList<ValueEntity>();//组织架构键数组
    static ArrayList<AreaEntity> areaList = new ArrayList<AreaEntity>();

    private String labelsText;//标签信息
    private String labelArray[];
    /**
     * Club type sent with every save; starts at 1.
     */
    int clubType = 1;
    SelectClubPopup typePopup;//社团类型选择菜单
    String pendingUrl;

    ClubDetailEntity clubDetail;
    /**
     * Stays null until a label result arrives, which makes labelsText null on save.
     */
    private StringBuffer labelsBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found and activity set before bindHeaderViews, which uses activity as the
        // request context and hides layouts in add mode.
        checkNetworkTipsBar();
        bindHeaderViews();
    }

    /**
     * 初始化数据视图
     */
    private void bindHeaderViews() {
        showLoading();
        imageLoader = CommonUtils2.getImageLoader();
        displayOptions = CommonUtils2.getLoadingImageOptions();
        // A blank or missing clubId means add mode.
        clubId = getIntent().getStringExtra("clubId");
        if (StringUtils.isNotBlank(clubId)) {
            HttpGetRequestClub.clubInfo(activity, clubId, new ClubSetDetailCallback(this));
        } else {
            // In add mode nothing is fetched, so loading is hidden at once and the rows that need
            // an existing club are removed.
            hideLoading();
            headerTitle.setText(R.string.add_club);
            adminLayout.setVisibility(View.GONE);
            organizationLayout.setVisibility(View.GONE);
            qrLayout.setVisibility(View.GONE);
            superAdminLayout.setVisibility(View.GONE);
            newAdminLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化和加载视图
     */
    private void checkNetworkTipsBar() {
        CommonUtils2.hideKeyboard(this);
        // The upload dialog is created here but shown only by initViews, just before a save
        // request is sent.
        progressDialog = CommonUtils2.createUploadingDialog(this);
        activity = this;
        initHeader(getResources().getDrawable(R.drawable.top_wc));
        headerTitle.setText(R.string.community_set_sz);
        headerLeft.setOnClickListener(activity);
        headerRight.setOnClickListener(activity);
        rootLayout = findViewById(R.id.layout);
        nameEdit = (EditText) findViewById(R.id.st_ed);
        logoImage = (ImageView) findViewById(R.id.logo_im);
        numberEdit = (EditText) findViewById(R.id.kh_ed);
        qrLayout = findViewById(R.id.ewm_layout);
        qrText = (TextView) findViewById(R.id.ewm_tv);
        adminLayout = findViewById(R.id.gly_layout);
        adminText = (TextView) findViewById(R.id.gly_ed);
        typeText = (TextView) findViewById(R.id.stlx_tv);
        organizationLayout = findViewById(R.id.zzjg_layout);
        organizationText = (TextView) findViewById(R.id.zzjg_tv);
        newAdminLayout = findViewById(R.id.nxgl_layout);
        newAdminText = (TextView) findViewById(R.id.nxgl_tv);
        superAdminLayout = findViewById(R.id.super_layout);
        superAdminText = (TextView) findViewById(R.id.super_tv);
        labelLayout = findViewById(R.id.bq_layout);
        label1Text = (TextView) findViewById(R.id.bq1_tv);
        label2Text = (TextView) findViewById(R.id.bq2_tv);
        label3Text = (TextView) findViewById(R.id.bq3_tv);
        introEdit = (EditText) findViewById(R.id.stjs_ed);

        logoImage.setOnClickListener(activity);
        qrText.setOnClickListener(activity);
        typeText.setOnClickListener(activity);
        organizationText.setOnClickListener(activity);
        labelLayout.setOnClickListener(activity);
        adminText.setOnClickListener(activity);
        newAdminLayout.setOnClickListener(activity);
        newAdminText.setOnClickListener(activity);
        superAdminText.setOnClickListener(activity);
        superAdminLayout.setOnClickListener(activity);
        // popupClickListener is a field initializer, so it already holds a
        // ClubCategoryClickListener when this runs during onCreate.
        typePopup = new SelectClubPopup(activity, popupClickListener);
    }

    public static void start(Activity activity, String clubId) {
        Intent intent = new Intent(activity, ClubSetActivity.class);
        intent.putExtra("clubId", clubId);
        // Request code 50006 is the one ClubSwitchActivity reloads its club list on.
        activity.startActivityForResult(intent, 50006);
        CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_community_set;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no intent are ignored in every case, including cancellations without
        // data.
        if (data != null) {
            switch (requestCode) {
                case 40001://标签设置
                    if (resultCode == Activity.RESULT_OK) {
                        labels = (ArrayList<String>) data.getSerializableExtra("lable");
                        // labelsBuffer is rebuilt from scratch on each label result, so the saved
                        // text always matches the latest list.
                        labelsBuffer = new StringBuffer();
                        if (labels != null && labels.size() > 0) {
                            int size = labels.size();
                            label1Text.setVisibility(View.GONE);
                            label2Text.setVisibility(View.GONE);
                            label3Text.setVisibility(View.GONE);
                            // Labels are joined with commas and fill the views in reverse order.
                            // ["a","b"] gives "a,b", label3Text "a", label2Text "b" and label1Text
                            // hidden. From a fourth label on, entries go into the buffer but get
                            // no view.
                            for (int i = 0; i < size; i++) {
                                labelsBuffer.append(labels.get(i));
                                if (i != size - 1)
                                    labelsBuffer.append(",");
                                switch (i) {
                                    case 0:
                                        label3Text.setVisibility(View.VISIBLE);
                                        label3Text.setText(labels.get(i));
                                        break;
                                    case 1:
                                        label2Text.setVisibility(View.VISIBLE);
                                        label2Text.setText(labels.get(i));
                                        break;
                                    case 2:
                                        label1Text.setVisibility(View.VISIBLE);
                                        label1Text.setText(labels.get(i));
                                        break;
                                }
                            }
                        } else {//标签为空时，清空显示
                            // An empty or null list leaves labelsBuffer empty rather than null. A
                            // later save then sends an empty label string, and an add-mode save
                            // stops at the label prompt.
                            label1Text.setVisibility(View.GONE);
                            label2Text.setVisibility(View.GONE);
                            label3Text.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 20001://设置图片
                    if (resultCode == Activity.RESULT_OK) {
                        // The crop result's data extra becomes the new logoPath, sent on the next
                        // save.
                        logoPath = data.getStringExtra("data");
                        imageLoader.displayImage("http://cdn.example/" + logoPath, logoImage, CommonUtils2.getLoadingImageOptions());
                    }
                    break;
                case 20002://选择图片
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        Uri mUri = data.getData();
                        String path;
                        String[] pojo = {MediaStore.Images.Media.DATA};
                        // The gallery Uri is resolved to a file path through the MediaStore DATA
                        // column when possible.
                        Cursor cursor = getContentResolver().query(mUri, pojo, null, null,
                                null);
                        if (cursor != null) {
                            path = null;
                            if (cursor.moveToFirst()) {
                                int columnindex = cursor
                                        .getColumnIndex(pojo[0]);
                                if (columnindex >= 0)
                                    path = cursor.getString(columnindex);
                            }
                            // A found path gets the file scheme. With no row, no column or an
                            // empty value, the raw Uri string is used instead, as it is when the
                            // query returns no cursor.
                            if (!TextUtils.isEmpty(path)) {
                                path = "file://" + path;
                            } else {
                                path = mUri.toString();
                            }
                            cursor.close();
                        } else {
                            path = mUri.toString();
                        }
                        if (path != null) {
                            // A gallery pick never sets logoPath directly; the image must pass
                            // through the crop screen first.
                            Intent intent = new Intent(this, CropImageActivity.class);
                            intent.putExtra("imagePath", path);
                            intent.putExtra("type", CropImageActivity.TYPE_UPLOAD);
                            // The crop result comes back under 20001; type TYPE_UPLOAD is passed through
                            // to the crop screen.
                            startActivityForResult(intent, 20001);
                            CommonUtils2.playTransition(this, TransitionType.PUSH_LEFT);
                        } else {
                            CommonUtils2.showToastById(activity, R.string.tips_select_image_error);
                        }
                    }
                    break;
                case 60004://选择管理
                    if (resultCode == Activity.RESULT_OK) {
                        String name = data.getStringExtra("data");
                        // Only the displayed admin name changes here; no request is sent.
                        adminText.setText(name);
                    }
                    break;
                case 30003://设置超级管理员
                    // This case runs without checking resultCode, so any returned intent sends the
                    // super-admin request with the chosen adminId and hands the contacts list to
                    // MembersCallback.
                    String userId = data.getStringExtra("adminId");
                    ArrayList addSelectContacts = (ArrayList) data.getSerializableExtra("data");
                    HttpGetRequestClub.clubSuperadmin(activity, clubId, userId, new MembersCallback(this,addSelectContacts));
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left:
                CommonUtils2.goBackWithAnimation(activity);
                break;
            case R.id.header_right://保存顶部生栏目，提交变更信息
                initViews();
                break;
            case R.id.logo_im:
                CommonUtils2.pickImageFromGallery(activity);
                break;
            case R.id.ewm_tv://二维码
                ClubEwmActivity.start(activity, "club", clubId);
                break;
            case R.id.gly_ed://设置管理员
                MemberSetAdminActivity.start(activity, clubId);
                break;
            case R.id.stlx_tv://社团类型
                typePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
                break;
            case R.id.zzjg_tv:
                ClubFrameworkSetActivity.launch(activity, clubId, organizationItems, organizationValues, areaList);
                break;
            case R.id.super_tv:
            case R.id.super_layout:
                MemberNewSelectActivity.start(activity, clubId, null, true);
                break;
            case R.id.nxgl_tv:
            case R.id.nxgl_layout:
                // Relies on clubDetail being set; this row is hidden in add mode, where no club
                // info is loaded.
                MemberTakeNewAdminActivity.start(activity, clubId, clubDetail.getPrivates());
                break;
            case R.id.bq_layout:
                // With no labels, labelArray is null.
                if (labels != null && labels.size() > 0) {
                    // The label screen gets a copy of the current labels as an array, not the list
                    // itself.
                    labelArray = new String[labels.size()];
                    for (int i = 0; i < labels.size(); i++) {
                        labelArray[i] = labels.get(i);
                    }
                } else {
                    labelArray = null;
                }
                ClubLabelSetActivity.launch(activity, labelArray, "club");
                break;
        }
    }

    /**
     * 校验输入的数据
     */
    private void initViews() {
        // Fields are checked in the order name, slogan, introduction, and the first blank one
        // stops the save with a toast.
        final String name = nameEdit.getText().toString();
        if (StringUtils.isBlank(name)) {
            CommonUtils2.showToast(activity, "请输入社团名称");
            return;
        }
        String clubslogan = numberEdit.getText().toString();
        if (StringUtils.isBlank(clubslogan)) {
            CommonUtils2.showToast(activity, "请输入社团口号");
            return;
        }
        final String desc = introEdit.getText().toString();
        if (StringUtils.isBlank(desc)) {
            CommonUtils2.showToast(activity, "请输入社团介绍");
            return;
        }
        // labelsText is recomputed from the buffer on every save attempt.
        if (labelsBuffer != null) {
            labelsText = labelsBuffer.toString();
        } else {
            labelsText = null;
        }

        // Editing needs no new logo or labels, so logoPath and labelsText may still be null when
        // clubEdit is called.
        if (StringUtils.isNotBlank(clubId)) {
            progressDialog.show();
            HttpGetRequestClub.clubEdit(activity, clubId, null, null, null, null, logoPath, name, clubslogan, desc, labelsText, clubType, new ClubSaveCallback(this, name));
        } else {
            // Creating a club also requires a logo and a non-blank label string; labels cleared to
            // an empty list give "" and stop here.
            if (StringUtils.isBlank(logoPath)) {
                CommonUtils2.showToast(activity, "请选择社团头像");
                return;
            }
            if (StringUtils.isBlank(labelsText)) {
                CommonUtils2.showToast(activity, "请选择标签");
                return;
            }
            progressDialog.show();
            HttpGetRequestClub.clubAdd(activity, null, null, null, null, logoPath, name, clubslogan, desc, labelsText, clubType, new ClubSaveRetryCallback(this, name));
        }
    }

    /**设置架构*/
    public static void setOrganizationData(ArrayList<ValueEntity> departmentValues, ArrayList<ValueEntity> departmentItems) {
        // The static fields take the given list objects themselves, so later changes to those
        // lists show up in every instance of this screen.
        organizationValues = departmentValues;
        organizationItems = departmentItems;
    }

    /**
     * 社团类型选择器监听
     */
    private View.OnClickListener popupClickListener = new ClubCategoryClickListener(this);
}
