/*
 * Handles the reply to one action-list request made by ActionListFragment.loadActionList, writing
 * directly into the fragment's package-private fields. A body with code 0 and rows either creates
 * the adapter or appends to it, then sets the footer to loading, ended or empty. Code 1 shows the
 * server's message. An HTTP error, empty body or network failure shows a fixed toast and, once an
 * adapter exists, steps fragment.page back so ActionLoadMoreListener asks for the same page again.
 */
package me.meia.meiaxz.view;

import android.view.View;

import retrofit.Response;
import retrofit.Retrofit;
import retrofit.Callback;

import me.meia.meiaxz.adapter.ActionListRecylerAdapter;
import me.meia.meiaxz.entity.ActionData;
import me.meia.meiaxz.widget.ToastHelper;

class ActionDataCallback implements Callback<ActionData> {
    final ActionListFragment fragment;

    ActionDataCallback(ActionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<ActionData> response, Retrofit retrofit) {
        // The fragment shows the bar just before enqueueing, so every outcome hides it first.
        fragment.progressBar.setVisibility(View.GONE);

        if (response.isSuccess() && response.body() != null) {
            ActionData actionData = response.body();
            switch (actionData.getCode()) {
                case 0:
                    if (actionData.getData() != null && actionData.getData().size() > 0) {
                        // A null adapter means no non-empty page has arrived yet, so this reply
                        // becomes the list's first content.
                        if (fragment.actionAdapter == null) {
                            fragment.actionAdapter = new ActionListRecylerAdapter(fragment.activity, actionData.getData());
                            fragment.recyclerView.setAdapter(fragment.actionAdapter);
                            // On the first page, fewer than 6 rows ends the footer with empty text
                            // without looking at the total: 4 rows of total 4 and 4 rows of total
                            // 40 both get setEnd("").
                            if (actionData.getData().size() < 6) {
                                fragment.recyclerView.setEnd("");
                            } else {
                                // Otherwise the list ends only if this page already holds the
                                // whole total: 10 of 10 ends it, while 10 of 25 leaves the footer
                                // loading.
                                if (actionData.getData().size() == actionData.getTotal()) {
                                    fragment.recyclerView.setEnd("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                                } else {
                                    fragment.recyclerView.setLoading();
                                }
                            }
                        } else {
                            fragment.actionAdapter.addData(actionData.getData());
                            // Later pages compare the adapter's running count after addData with
                            // the total; with total 25, counts of 10 and 20 keep loading and 25
                            // ends the list.
                            if (fragment.actionAdapter.getItemCount() == actionData.getTotal()) {
                                fragment.recyclerView.setEnd("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                            } else {
                                fragment.recyclerView.setLoading();
                            }
                        }
                        // Runs for every non-empty reply and replaces the click listener with a
                        // new one each time.
                        fragment.actionAdapter.setOnItemClickListener(new ActionItemClickListener(fragment));
                    } else {
                        // A null or empty list calls setEmpty even when earlier pages are already
                        // shown.
                        fragment.recyclerView.setEmpty();
                    }
                    break;
                case 1:
                    // Neither code 1 nor any other non-zero code changes page or the footer.
                    ToastHelper.makeText(fragment.activity, actionData.getMsg()).show();
                    break;
                default:
                    break;
            }
        } else {
            ToastHelper.makeText(fragment.activity, "请求异常，请稍后再试！").show();
            // A later page that failed is asked for again at the next load-more.
            if (fragment.actionAdapter != null) {
                fragment.page--;
                fragment.recyclerView.setLoading();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
        ToastHelper.makeText(fragment.activity, "请求异常，请稍后再试！").show();
        // Uses the same rollback as onResponse: with no adapter it was the first page that failed,
        // so page stays 1 and the footer is not touched.
        if (fragment.actionAdapter != null) {
            fragment.page--;
            fragment.recyclerView.setLoading();
        }
    }
}
