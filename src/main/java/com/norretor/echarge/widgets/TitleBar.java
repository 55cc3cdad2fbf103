/*
 * Title bar built from its own layout, with a back arrow, a centred title, and a right text and
 * icon that are configurable from XML attributes. All three clickable views use this class as
 * their listener, and onClick forwards the back arrow to onLeftClick and any other view to
 * onRightClick with that view. If no listener is set, clicks are ignored.
 */
package com.norretor.echarge.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretor.echarge.R;

/**
 * Title bar with a back arrow on the left, a centred title, and a right text or icon. Clicks go to
 * the TitleOnClickListener; the right text and the right icon pass themselves as the view.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {

    public interface TitleOnClickListener {
        void onLeftClick();

        void onRightClick(View view);
    }

    private TextView txvNavTitle;
    private TextView txvNavRight;
    private ImageView imvNavRight;
    private TitleOnClickListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The primary colour is set in code, so the background is the same wherever the bar is
        // placed.
        setBackgroundResource(R.color.colorPrimary);
        // Inflates with attachToRoot true, so the layout's views become children of this
        // RelativeLayout and can be found below.
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        ImageView imvNavBack = findViewById(R.id.imvNavBack);
        txvNavTitle = findViewById(R.id.txvNavTitle);
        txvNavRight = findViewById(R.id.txvNavRight);
        imvNavRight = findViewById(R.id.imvNavRight);
        imvNavBack.setOnClickListener(this);
        txvNavRight.setOnClickListener(this);
        imvNavRight.setOnClickListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        txvNavTitle.setText(a.getString(R.styleable.TitleBar_titleText));
        // A missing attribute returns null, and setRightText then hides the text view.
        setRightText(a.getString(R.styleable.TitleBar_rightText));
        int rightIcon = a.getResourceId(R.styleable.TitleBar_rightIcon, 0);
        // The icon is changed and made visible only when the attribute is given; otherwise it
        // keeps the layout's state.
        if (rightIcon != 0) {
            imvNavRight.setImageResource(rightIcon);
            imvNavRight.setVisibility(VISIBLE);
        }
        // The back arrow is shown unless showBack is set to false.
        imvNavBack.setVisibility(a.getBoolean(R.styleable.TitleBar_showBack, true) ? VISIBLE : GONE);
        a.recycle();
    }

    public void setTitleText(String title) {
        txvNavTitle.setText(title);
    }

    /**
     * An empty text hides the right text.
     */
    public void setRightText(String text) {
        txvNavRight.setText(text);
        // Both null and empty strings hide the right text.
        txvNavRight.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) {
        txvNavRight.setTextColor(color);
    }

    public void setOnTitleClickListener(TitleOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // The right text and right icon both go to onRightClick, so the listener tells them apart
        // by the view's id.
        if (v.getId() == R.id.imvNavBack) {
            listener.onLeftClick();
        } else {
            listener.onRightClick(v);
        }
    }
}
