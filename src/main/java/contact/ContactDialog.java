package contact;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.game.aggregation.carousel.R;
import com.game.aggregation.carousel.databinding.FeedbackLayoutBinding;

import share.ClipboardHelper;

/**
 * The Me tab's "Contact us" dialog (layout feedback_layout): the feedback and WhatsApp contacts, each
 * row copying its contact to the clipboard, and an OK button that closes it.
 */
public class ContactDialog extends Dialog {
    private FeedbackLayoutBinding mBinding;

    public ContactDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = FeedbackLayoutBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        mBinding.tvFeedbackTitle.setText(R.string.text_me_contact);
        mBinding.viewFeedback.setOnClickListener(v -> ClipboardHelper.copy(mBinding.tvFb.getText().toString()));
        mBinding.tvFbCopy.setOnClickListener(v -> ClipboardHelper.copy(mBinding.tvFb.getText().toString()));
        mBinding.viewWaFeedback.setOnClickListener(v -> ClipboardHelper.copy(mBinding.tvFbWa.getText().toString()));
        mBinding.tvFbOK.setOnClickListener(v -> dismiss());
    }
}
