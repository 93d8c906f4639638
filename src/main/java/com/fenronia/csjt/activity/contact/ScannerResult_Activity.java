/*
 * Shows a scanned text, copies it to the clipboard on request, and offers to open it in another
 * app when it starts with a web scheme. initView stores the extra in the result field, and both
 * click handlers later read that field.
 */
package com.fenronia.csjt.activity.contact;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.magic.cube.utils.ToastUtils;

/**
 * Shows the text of a scanned code that is not a user code ("result" extra). The text can be
 * copied, and a web address can be opened.
 */
public class ScannerResult_Activity extends BaseActivity {

    private String result;

    @Override
    protected int getView() {
        return R.layout.activity_scanner_result;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText("扫描结果");
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        // A missing extra becomes an empty string, so isWebAddress and both click handlers never
        // see null.
        result = getIntent().getStringExtra("result");
        if (result == null) {
            result = "";
        }
        ((TextView) findViewById(R.id.tv_result)).setText(result);
        // The open button is shown only when isWebAddress passes, so its handler only ever parses
        // an http or https text.
        findViewById(R.id.tv_open).setVisibility(isWebAddress(result) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListerner() {
        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("result", result));
                ToastUtils.showBottomToast("已复制");
            }
        });
        findViewById(R.id.tv_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.trim())));
            }
        });
    }

    @Override
    protected void initData() {
    }

    private static boolean isWebAddress(String text) {
        String lower = text.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
