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
		// Deletes one character before the cursor, or a whole bracketed emoji code at once.
		int selectIndex = CommentDetailActivity.contentEt.getSelectionStart();
		String content = CommentDetailActivity.contentEt.getText()
				.toString();
		if (selectIndex > 0) {
			// This equals "]" only when the cursor is at the end of the text and the last
			// character is ']'.
			String lastContent = content.substring(selectIndex - 1);
			if ("]".equals(lastContent)) {
				// Removes from the last '[' in the text up to the cursor.
				int index = content.lastIndexOf("[");
				CommentDetailActivity.contentEt.getText().delete(index,
						selectIndex);
			} else {
				CommentDetailActivity.contentEt.getText().delete(selectIndex - 1,
						selectIndex);
			}
		}
	}

}
