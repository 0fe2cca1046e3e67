/*
 * Shows one comment at the top of a pull-to-refresh reply list and lets the user reply with text,
 * emoji or up to three images. onCreate reads the intent extras and builds the header item and
 * input controls, and loadTalkContent then requests the comment with "0" as the paging marker; a
 * footer pull passes the last reply's reply_time to fetch the next page. The reply target
 * (commentId, replyToId, replyPosition), several input views and selectedImages are static fields,
 * so the public static methods updateImages and setReplyTarget act on the instance that last ran
 * initInputViews. Picked images reach selectedImages through onActivityResult, which keeps a
 * trailing "add" placeholder while fewer than maxImages are chosen; sendReply drops the
 * placeholder and uploads each image before posting, or posts plain text directly.
 */
package com.cyrevo.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalterio.cn.R;
import com.cyrevo.ablum.CirclePageIndicator;
import com.cyrevo.adapter.PhotoGridAdapter;
import com.cyrevo.adapter.ReplyListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.MyViewPager;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.costom.view.PullToRefreshView;
import com.cyrevo.costom.view.SelectPhotoPopup;
import com.cyrevo.costom.view.SelectPrivatesPopup;
import com.cyrevo.emoji.EmojiPanel;
import com.cyrevo.entity.ImageEntity;
import com.cyrevo.entity.ReplyEntity;
import com.cyrevo.entity.ReplyEntityWap;
import com.cyrevo.entity.TalkEntity;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.member.MemberInfoActivity;
import com.cyrevo.upload.ImageUploader;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.ExpressionPagerHelper;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情页
 */
