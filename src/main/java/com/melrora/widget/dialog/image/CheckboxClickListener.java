/*
 * Flips the checked flag on a CheckableContentImageLayout and copies it into the checkbox image's
 * selected state, so the stored flag and the drawn state change together on every click.
 */
package com.melrora.widget.dialog.image;

import android.view.View;
import android.widget.ImageView;

public class CheckboxClickListener implements View.OnClickListener {

    public final ContentImageDialog104.CheckableContentImageLayout layout;
    public final ImageView checkbox;

    public CheckboxClickListener(ContentImageDialog104.CheckableContentImageLayout layout, ImageView checkbox) {
        this.layout = layout;
        this.checkbox = checkbox;
    }

    @Override
    public void onClick(View v) {
        layout.checked = !layout.checked;
        checkbox.setSelected(layout.checked);
    }
}
