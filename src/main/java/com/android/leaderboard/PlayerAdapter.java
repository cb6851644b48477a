/*
 * Fills leaderboard rows in a RecyclerView from a list of Player objects. addPlayers replaces the
 * list and asks for a full rebind. onCreateViewHolder inflates the item_player layout, and
 * PlayerViewHolder.bind writes rank, name, score and nationality into text views and passes the
 * photo to a.a.
 */
package com.android.leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;

import b.a.b.a.a;

import com.lorrentz.ballpop.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {
    /**
     * The adapter owns this list. addPlayers copies elements into it, so later changes to the
     * caller's list are not shown until addPlayers is called again.
     */
    public List<Player> players = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.players.size();
    }

    /**
     * Clears before adding, so each call replaces the rows rather than appending.
     * notifyDataSetChanged then redraws every visible row.
     */
    public final void addPlayers(List<Player> list) {
        this.players.clear();
        this.players.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = inflater.inflate(R.layout.item_player, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        holder.bind(this.players.get(position), position);
    }

    public final class PlayerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each findViewById result is checked, so a layout that lacks one of the ids throws a
         * NullPointerException during binding.
         */
        public final void bind(Player player, int position) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView textView = (TextView)itemView.findViewById(ViewIds.tv_position);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_position");
            // The rank is 1-based and taken from the adapter position: position 0 shows "1".
            // Reordering players therefore changes the ranks.
            textView.setText(String.valueOf(position + 1));
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.tv_name);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_name");
            textView.setText(player.getName());
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.tv_score);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_score");
            // The score is turned into a string before it is shown.
            textView.setText(String.valueOf(player.getScore()));
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            textView = (TextView)itemView.findViewById(ViewIds.tv_nationality);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.tv_nationality");
            textView.setText(player.getNationality());
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            CircleImageView photoView = (CircleImageView)itemView.findViewById(ViewIds.iv_photo);
            Intrinsics.checkExpressionValueIsNotNull(photoView, "itemView.iv_photo");
            // The photo view and the player's photo value are both passed to a.a.
            a.a(photoView, player.getPhoto());
        }

        public PlayerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
