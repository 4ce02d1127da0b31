package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the to-user list: the user's mobile number (returned when tapped) and name. */
public final class UserSearchItem extends RecyclerView.ViewHolder implements ReportRow {
    public final TextView userText, nameText;

    public UserSearchItem(ReportAdapter adapter, View view) {
        super(view);
        userText = view.findViewById(R.id.ul_user);
        nameText = view.findViewById(R.id.ul_name);
        view.setOnClickListener(new ActionClickListener2(adapter, 21, this));
    }

    public static UserSearchItem create(ReportAdapter adapter, ViewGroup parent) {
        return new UserSearchItem(adapter, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user, parent, false));
    }

    @Override
    public void bind(Object item, int position) {
        UserListItem user = (UserListItem) item;
        userText.setText(user.UserName);
        nameText.setText(user.Name);
    }
}
