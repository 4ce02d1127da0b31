/*
 * Builds and binds one row of the user lists. The constructor inflates row_user without attaching
 * it to parent, finds the user-name and name views, and sets a click listener that carries the
 * given action. bind fills the views from a UserListItem; UserSearchItem reuses this with action
 * 21.
 */
package com.dalbenor.newemsecpay;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A user list row; a tap returns the user's number (ActionClickListener2 action). */
public class UserSelectItem extends RecyclerView.ViewHolder implements ReportRow {
    public final TextView userText, nameText;

    UserSelectItem(ReportAdapter adapter, ViewGroup parent, int action) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user, parent, false));
        userText = itemView.findViewById(R.id.ul_user);
        nameText = itemView.findViewById(R.id.ul_name);
        itemView.setOnClickListener(new ActionClickListener2(adapter, action, this));
    }

    @Override
    public void bind(Object item, int position) {
        // The list must hold UserListItem objects, or this cast throws.
        UserListItem user = (UserListItem) item;
        userText.setText(user.UserName);
        nameText.setText(user.Name);
    }
}
