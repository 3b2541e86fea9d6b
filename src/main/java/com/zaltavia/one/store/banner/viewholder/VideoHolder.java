/*
 * Caches the video player and buy text views found by id in the item layout, so an adapter can
 * bind them without repeating the lookups.
 */
package com.zaltavia.one.store.banner.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zaltavia.one.store.R;

public class VideoHolder extends RecyclerView.ViewHolder {
    public StandardGSYVideoPlayer player;
    public TextView buy;

    public VideoHolder(View itemView) {
        super(itemView);
        player = itemView.findViewById(R.id.player);
        buy = itemView.findViewById(R.id.buy);
    }
}
