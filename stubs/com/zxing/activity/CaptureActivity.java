/* Stand-in for the camera QR scanner com.zxing.activity.CaptureActivity (the zxing Android scanner is not served on Maven Central): no camera is read here. */
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for scanning a QR code: the code's content comes from the intent extra
 * EXTRA_SCAN_INPUT ("scan_input") when the launcher gives one, or else from a text box where the
 * user types it. The content goes back as the result extra "result" with RESULT_OK; Back gives
 * RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    /** The content of the code to "scan". */
    public static final String EXTRA_SCAN_INPUT = "scan_input";
    /** The result extra holding the scanned content, as the callers read it. */
    public static final String EXTRA_RESULT = "result";

    private EditText inputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String given = getIntent().getStringExtra(EXTRA_SCAN_INPUT);
        if (!TextUtils.isEmpty(given)) {
            finishWith(given);
            return;
        }
        setContentView(buildContent());
    }

    private View buildContent() {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView hint = new TextView(this);
        hint.setText("输入二维码内容");
        hint.setTextColor(Color.DKGRAY);
        hint.setTextSize(16);
        root.addView(hint);

        inputView = new EditText(this);
        inputView.setSingleLine(true);
        root.addView(inputView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    finishWith(content);
                }
            }
        });
        root.addView(done);
        return root;
    }

    private void finishWith(String content) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, content);
        setResult(RESULT_OK, data);
        finish();
    }
}
