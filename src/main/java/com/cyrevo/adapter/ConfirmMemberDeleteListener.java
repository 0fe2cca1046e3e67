/*
 * Positive-button handler for the member delete dialog. It finds the member at the row's tagged
 * position, sends the request that removes that member with the club id and an empty last text
 * argument, and closes the dialog without waiting for the reply. MemberDeleteCallback changes the
 * list.
 */
package com.cyrevo.adapter;

import android.content.DialogInterface;

import com.cyrevo.entity.PersonEntity;
import com.cyrevo.http.HttpGetRequestClub;

class ConfirmMemberDeleteListener implements DialogInterface.OnClickListener{
    final MemberItemLongClickListener parent;
    private final MemberListAdapter.MemberViewHolder holder;

    ConfirmMemberDeleteListener(MemberItemLongClickListener parent, MemberListAdapter.MemberViewHolder holder) {

        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The index is read when OK is pressed, so it is the position that was last bound to this
        // reused row view.
        int index = (Integer) holder.catalogTv.getTag();
        PersonEntity thisPerson = parent.adapter.persons.get(index);

        //删除当前成员操作
        HttpGetRequestClub.clubJoinverify(parent.adapter.activity, parent.adapter.clubId, thisPerson.getUid(), "", new MemberDeleteCallback(this, holder));

        //关闭对话框
        parent.adapter.dialog.dismiss();
    }
}
