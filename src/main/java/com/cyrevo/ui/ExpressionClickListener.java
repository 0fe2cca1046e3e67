/*
 * Handles taps in the expression grid of TaskReturnActivity: a face entry is looked up by name and
 * appended to the input as styled text, while the delete entry removes either a whole face code or
 * one character before the cursor.
 */
package com.cyrevo.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.utils.SmileUtils;

import java.lang.reflect.Field;

class ExpressionClickListener implements AdapterView.OnItemClickListener {
	
	private final ExpressionAdapter adapter;
	
	final TaskReturnActivity activity;
	
	ExpressionClickListener(TaskReturnActivity activity,
			ExpressionAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		String filename = adapter.getItem(position);
		try {
			
			// Taps count only while the face panel is shown; TaskReturnFocusListener hides it when
			// the input gains focus.
			if (activity.faceContainer.getVisibility() == View.VISIBLE) {
				
				if (filename != "delete_expression") { // 不是删除键，显示表情
					// 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
					Class clz = Class.forName("com.easemob.chatuidemo.utils.SmileUtils");
					// The adapter item names a public static String field of SmileUtils; its value
					// is turned into smiley text by getSmiledText before being appended.
					Field field = clz.getField(filename);
					activity.contentEdit.append(SmileUtils.getSmiledText(activity.activity, (String) field.get(null)));
				} else { // 删除文字或者表情
					if (!TextUtils.isEmpty(activity.contentEdit.getText())) {
						
						int selectionStart = activity.contentEdit.getSelectionStart();// 获取光标的位置
						if (selectionStart > 0) {
							String body = activity.contentEdit.getText().toString().substring(0, selectionStart);
			                // Example: body "ab[xy]" with the cursor at 6 gives lastIndex 2; if
			                // "[xy]" is a smiley key, characters 2 to 6 are deleted, otherwise
			                // only the one before the cursor. With no "[" at all, one character is
			                // deleted.
			                int lastIndex = body.lastIndexOf("[");//获取最后一个表情的位置
			                if (lastIndex != -1) {
			                        CharSequence cs = body.substring(lastIndex, selectionStart).toString();
			                        if(SmileUtils.containsKey(cs.toString()))
			                                activity.contentEdit.getEditableText().delete(lastIndex, selectionStart);
			                        else
			                                activity.contentEdit.getEditableText().delete(selectionStart - 1, selectionStart);
			                } else {
	                                activity.contentEdit.getEditableText().delete(selectionStart - 1, selectionStart);
			                }
						}
					}
				}
				
			}
		} catch (Exception e) {
		}

	}
	
}
