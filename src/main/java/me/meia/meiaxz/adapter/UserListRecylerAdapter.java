/*
 * Shows users with name, company, phone and a check-in label. Each row's user id is stored as its
 * view tag, and clicks pass that id to the listener. Unlike the activity adapter, data is never
 * null-checked here, so the list must be non-null.
 */
package me.meia.meiaxz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import me.meia.meiaxz.entity.UserData;

import meia.me.meiaxz.R;

/**
 * Description : 用户列表
 *
 */
public class UserListRecylerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    private List<UserData.DataBean> data;

    private OnUserItemClickListener listener;

    public UserListRecylerAdapter(Context context, List<UserData.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnUserItemClickListener listener) {
        this.listener = listener;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.view_user_list_item, parent, false);
        item.setOnClickListener(this);
        return new ViewHolder(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void bindItem(ViewHolder viewHolder, int postion) {
        // The tag holds the id string, which onClick casts back to String.
        viewHolder.itemView.setTag(data.get(postion).getId());
        viewHolder.name.setText(data.get(postion).getName());
        viewHolder.company.setText(data.get(postion).getCompany());
        viewHolder.phone.setText(data.get(postion).getPhone());

        // Only "0" and "1" set the label. Any other value leaves sign showing whatever the
        // holder's previous bind wrote.
        String state = data.get(postion).getIscheckin();
        if (state.equals("0")) {
            viewHolder.sign.setText("未签到");
            viewHolder.sign.setTextColor(context.getResources().getColor(R.color.red_e));
        } else if (state.equals("1")) {
            viewHolder.sign.setText("已签到");
            viewHolder.sign.setTextColor(context.getResources().getColor(R.color.gray_c));

        }

    }

    @Override
    public int getItemCount() {
        // Needs data to be non-null. A null list would throw here.
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The cast matches the id string stored as the tag in bindItem.
            String userId = (String) v.getTag();
            listener.onItemClick(v, userId);
        }
    }

    /**
     * The list is the caller's, so the caller sees the appended items too.
     */
    public void addData(List<UserData.DataBean> dataBeen) {
        // Appends to the caller's list in place, then calls notifyDataSetChanged().
        data.addAll(dataBeen);
        notifyDataSetChanged();

    }

    /**
     * Caches the four text views of a row, found once per holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView company;
        TextView phone;
        TextView sign;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.user_item_name);
            company = itemView.findViewById(R.id.user_item_company);
            phone = itemView.findViewById(R.id.user_item_phone);
            sign = itemView.findViewById(R.id.user_item_sign);
        }
    }
}
