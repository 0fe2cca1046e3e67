/*
 * Connects the emoji panel to the shared field CommentDetailActivity.contentEt. A picked emoji
 * span is appended at the end of the text, whatever the cursor position. Delete removes either the
 * character before the cursor or a whole bracketed code that ends there.
 */
package com.cyrevo.ui;

import android.text.SpannableString;

import com.cyrevo.emoji.EmojiPanel;

class EmojiInputListener implements EmojiPanel.EmojiListener {
	final CommentDetailActivity detailActivity;
	
	EmojiInputListener(CommentDetailActivity detailActivity){
		this.detailActivity = detailActivity;
	}

	@Override
	public void onEmojiSelected(SpannableString emoji) {
		if (emoji != null) {
			CommentDetailActivity.contentEt.append(emoji);
		}
	}

	@Override
	public void onEmojiDelete() {
		int selectIndex = CommentDetailActivity.contentEt.getSelectionStart();
		String content = CommentDetailActivity.contentEt.getText()
				.toString();
		// getSelectionStart is -1 with no selection and 0 at the start, and in both cases nothing
		// is deleted. Example: "hi[ok]" with the cursor at 6 deletes from 2 to 6, leaving "hi".
		if (selectIndex > 0) {
			// This equals "]" when the character just before the cursor is ']'.
			String lastContent = content.substring(selectIndex - 1, selectIndex);
			if ("]".equals(lastContent)) {
				// Removes from the last '[' before the cursor up to the cursor.
				int index = content.lastIndexOf("[", selectIndex - 1);
				CommentDetailActivity.contentEt.getText().delete(index < 0 ? selectIndex - 1 : index,
						selectIndex);
			} else {
				CommentDetailActivity.contentEt.getText().delete(selectIndex - 1,
						selectIndex);
			}
		}
	}

}
