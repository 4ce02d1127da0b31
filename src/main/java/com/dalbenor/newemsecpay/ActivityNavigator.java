/*
 * Shows a list of MenuItem3 entries as dashboard tiles in a RecyclerView. Each tile inflates
 * row_dashboard_menu, shows the item's title and loads its image URL into the icon with Glide,
 * showing a placeholder until the image arrives. A tap passes this adapter and the tile's position
 * to ActionClickListener2, so the items list must keep the same order between binding and tapping.
 */
package com.dalbenor.newemsecpay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/** The dashboard's menu tiles (a tap: ActionClickListener2 action 5). */
public final class ActivityNavigator extends RecyclerView.Adapter<ActivityNavigator.Tile> {
    public final List<MenuItem3> items;
    public final Context context;
    /**
     * The same object as context, kept under its own type as well as a plain Context.
     */
    public final DashboardActivity hostActivity;

    public ActivityNavigator(DashboardActivity hostActivity, List<MenuItem3> items) {
        this.items = items;
        this.context = hostActivity;
        this.hostActivity = hostActivity;
    }

    static final class Tile extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Tile(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.dash_tile_icon);
            title = itemView.findViewById(R.id.dash_tile_title);
        }
    }

    @Override
    public Tile onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        return new Tile(LayoutInflater.from(context).inflate(R.layout.row_dashboard_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Tile tile, int position) {
        MenuItem3 item = items.get(position);
        tile.title.setText(item.title);
        Glide.with(context).load(item.imageUrl).placeholder(R.drawable.dash_tile_placeholder).into(tile.icon);
        // A new listener is set on every bind, so a recycled tile reports the position it now
        // shows, not the one it showed before.
        tile.itemView.setOnClickListener(new ActionClickListener2(this, 5, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
