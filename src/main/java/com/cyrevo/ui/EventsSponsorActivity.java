/*
 * Screen with a header, a money field, a description field and an add button. Pressing the add
 * button resets an InputPopup and shows it centered over the scroll view. All view setup happens
 * in checkNetworkTipsBar, which onCreate calls after self is set, because the popup is built with
 * self; bindHeaderViews does nothing. Clicks inside the popup go to a SponsorPopupClickListener
 * created with this activity when the object is constructed.
 */
package com.cyrevo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalterio.cn.R;
import com.cyrevo.base.MyBaseActivity;
import com.cyrevo.costom.view.InputPopup;
import com.cyrevo.utils.CommonUtils2;
import com.cyrevo.utils.TransitionType;

import java.util.ArrayList;

public class EventsSponsorActivity extends MyBaseActivity implements View.OnClickListener {

    EventsSponsorActivity self;


    LinearLayout sponsorLayout;
    /**
     * Both lists are created empty together with the object, before onCreate, so they are never
     * null.
     */
    ArrayList<String> items = new ArrayList<String>();
    ArrayList<String> selectedItems = new ArrayList<String>();

    /********
     * layout View
     ****************/
    private EditText descriptionEdit;
    private EditText moneyEdit;
    private TextView addButton;
    View scrollView;

    /**
     * Built once in checkNetworkTipsBar and reused for every click on the add button.
     */
    InputPopup popup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // self must be assigned before checkNetworkTipsBar, which passes it to the InputPopup
        // constructor.
        self = this;

        checkNetworkTipsBar();
        bindHeaderViews();
    }

    private void bindHeaderViews() {


    }

    private void checkNetworkTipsBar() {

        // The cast makes the null argument select the Drawable form of initHeader.
        initHeader((Drawable) null);
        headerTitle.setText(R.string.rwap);
        headerLeft.setOnClickListener(this);
        headerRight.setOnClickListener(this);

        scrollView = findViewById(R.id.scrollView1);

        moneyEdit = (EditText) findViewById(R.id.money_ed);
        addButton = (TextView) findViewById(R.id.zbf_add_tv);
        sponsorLayout = (LinearLayout) findViewById(R.id.zbf_layout);
        descriptionEdit = (EditText) findViewById(R.id.zzms_ed);


        addButton.setOnClickListener(this);

        // popupListener already holds its listener here, because instance field initializers run
        // when the object is constructed, before onCreate.
        popup = new InputPopup(self, popupListener, null, null);
    }

    public static void start(Activity context) {

        Intent i = new Intent(context, EventsSponsorActivity.class);

        context.startActivity(i);
        CommonUtils2.playTransition(context, TransitionType.PUSH_LEFT);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_events_sponsor;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.header_left: // 返回事件
                CommonUtils2.goBackWithAnimation(this);
                break;
            case R.id.zbf_add_tv:
                // Both the input text and the OK text are set to null before each show, so every
                // opening starts from the same values.
                popup.setInputAndOkText(null, null);
                // Centered over scrollView with no x or y offset.
                popup.showAtLocation(scrollView, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Declared after the methods, but it is initialised with the object, so it is set before
     * onCreate uses it.
     */
    private View.OnClickListener popupListener = new SponsorPopupClickListener(this);
}
