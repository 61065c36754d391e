/* Stand-in for the floating editor library cn.kevin.floatingeditor (not served by any registry): only the members this app calls. */
package cn.kevin.floatingeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * An input box at the bottom of the screen over a dimmed background. The default editor is built
 * in code; a custom one is inflated from the caller's layout with the ids in its EditorHolder.
 * Submit passes the text to EditorCallback.onSubmit (when it meets the InputCheckRule) and closes;
 * cancel, back and a tap on the dimmed area call onCancel and close.
 */
public class FloatEditorActivity extends Activity {
    private static final String EXTRA_HOLDER = "editor_holder";
    private static final String EXTRA_RULE = "editor_rule";

    /** The callback cannot travel in the intent, so the one for the open editor is kept here. */
    private static EditorCallback sCallback;

    private EditorCallback callback;
    private InputCheckRule rule;
    private EditText editText;
    private boolean done;

    public static void openDefaultEditor(Context context, EditorCallback callback, InputCheckRule rule) {
        openEditor(context, callback, null, rule);
    }

    public static void openEditor(Context context, EditorCallback callback, EditorHolder holder, InputCheckRule rule) {
        sCallback = callback;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        if (holder != null) {
            intent.putExtra(EXTRA_HOLDER, holder);
        }
        if (rule != null) {
            intent.putExtra(EXTRA_RULE, rule);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        callback = sCallback;
        rule = (InputCheckRule) getIntent().getSerializableExtra(EXTRA_RULE);
        EditorHolder holder = (EditorHolder) getIntent().getSerializableExtra(EXTRA_HOLDER);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        View cancelView;
        View submitView;
        if (holder != null) {
            View editor = LayoutInflater.from(this).inflate(holder.layoutResId, container, false);
            container.addView(editor);
            cancelView = editor.findViewById(holder.cancelViewId);
            submitView = editor.findViewById(holder.submitViewId);
            editText = editor.findViewById(holder.editTextId);
        } else {
            float density = getResources().getDisplayMetrics().density;
            int padding = (int) (12 * density);
            container.setPadding(padding, padding, padding, padding);
            editText = new EditText(this);
            editText.setHint("请输入内容");
            editText.setGravity(Gravity.TOP | Gravity.START);
            editText.setMinLines(3);
            editText.setMaxLines(6);
            container.addView(editText, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout buttons = new LinearLayout(this);
            buttons.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            cancelView = makeButton("取消", Color.parseColor("#666666"), padding);
            submitView = makeButton("提交", Color.parseColor("#3F7FF3"), padding);
            buttons.addView(cancelView);
            buttons.addView(submitView);
            container.addView(buttons, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (editText != null && rule != null && rule.maxLength > 0) {
            InputFilter[] old = editText.getFilters();
            InputFilter[] filters = new InputFilter[old.length + 1];
            System.arraycopy(old, 0, filters, 0, old.length);
            filters[old.length] = new InputFilter.LengthFilter(rule.maxLength);
            editText.setFilters(filters);
        }
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });
        }
        if (submitView != null) {
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submit();
                }
            });
        }
        setContentView(root);
        if (editText != null) {
            editText.requestFocus();
        }
        if (callback != null) {
            callback.onAttached(container);
        }
    }

    private TextView makeButton(String text, int color, int padding) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setPadding(padding * 2, padding, padding, padding / 2);
        return button;
    }

    private void submit() {
        String content = editText == null ? "" : editText.getText().toString();
        if (rule != null && content.length() < rule.minLength) {
            Toast.makeText(this, "请至少输入" + rule.minLength + "个字", Toast.LENGTH_SHORT).show();
            return;
        }
        done = true;
        if (callback != null) {
            callback.onSubmit(content);
        }
        finish();
    }

    private void cancel() {
        if (done) {
            return;
        }
        done = true;
        if (callback != null) {
            callback.onCancel();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && sCallback == callback) {
            sCallback = null;
        }
    }
}
