package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the user list: the user's mobile number and name. Tapping it returns the number
 * (ActionClickListener2's default action; the to-user list's UserSearchItem uses action 21).
 */
public class UserSelectItem extends RecyclerView.ViewHolder implements ReportRow {
    public final TextView userText, nameText;

    UserSelectItem(ReportAdapter adapter, ViewGroup parent, int action) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user, parent, false));
        userText = itemView.findViewById(R.id.ul_user);
        nameText = itemView.findViewById(R.id.ul_name);
        itemView.setOnClickListener(new ActionClickListener2(adapter, action, this));
    }

    public static UserSelectItem create(ReportAdapter adapter, ViewGroup parent) {
        return new UserSelectItem(adapter, parent, 22);
    }

    @Override
    public void bind(Object item, int position) {
        UserListItem user = (UserListItem) item;
        userText.setText(user.UserName);
        nameText.setText(user.Name);
    }
}
