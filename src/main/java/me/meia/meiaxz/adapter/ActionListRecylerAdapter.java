/*
 * Shows a list of activities, each with an image, a name, its start time and a status label. The
 * status comes from comparing the current time with the row's start and end strings. bindItem
 * stores each row's DataBean as the view tag, and onClick reads it back for the listener. addData
 * appends to the same list the caller passed in.
 */
package me.meia.meiaxz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.meia.meiaxz.util.ImageLoader;
import me.meia.meiaxz.entity.ActionData;

import meia.me.meiaxz.R;

/**
 * Description : 活动列表
 *
 */
public class ActionListRecylerAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    /**
     * The caller's list, used without copying. It may be null: the count is then 0, and both
     * bindItem and addData do nothing.
     */
    private List<ActionData.DataBean> data;

    private OnActionItemClickListener listener;

    public ActionListRecylerAdapter(Context context, List<ActionData.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter itself is each row's click listener, so one listener instance serves all rows.
     */
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.view_action_list_item, parent, false);
        item.setOnClickListener(this);
        return new ViewHolder(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void bindItem(ViewHolder viewHolder, int postion) {
        if (data != null) {
            viewHolder.itemView.setTag(data.get(postion));
            // The same drawable is passed as both the placeholder and the fallback image.
            ImageLoader.load(context, data.get(postion).getFirstimg(), R.drawable.course_defualt_img, R.drawable.course_defualt_img, viewHolder.image);
            viewHolder.title.setText(data.get(postion).getName());
            String startTime = data.get(postion).getStarttime();
            viewHolder.time.setText(startTime);
            String endTime = data.get(postion).getEndtime();

            // compare the time.
            Date now=new Date();
            // compareTime returns 1 when now is later, 0 when earlier, and -1 when the instants
            // are equal or parsing fails. The checks run in order: not started, then ended, then
            // in progress; otherwise the label is cleared, so a recycled row shows no stale state.
            int StartFlag = compareTime(now,startTime);  //return 0 if now < startTime
            int EndFlag   = compareTime(now,endTime);    //return 1 if now > endTime

            // Example: if the start string fails to parse, StartFlag is -1. With an end time still
            // ahead, EndFlag is 0, so no branch matches and the label is cleared.
            if(StartFlag == 0 )
            {
                viewHolder.state.setText("未开始");
                viewHolder.state.setTextColor(context.getResources().getColor(R.color.gray_c));
            }
            else if(EndFlag == 1)
            {
                viewHolder.state.setText("已结束");
                viewHolder.state.setTextColor(context.getResources().getColor(R.color.gray_c));
            }
            else
                if ( StartFlag ==1 && EndFlag == 0)
                {
                    viewHolder.state.setText("进行中");
                    viewHolder.state.setTextColor(context.getResources().getColor(R.color.appTheme));
                }
                else
                {
                    viewHolder.state.setText("");
                }
        }
    }

    /**
     * 比较两个时间大小
     * @return 0  -1  1
     */
    private int compareTime(Date now, String oldTime)
    {
        // A new formatter is made on each call. Strings must match this pattern exactly. Any
        // exception, such as unparseable text, is caught and leaves the result at -1.
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
        int retFlag = -1;
        Date date;

        try {
             date = dateFormat.parse(oldTime);
            if(now.getTime() > date.getTime())
            {
                retFlag = 1;
            }
            else if(now.getTime() < date.getTime())
            {
                retFlag = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retFlag;
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag was set to this row's DataBean in bindItem, so the cast matches what was
            // stored.
            ActionData.DataBean dataBean = (ActionData.DataBean) v.getTag();
            listener.onItemClick(v, dataBean);
        }
    }

    /**
     * Appends in place and redraws every row. When data is null the new items are dropped and
     * nothing is notified.
     */
    public void addData(List<ActionData.DataBean> dataBeen) {
        if (data != null) {
            data.addAll(dataBeen);
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the four row views once per holder, so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView time;
        TextView state;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.action_item_img);
            title = itemView.findViewById(R.id.action_item_title);
            time = itemView.findViewById(R.id.action_item_time);
            state = itemView.findViewById(R.id.action_item_state);
        }
    }
}
