/*
 * Edits one profile text field. It reads the title, hint, current text and item type from a bundle
 * extra and shows them in an EditText. A clear icon is visible only while the text is not empty.
 * Save returns the text as "changeValue" with the item type as the result code, then finishes.
 * Back returns no Intent, which the caller's onActivityResult treats as no change.
 */
package com.norretor.echarge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretor.echarge.R;
import com.norretor.echarge.base.BaseActivity;

public class UserInfoCompleteActivity extends BaseActivity {

    @BindView(R.id.etCompleteText)
    EditText etCompleteText;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Filled by obtainParams. If the bundle is missing, the strings stay null and type stays 0. If
     * the bundle is present but a key is missing, the defaults apply: empty strings and -1.
     */
    private String title;
    private String itemText;
    private String hintText;
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_complete);

        ButterKnife.bind(this);

        initTitleBar();
        // Must run before initLayout, which reads these fields.
        obtainParams();
        initLayout();
    }

    private void obtainParams() {
        Bundle mBundle = getIntent().getBundleExtra("KEY_BUNDLE_COMPLETE");
        if (null != mBundle) {
            title = mBundle.getString("KEY_COMPLETE_TITLE", "");
            itemText = mBundle.getString("KEY_COMPLETE_TEXT", "");
            hintText = mBundle.getString("KEY_COMPLETE_HINT", "");
            type = mBundle.getInt("KEY_COMPLETE_TYPE", -1);
        }
    }

    private void initLayout() {
        setTitle(title);
        etCompleteText.setHint(hintText);
        etCompleteText.setText(itemText);

        // Set here because the text is filled before the watcher is added, so the watcher never
        // sees this first value.
        if (!"".equals(etCompleteText.getText().toString())) {
            ivClear.setVisibility(View.VISIBLE);
        } else {
            ivClear.setVisibility(View.GONE);
        }
        etCompleteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rechecks after every edit. Clearing the field hides the icon, and typing one
                // character shows it again.
                if (!"".equals(etCompleteText.getText().toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.ivClear, R.id.btnSave})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.ivClear:

                // The watcher then hides ivClear.
                etCompleteText.setText("");

                break;
            case R.id.btnSave:

                toSetResult();

                break;
        }
    }

    /**
     * Type 0 has the same value as Activity.RESULT_CANCELED, and the default -1 the same as
     * RESULT_OK. The caller tells them apart only by finding a result Intent.
     */
    private void toSetResult() {
        Intent data = new Intent();
        // String.valueOf turns the Editable into plain text. An empty field returns "".
        data.putExtra("changeValue", String.valueOf(etCompleteText.getText()));
        // the item type is returned as the result code
        setResult(type, data);
        finish();
    }

    /**
     * Finishes without calling setResult, so no changeValue Intent reaches the caller.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
