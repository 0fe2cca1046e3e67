/*
 * Screen for creating a club task or viewing an existing one, chosen by the "isAdd" extra.
 * onCreate first finds the views and inflates the form as a list header, then fills or wires them.
 * In add mode, the deadline, person-in-charge and participant rows open pickers. In view mode, the
 * form is read-only, filled from the passed TaskEntity, and the task's process entries fill the
 * list below. Picker results arrive in onActivityResult and are kept in fields that the
 * header-right handler validates and sends through HttpGetRequestClub. start uses request code
 * 50005, which TaskListActivity handles by prepending the TaskEntity it gets back under "data".
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.adapter.DynamicAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.entity.MembersEntity;
import com.cyrevo.entity.PersonEntity;
import com.cyrevo.entity.TaskEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.member.MemberNewSelectActivity;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TimeUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TaskAddActivity extends MyBaseActivity implements View.OnClickListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * Set to this in checkNetworkTipsBar and used as the Context for dialogs, loaders, requests
     * and callbacks, so it must be assigned before bindHeaderViews runs.
     */
    TaskAddActivity self;

    private PullToRefreshView pullRefreshView;

    private DynamicAdapter adapter;

    private ListView listView;
    private View headerView;
    private TextView timeTextView;
    private View returnLayout;
    private EditText taskNameEdit;
    private EditText taskInfoEdit;
    private View hzrLayout;
    private View hzrPreaLayout;
    private View userLayout;
    private View userPreaLayout;
    private ImageView hzrImage;
    private TextView hzrNameText;
    private ImageView userIcon3Im;
    private ImageView userIcon2Im;
    private ImageView userIcon1Im;
    private TextView userName3;
    private TextView userName2;
    private TextView userName1;

    /**
     * Last list returned by the member picker; each result replaces it, whether it was for the
     * person in charge or for the participants.
     */
    private ArrayList<MembersEntity> selectedMembers;
    /**
     * Participant slots in reverse view order: index 0 is the third icon, index 2 the first, so
     * the first selected person shows in the third slot.
     */
    private ArrayList<ImageView> userIcons;
    private ArrayList<TextView> userNames;
    /**
     * Id of the person in charge; initViews refuses to send a new task while it is blank.
     */
    private String singleAdminId;
    /**
     * Participant ids as returned by the picker; not validated, so it may still be null when
     * taskAdds is called.
     */
    private String adminIds;
    /**
     * initViews rejects a value of 0 or less, and 0 is also the field's default.
     */
    long deadline;
    Dialog loadingDialog;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    /**
     * From the "isAdd" extra, default false; decides between the editable form and the read-only
     * detail view.
     */
    private boolean isAdd;
    private ArrayList<PersonEntity> processList = new ArrayList<PersonEntity>();
    private String taskId;
    private TaskEntity taskEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bindHeaderViews: it sets self and finds every view that bindHeaderViews
        // touches.
        checkNetworkTipsBar();
        bindHeaderViews();
    }

    private void bindHeaderViews() {
        type = getIntent().getStringExtra("type");
        clubId = getIntent().getStringExtra("clubid");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        loadingDialog = CommonUtils2.createUploadingDialog(self);
        imageLoader = CommonUtils2.getImageLoader();
        imageOptions = CommonUtils2.getLoadingImageOptions();
        // Only add mode attaches click listeners to the deadline and member rows, so in view mode
        // those rows do nothing when tapped; the return row is hidden here instead.
        if (isAdd){
            returnLayout.setVisibility(View.GONE);
            timeTextView.setOnClickListener(this);
            hzrLayout.setOnClickListener(this);
            hzrPreaLayout.setOnClickListener(this);
            userLayout.setOnClickListener(this);
            userPreaLayout.setOnClickListener(this);
            // The adapter starts with a null list in add mode.
            adapter = new DynamicAdapter(self, null, clubId);
            listView.setAdapter(adapter);
        }else {
            // Existing task: fields are read-only and the header button completes the task
            CommonUtils2.hideKeyboard(self);
            taskEntity = (TaskEntity) getIntent().getSerializableExtra("data");
            taskNameEdit.setFocusable(false);
            taskNameEdit.setFocusableInTouchMode(false);
            taskInfoEdit.setFocusable(false);
            taskInfoEdit.setFocusableInTouchMode(false);
            // Setting this exact label also switches initViews to the completion request, because
            // initViews branches on the header text.
            headerRight.setCompoundDrawables(null, null, null, null);
            headerRight.setText("任务完成");
            headerTitle.setText(R.string.task_info);
            if (taskEntity!=null){
                taskId = taskEntity.getId();
                taskNameEdit.setText(taskEntity.getTaskname());
                timeTextView.setText(TimeUtils.formatTime(taskEntity.getTasktime()));
                taskInfoEdit.setText(taskEntity.getTaskneed());
                PersonEntity taskuid = taskEntity.getTaskuid();
                imageLoader.displayImage(taskuid.getAvatar(), hzrImage, imageOptions);
                hzrNameText.setText(taskuid.getUname());
                ArrayList<PersonEntity> taskuidarr = taskEntity.getTaskuidarr();
                // At most three participants are shown: with five, entries 0 to 2 go into
                // userIcons[0..2], that is the third, second and first slots, and the other two
                // are skipped.
                if (taskuidarr!=null && taskuidarr.size()>0){
                    int size = taskuidarr.size();
                    for (int i = 0; i < size; i++) {
                        PersonEntity personEntity = taskuidarr.get(i);
                        if (i<3){
                            userIcons.get(i).setVisibility(View.GONE);
                            userNames.get(i).setVisibility(View.GONE);
                            imageLoader.displayImage(personEntity.getAvatar(), userIcons.get(i), imageOptions);
                            userIcons.get(i).setVisibility(View.VISIBLE);
                            userNames.get(i).setText(personEntity.getUname());
                            userNames.get(i).setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The task's process list backs the adapter; a 50009 result later prepends to it
                // through the adapter.
                processList = taskEntity.getTask_process();
                adapter = new DynamicAdapter(self, processList, clubId);
                listView.setAdapter(adapter);
            }

        }


    }

    private void checkNetworkTipsBar() {
        self = this;
        initHeader(getResources().getDrawable(R.drawable.top_wc));
        // bindHeaderViews replaces this title with task_info in view mode.
        headerTitle.setText(R.string.add_business);
        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);

        // Inflated with no parent and added as the ListView header, so the form scrolls together
        // with the list below it.
        headerView = getLayoutInflater().inflate(R.layout.header_add_task_view, null);
        taskNameEdit = (EditText) headerView.findViewById(R.id.task_name_ed);
        timeTextView = (TextView) headerView.findViewById(R.id.time_tv);
        hzrLayout = headerView.findViewById(R.id.hzr_layout);
        hzrPreaLayout = headerView.findViewById(R.id.hzr_prea_layout);
        hzrImage = (ImageView) headerView.findViewById(R.id.hzr_im);
        hzrNameText = (TextView) headerView.findViewById(R.id.hzr_tv);
        userLayout = headerView.findViewById(R.id.user_layout);
        userPreaLayout = headerView.findViewById(R.id.user_prea_layout);
        userIcon1Im = (ImageView) headerView.findViewById(R.id.user_icon1_im);
        userIcon2Im = (ImageView) headerView.findViewById(R.id.user_icon2_im);
        userIcon3Im =  (ImageView)headerView.findViewById(R.id.user_icon3_im);
        userName1 = (TextView) headerView.findViewById(R.id.user1_tv);
        userName2 = (TextView) headerView.findViewById(R.id.user2_tv);
        userName3 = (TextView) headerView.findViewById(R.id.user3_tv);
        userIcons =  new ArrayList<ImageView>();
        userNames = new ArrayList<TextView>();
        // Added third-to-first to match userIcons' order; userNames follows the same order, so
        // index i pairs an icon with its name.
        userIcons.add(userIcon3Im);
        userIcons.add(userIcon2Im);
        userIcons.add(userIcon1Im);
        userNames.add(userName3);
        userNames.add(userName2);
        userNames.add(userName1);
        taskInfoEdit = (EditText) headerView.findViewById(R.id.task_info_ed);
        returnLayout = headerView.findViewById(R.id.task_return_layout);
        // The listener is set in both modes, but add mode hides this row.
        returnLayout.setOnClickListener(this);



        pullRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        pullRefreshView.setOnHeaderRefreshListener(this);
        pullRefreshView.setOnFooterRefreshListener(this);
        listView = (ListView) findViewById(R.id.list);
        // The header is added here, before bindHeaderViews sets the adapter; older ListView
        // versions require addHeaderView before setAdapter.
        listView.addHeaderView(headerView);
    }

    private String type;
    private String clubId;

    /**
     * Passes the extras bindHeaderViews reads; entity may be null when isAdd is true. Request code
     * 50005 is the one TaskListActivity checks for.
     */
    public static void start(Activity activity, String type, String clubId, TaskEntity entity, boolean isAdd) {
        Intent intent = new Intent(activity, TaskAddActivity.class);
        intent.putExtra("clubid", clubId);
        intent.putExtra("type", type);
        intent.putExtra("data", entity);
        intent.putExtra("isAdd", isAdd);
        activity.startActivityForResult(intent,50005);
        CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.base_pullrefresh_view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled.
        if (resultCode == RESULT_OK) {
            // 30003: member selection; "isSingle" marks the person in charge
            if (requestCode == 30003) {
                boolean isSingle = data.getBooleanExtra("isSingle", false);
                if (isSingle) {
                    singleAdminId = data.getStringExtra("adminId");
                    selectedMembers = (ArrayList<MembersEntity>) data.getSerializableExtra("data");
                    if (selectedMembers != null && selectedMembers.size()>0) {
                        int size = selectedMembers.size();
                        // Every selected entity is drawn into the single person-in-charge view in
                        // turn, so the last one wins: with two selected, the second's avatar and
                        // true name remain.
                        for (int i = 0; i < size; i++) {
                            MembersEntity entity = selectedMembers.get(i);
                            imageLoader.displayImage(entity.getUinfo().getAvatar(),hzrImage, imageOptions);
                            hzrNameText.setText(entity.getUinfo().getTruename());
                        }
                    }
                }else {
                    adminIds = data.getStringExtra("adminId");
                    selectedMembers = (ArrayList<MembersEntity>) data.getSerializableExtra("data");
                    // All three slots are hidden first, so picking fewer people than before (one
                    // after three, say) leaves no stale names in the other two slots.
                    for (int i = 0; i < 3; i++) {
                        userIcons.get(i).setVisibility(View.GONE);
                        userNames.get(i).setVisibility(View.GONE);
                    }
                    if (selectedMembers != null && selectedMembers.size()>0) {
                        int size = selectedMembers.size();
                        for (int i = 0; i < size; i++) {
                            if (i<3){
                                userIcons.get(i).setVisibility(View.GONE);
                                userNames.get(i).setVisibility(View.GONE);
                                MembersEntity entity = selectedMembers.get(i);
                                imageLoader.displayImage(entity.getUinfo().getAvatar(),userIcons.get(i), imageOptions);
                                userIcons.get(i).setVisibility(View.VISIBLE);
                                userNames.get(i).setText(entity.getUinfo().getTruename());
                                userNames.get(i).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }else if (requestCode == 50009){
                // A 50009 result carries one PersonEntity, inserted at the top of the adapter's
                // persons list and handed back with setPersons.
                PersonEntity person = (PersonEntity) data.getSerializableExtra("data");
                ArrayList<PersonEntity> persons = adapter.getPersons();
                persons.add(0, person);
                adapter.setPersons(persons);
            }
        }
    }

    /**
     * Opens on today's date. Calendar.MONTH is zero-based, which is also what DatePickerDialog
     * expects, so it is passed unchanged. The chosen date goes to TaskDateSetListener together
     * with the given TextView.
     */
    private void showDatePicker(TextView timeTextView) {
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        DatePickerDialog dialog = new DatePickerDialog(self,
                new TaskDateSetListener(self,timeTextView), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left:
                CommonUtils2.goBackWithAnimation(this);
                break;
            case R.id.hzr_layout:
            case R.id.hzr_prea_layout:
                // The last argument is true here and false for participants; onActivityResult
                // tells the two results apart by the "isSingle" extra.
                MemberNewSelectActivity.start(self, clubId, null, true);
                break;
            case R.id.user_layout:
            case R.id.user_prea_layout:
                MemberNewSelectActivity.start(self, clubId, null, false);
                break;
            case R.id.time_tv:
                showDatePicker(timeTextView);
                break;
            case R.id.task_return_layout:
                // taskId is only set in view mode, the only mode where this row is visible.
                TaskReturnActivity.start(self,taskId);
                break;
            case R.id.header_right:
                // initViews submits a new task, or completes the task in view mode.
                initViews();
                break;
        }
    }

    private void initViews() {
        String right = headerRight.getText().toString();
        // Only view mode sets this label; the existing task is then sent to taskUpdate with the
        // form fields passed as null, and no validation runs.
        if ("任务完成".equals(right)){
            loadingDialog.show();
            HttpGetRequestClub.taskUpdate(self, type, clubId, taskId,null,null,null,null,10,0L,new TaskSubmitCallback(self));
            return;
        }
        // New tasks are checked in this order: name, deadline, person in charge, details. The
        // first failure shows a toast and returns without sending a request.
        String taskName = taskNameEdit.getText().toString();
        if (StringUtils.isBlank(taskName)){
            CommonUtils2.showToast(self, "请输任务名称");
            return;
        }
        if (deadline<=0){
            CommonUtils2.showToast(self, "请选择截止日期");
            return;
        }
        if (StringUtils.isBlank(singleAdminId)){
            CommonUtils2.showToast(self, "请选择负责人");
            return;
        }
        String info = taskInfoEdit.getText().toString();
        if (StringUtils.isBlank(info)){
            CommonUtils2.showToast(self, "请输入任务详情");
            return;
        }
        loadingDialog.show();
        // Making the header button unclickable stops repeated taps from calling taskAdds again.
        headerRight.setClickable(false);
        HttpGetRequestClub.taskAdds(self, type, clubId, taskName, info, singleAdminId, adminIds, deadline,new TaskSaveCallback(self));
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // This screen loads nothing on pull, so both gestures end at once.
        pullRefreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pullRefreshView.onFooterRefreshComplete();
    }


}
