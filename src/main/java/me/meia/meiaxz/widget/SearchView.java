/*
 * Builds a search box inflated from view_search. Each constructor runs initView, which finds the
 * field and the clean icon, focuses the field and passes this view to SearchViewTextWatcher and
 * SearchViewClearListener, which then use the package-private editText and clearImage.
 */
package me.meia.meiaxz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import meia.me.meiaxz.R;

/**
 * <p/>
 * 说明：封装搜索框
 */
public class SearchView extends LinearLayout {
    EditText editText;
    ImageView clearImage;

    public SearchView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_search, this);
        initView();
    }

    /**
     * The fields are looked up after inflation and before the listeners that read them are
     * attached.
     */
    private void initView() {
        editText = findViewById(R.id.search_content);
        //搜索框默认获取焦点
        editText.requestFocus();
        clearImage = findViewById(R.id.search_clean);

        editText.addTextChangedListener(new SearchViewTextWatcher(this));
        clearImage.setOnClickListener(new SearchViewClearListener(this));
    }

    public String getText(){
        // Unlike DiyEditText.getText this does not trim, so "  a " comes back with its spaces.
        return editText.getText().toString();
    }

}
