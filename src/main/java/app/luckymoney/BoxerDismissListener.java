/*
 * Sends every click to BoxerView.performClick2 on the stored BoxerView with false, the same call
 * BoxerCloseListener makes.
 */
package app.luckymoney;

import android.view.View;

import com.smart.makemoney.ui.BoxerView;

public class BoxerDismissListener implements View.OnClickListener{

    public final BoxerView view;

    public BoxerDismissListener(BoxerView view){
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BoxerView.performClick2(view,false);
    }
}
