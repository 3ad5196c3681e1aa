/*
 * Builds a styled dialog in steps. build() inflates the layout, hides every part and creates the
 * Dialog. setTitle, setMessage and the two button setters fill in text and record which parts were
 * set. show() turns those records into visibility and button backgrounds, then displays the
 * dialog. build() must run before any setter, setCancelable or show, because they all use the
 * views or dialog it creates and throw NullPointerException before it. Parts never set fall back
 * to defaults: a default title when neither title nor message was given, and one dismiss-only
 * confirm button when no button was given.
 */
package com.renbezo.alertdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @description 一个改进版本的AlertDialog
 */
public class AlertDialogBuilder {
    /**
     * Package-private so the three click listeners can dismiss it; null until build() runs.
     */
    Dialog dialog;
    private Context context;
    private Display display;
    private LinearLayout layout;
    private TextView title;
    private TextView message;
    private Button neg, pos;
    private ImageView img_line;
    /**
     * The four show flags are set by the setters and read only by updateButtons, so visibility is
     * decided at show() time, not when a setter runs.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    /**
     * True gives left-aligned message text and false gives centered text; it is applied once, in
     * build().
     */
    private boolean showCenter = false;

    // 构造函数1，消息内容默认居中
    public AlertDialogBuilder(Context context) {
        this.context = context;
        // The display is fetched once here and read again in build() to size the dialog width.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.showCenter = false;
    }

    /**
     * @param showCenter 为true时消息内容左对齐，否则居中
     */
    public AlertDialogBuilder(Context context, boolean showCenter) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.showCenter = showCenter;
    }

    /**
     * Only ever makes views visible, relying on build() having hidden them all. For example, if
     * only setPositiveButton was called, pos gets the single-button background while neg and the
     * divider stay hidden.
     */
    private void updateButtons() {
        if (!showTitle && !showMsg) {
            title.setText("提示");
            title.setVisibility(View.VISIBLE);
        }

        if (showTitle) title.setVisibility(View.VISIBLE);

        if (showMsg) message.setVisibility(View.VISIBLE);

        // With no button set, the positive button becomes a default confirm whose only action is
        // to dismiss.
        if (!showPosBtn && !showNegBtn) {
            pos.setText("确定");
            pos.setVisibility(View.VISIBLE);
            pos.setBackgroundResource(Drawables.alertdialog_single_selector);
            pos.setOnClickListener(new DismissClickListener(this));
        }

        // With both buttons set, each gets a side-specific background and the divider line between
        // them is shown.
        if (showPosBtn && showNegBtn) {
            pos.setVisibility(View.VISIBLE);
            pos.setBackgroundResource(Drawables.alertdialog_right_selector);
            neg.setVisibility(View.VISIBLE);
            neg.setBackgroundResource(Drawables.alertdialog_left_selector);
            img_line.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            pos.setVisibility(View.VISIBLE);
            pos.setBackgroundResource(Drawables.alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            neg.setVisibility(View.VISIBLE);
            neg.setBackgroundResource(Drawables.alertdialog_single_selector);
        }
    }
    // 用于构建显示的AlertDialog
    public AlertDialogBuilder build() {
        // Each call makes a new view tree and Dialog, replacing earlier ones; the show flags are
        // fields and stay set, but text set on the old views is lost.
        View view = LayoutInflater.from(context).inflate(Layouts.view_alertdialog, null);

        layout = view.findViewById(Ids.lLayout_bg);
        title = view.findViewById(Ids.txt_title);
        // Every part starts hidden so that updateButtons only has to reveal what the flags ask
        // for.
        title.setVisibility(View.GONE);
        message = view.findViewById(Ids.txt_msg);
        message.setVisibility(View.GONE);
        neg = view.findViewById(Ids.btn_neg);
        neg.setVisibility(View.GONE);
        pos = view.findViewById(Ids.btn_pos);
        pos.setVisibility(View.GONE);
        img_line = view.findViewById(Ids.img_line);
        img_line.setVisibility(View.GONE);

        // 定义Dialog消息内容是否要居中
        if (showCenter)
            message.setGravity(Gravity.LEFT);
        else
            message.setGravity(Gravity.CENTER);

        // 定义Dialog样式
        dialog = new Dialog(context, Styles.AlertDialogStyle);
        dialog.setContentView(view);
        // Width is 85% of the display width, truncated by the int cast (a 1080-pixel display gives
        // 918), and height wraps the content.
        layout.setLayoutParams(new FrameLayout
                .LayoutParams((int) (display.getWidth() * 0.85), LayoutParams.WRAP_CONTENT));

        return this;
    }
    // 定义Dialog的标题
    public AlertDialogBuilder setTitle(String data) {
        showTitle = true;
        // Only an exact empty string gets the default text; null is passed to setText unchanged.
        if ("".equals(data)) {
            title.setText("标题");
        } else {
            title.setText(data);
        }
        return this;
    }
    // 定义Dialog积极回应部分
    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
            pos.setText("确定");
        } else {
            pos.setText(text);
        }
        // Wraps the listener so the dialog is dismissed after it runs. A later call replaces both
        // the text and the listener.
        pos.setOnClickListener(new PositiveClickListener(this, listener));
        return this;
    }

    /**
     * 设置Dialog是否可以取消
     */
    public AlertDialogBuilder setCancelable(boolean canTouchDismiss) {
        // Needs build() first, because dialog is null before it.
        dialog.setCancelable(canTouchDismiss);
        return this;
    }
    // 定义Dialog消息内容
    public AlertDialogBuilder setMessage(String msg) {
        showMsg = true;
        if ("".equals(msg)) {
            message.setText("内容");
        } else {
            message.setText(msg);
        }
        return this;
    }
    // 定义Dialog消极回应部分
    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        showNegBtn = true;
        if ("".equals(text)) {
            neg.setText("取消");
        } else {
            neg.setText(text);
        }
        neg.setOnClickListener(new NegativeClickListener(this, listener));
        return this;
    }
    // 用户调用的用于显示的Dialog
    public void show() {
        // Visibility is settled before the dialog appears, and each call applies the current flags
        // again.
        updateButtons();
        dialog.show();
    }
}
