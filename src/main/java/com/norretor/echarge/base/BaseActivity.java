package com.norretor.echarge.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.norretor.echarge.R;
import com.norretor.echarge.widgets.TitleBar;

/**
 * Base of the app's screens. initTitleBar() must run after setContentView; the layout's titleBar
 * then sends its clicks here, and the left one closes the screen.
 */
public class BaseActivity extends AppCompatActivity implements TitleBar.TitleOnClickListener {

    private TitleBar titleBar;

    protected void initTitleBar() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setOnTitleClickListener(this);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void setRightText(String text) {
        titleBar.setRightText(text);
    }

    /**
     * Also covers setTitle(int), which Activity hands on to this method.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleBar != null) {
            titleBar.setTitleText(title == null ? null : title.toString());
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick(View view) {
    }
}
