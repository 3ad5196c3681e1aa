/*
 * Applies a page of search results to SearchActivity's list. A null resultAdapter marks the first
 * page, which builds and installs a new adapter, while later pages append to the existing one.
 * After each non-empty page the list footer is set to ended, no-more-data or loading by comparing
 * sizes with the server's total. Code 1 toasts the server message; errors and failures toast a
 * generic message and, for later pages, roll page back so load-more asks for it again.
 */
package me.meia.meiaxz.ui;

import android.view.View;

import retrofit.Response;
import retrofit.Retrofit;

import me.meia.meiaxz.adapter.ActionListRecylerAdapter;
import me.meia.meiaxz.entity.ActionData;
import me.meia.meiaxz.widget.ToastHelper;

class SearchResultCallback implements retrofit.Callback<ActionData> {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<ActionData> response, Retrofit ignored) {
        // The progress bar is hidden on every reply, before the code is checked.
        activity.progressBar.setVisibility(View.GONE);
        if (response.isSuccess() && response.body() != null) {
            ActionData result = response.body();
            switch (result.getCode()) {
                case 0:
                    if (result.getData() != null && result.getData().size() > 0) {
                        if (activity.resultAdapter == null) {
                            activity.resultAdapter = new ActionListRecylerAdapter(activity, result.getData());
                            // 设置数据都绑定在RecyclerView上面
                            activity.recyclerView.setAdapter(activity.resultAdapter);
                            // On a first page, fewer than 6 rows end the list with a blank footer;
                            // e.g. 4 rows with a total of 4 take this branch, not the next. With 6
                            // or more rows, a page equal to the total shows the no-more-data
                            // footer, otherwise load-more stays armed.
                            if (result.getData().size() < 6) {
                                //结束标识
                                activity.recyclerView.setEnd("");
                            } else if (result.getData().size() == result.getTotal()) {
                                //全部加载完毕标识
                                activity.recyclerView.setEnd("没有更多数据了");
                            } else {
                                activity.recyclerView.setLoading();
                            }
                        } else {
                            activity.resultAdapter.addData(result.getData());
                            // Compares the adapter's item count after appending, not this page's
                            // size, with the total.
                            if (activity.resultAdapter.getItemCount() == result.getTotal()) {
                                //全部加载完毕标识
                                activity.recyclerView.setEnd("没有更多数据了");
                            } else {
                                activity.recyclerView.setLoading();
                            }
                        }

                        // The item click listener is set again after every non-empty page,
                        // replacing the previous instance.
                        activity.resultAdapter.setOnItemClickListener(new SearchItemClickListener(activity));
                    } else {
                        // A first page with no results installs an empty adapter to clear the last
                        // search's rows, then the field is reset so the next result builds a new
                        // adapter. An empty later page keeps the rows already shown.
                        if (activity.resultAdapter == null) {
                            activity.resultAdapter = new ActionListRecylerAdapter(activity, null);
                            // 设置数据都绑定在RecyclerView上面
                            activity.recyclerView.setAdapter(activity.resultAdapter);
                            activity.resultAdapter = null;
                        }
                        activity.recyclerView.setEmpty();
                    }

                    break;
                // Code 1 only toasts; page is not rolled back here, unlike the error branches.
                case 1:
                    ToastHelper.makeText(activity.getApplicationContext(),
                            result.getMsg()).show();
                    break;

            }

        } else {
            ToastHelper.makeText(activity.getApplicationContext(), "请求异常，请稍后再试！").show();
            // A later page that failed is asked for again at the next load-more.
            if (activity.resultAdapter != null) {
                activity.page--;
                activity.recyclerView.setLoading();
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
        ToastHelper.makeText(activity.getApplicationContext(),
                "请求异常，请稍后再试！").show();
        // Same rollback as an unsuccessful response; a failed first page leaves page unchanged
        // because no adapter exists yet.
        if (activity.resultAdapter != null) {
            activity.page--;
            activity.recyclerView.setLoading();
        }
    }
}
