/*
 * Handles the reply to one user-list request made by ActionListFragment.loadUserList, using the
 * same rules as ActionDataCallback but filling userAdapter and parsing a String total. Code 0 with
 * rows creates or extends the adapter and sets the footer, and code 1 shows the server's message.
 * HTTP errors, empty bodies and network failures show a fixed toast and, once an adapter exists,
 * step fragment.page back so the next load-more asks for that page again.
 */
package me.meia.meiaxz.view;

import android.view.View;

import retrofit.Response;
import retrofit.Retrofit;
import retrofit.Callback;

import me.meia.meiaxz.adapter.UserListRecylerAdapter;
import me.meia.meiaxz.entity.UserData;
import me.meia.meiaxz.widget.ToastHelper;

class UserDataCallback implements Callback<UserData> {
    final ActionListFragment fragment;

    UserDataCallback(ActionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<UserData> response, Retrofit retrofit) {
        // The fragment makes the bar visible before enqueueing, so it is hidden before any branch
        // runs.
        fragment.progressBar.setVisibility(View.GONE);

        if (response.isSuccess() && response.body() != null) {
            UserData userData = response.body();
            switch (userData.getCode()) {
                case 0:
                    if (userData.getData() != null && userData.getData().size() > 0) {
                        // A null userAdapter means this is the first non-empty page, which creates
                        // the adapter and attaches it to the list.
                        if (fragment.userAdapter == null) {
                            fragment.userAdapter = new UserListRecylerAdapter(fragment.activity, userData.getData());
                            fragment.recyclerView.setAdapter(fragment.userAdapter);
                            // A first page under 6 rows ends the footer with empty text whatever
                            // the total says.
                            if (userData.getData().size() < 6) {
                                fragment.recyclerView.setEnd("");
                            } else {
                                // getTotal() is a String here; Integer.valueOf parses it and it is
                                // unboxed for the int comparison, so 10 rows with total "10" ends
                                // the list and 10 with "30" keeps loading.
                                if (userData.getData().size() == Integer.valueOf(userData.getTotal())) {
                                    fragment.recyclerView.setEnd("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                                } else {
                                    fragment.recyclerView.setLoading();
                                }
                            }
                        } else {
                            fragment.userAdapter.addData(userData.getData());
                            // For later pages the running adapter count is compared: with total
                            // "30", counts 10 and 20 keep loading and 30 ends the list.
                            if (fragment.userAdapter.getItemCount() == Integer.valueOf(userData.getTotal())) {
                                fragment.recyclerView.setEnd("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                            } else {
                                fragment.recyclerView.setLoading();
                            }
                        }
                        // Runs again on every non-empty reply, replacing the previous listener.
                        fragment.userAdapter.setOnItemClickListener(new UserItemClickListener(fragment));
                    } else {
                        // Reached on any page whose list is null or empty, including one after
                        // rows are already shown.
                        fragment.recyclerView.setEmpty();
                    }
                    break;
                case 1:
                    // Neither code 1 nor any other non-zero code rolls back page or resets the
                    // footer.
                    ToastHelper.makeText(fragment.activity, userData.getMsg()).show();
                    break;
                default:
                    break;
            }
        } else {
            ToastHelper.makeText(fragment.activity, "请求异常，请稍后再试！").show();
            // A later page that failed is asked for again at the next load-more.
            if (fragment.userAdapter != null) {
                fragment.page--;
                fragment.recyclerView.setLoading();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
        ToastHelper.makeText(fragment.activity, "请求异常，请稍后再试！").show();
        // With no adapter the first page failed, so page is left at 1 and no footer state is set.
        if (fragment.userAdapter != null) {
            fragment.page--;
            fragment.recyclerView.setLoading();
        }
    }
}
