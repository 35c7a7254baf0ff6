/*
 * Builds a confirmation dialog from a DialogParams object: a title, a plain or rich message, an
 * optional checkbox, and OK and cancel buttons. onCreate first fills mDialogParams from the
 * fragment arguments when there are any. onCreateView then inflates the layout, and updateView
 * fills it in this order: title and buttons, then the message, then the checkbox. Clicking the
 * checkbox flips mCheck; either button dismisses the dialog, reports mCheck through onCheck, then
 * calls onOk or onCancel. If there are no arguments, setDialogParams must be called before the
 * view is created, because every update step reads mDialogParams.
 */
package com.tallefen.widget;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import b9.ImageResHelper;

import com.tallefen.R;
import com.tallefen.ui.BaseDialogFragment;

import java.util.Objects;

import w0.DialogParams;

public class ConfirmDialogFragment
    extends BaseDialogFragment
{
    /**
     * checkbox state
     */
    private boolean mCheck = false;

    private TextView mCancel;

    private TextView mMessageView;

    private TextView mOK;

    /**
     * Read by every update method. onCreate replaces it whenever the fragment has arguments, so a
     * value given to setDialogParams is only kept when there are none.
     */
    public DialogParams mDialogParams;

    /**
     * When showCancel is false the button is hidden and gets no listener. Otherwise it keeps its
     * layout text unless cancelButton is non-empty, and a click runs onCancelAction. If the layout
     * has no such id, nothing happens.
     */
    private void updateCancelButton(View root)
    {
        View cancel = root.findViewById(R.id.quit_cancel);
        if (cancel == null)
        {
            return;
        }
        if (! mDialogParams.showCancel)
        {
            cancel.setVisibility(View.GONE);
        }
        else
        {
            if (!TextUtils.isEmpty(mDialogParams.cancelButton))
            {
                ((TextView)cancel).setText(mDialogParams.cancelButton);
            }
            cancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onCancelAction();
                }
            });
        }
    }

    /**
     * Unlike the cancel button, OK is never hidden. Its layout text is replaced only by a
     * non-empty okButton, and a click runs onOKAction.
     */
    private void updateOkButton(View root)
    {
        View ok = root.findViewById(R.id.quit_ok);
        if (ok == null)
        {
            return;
        }
        if (!TextUtils.isEmpty(mDialogParams.okButton))
        {
            ((TextView)ok).setText(mDialogParams.okButton);
        }
        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onOKAction();
            }
        });
    }

    /**
     * Used in place of the plain message: the plain view is hidden and the stub is inflated where
     * it was. A ViewStub can be inflated only once, so this relies on being called once per
     * freshly inflated root.
     */
    private void updateRichMsgView(View root)
    {
        View v;
        v = root.findViewById(R.id.msg_view);
        if (null != v)
        {
            v.setVisibility(View.GONE);
        }
        v = ((ViewStub)root.findViewById(R.id.rich_msg_view_stub)).inflate();
        TextView richText = (TextView)v.findViewById(R.id.rich_msg_view);
        richText.setText(mDialogParams.richMessage);
    }

    /**
     * A null or empty title hides the title view entirely instead of leaving a blank row.
     */
    private void updateTitleView(View root)
    {
        View title = root.findViewById(R.id.title_text);
        if (title == null)
        {
            return;
        }
        if (!TextUtils.isEmpty(mDialogParams.title))
        {
            ((TextView)title).setText(mDialogParams.title);
        }
        else
        {
            title.setVisibility(View.GONE);
        }
    }

    /**
     * A subclass may return another layout. That layout must still hold the ids the update methods
     * look up, and both stub ids are cast and inflated without a null check whenever they are
     * reached.
     */
    public int getLayoutId()
    {
        return R.layout.widget_confirm_dialog_fragment_newbee;
    }

    /**
     * 获取checkbox状态
     */
    public final boolean isChecked()
    {
        return mCheck;
    }

    /**
     * 点击取消按钮
     */
    public void onCancelAction()
    {
        // Dismisses first, then reports the checkbox state, then runs the cancel callback, so
        // onCheck sees the final state before onCancel runs.
        dismiss();
        onCheck(mCheck);
        onCancel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the parsed params are in place when the view is built.
        tryParseDialogParams();
    }

    /**
     * 生成Dialog内容
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(getLayoutId(), container, false);
        updateView(view);
        return view;
    }

    /**
     * 点击确认按钮
     */
    public void onOKAction()
    {
        // Same order as onCancelAction, ending with onOk instead of onCancel.
        dismiss();
        onCheck(mCheck);
        onOk();
    }

    /**
     * For example, "Line one\nLine two" becomes "Line one<br>Line two", which Html.fromHtml
     * renders as two lines, since it would treat a raw newline as plain whitespace. A null msg
     * throws NullPointerException.
     */
    public String replaceLineBreak(final String msg)
    {
        // convert "\n" to "<br>"
        return msg.replaceAll("\n", "<br>");
    }

    public void setDialogParams(DialogParams params)
    {
        mDialogParams = params;
    }

    /**
     * Copies the recognised argument keys into a fresh DialogParams, and an absent key leaves that
     * field at its DialogParams default. With no arguments at all, mDialogParams is left as it
     * was.
     */
    public void tryParseDialogParams()
    {
        Bundle args = getArguments();
        if (null == args)
        {
            return ;
        }
        DialogParams p = new DialogParams();
        if (args.containsKey("layout"))
        {
            args.getInt("layout");
        }
        if (args.containsKey("title"))
        {
            p.title = args.getString("title");
        }
        if (args.containsKey("msg"))
        {
           p.message = args.getString("msg");
        }
        if (args.containsKey("sub_msg"))
        {
           args.getString("sub_msg");
        }
        if (args.containsKey("rich_msg"))
        {
            p.richMessage = args.getCharSequence("rich_msg");
        }
        if (args.containsKey("ok_button"))
        {
            p.okButton = args.getString("ok_button");
        }
        if (args.containsKey("cancel_button"))
        {
            p.cancelButton = args.getString("cancel_button");
        }
        if (args.containsKey("show_cancel"))
        {
            p.showCancel = args.getBoolean("show_cancel");
        }
        if (args.containsKey("show_checkbox"))
        {
            p.showCheckbox = args.getBoolean("show_checkbox");
        }
        if (args.containsKey("checkbox_text"))
        {
            p.checkboxText = args.getString("checkbox_text");
        }
        if (args.containsKey("checkbox_img_res"))
        {
            p.checkboxImgRes = args.getInt("checkbox_img_res");
        }
        if (args.containsKey("dialog_could_cancel"))
        {
            args.getBoolean("dialog_could_cancel");
        }
        if (args.containsKey("dialog_select_position"))
        {
            args.getInt("dialog_select_position");
        }
        if (args.containsKey("content_img"))
        {
            args.getInt("content_img");
        }
        if (args.containsKey("show_flat_button"))
        {
            args.getBoolean("show_flat_button");
        }
        if (args.containsKey("dialog_select_titles"))
        {
            args.getStringArray("dialog_select_titles");
        }
        if (args.containsKey("dialog_select_message"))
        {
            args.getStringArray("dialog_select_message");
        }
        if (args.containsKey("dialog_select_checks"))
        {
            args.getBooleanArray("dialog_select_checks");
        }
        if (args.containsKey("btn_color"))
        {
            args.getInt("btn_color");
        }
        if (args.containsKey("btn_ok_color"))
        {
            args.getInt("btn_ok_color");
        }
        if (args.containsKey("btn_cancel_color"))
        {
            args.getInt("btn_cancel_color");
        }
        // Assigned last, replacing any earlier params, including ones passed to setDialogParams.
        mDialogParams = p;
    }

    public void updateButtonView(View root)
    {
        updateOkButton(root);
        updateCancelButton(root);
    }

    public void updateCheckBoxView(View root)
    {
        // The checkbox stub is inflated only when showCheckbox is true; otherwise the dialog has
        // no checkbox and mCheck stays false.
        if (!mDialogParams.showCheckbox)
        {
            return;
        }
        View checkbox = ((ViewStub)root.findViewById(R.id.checkbox_view_stub)).inflate();
        final ImageView checkBox = (ImageView)checkbox.findViewById(R.id.checkbox);
        // A value of -1 keeps the image defined in the layout.
        if (mDialogParams.checkboxImgRes != -1)
        {
            ImageResHelper.setImageResource(checkBox, mDialogParams.checkboxImgRes);
        }
        TextView tv = (TextView)checkbox.findViewById(R.id.checkinfo);
        if (!TextUtils.isEmpty(mDialogParams.checkboxText))
        {
            tv.setText(mDialogParams.checkboxText);
        }
        // The whole inflated row takes the click, not just the image, and the image's selected
        // state mirrors mCheck. From false, one click sets true and selects the image; a second
        // click sets false and deselects it.
        checkbox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                boolean flag;
                if (!mCheck)
                {
                    flag = true;
                }
                else
                {
                    flag = false;
                }
                mCheck = flag;
                checkBox.setSelected(flag);
            }
        });
    }

    public void updateMessageView(View root)
    {
        View v = root.findViewById(R.id.msg_view);
        if (v == null)
        {
            return;
        }
        CharSequence msg;
        msg = "";
        // A null message makes replaceLineBreak throw. The exception is swallowed and msg stays
        // empty, so the view is hidden below just as for an empty message.
        try
        {
            msg = Html.fromHtml(replaceLineBreak(mDialogParams.message));
        }
        catch (Exception e) { }
        if (TextUtils.isEmpty(msg))
        {
            v.setVisibility(View.GONE);
        }
        else
        {
            ((TextView)v).setText(msg);
        }
    }

    public void updateMsgView(View root)
    {
        // A non-empty rich message takes precedence, and the plain message is then ignored.
        if (!TextUtils.isEmpty(mDialogParams.richMessage))
        {
            updateRichMsgView(root);
        }
        else
        {
            mMessageView = (TextView)root.findViewById(R.id.msg_view);
            updateMessageView(root);
        }
    }

    /**
     * mOK and mCancel are looked up only after the buttons have been configured, and they are null
     * if the layout lacks those ids.
     */
    public void updateView(View root)
    {
        updateViewInit(root);
        updateMsgView(root);
        updateCheckBoxView(root);
        mOK = (TextView)root.findViewById(R.id.quit_ok);
        mCancel = (TextView)root.findViewById(R.id.quit_cancel);
        Objects.requireNonNull(mDialogParams);
    }

    public void updateViewInit(View root)
    {
        updateTitleView(root);
        updateButtonView(root);
    }

    /**
     * Empty hook, called with the checkbox state just before onOk or onCancel; a subclass
     * overrides it to react to the checkbox.
     */
    public void onCheck(boolean check)
    {
    }
}
