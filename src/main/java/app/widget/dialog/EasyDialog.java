/*
 * Builds and shows a fixed-layout alert dialog from a set of public parameters. Callers fill
 * Builder.params and then call create. create inflates the layout, wraps it in an AlertDialog
 * stored back into params.dialog, hides each section that has no data, and returns an EasyDialog
 * sharing that same Dialog. show displays it centred at a fixed width, and dismiss closes it.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bravarex.widget.R;

public class EasyDialog implements DialogHandle {
    public Context context;
    /**
     * Copied from params.dialog by the constructor. create always sets it first, but a direct
     * constructor call with an empty builder leaves it null: show then throws and dismiss does
     * nothing.
     */
    public Dialog dialog;

    public static class Builder {
        /**
         * Holds the inputs and, after create, the built dialog. Calling create again replaces
         * params.dialog and params.background, while earlier EasyDialog objects keep their own
         * dialog.
         */
        public Params params = new Params();

        public EasyDialog create(final Context context) {
            LinearLayout inflate = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.widget_common_dialog_layout, null);
            RelativeLayout relativeLayout = (RelativeLayout) inflate
                    .findViewById(R.id.rl_header);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
            TextView textView2 = inflate.findViewById(R.id.tv_sub_title);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_header_left);
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_header_right);
            FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl_content);
            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_content);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_bottom);
            View findViewById = inflate.findViewById(R.id.view_bottom_divider);
            TextView textView4 = (TextView) inflate.findViewById(R.id.tv_left);
            TextView textView5 = (TextView) inflate.findViewById(R.id.tv_right);
            View findViewById2 = inflate.findViewById(R.id.view_choice_divider);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.widget_common_dialog_color);
            // This assignment runs on every create, so any background put into params beforehand
            // is replaced by the resource drawable.
            this.params.background = drawable;
            this.params.dialog = new AlertDialog.Builder(context).setView(inflate).create();
            // cancelable is read only here, so changing it after create has no effect on this
            // dialog.
            this.params.dialog.setCancelable(this.params.cancelable);
            Window window = this.params.dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the inflated layout's own background
                // show.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            if (this.params.background != null) {
                inflate.setBackground(this.params.background);
            }
            if (!TextUtils.isEmpty(this.params.title)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(this.params.title);
                if (this.params.titleColor != 0) {
                    textView.setTextColor(this.params.titleColor);
                }
            } else {
                // A null or empty title hides the whole header row, not just the title text.
                relativeLayout.setVisibility(View.GONE);
            }
            // No subtitle text is ever set, so the subtitle view ends up hidden.
            if (!TextUtils.isEmpty(null)) {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(null);
            } else {
                textView2.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            // Both icons were hidden just above, so this check depends only on the title view's
            // visibility.
            if (textView.getVisibility() == View.GONE
                    && imageView.getVisibility() == View.GONE
                    && imageView2.getVisibility() == View.GONE) {
                relativeLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(this.params.content)) {
                textView3.setText(this.params.content);
                if (this.params.contentColor != 0) {
                    textView3.setTextColor(this.params.contentColor);
                }
            } else {
                // contentColor is applied only when content text is present, and 0 leaves the
                // layout's default colour.
                textView3.setVisibility(View.GONE);
            }
            // A custom view takes precedence: it hides tv_content even when content text was also
            // given.
            if (this.params.contentView != null) {
                textView3.setVisibility(View.GONE);
                // Android throws IllegalStateException when addView is given a view that already
                // has a parent, so the view is detached first.
                if (this.params.contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) this.params.contentView.getParent()).removeView(this.params.contentView);
                }
                frameLayout.addView(this.params.contentView);
            }
            // Created before the buttons are wired so that the click handlers can capture it and
            // pass it as the DialogHandle.
            final EasyDialog easyDialog = new EasyDialog(context, this);
            // A button is shown only when its text is non-empty. A colour of 0 counts as unset, so
            // a fully transparent colour (0x00000000) cannot be applied.
            if (!TextUtils.isEmpty(this.params.leftText)) {
                textView4.setText(this.params.leftText);
                if (this.params.leftTextColor != 0) {
                    textView4.setTextColor(this.params.leftTextColor);
                }
                if (this.params.leftListener != null) {
                    textView4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // params.leftListener is read again at click time, so replacing it
                            // after create changes what this button calls.
                            Builder.this.params.leftListener.onClick(easyDialog);
                        }
                    });
                } else {
                    // With no listener, the button simply dismisses the dialog.
                    textView4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            easyDialog.dismiss();
                        }
                    });
                }
            } else {
                textView4.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(this.params.rightText)) {
                textView5.setText(this.params.rightText);
                if (this.params.rightTextColor != 0) {
                    textView5.setTextColor(this.params.rightTextColor);
                }
                if (this.params.rightListener != null) {
                    textView5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Like the left button, this looks up params.rightListener when
                            // clicked rather than when the dialog is built.
                            Builder.this.params.rightListener.onClick(easyDialog);
                        }
                    });
                } else {
                    textView5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            easyDialog.dismiss();
                        }
                    });
                }
            } else {
                textView5.setVisibility(View.GONE);
            }
            // When both buttons are shown, the divider between them appears. When neither is
            // shown, the whole bottom bar and its top divider are hidden. When only one is shown,
            // the divider between them is hidden.
            if (textView4.getVisibility() == View.VISIBLE && textView5.getVisibility() == View.VISIBLE) {
                findViewById2.setVisibility(View.VISIBLE);
            } else if (textView4.getVisibility() == View.GONE && textView5.getVisibility() == View.GONE) {
                linearLayout.setVisibility(View.GONE);
                findViewById.setVisibility(View.GONE);
            } else {
                findViewById2.setVisibility(View.GONE);
            }
            return easyDialog;
        }

        public static class Params {
            public Drawable background;
            /**
             * Defaults to true, so the dialog can be cancelled unless the caller sets this to
             * false before create.
             */
            public boolean cancelable = true;

            /**
             * A null listener makes the button dismiss the dialog instead.
             */
            public ButtonClickListener leftListener = null;
            public String leftText;
            /**
             * The value 0 means keep the colour from the layout, and the same holds for the other
             * colour fields.
             */
            public int leftTextColor;

            public CharSequence content;
            public int contentColor;

            public ButtonClickListener rightListener = null;
            public String rightText;
            public int rightTextColor;

            public View contentView;
            public String title;
            public int titleColor;
            /**
             * Output of create rather than an input. The EasyDialog constructor reads it from
             * here.
             */
            public Dialog dialog;
        }
    }

    public EasyDialog(Context context, Builder builder) {
        this.context = context;
        this.dialog = builder.params.dialog;
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void show() {
        // Converts 310 dp to pixels, rounding to the nearest pixel. At density 2.0 this gives
        // 620.5, truncated to 620. At density 2.625 it gives 814.25, truncated to 814.
        int width = (int) ((this.context.getResources().getDisplayMetrics().density * 310.0f) + 0.5f);
        if (this.dialog != null) {
            // Window attributes are changed after show, so the centred gravity (17 is
            // Gravity.CENTER) and the fixed width apply to the displayed window. Height -2 is
            // WRAP_CONTENT.
            this.dialog.show();
            WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
            attributes.gravity = 17;
            attributes.width = width;
            attributes.height = -2;
            this.dialog.getWindow().setAttributes(attributes);
            return;
        }
        throw new RuntimeException("easy dialog can not be null");
    }
}