@SuppressLint("NewApi")
public class CommentDetailActivity extends MyBaseActivity implements
        View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    Activity activity;
    Dialog progressDialog;


    private View itemView;
    private View itemLayout;
    private TextView arrowIv;

    private View moreLayout;

    ImageView userHeadIv;
    TextView nicknameTv;
    TextView levelTv;
    TextView createTimeTv;
    TextView contentTv;
    TextView fromTv;
    TextView supportNumTv;
    TextView commentNumTv;
    NoScrollGridView imagesGridView;

    PullToRefreshView refreshView;
    ListView listView;
    ReplyListAdapter replyAdapter;

    SelectPrivatesPopup morePopup;

    // 数据相关Bean
    TalkEntity talkEntity;
    String talkType;
    /**
     * talkType and talkTypeId come from the "type" and "type_id" extras and are passed unchanged
     * to every HttpGetRequestClub call here.
     */
    String talkTypeId;
    /**
     * Read from the "position" extra, and -1 when the extra is absent.
     */
    int position;// 当前评论列表中的位置

    /**
     * Output Uri handed to the camera intent; it is written to the saved instance state so the
     * result for request 10050 can still find it if the activity is recreated while the camera is
     * open.
     */
    private Uri cameraUri;

    // 评论信息
    static String commentId; //  评论的Id
    /**
     * Stays "" until setReplyTarget sets it; it is passed as the target in both talkAddreply and
     * talkUaction.
     */
    static String replyToId = ""; //  当前回复给的人的ID,''表示回复给主评论
    static int replyPosition = -1; //  当前回复给的人的位置

    // 输入相关的控件
    static ImageView photoButton;
    private ImageView emojiButton;
    static EditText contentEt;
    Button sendBtn;

    View faceLayout;
    static View photoLayout;
    private NoScrollGridView photoGridView;
    private MyViewPager faceViewPager;
    private CirclePageIndicator pageIndicator;

    private LinearLayout faceIndexView;
    private List<String> stringList;
    private ExpressionPagerHelper helper;
    private EmojiPanel emojiPanel;

    // 图片选择相关UI
    static ArrayList<ImageEntity> selectedImages; //  用来保存当前选择的图片
    /**
     * The picker grid holds at most this many entries, counting the "add" placeholder, which is
     * only present while real images are fewer than this.
     */
    static int maxImages = 3; //  图片列表的最大项数
    SelectPhotoPopup photoPopup;
    private View.OnClickListener photoClickListener = new PhotoPickerClickListener(this);
    PhotoGridAdapter imageAdapter;

    // ImageLoader加载图片相关
    DisplayImageOptions imageLoaderEngine;
    ImageLoader imageLoader;

    EmojiPanel.EmojiListener emojiListener = new EmojiInputListener(this);

    private ReplyEntityWap replyWap;

    /**
     * onFooterRefresh loads another page only while this is true; loadMoreReplies sets it back to
     * true whenever it sends a page request.
     */
    boolean hasMore = true; // 有无更多回复列表，默认是true

    View.OnClickListener headerClickListener = new CommentDetailMenuListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initHeader must run before headerLeft, headerRight and headerTitle are used on the next
        // lines.
        initHeader(getResources().getDrawable(R.drawable.top_sd));
        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);
        headerTitle.setText(R.string.xianqing);
        activity = this;

        imageLoader = CommonUtils2.getImageLoader();
        imageLoaderEngine = CommonUtils2.getLoadingImageOptions();

        talkType = getIntent().getStringExtra("type");
        talkTypeId = getIntent().getStringExtra("type_id");
        commentId = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", -1);

        progressDialog = CommonUtils2.createUploadingDialog(activity);

        // Restores the camera Uri saved in onSaveInstanceState, so a capture that started before
        // recreation can still be added.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }

        // These are static, so values left by an earlier instance of this screen would otherwise
        // carry over into the new one.
        replyToId = "";
        replyPosition = -1;

        // initHeaderView also creates refreshView and the input controls, so it must run before
        // any loading or click handling touches them.
        initHeaderView();
        showLoading();
        loadTalkContent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_comment_detail;
    }

    /**
     * 接收相册选图或拍照的结果，加入待发送的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 10051 is the album result; 10050 is the camera result started by bindHeaderViews.
            if (requestCode == 10051) {
                ArrayList<ImageEntity> imageList = (ArrayList<ImageEntity>) data.getSerializableExtra("selectedAlbumImages");
                // 如果图片数目小于最大仓库且有数据，说明占位信息还在，先删除占位信息
                if (selectedImages.size() <= maxImages && selectedImages.size() > 0) {
                    ImageEntity addImage = selectedImages.get(selectedImages.size() - 1);
                    if (addImage.getTagString() != null && addImage.getTagString().equals("add")) {
                        selectedImages.remove(addImage);
                    }
                }

                // Example: selectedImages is [A, add], size 2 ≤ 3, so the placeholder is removed;
                // adding B gives [A, B], size 2 < 3, so a new placeholder makes it [A, B, add].
                // Adding two images instead gives [A, B, C], and no placeholder is added.
                selectedImages.addAll(imageList);
                if (selectedImages.size() < maxImages && selectedImages.size() > 0) {
                    ImageEntity addImage = new ImageEntity();
                    addImage.setTagString("add");
                    selectedImages.add(addImage);
                }
                imageAdapter.setImages(selectedImages);

                // With at least one image chosen the send button is enabled and styled as active,
                // even if the text box is empty.
                sendBtn.setClickable(true);
                sendBtn.setTextColor(getResources().getColor(R.color.black2));
                sendBtn.setBackground(getResources().getDrawable(R.drawable.radius_input_blue));

            } else if (requestCode == 10050) {
                // The camera writes into cameraUri, so its string form is stored as the image
                // path; if the Uri was lost, the result is ignored.
                String path = cameraUri != null ? cameraUri.toString() : null;
                if (path != null) {
                    // 如果图片数目小于最大仓库且有数据，说明占位信息还在，先删除占位信息
                    if (selectedImages.size() <= maxImages && selectedImages.size() > 0) {
                        ImageEntity addImage = selectedImages.get(selectedImages.size() - 1);
                        if (addImage.getTagString() != null && addImage.getTagString().equals("add")) {
                            selectedImages.remove(addImage);
                        }
                    }

                    ImageEntity image = new ImageEntity();
                    image.setPath(path);
                    selectedImages.add(image);

                    if (selectedImages.size() < maxImages && selectedImages.size() > 0) {
                        ImageEntity addImage = new ImageEntity();
                        addImage.setTagString("add");
                        selectedImages.add(addImage);
                    }

                    imageAdapter.setImages(selectedImages);
                    sendBtn.setClickable(true);
                    sendBtn.setTextColor(getResources().getColor(R.color.black2));
                    sendBtn.setBackground(getResources().getDrawable(R.drawable.radius_input_blue));

                }
            }
        }
    }

    private void loadTalkContent() {
        replyToId = "";
        replyPosition = -1;
        // setReplyTarget can replace the static commentId, so it is re-read from the intent to
        // reload the original comment.
        commentId = getIntent().getStringExtra("id");
        // "0" as the last-reply-time marker asks for the first page.
        HttpGetRequestClub.talkContent(activity, talkType, talkTypeId, commentId, "0",
                new TalkLoadCallback(this));
    }

    private void loadMoreReplies() {
        // 取最后一条评论的时间
        List<ReplyEntity> replys = replyAdapter.getReplies();
        if (replys != null && replys.size() > 0) {
            hasMore = true;
            // The reply_time of the last loaded reply is the cursor for the next page.
            String lastReplyTime = replys.get(replys.size() - 1).getReply_time();
            HttpGetRequestClub.talkContent(activity, talkType, talkTypeId, commentId, lastReplyTime,
                    new ReplyPageCallback(this));
        } else {
            // With no replies loaded there is no cursor, so the footer spinner is just closed.
            refreshView.onFooterRefreshComplete();
        }
    }

    private void initHeaderView() {
        // The comment itself is inflated as a list header so it scrolls together with its replies.
        itemView = LayoutInflater.from(this).inflate(R.layout.list_comment_item, null);
        itemLayout = itemView.findViewById(R.id.layout);
        moreLayout = itemView.findViewById(R.id.lin_dynamic_more);
        arrowIv = (TextView) itemView.findViewById(R.id.arrow_im);
        userHeadIv = (ImageView) itemView.findViewById(R.id.im_user_head);
        nicknameTv = (TextView) itemView.findViewById(R.id.nickname_tv);
        levelTv = (TextView) itemView.findViewById(R.id.level_tv);
        createTimeTv = (TextView) itemView.findViewById(R.id.create_time_tv);
        contentTv = (TextView) itemView.findViewById(R.id.content_tv);
        fromTv = (TextView) itemView.findViewById(R.id.from_tv);
        supportNumTv = (TextView) itemView.findViewById(R.id.support_num_tv);
        commentNumTv = (TextView) itemView.findViewById(R.id.comment_num_tv);
        imagesGridView = (NoScrollGridView) itemView.findViewById(R.id.gv_images);

        supportNumTv.setOnClickListener(this);

        itemLayout.setOnClickListener(new ReplyCancelClickListener(this));
        arrowIv.setOnClickListener(this);
        userHeadIv.setOnClickListener(this);

        refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        listView = (ListView) findViewById(R.id.list);
        // Adds the comment item above the replies in the list.
        listView.addHeaderView(itemView);

        initInputViews();
    }

    public void bindHeaderViews() {
        // The capture is only started when external storage is mounted, since the output Uri is
        // created there.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // cameraUri is stored before the camera starts so the 10050 branch of onActivityResult
            // can read the photo's location.
            cameraUri = CommonUtils2.getOutputMediaUri(CommonUtils2.MEDIA_TYPE_IMAGE);
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(takeIntent, 10050);
        } else {
            CommonUtils2.showToastById(activity, R.string.msg_nosdcard);
        }
    }


    private void initInputViews() {

        // 初始化图片选择UI
        selectedImages = new ArrayList<ImageEntity>();
        photoPopup = new SelectPhotoPopup(activity, photoClickListener);

        photoButton = (ImageView) findViewById(R.id.input_xc_im);
        emojiButton = (ImageView) findViewById(R.id.input_bq_im);
        sendBtn = (Button) findViewById(R.id.send_btn);
        contentEt = (EditText) findViewById(R.id.content_ed);

        photoLayout = findViewById(R.id.photo_layout);
        photoGridView = (NoScrollGridView) findViewById(R.id.noScrollGridView);

        faceLayout = findViewById(R.id.face_viewpager_block);
        faceViewPager = (MyViewPager) findViewById(R.id.face_viewpager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageIndicator.setVisibility(View.GONE);
        faceIndexView = (LinearLayout) findViewById(R.id.msg_face_index_view);
        faceIndexView.setVisibility(View.VISIBLE);

        photoButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        sendBtn.setOnClickListener(this);

        contentEt.setOnFocusChangeListener(new InputFocusListener(this));
        contentEt.addTextChangedListener(new SendButtonTextWatcher(this));

        // The adapter gets the same list object created for selectedImages at the start of this
        // method, so changes made to it here show in the grid after setImages.
        imageAdapter = new PhotoGridAdapter(activity, selectedImages, photoPopup,
                photoButton, "CommentDetailActivity");
        photoGridView.setAdapter(imageAdapter);

        // Emoji picks are reported to emojiListener, set on the next line.
        emojiPanel = new EmojiPanel(activity, faceViewPager, faceIndexView);
        emojiPanel.setEmojiListener(emojiListener);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.header_left://返回
                CommonUtils2.goBackWithAnimation(activity);
                break;
            case R.id.header_right://menu
                if (morePopup != null) morePopup.showAsDropDown(headerRight);
                break;
            case R.id.input_xc_im://从相册获取图片
                contentEt.clearFocus();
                CommonUtils2.hideKeyboard(activity);//隐藏输入法
                faceLayout.setVisibility(View.GONE);
                photoLayout.setVisibility(View.VISIBLE);
                // The picker popup opens only when nothing is chosen yet; otherwise the existing
                // grid, whose placeholder adds more, is just shown.
                if (selectedImages.size() <= 0) {
                    photoPopup.showAtLocation((View) findViewById(R.id.input_xc_im), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.send_btn:
                sendReply();
                break;
            case R.id.input_bq_im://表情
                contentEt.clearFocus();
                // Opening emoji hides the photo grid, so only one panel shows at a time.
                faceLayout.setVisibility(View.VISIBLE);
                photoLayout.setVisibility(View.GONE);
                CommonUtils2.hideKeyboard(activity);//隐藏输入法
                faceLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.im_user_head://用户头像
                if (talkEntity != null) {
                    // Does nothing until talkEntity has been set.
                    MemberInfoActivity.startWithState(activity, talkTypeId, talkEntity.getUinfo().getUid(), MemberInfoActivity.STATE_SELF);
                }
                break;
            case R.id.support_num_tv://点赞
                supportTalk();
                break;
            case R.id.arrow_im:
                if (morePopup != null) morePopup.showAsDropDown(arrowIv);
                break;
            default:
                break;
        }
    }

    private void supportTalk() {
        // The button is made unclickable before the request so repeated taps do not send more
        // likes while it is pending; nothing in this method enables it again.
        supportNumTv.setClickable(false);
        HttpGetRequestClub.talkUaction(activity, talkType, talkTypeId, commentId, replyToId, 1,
                new LikeCallback(this));
    }

    private void sendReply() {
        // 接下来要处理回复带图片的信息
        ArrayList<ImageEntity> images = imageAdapter.getImages();
        // Copies every entry except the "add" placeholder, so only real images are uploaded.
        final ArrayList<ImageEntity> imgs = new ArrayList<ImageEntity>();
        for (ImageEntity e : images) {
            if (e.getTagString() != null && e.getTagString().equals("add")) {
                continue;

            } else {
                imgs.add(e);
            }
        }

        // With images the reply is sent even when this text is blank; blank text is only rejected
        // when there are no images.
        String content = contentEt.getText().toString();
        // 集合非空，说明有图片，先上传图片
        if (imgs != null && imgs.size() > 0) {
            progressDialog.show();

            // size tells each callback how many uploads belong to this reply.
            final int size = imgs.size();
            final StringBuffer imghbitmapIds = new StringBuffer();
            final ArrayList<String> imgPaths = new ArrayList<String>();

            for (int i = 0; i < size; i++) {
                ImageEntity entity = imgs.get(i);
                String path = entity.getPath();
                // Each upload gets its own callback object, but all of them share the same
                // imgPaths list, imghbitmapIds buffer, size and content.
                ImageUploader.uploadImage(activity, path, new CommentSubmitCallback(this, imgPaths, size, imghbitmapIds, content));
            }
        } else {// 无图片，只有文本，
            // StringUtils.isBlank rejects text that is empty or blank before any request is made.
            if (StringUtils.isBlank(content)) {
                CommonUtils2.showToast(activity, "请输入内容");
            } else {
                progressDialog.show();
                // null is passed for the images argument because this reply carries none.
                HttpGetRequestClub.talkAddreply(activity, talkType, talkTypeId, commentId, replyToId, content, null,
                        new ReplySubmitCallback(this));
            }
        }
    }

    /**
     * 更新GridView中的图片，处理图片删除
     *
     * @param list
     */
    public static void updateImages(ArrayList<ImageEntity> list) {
        // A one-entry list clears the selection and hides the photo panel.
        if (list.size() == 1) {
            selectedImages.clear();
            CommentDetailActivity.photoLayout.setVisibility(View.GONE);
        } else if (list.size() == (CommentDetailActivity.maxImages - 1)) {
            // Example with maxImages 3: deleting one of three real images leaves [A, B], whose
            // last entry has no tag, so a placeholder is appended to give [A, B, add]; a list that
            // already ends in the placeholder is kept as it is.
            if (list.get(list.size() - 1).getTagString() == null) {
                ImageEntity entity = new ImageEntity();
                entity.setTagString("add");
                list.add(entity);
            }
            // selectedImages now points to the caller's list rather than copying it.
            selectedImages = list;
        } else {
            selectedImages = list;
        }
    }

    /**
     * @param activity
     * @param type       类型
     * @param typeId     对应的ID
     * @param commentId  评论ID
     * @param position   当前评论在列表中的位置
     */
    public static void start(Activity activity, String type, String typeId, String commentId, int position) {
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("type_id", typeId);
        intent.putExtra("id", commentId);
        intent.putExtra("position", position);
        // The result code lets the caller react to this screen's result; the transition plays
        // after the new activity is started.
        activity.startActivityForResult(intent, EventsDetailActivity.REQUEST_CODE_DELETE_NOTE);
        CommonUtils2.playTransition(activity, TransitionType.PUSH_LEFT);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull reloads the comment from the first page and clears any reply target.
        loadTalkContent();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (hasMore) {
            loadMoreReplies();
        } else {
            refreshView.onFooterRefreshComplete();
        }
    }

    public static void setReplyTarget(String id, String toId, String nickname, int position) {
        // A null id or toId keeps the current value, while the hint and replyPosition are always
        // overwritten.
        if (id != null) {
            commentId = id;
        }
        if (toId != null) {
            replyToId = toId;
        }
        // nickname is joined into the hint as given, so a null nickname shows as the text "null".
        contentEt.setHint("回复:" + nickname);
        replyPosition = position;
        // The photo button is hidden while replying to a specific target; loadTalkContent resets
        // the ids and position but not this button or the hint.
        CommentDetailActivity.photoButton.setVisibility(View.GONE);
    }

}
