package me.meia.meiaxz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import meia.me.meiaxz.R;

public class UserListRecylerAdapter$ViewHolder extends RecyclerView.ViewHolder {

    TextView name;
    TextView company;
    TextView phone;
    TextView sign;

    public UserListRecylerAdapter$ViewHolder(View itemView) {
        super(itemView);
        // Child views are looked up once per holder. The inflated layout must contain all four
        // ids.
        name = (TextView) itemView.findViewById(R.id.user_item_name);
        company = (TextView) itemView.findViewById(R.id.user_item_company);
        phone = (TextView) itemView.findViewById(R.id.user_item_phone);
        sign = (TextView) itemView.findViewById(R.id.user_item_sign);
    }
}
