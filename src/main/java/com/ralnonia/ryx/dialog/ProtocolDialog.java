/*
 * Shows a centred consent dialog, 260 dp wide, that neither the back key nor outside taps can
 * close. Its tip text carries two tappable titles that open protocol pages 0 and 1 through
 * Navigator. Agree and disagree each notify the optional ProtocolListener, store the answer as the
 * boolean "agree_protocol" in preferences, and dismiss the dialog. The know button instead swaps
 * the know row out for the agree/disagree row. The handlers read the listener field when clicked,
 * so setProtocolListener works any time before a tap.
 */
package com.ralnonia.ryx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnonia.ryx.R;
import com.ralnonia.ryx.account.Navigator;
import com.ralnonia.ryx.utils.DensityUtils;
import com.ralnonia.ryx.utils.constants.PreferencesUtils;

public class ProtocolDialog extends Dialog {
    private final Window window;
    private LinearLayout handleLayout;
    private LinearLayout knowLayout;
    private TextView disagreeView;
    private TextView agreeView;
    private TextView tipView;
    private TextView knowView;
    private ProtocolListener listener;

    public ProtocolDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.protocol_dialog);
        window = getWindow();
        window.setLayout(DensityUtils.dp2px(getContext(), 260.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        // Within this class, only the agree and disagree handlers dismiss the dialog, so the user
        // has to give an answer.
        setCancelable(false);
        initViews();
    }

    @Override
    public void setOnCancelListener(final DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }

    public void setProtocolListener(ProtocolListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        handleLayout = findViewById(R.id.ll_handle);
        tipView = findViewById(R.id.tv_tip);
        disagreeView = findViewById(R.id.tv_disagree);
        agreeView = findViewById(R.id.tv_agree);

        SpannableString spannableString = new SpannableString("请您仔细阅读《用户服务协议》和《隐私政策》，并确认了解我们对您个人信息的处理规则。");
        ForegroundColorSpan backSpan = new ForegroundColorSpan(Color.parseColor("#FF6600"));
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Index 0 opens the page for the first title and index 1 the page for the second.
                Navigator.getInstance().openProtocol(getContext(), 0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws in the link colour without an underline, overriding how ClickableSpan
                // draws by default.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Navigator.getInstance().openProtocol(getContext(), 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drawn the same way as the first link.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // Offsets are char indices into the text above, with the end excluded: 6–14 covers
        // 《用户服务协议》 including its brackets, and 15–21 covers 《隐私政策》. Editing the text means both
        // ranges must be worked out again.
        spannableString.setSpan(backSpan, 6, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), 15, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The clickable spans use the same ranges as the colour spans, so each whole bracketed
        // title is the tap target.
        spannableString.setSpan(userSpan, 6, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacySpan, 15, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tipView.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        tipView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped link from getting a coloured press background.
        tipView.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        knowLayout = findViewById(R.id.ll_know);
        knowView = findViewById(R.id.tv_know);
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the preference write and the dismissal; a null listener
                // is skipped and the answer is still stored.
                if (listener != null) {
                    listener.onAgree();
                }
                PreferencesUtils.putBoolean(getContext(), "agree_protocol", true);
                dismiss();
            }
        });
        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDisagree();
                }
                // Disagree writes false instead of leaving the key unset, so a refusal is stored
                // as well.
                PreferencesUtils.putBoolean(getContext(), "agree_protocol", false);
                dismiss();
            }
        });
        knowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only switches the visible rows; nothing is stored and the dialog stays open.
                handleLayout.setVisibility(View.VISIBLE);
                knowLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Answer callbacks; each one fires on its button tap, before the dialog closes.
     */
    public interface ProtocolListener {
        void onAgree();

        void onDisagree();
    }

}
