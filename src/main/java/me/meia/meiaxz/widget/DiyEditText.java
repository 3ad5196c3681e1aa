/*
 * Builds an input row from an EditText and a clear icon inflated from view_diy_edittext, with each
 * constructor running the same initView. DiyEditTextWatcher and DiyEditTextClearListener hold this
 * view and read editText and clearImage directly, so those package-private fields must be set
 * before either listener fires.
 */
package me.meia.meiaxz.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import meia.me.meiaxz.R;

/**
 * <p/>
 * 说明：封装后的带删除按钮的EditText
 */
public class DiyEditText extends LinearLayout {
    EditText editText;
    ImageView clearImage;

    public DiyEditText(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_diy_edittext, this);
        initView();
    }

    public DiyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_diy_edittext, this);
        initView();
    }

    public DiyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_diy_edittext, this);
        initView();
    }

    /**
     * Runs after inflate has attached the layout to this view, which is why findViewById can
     * resolve both children here.
     */
    private void initView() {
        editText = findViewById(R.id.edittext);
        clearImage = findViewById(R.id.del_img);

        editText.addTextChangedListener(new DiyEditTextWatcher(this));
        clearImage.setOnClickListener(new DiyEditTextClearListener(this));
    }

    public String getText(){
        // Trims surrounding whitespace, so "  a " returns "a" and a blank field returns "".
        return editText.getText().toString().trim();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setInputType(int type){
        // Type 0 sets the email variation alone, without TYPE_CLASS_TEXT, and DiyEditTextWatcher
        // checks for exactly that value, so only this mode turns on account validation. Type 1
        // masks the text, and any other value leaves the type unchanged.
        if (type == 0){
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }else if (type == 1){
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
