/*
 * Turns a tap on an expression grid cell into an edit of PublishActivity's content field. A normal
 * cell appends the matching smiley text. The delete cell removes either a whole expression code or
 * one character before the cursor. It acts only while the face container is visible. Any
 * exception, such as a filename with no matching field, is caught and ignored, and the text stays
 * as it was.
 */
package com.cyrevo.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.utils.SmileUtils;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
    final PublishActivity activity;
    private final ExpressionAdapter adapter;

    ExpressionItemClickListener(PublishActivity activity,
                                ExpressionAdapter expressionAdapter) {
        this.activity = activity;
        adapter = expressionAdapter;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String filename = adapter.getItem(position);
        try {
            if (activity.faceContainer.getVisibility() == View.VISIBLE) {

                if (filename != "delete_expression") { // 不是删除键，显示表情
                    // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                    Class clz = Class
                            .forName(
                                    "com.easemob.chatuidemo.utils.SmileUtils");
                    // getField finds a public field of SmileUtils named exactly like the item's
                    // filename, field.get(null) reads it as a static field, and getSmiledText
                    // turns its String value into styled text.
                    Field field = clz.getField(filename);
                    activity.contentEdit.append(SmileUtils
                            .getSmiledText(
                                    activity.context,
                                    (String) field.get(null)));
                } else { // 删除文字或者表情
                    if (!TextUtils.isEmpty(activity.contentEdit.getText())) {

                        int selectionStart = activity.contentEdit
                                .getSelectionStart();// 获取光标的位置
                        // A cursor at 0 has nothing before it, so nothing is deleted.
                        if (selectionStart > 0) {
                            String body = activity.contentEdit
                                    .getText().toString();
                            // Only the text before the cursor is searched, so nothing after the
                            // cursor is ever removed.
                            String tempStr = body.substring(0,
                                    selectionStart);
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            if (i != -1) {
                                CharSequence cs = tempStr
                                        .substring(i, selectionStart);
                                // Example: with 'ab[x]' before a cursor at 5, i is 2 and cs is
                                // '[x]'; if SmileUtils has that key, characters 2 to 5 are
                                // deleted, otherwise only the ']' at index 4 is removed.
                                if (SmileUtils
                                        .containsKey(cs
                                                .toString()))
                                    activity.contentEdit
                                            .getEditableText()
                                            .delete(i,
                                                    selectionStart);
                                else
                                    activity.contentEdit
                                            .getEditableText()
                                            .delete(selectionStart - 1,
                                                    selectionStart);
                            } else {
                                activity.contentEdit
                                        .getEditableText()
                                        .delete(selectionStart - 1,
                                                selectionStart);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
        }

    }
}
