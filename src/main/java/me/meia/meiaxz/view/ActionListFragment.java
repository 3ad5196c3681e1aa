package me.meia.meiaxz.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.renbezo.loadmore.RecyclerViewWithFooter;
import com.renbezo.loadmore.LoadingFooter;

import java.util.HashMap;
import java.util.Map;

import me.meia.meiaxz.global.AppInfo;
import me.meia.meiaxz.adapter.ActionListRecylerAdapter;
import me.meia.meiaxz.adapter.UserListRecylerAdapter;
import me.meia.meiaxz.net.ApiClient;
import me.meia.meiaxz.net.api.ActionService;
import me.meia.meiaxz.net.api.UserListApi;
import me.meia.meiaxz.util.DebugLog;
import me.meia.meiaxz.util.JsonUtil;
import me.meia.meiaxz.util.ProgressBarUtil;
import me.meia.meiaxz.util.EncodeUtil;
import me.meia.meiaxz.util.UserUtil;
import meia.me.meiaxz.R;

/**
 * Hosts either an action list or a user list in one RecyclerViewWithFooter. The "pageFlag"
 * argument picks which list, and "page" counts the pages requested so far, starting at 1; a
 * later page that failed is taken back.
 */
public class ActionListFragment extends Fragment {
    protected Activity activity;
    RecyclerViewWithFooter recyclerView;
    ActionListRecylerAdapter actionAdapter;
    UserListRecylerAdapter userAdapter;
    ProgressBar progressBar;
    int page = 1, pageFlag;

    /**
     * Requests the current page of actions for the "actionFlag" argument. The parameters go out as
     * Gson JSON passed through EncodeUtil.encode, and the progress bar stays visible until
     * ActionDataCallback hides it.
     */
    final void loadActionList() {
        String actionFlag = getArguments().getString("actionFlag");
        Map<String, Object> params = new HashMap<>();
        params.put("flag", actionFlag);
        params.put("page", page);
        params.put("userid", UserUtil.getUserId(activity));
        // This throws if AppInfo.deviceUuid has not been set before the list loads.
        params.put("udid", AppInfo.deviceUuid.toString());
        params.put("source", "android");
        final String data = EncodeUtil.encode(JsonUtil.toJson(params));
        DebugLog.debug("ActionListFragment", "data=" + data);
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.create(ActionService.class).fetchActions(data).enqueue(new ActionDataCallback(this));
    }

    /**
     * Requests the current page of users for the "actionId" course, filtered by the "userFlag"
     * check-in argument. The result goes to UserDataCallback.
     */
    final void loadUserList() {
        String selectedId = getArguments().getString("actionId");
        String userFlag = getArguments().getString("userFlag");
        System.out.println("----userFlag----" + userFlag);
        Map<String, Object> params = new HashMap<>();
        params.put("courseid", selectedId);
        params.put("ischeckin", userFlag);
        params.put("page", page);
        params.put("userid", UserUtil.getUserId(activity));
        params.put("udid", AppInfo.deviceUuid.toString());
        params.put("source", "android");
        final String data = EncodeUtil.encode(JsonUtil.toJson(params));
        DebugLog.debug("ActionListFragment", "data=" + data);
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.create(UserListApi.class).fetchUserList(data).enqueue(new UserDataCallback(this));
    }


    /*初始化数据*/
    private void loadData() {
        // Any pageFlag other than 0 or 1 sends no request, but the footer and the load-more
        // listener are still installed.
        pageFlag = getArguments().getInt("pageFlag");
        if (0 == pageFlag) {
            loadActionList();
        } else if (1 == pageFlag) {
            loadUserList();
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setFootItem(new LoadingFooter());
        // The load-more listener bumps "page" and calls the same loader again, so later pages
        // append to the adapter that the first response created.
        recyclerView.setOnLoadMoreListener(new ActionLoadMoreListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_action_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        progressBar = view.findViewById(R.id.progressBar);
        ProgressBarUtil.tintProgressBar(activity, progressBar);
        // This runs after the views are bound because both loaders and the callbacks use
        // progressBar and recyclerView.
        loadData();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so that the callbacks and the click listeners can build adapters, toasts and
        // intents after the fragment is attached.
        this.activity = activity;
    }
}
