/*
 * Edits a list of tag strings and returns it to the caller. launch starts the screen for a result
 * with code 40001 and passes the initial tags as "data" and a "tag" value. That value decides
 * whether club or user tag suggestions are fetched for the grid. tags is the working list: every
 * change redraws it into tagLayout through refreshTags, and header_right returns it under "lable"
 * and finishes.
 */
package com.cyrevo.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.adapter.StringListAdapter;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.NoScrollGridView;
import com.cyrevo.costom.view.PopupInquiryDialog;
import com.cyrevo.http.HttpGetRequestClub;
import com.cyrevo.http.HttpGetRequestUser;
import com.cyrevo.ui.TagLayoutHelper;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.StringUtils;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

/**
 * 标签设置页面
 */
public class ClubLabelSetActivity extends MyBaseActivity implements OnClickListener{
	
	NoScrollGridView tagGrid;
	ClubLabelSetActivity context6;
	StringListAdapter tagAdapter;
	PopupInquiryDialog deleteDialog;
	private LinearLayout tagLayout;
	private TextView addTagButton;
	private EditText tagEditText;
	private String[] initialTags;
	private String tagType;
	/**
	 * tags is the list returned to the caller; shownTags is the copy handed to the layout helper
	 * for drawing.
	 */
	ArrayList<String> tags=new ArrayList<String>();
	private ArrayList<String> shownTags=new ArrayList<String>();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // checkNetworkTipsBar must run first because it sets context6 and finds tagLayout, both
        // used by the first refreshTags call in bindHeaderViews.
        checkNetworkTipsBar();
        bindHeaderViews();
    }
    
    
	private void bindHeaderViews() {
		// The String[] put by launch comes back through getSerializableExtra. When the extra is
		// missing the array is null, no tags are added, and an empty row is drawn.
		initialTags=(String[]) getIntent().getSerializableExtra("data");
		tagType=getIntent().getStringExtra("tag");
		if(null!=initialTags && initialTags.length>0){
			for(String str:initialTags){
				tags.add(str);
			}
		}
		refreshTags(tags);
		// Only "club" or "user" triggers a request; any other value leaves the suggestion grid
		// unfilled.
		if("club".equals(tagType)){
			HttpGetRequestClub.clubTags(context6,new LabelListCallback(this));
		}else if("user".equals(tagType)){
			HttpGetRequestUser.getUserTags(context6,new LabelListRefreshCallback(this));
		}
	}


	private void checkNetworkTipsBar() {
		context6=this;
		initHeader(getResources().getDrawable(R.drawable.top_wc));
        headerTitle.setText(R.string.community_set_add_lable);
        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);
        tagLayout=(LinearLayout) findViewById(R.id.ll_layout);
        tagEditText=(EditText) findViewById(R.id.bq_ed);
        addTagButton=(TextView) findViewById(R.id.ts_tv);
        addTagButton.setOnClickListener(this);
        tagGrid=(NoScrollGridView) findViewById(R.id.noScrollGridView1);
        tagGrid.setOnItemClickListener(new LabelItemClickListener(this));
		
	}
	
	
	
	public static void launch(Activity context,String[] strs,String tag) {
		Intent intent=new Intent(context,ClubLabelSetActivity.class);
		intent.putExtra("data", strs);
		intent.putExtra("tag", tag);
		context.startActivityForResult(intent,40001);
		CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
	}
	


	@Override
	public int getContentLayoutId() {
		return R.layout.activity_community_label_set;
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left:
			CommonUtils2.goBackWithAnimation(this);
			break;
		case R.id.header_right:
			CommonUtils2.hideKeyboard(context6);
			// The launching intent is reused as the result, so the original "data" and "tag"
			// extras go back along with "lable".
			Intent data=getIntent();
			data.putExtra("lable", tags);
			setResult(Activity.RESULT_OK, data);
			finish();
			break;
		case R.id.ts_tv:
			addTag(tagEditText.getText().toString());
			break;

		default:
			break;
		}
	}
	
	/**
	 * Blank text shows a toast and keeps the field as typed. Otherwise the field is cleared and
	 * the tag appended. There is no duplicate check, so adding "a" twice yields two tags.
	 */
	void addTag(String name){
		if(!StringUtils.isNotBlank(name)){
			CommonUtils2.showToast(context6, "标签不能为空");
		}else{
			tagEditText.setText("");
			tags.add(name);
			refreshTags(tags);
		}
	}
	
	
	/**
	 * The copy is what gets drawn, while the click listener receives the list passed in, not the
	 * copy.
	 */
	void refreshTags(final ArrayList<String> list) {
		shownTags.clear();
		shownTags.addAll(list);
		TagLayoutHelper.layoutTags(context6, tagLayout, shownTags, null, new LabelClickListener(this, list));
	}
	
	/**
	 * A new dialog is built on each call. The positive button's listener carries the position of
	 * the tag to remove.
	 */
	void showDeleteDialog(final int position){
		deleteDialog = new PopupInquiryDialog.Builder(this)
		.setTitle(R.string.tishi)
		.setMessage(R.string.delete_hint)
		.setNegativeButton(R.string.cancel, new DismissDialogListener(this))
		.setPositiveButton(R.string.ok, new LabelRemoveDialogListener(this,position)).create();
		deleteDialog.show();
	}

}
