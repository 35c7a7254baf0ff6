package eb;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.braberio.ad.dsp.SwitchClickListener;
import com.game.aggregation.carousel.databinding.FeedbackLayoutBinding;

import remoteconfig.RemoteConfig;

/**
 * The Me tab's "Contact us" dialog (layout feedback_layout): its Telegram row opens the feedback group
 * of the remote setting wallive_feedback_whatsapp (SwitchClickListener 5), OK closes it.
 */
public class FeedbackDialog extends Dialog {
    public final Context context;
    public FeedbackLayoutBinding mBinding;
    public String telegramLink;

    public FeedbackDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = FeedbackLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        telegramLink = RemoteConfig.getString("wallive_feedback_whatsapp");
        mBinding.viewWaFeedback.setOnClickListener(new SwitchClickListener(this, 5));
        mBinding.tvFbOK.setOnClickListener(v -> dismiss());
    }
}
