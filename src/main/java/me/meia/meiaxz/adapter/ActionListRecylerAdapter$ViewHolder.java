package me.meia.meiaxz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import meia.me.meiaxz.R;

public class ActionListRecylerAdapter$ViewHolder extends RecyclerView.ViewHolder {

    ImageView image;
    TextView title;
    TextView time;
    TextView state;

    public ActionListRecylerAdapter$ViewHolder(View itemView) {
        super(itemView);
        // Child views are looked up once per holder. The inflated layout must contain all four
        // ids.
        image = (ImageView) itemView.findViewById(R.id.action_item_img);
        title = (TextView) itemView.findViewById(R.id.action_item_title);
        time = (TextView) itemView.findViewById(R.id.action_item_time);
        state = (TextView) itemView.findViewById(R.id.action_item_state);
    }
}
